// Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager, which no registry here serves.
// Written from its callers (SelectableChipDialog, LocationSuggestionView, FilterDefaultFragment:
// the no-argument constructor, setAutoMeasureEnabled and use as a RecyclerView layout manager).
// It hands on to the served flexbox FlexboxLayoutManager, which lays the items out left to right
// in rows that wrap.
package com.xiaofeng.flowlayoutmanager;

import android.content.ContextWrapper;
import android.content.res.Resources;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class FlowLayoutManager extends FlexboxLayoutManager {

    /**
     * The callers give no Context. FlexboxLayoutManager reads its context only for the display's
     * size (when the list may grow without bound), which the system resources give.
     */
    public FlowLayoutManager() {
        super(new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        }, FlexDirection.ROW, FlexWrap.WRAP);
    }
}
