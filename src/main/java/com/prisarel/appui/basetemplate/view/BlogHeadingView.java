/*
 * Fills a blog heading tile from a heading item. It applies the item's visibility for the blogger
 * name and date, sets their text and colors, and loads the blogger picture as a circle. The image
 * view is hidden when the item has no picture.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BlogHeadingTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class BlogHeadingView extends BaseModelView<BlogHeadingTransform> {

    @BindView(R.id.blogger_image_view)
    AppCompatImageView bloggerImageView;
    @BindView(R.id.blogger_name)
    CustomTextView bloggerName;
    @BindView(R.id.date)
    CustomTextView date;

    public BlogHeadingView(View view) {
        super(view);
    }

    @Override
    public void update(BlogHeadingTransform blogHeadingTransform) {
        bloggerName.setVisibility(blogHeadingTransform.getBloggerNameVisibility());
        date.setVisibility(blogHeadingTransform.getDateVisibility());
        // Text is set even when the item hides the name or date, so getBloggerName and getDate
        // must not return null here.
        bloggerName.setText(blogHeadingTransform.getBloggerName().getText());
        bloggerName.setTextColor(Utils.parseColor(blogHeadingTransform.getBloggerName().getColor()));
        date.setText(blogHeadingTransform.getDate().getText());
        date.setTextColor(Utils.parseColor(blogHeadingTransform.getDate().getColor()));
        if (blogHeadingTransform.getBloggerImage() != null) {
            // The placeholder color comes from the item's position. The view is made visible here
            // because an earlier update on this view may have set it to GONE.
            ImageRepositoryUtil.loadCircularImage(CoreLib.getAppContext(), Utils.getColor(blogHeadingTransform.getPosition()), blogHeadingTransform.getBloggerImage().getPath(), bloggerImageView);
            bloggerImageView.setVisibility(View.VISIBLE);
        } else
            bloggerImageView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_blog_heading_tile;
    }
}
