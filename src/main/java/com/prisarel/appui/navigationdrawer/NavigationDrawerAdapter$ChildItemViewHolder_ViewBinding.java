/*
 * Binds the child row's checked text view to ChildItemViewHolder.child and routes clicks on it to
 * the holder's onClick through a debouncing listener. unbind reverses both steps and may succeed
 * only once per binding.
 */
package com.prisarel.appui.navigationdrawer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NavigationDrawerAdapter$ChildItemViewHolder_ViewBinding implements Unbinder {
    private NavigationDrawerAdapter.ChildItemViewHolder target;

    private View childListItemView;

    @UiThread
    public NavigationDrawerAdapter$ChildItemViewHolder_ViewBinding(final NavigationDrawerAdapter.ChildItemViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.txt_child_list_item, "field 'child' and method 'onClick'");
        target.child = Utils.castView(view, R.id.txt_child_list_item, "field 'child'", AppCompatCheckedTextView.class);
        // Kept so unbind can detach the click listener later.
        childListItemView = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a fast double tap dispatches one menu event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationDrawerAdapter.ChildItemViewHolder target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.child = null;

        childListItemView.setOnClickListener(null);
        childListItemView = null;
    }
}
