package com.daldelia.arvind.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contract a fragment-hosted view follows: create on demand, report back-press handling, release
 * on onDestroyView.
 */
public interface IView {
    /**
     * Called when Fragment is attaching to Activity.
     * User need to verify if Activity been attached to one whos type is same as expected Activity
     */
    void createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Gets called when fragment is about to destroy its view
     * View this method as time to unbind from Presenter
     */
    void onDestroyView();

    /**
     * Source-only: lint limits annotated ints to VISIBLE, INVISIBLE or GONE; nothing of it exists
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @interface Visibility {

    }

    /**
     * this method gets called if any back press events need to be intercepted into views
     *
     * @return true if back button handled by View
     */
    boolean onBackPressed();

    /**
     * FragmentViewPimitive will create view when user manually calls createView()
     * So there is no guarantee when Fragment gets view
     * Hence use this method only you would be sure about view presents
     */
    View getView();
}
