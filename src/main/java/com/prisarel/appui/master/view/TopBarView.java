/*
 * Binds a top-bar tile to a TopBarVOTransform. The constructor looks up the image and the
 * official-store label in the item view. updateView then loads the image, sets its height and
 * fills in the label's text, colours and visibility, all taken from the value object.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.TopBarVOTransform;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class TopBarView extends BaseView {

  AppCompatImageView imageView;
  AppCompatTextView officialStore;

  public TopBarView(View itemView) {
    super(itemView);

    // The lookups run once here, so later updateView calls reuse these references rather than
    // searching the view tree again.
    imageView = itemView.findViewById(R.id.image_view);
    officialStore = itemView.findViewById(R.id.text_official_store);
  }

  @Override protected int getLayout() {
    return R.layout.master_top_bar_tile;
  }

  public void updateView(TopBarVOTransform vo) {

    // The image is loaded from the VO's path with its placeholder, and the class's simple name is
    // passed along with it.
    ImageRepositoryUtil.loadImageNoFit(view.getContext(), vo.getImage().getPath(),
        vo.getImage().getPlaceHolder(), imageView, getClass().getSimpleName());
    imageView.getLayoutParams().height = vo.getImage().getHeight();
    // Changing the height through getLayoutParams alone does not re-measure the view, so
    // requestLayout is needed for the new height to show.
    imageView.requestLayout();
    officialStore.setText(vo.getOfficialStoreText());
    // Each colour goes through StoryView.getColor with a default colour string: black for the
    // text, light grey for the background.
    officialStore.setTextColor(StoryView.getColor(vo.getOfficialStoreTextColor(), "#000000"));
    officialStore.setBackgroundColor(StoryView.getColor(vo.getOfficilaStoreBackground(), "#eeeeee"));
    // The VO's value goes straight to setVisibility, so it must be one of View's visibility
    // constants.
    officialStore.setVisibility(vo.getOfficicalStoreVisibility());
  }
}
