/*
 * Fills a carousel placeholder with a header, a subtitle and a View All button above a loading
 * area sized from the display width. The constructor finds every view by id, forces the loading
 * area visible and sets its height once. After that, update only touches the texts and the button,
 * from a ProductCarouselTransform. Nothing in this class hides the loading area again.
 */
package com.prisarel.appui.basetemplate.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.ProductCarouselTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;
import com.daldelia.arvind.CoreLib;

/**
 * Shows the loading state of a product carousel.
 */
public class ProductCarouselLoadingView extends BaseModelView<ProductCarouselTransform> {

  @Override public void update(ProductCarouselTransform modelViewTransform) {
    if (modelViewTransform.getTitleVisibility() == View.VISIBLE) {
      // Text and colour are read only when the title is visible, so a hidden title may be null.
      // Visibility itself is copied in every case.
      header.setText(modelViewTransform.getTitle().getText());
      header.setTextColor(Utils.parseColor(modelViewTransform.getTitle().getColor()));
    }
    header.setVisibility(modelViewTransform.getTitleVisibility());

    if (modelViewTransform.getSubTitleVisibility() == View.VISIBLE) {
      subtitle.setText(modelViewTransform.getSubTitle().getText());
      subtitle.setTextColor(Utils.parseColor(modelViewTransform.getSubTitle().getColor()));
    }
    subtitle.setVisibility(modelViewTransform.getSubTitleVisibility());
    // Only the first redirection decides whether View All shows, and its url must be non-empty;
    // with no view-all entry the button is hidden.
    RedirectionType redirectionType = modelViewTransform.getViewAllTransform() == null ? null : modelViewTransform.getViewAllTransform().getRedirectionType(0);
    // For example, if the view-all entry is missing, or its first url is empty, the button is set
    // to GONE.
    if (redirectionType != null && !Utils.checkEmpty(redirectionType.getUrl())) {
      viewAllButton.setVisibility(View.VISIBLE);
    }
    else{
      viewAllButton.setVisibility(View.GONE);
    }
    // The listener is replaced on every update and is attached even while the button is hidden. It
    // always dispatches redirection index 0, the same entry checked above.
    viewAllButton.setOnClickListener(view -> Utils.dispatchViewAllClickEvent(0, modelViewTransform));
  }

  private void updateHeightOfLoadingView() {
    TypedValue aspectRatio = new TypedValue();
    // Read as a raw TypedValue so that a unitless factor can live in a dimen resource; getFloat
    // below assumes that float type.
    getView().getResources().getValue(R.dimen.product_carousel_height_factor, aspectRatio, true);
    ViewGroup.LayoutParams params = loadingView.getLayoutParams();

    float scaleFactor = aspectRatio.getFloat();
    int cardMargin = CoreLib.getAppContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
    // Each card takes the display width divided by 2.3, minus the margin. For example, with a
    // width of 1080 and a margin of 16: 469 - 16 = 453 wide, 453 × 1.294 gives 586 high, and a
    // factor of 0.5 gives a loading height of 293.
    int cardWidth = (int) (CoreLib.getDisplayWidth() / 2.3f) - cardMargin;
    int cardHeight = (int) (cardWidth * 1.294f);
    int minImageSize = (int) (cardHeight * scaleFactor);

    params.height = minImageSize;
    loadingView.setLayoutParams(params);
  }

  /**
   * Each of these is found by id and cast in the constructor; a layout whose views have other
   * types fails there with ClassCastException.
   */
  RelativeLayout carouselParentContainer;
  View loadingView;
  AppCompatTextView header;
  AppCompatTextView subtitle;
  CustomTextView viewAllButton;

  @Override protected int getLayout() {
    return 0;
  }

  public ProductCarouselLoadingView(View view) {
    super(view);
    this.carouselParentContainer = (RelativeLayout) view.findViewById(R.id.recently_viewed_container);
    this.loadingView = view.findViewById(R.id.loading_view);
    this.header = (AppCompatTextView) view.findViewById(R.id.text_title);
    this.subtitle = (AppCompatTextView) view.findViewById(R.id.text_description);
    this.viewAllButton = (CustomTextView) view.findViewById(R.id.view_all_button);

    loadingView.setVisibility(View.VISIBLE);
    header.setAllCaps(true);
    subtitle.setAllCaps(false);
    // Runs once, so the height does not follow later changes in display width.
    updateHeightOfLoadingView();
  }
}
