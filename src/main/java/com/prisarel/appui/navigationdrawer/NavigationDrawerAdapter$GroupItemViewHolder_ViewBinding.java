/*
 * Looks up the group row's title TextView and indicator image and assigns them to
 * GroupItemViewHolder's fields. unbind clears them and throws if called a second time. No click
 * listeners are attached here.
 */
package com.prisarel.appui.navigationdrawer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NavigationDrawerAdapter$GroupItemViewHolder_ViewBinding implements Unbinder {
    private NavigationDrawerAdapter.GroupItemViewHolder target;

    @UiThread
    public NavigationDrawerAdapter$GroupItemViewHolder_ViewBinding(NavigationDrawerAdapter.GroupItemViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or is not of the given type; the message names the field.
        target.group = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'group'", TextView.class);
        target.groupIcon = Utils.findRequiredViewAsType(source, R.id.ic_group_indicator, "field 'groupIcon'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationDrawerAdapter.GroupItemViewHolder target = this.target;
        // target is nulled on the first call, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.group = null;
        target.groupIcon = null;
    }
}
