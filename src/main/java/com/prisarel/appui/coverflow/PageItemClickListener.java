/*
 * Callback receiving the tapped page's view and its pager position.
 */
package com.prisarel.appui.coverflow;

import android.view.View;

public interface PageItemClickListener {
    void onItemClick(View itemView, int position);
}
