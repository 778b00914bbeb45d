/*
 * Holds the request params, section title and view-all flag for one horizontal list. All three are
 * set once in the constructor and have no setters, and the fragment reads them when it binds.
 */
package com.prisarel.appui.product.horizontallist;

import com.prisarel.appui.product.horizontallist.usecase.Params;

public class HorizontalComponentArgument {
  private Params params;
  private String title;
  private boolean showViewAll;

  public HorizontalComponentArgument(Params params, String title, boolean showViewAll) {
    this.params = params;
    this.title = title;
    this.showViewAll = showViewAll;
  }

  public Params getParams() {
    return params;
  }

  public String getTitle() {
    return title;
  }


  public boolean isShowViewAll() {
    return showViewAll;
  }
}
