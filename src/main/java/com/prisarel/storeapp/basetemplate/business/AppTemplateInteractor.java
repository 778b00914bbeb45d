/*
 * Interactor for base template data that keeps the parent's mapper table unchanged, because
 * overrideMappers adds no entries.
 */
package com.prisarel.storeapp.basetemplate.business;

import com.prisarel.appui.basetemplate.BaseTemplateMasterInteractor;
import com.prisarel.appui.master.business.model.BrandParams;

import java.util.HashMap;

public class AppTemplateInteractor extends BaseTemplateMasterInteractor
{

    public AppTemplateInteractor(BrandParams brandParams)
    {
        super(brandParams);
    }

    @Override
    protected void overrideMappers(HashMap<String,Class> mappers)
    {
    }
}
