/*
 * Renders a PDF file one page at a time into a zoomable image using the platform PdfRenderer, with
 * previous and next buttons for paging. updateViews opens the file and shows the page at
 * mPageIndex. showPage closes the previous page, recycles the previous bitmap and renders the new
 * one, then updateButtonAndIndex records the index and sets the buttons. mCurrentPage, mBitmap and
 * mPageIndex are shared across these calls. The pause helpers let the host free the bitmap and
 * later redraw the same page.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.product.base.gallery.ZoomImageView;
import com.prisarel.storeapp.R;

import java.io.IOException;

public class PdfFragmentView extends ProgressView<View, CommonEmptyView> implements RegExView.ValidCallBack, View.OnClickListener {
    Toolbar toolBar;
    private ZoomImageView mImageView;
    private Button mButtonPrevious;
    private Button mButtonNext;
    private LinearLayout mButtonLayout;
    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mPdfRenderer;
    private PdfRenderer.Page mCurrentPage;
    private Bitmap mBitmap;
    /**
     * Index of the page last shown. It starts at 0 in init and is re-read from the open page after
     * each render, so it survives a bitmap recycle.
     */
    private int mPageIndex;
    private ToolBarView toolBarView;

    public ToolBarView getToolBarView() {
        return toolBarView;
    }

    @Override
    public View getContentView() {
        return view;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.empty_view));
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        init();
    }

    @Override
    protected void init() {
        super.init();
        mImageView = view.findViewById(R.id.pdf_image);
        mButtonLayout = view.findViewById(R.id.button_layout);
        mButtonPrevious = view.findViewById(R.id.previous);
        mButtonNext = view.findViewById(R.id.next);
        toolBar = view.findViewById(R.id.toolbar);
        toolBarView = createToolBarView(toolBar);
        mButtonPrevious.setOnClickListener(this);
        mButtonNext.setOnClickListener(this);
        mPageIndex = 0;
    }

    protected void updateViews(PdfModuleArguments arguments) {
        toolBar.setTitle(arguments.getTitle());
        try {
            openRenderer(arguments);
            showPage(mPageIndex);
        } catch (IOException e) {
            e.printStackTrace();
            mButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.pdf_viewer_layout;
    }

    private void openRenderer(PdfModuleArguments arguments) throws IOException {
        mFileDescriptor = ParcelFileDescriptor.open(arguments.getFile(), ParcelFileDescriptor.MODE_READ_ONLY);
        if (mFileDescriptor != null) {
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
            // A document with one page or none needs no paging, so the buttons are hidden.
            if (mPdfRenderer.getPageCount() <= 1) {
                mButtonLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showPage(int index) {
        // Indexes past the last page are ignored. Negative indexes are not checked here, but the
        // previous button is disabled on page 0.
        if (mPdfRenderer.getPageCount() <= index) {
            return;
        }
        // PdfRenderer allows only one open page at a time, so the current page is closed before
        // another is opened.
        if (null != mCurrentPage) {
            mCurrentPage.close();
        }
        mCurrentPage = mPdfRenderer.openPage(index);
        if (null != mBitmap) {
            // The bitmap is detached from the image view before it is recycled, so the view does
            // not draw freed pixels.
            mImageView.setImageBitmap(null);
            mBitmap.recycle();
        }
        // Converts PDF points (72 per inch) to device pixels. Example: a 612x792 point page at 320
        // dpi becomes 2720x3520 pixels; the multiplication happens before the integer division.
        mBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics().densityDpi * mCurrentPage.getWidth() / 72, getResources().getDisplayMetrics().densityDpi * mCurrentPage.getHeight() / 72, Bitmap.Config.ARGB_8888);
        mCurrentPage.render(mBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        mImageView.setImageBitmap(mBitmap);
        updateButtonAndIndex();
    }

    private void updateButtonAndIndex() {
        int index = mCurrentPage.getIndex();
        mPageIndex = index;
        int pageCount = mPdfRenderer.getPageCount();
        mButtonPrevious.setEnabled(0 != index);
        // Example: with 3 pages at index 2, previous is enabled and next is disabled, because 3 <
        // 3 is false.
        mButtonNext.setEnabled(index + 1 < pageCount);
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void onValidInput(String value) {

    }

    protected ToolBarView createToolBarView(Toolbar toolbar) {
        return new ToolBarView(toolbar);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.previous:
                // Paging is relative to the open page rather than mPageIndex, though
                // updateButtonAndIndex keeps the two equal.
                showPage(mCurrentPage.getIndex() - 1);
                break;
            case R.id.next:
                showPage(mCurrentPage.getIndex() + 1);
                break;
        }
    }

    /**
     * Frees the pixels of the current bitmap. showPageFromPause detects the recycled state and
     * re-renders the same page.
     */
    public void recycleBitmapOnPause() {
        mBitmap.recycle();
    }

    public void showPageFromPause() {
        // Re-renders only when the bitmap has been recycled, so calling this without a prior
        // recycle does nothing.
        if (mBitmap.isRecycled()){
            showPage(mPageIndex);
        }
    }
}
