/*
 * Interface for objects whose Parcelable state can be saved and restored, with a shared key
 * constant.
 */
package com.daldelia.arvind.mvp;

import android.os.Parcelable;

public interface IRetainState<S extends Parcelable> {
    String VIEW_STATE = "internalSavedViewState8954201239547";

    S saveState();

    void restoreState(S savedState);
}
