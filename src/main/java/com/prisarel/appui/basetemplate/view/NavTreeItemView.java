/*
 * Binds one navigation tree entry: a title, plus a circular image whose width and height both
 * equal the transform's nav width. Both views are injected by annotation under R2 ids, so binding
 * must happen before update runs.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class NavTreeItemView extends BaseModelView<NavTreeItemTransform> {
  public static final String BT_NAV_TREE_ITEM_CLICK = "BT_NAV_TREE_ITEM_CLICK";
  @BindView(R2.id.image_view) AppCompatImageView imageView;
  @BindView(R2.id.title) CustomTextView title;

  @Override
  public void update(NavTreeItemTransform modelViewTransform) {
    title.setVisibility(modelViewTransform.getTitleVisibility());
    // getTitle is dereferenced even when the title is hidden, so the transform must always carry a
    // title.
    title.setText(modelViewTransform.getTitle().getText());
    title.setTextColor(Utils.parseColor(modelViewTransform.getTitle().getColor()));
    // The colour argument is derived from the item's position through Utils.getColor, not from the
    // image itself.
    ImageRepositoryUtil.loadCircularImage(CoreLib.getAppContext(),
        Utils.getColor(modelViewTransform.getPosition()),
        modelViewTransform.getImage().getPath(), imageView);
    // Giving width and height the same value keeps the image square. requestLayout makes the
    // edited params take effect, because mutating the object returned by getLayoutParams does not
    // start a layout pass by itself.
    imageView.getLayoutParams().width = modelViewTransform.getNavWidth();
    imageView.getLayoutParams().height = modelViewTransform.getNavWidth();
    imageView.requestLayout();
  }

  @Override
  protected int getLayout() {
    return 0;
  }

  public NavTreeItemView(View view) {
    super(view);
  }
}
