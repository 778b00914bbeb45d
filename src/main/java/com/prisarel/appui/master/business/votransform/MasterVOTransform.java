package com.prisarel.appui.master.business.votransform;

import java.util.List;

/**
 * A master page: its items in order and the url prefix for their images.
 */
public class MasterVOTransform {

    List<BaseMasterItemTransform> list;
    String urlPrefix;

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
}
