/*
 * Turns a parsed blog heading into a BlogHeadingTransform. The date and blogger name go through
 * MasterTextMapper, and the first blogger image goes through MasterImageMapper, scaled to the
 * item's column width. The date and name are shown only when their mapped text is non-empty.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.view.View;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BlogHeadingTransform;

public class BlogHeadingMapper extends AbstractBaseMasterMapper<BlogHeadingItem, BlogHeadingTransform> {


    public BlogHeadingMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<BlogHeadingItem> getItemClass() {
        return BlogHeadingItem.class;
    }

    @Override
    public BlogHeadingTransform map(BlogHeadingItem headingItem) {
        // The transform gets a null first argument, an empty id, and the item's own width.
        BlogHeadingTransform transform = new BlogHeadingTransform(null, "", headingItem.getWidth());
        setTextAndVisibility(transform, headingItem);
        return transform;
    }

    private void setTextAndVisibility(BlogHeadingTransform transform, BlogHeadingItem storyItem) {

        MasterTextMapper masterTextMapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
        transform.setDate(masterTextMapper.map(storyItem.getDate()));
        transform.setBloggerName(masterTextMapper.map(storyItem.getBloggerName()));

        if (storyItem.getBloggerImage() != null && (storyItem.getBloggerImage().size() > 0)) {
            // The span factor is scaled to the item's share of twelve columns: a spanFactor of 1.0
            // with width 4 gives about 0.333.
            transform.setBloggerImage(new MasterImageMapper(urlPrefix, spanFactor * storyItem.getWidthAsInt() / 12, nestingLevel, currentIndex).map(storyItem.getBloggerImage().get(
                    0)));
        }

        // Visibility is decided from the text produced by MasterTextMapper, not from the raw item.
        transform.setDateVisibility(!Utils.checkEmpty(transform.getDate().getText()) ? View.VISIBLE : View.GONE);
        transform.setBloggerNameVisibility(!Utils.checkEmpty(transform.getBloggerName().getText
                ()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean validate(BlogHeadingItem basicModel) {
        // A heading passes if it has any blogger image list, even an empty one, or a blogger name
        // with non-empty text. A heading with only a date is rejected.
        return (basicModel.getBloggerImage() != null || (basicModel.getBloggerName() != null && !Utils
                .checkEmpty(basicModel.getBloggerName().getText())) || (basicModel.getBloggerName() != null && !Utils
                .checkEmpty(basicModel.getBloggerName().getText())));
    }

    @Override
    public BlogHeadingItem reverseMap(BlogHeadingTransform blogHeadingTransform) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }
}
