/*
 * Describes a group that exposes its child items and their count to the expandable adapter.
 */
package com.daldelia.arvind.adapter.expandablelist;

import java.util.List;

public interface IGroup<T> {
    boolean hasChildren();

    int getChildCount();

    List<T> getChildren();
}
