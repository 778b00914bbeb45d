package com.prisarel.storeapp.invoicebottmsheetmodule;

import com.daldelia.arvind.mvp.presenter.BasePresenter;

/**
 * Holds no logic; the PDF view reads its file and pages by itself.
 */
public class PdfFragmentPresenter extends BasePresenter<PdfFragmentView> {

}
