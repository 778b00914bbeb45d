/*
 * Holds the inputs for one product-list request: whether it is sent as POST, the request body, a
 * path prefix and a module name. Apart from isEmpty these are plain accessors, and module can only
 * be set through the constructor.
 */
package com.prisarel.appui.product.horizontallist.usecase;

import com.prisarel.appui.product.horizontallist.business.ProductListRequest;

public class Params {
    private boolean isPost;
    private ProductListRequest request;
    private String pathPrefix;
    private String module;

    public Params(boolean isPost, ProductListRequest request, String pathPrefix, String module) {
        this.isPost = isPost;
        this.request = request;
        this.pathPrefix = pathPrefix;
        this.module = module;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public ProductListRequest getRequest() {
        return request;
    }

    public void setRequest(ProductListRequest request) {
        this.request = request;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public void setPathPrefix(String pathPrefix) {
        this.pathPrefix = pathPrefix;
    }

    public String getModule() {
        return module;
    }

    /**
     * A GET never counts as empty, so true only comes from a POST whose request is null or reports
     * itself empty.
     */
    public boolean isEmpty() {
        // Only POST requests carry a body that can be empty
        if (isPost) {
            return request == null || request.isEmpty();
        }
        return false;
    }
}
