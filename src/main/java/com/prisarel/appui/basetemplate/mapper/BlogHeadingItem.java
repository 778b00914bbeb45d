/*
 * Gson data model for a blog heading. It adds the blogger's images, date and name, with each text
 * carrying its own color, to the common BaseMasterItem fields, and exposes them through read-only
 * getters.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.BaseCmsImage;
import com.prisarel.appui.basetemplate.model.BaseMasterItem;
import com.prisarel.appui.basetemplate.model.TextWithColor;

import java.util.List;

public class BlogHeadingItem extends BaseMasterItem {
    List<BaseCmsImage> bloggerImage;
    TextWithColor date;
    TextWithColor bloggerName;

    public List<BaseCmsImage> getBloggerImage() {
        return bloggerImage;
    }

    public TextWithColor getDate() {
        return date;
    }

    public TextWithColor getBloggerName() {
        return bloggerName;
    }
}
