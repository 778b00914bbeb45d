/*
 * Bottom-sheet fragment whose content comes from a view object created by reflection. onCreateView
 * instantiates it from getViewClass, lets it inflate into the container and returns its root.
 * onViewCreated and onDestroyView then call the abstract bind and unbind hooks. onStart opens the
 * sheet fully with zero peek height and dismisses the dialog once it collapses. While resumed, the
 * fragment listens on the shared dispatcher for "CLOSE_EVENT" and dismisses itself when that event
 * arrives.
 */
package com.daldelia.arvind.dialog.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.mvp.IViewPrimitive;
import com.daldelia.arvind.mvp.view.IView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class MViewBottomSheetDialog<V extends IView, A extends BaseComponentArguments> extends AtomicBottomSheetDialog<A> implements IViewPrimitive<V>, EventListener{

    protected V view;
    final String tag;
    private BottomSheetBehavior<View> mBehavior;

    {
        // Each instance gets the current nanosecond clock as a string, which getPicassoTag hands
        // to presenters.
        tag = System.nanoTime() + "";
    }

    @Nullable
    @Override
    public V getview() {
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        try {
            initializeView();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        view.createView(inflater, container);
        // The result of super.onCreateView is ignored; the view object's root is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState);
        return view.getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view.onDestroyView();
        // The view is cleared before onUnbindView runs, so unbind hooks no longer see it through
        // this field.
        view = null;
        onUnbindView();
    }

    protected abstract void onBindView();

    protected abstract void onUnbindView();

    protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
        view = getViewClass().newInstance();
    }

    @Override
    public boolean onBackPressed() {
        return view.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The sheet container is the parent of the fragment's root view, so this depends on
        // onCreateView having returned that root.
        mBehavior = BottomSheetBehavior.from((View) getView().getParent());
        // With a peek height of 0, a collapsed sheet shows nothing, which is why the callback
        // below treats collapse as closing.
        mBehavior.setPeekHeight(0);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                onBottomSheetSlid(slideOffset);
            }
        });
    }

    protected void onBottomSheetSlid(float slideOffset) {

    }

    @Override
    public void onPause() {
        // Removing the listener here and adding it in onResume keeps it registered only while the
        // dialog is resumed.
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        super.onPause();
    }

    @Override
    public void onResume() {
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        super.onResume();
    }

    protected final String getPicassoTag() {
        return tag;
    }

    @Override
    public void onEvent(Event event) {
        // Events of any other type are ignored.
        if (event.getType().equals("CLOSE_EVENT")) {
            dismiss();
        }
    }
}
