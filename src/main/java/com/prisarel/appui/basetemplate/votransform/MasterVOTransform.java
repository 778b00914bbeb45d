package com.prisarel.appui.basetemplate.votransform;

import java.util.ArrayList;
import java.util.List;

/**
 * A template page, or the inside of a section: its items in order, the url prefix for their
 * images and the page title. The list starts empty: the mappers leave it unset when nothing maps,
 * and SectionMapper still reads its size.
 */
public class MasterVOTransform {

    List<BaseMasterItemTransform> list = new ArrayList<>();
    String urlPrefix;
    String title;

    public List<BaseMasterItemTransform> getList() {
        return list;
    }

    public void setList(List<BaseMasterItemTransform> list) {
        this.list = list;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
