/*
 * Ties a reflectively created view object and a navigator to the dialog lifecycle. onCreateView
 * builds a fresh view from getViewClass and returns its root, and onViewCreated then calls
 * onBindView. onDestroyView tears the view down, clears it and calls onUnbindView. The navigator
 * is created in onStart, listens only between onResume and onPause, and is destroyed in onStop,
 * and the dispatcher's dismiss and hide-keyboard events are subscribed over that same resumed
 * window.
 */
package com.daldelia.arvind.dialog;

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
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IViewPrimitive;
import com.daldelia.arvind.mvp.view.IView;

public abstract class MVDialogFragment<V extends IView, A extends BaseComponentArguments, N extends Navigator>
    extends AtomicDialogFragment<A> implements IViewPrimitive<V>, EventListener {
  /**
   * A per-instance string taken from System.nanoTime() at creation and returned by getPicassoTag.
   */
  final String tag = System.nanoTime() + "";
  protected N navigator;
  protected V view;
  /**
   * True between onSaveInstanceState and the next onCreateView or onResume.
   */
  protected boolean isSavedInstanceCalled = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    isSavedInstanceCalled = false;
    // Class.newInstance needs an accessible no-argument constructor. Any failure becomes an Error
    // that carries only the message, without the cause.
    try {
      initializeView();
    } catch (Exception e) {
      throw new Error(e.getMessage());
    }
    view.createView(inflater, container);
    super.onCreateView(inflater, container, savedInstanceState);
    return view.getView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onBindView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Subclass unbinding runs after the view is destroyed and the field is cleared, so
    // onUnbindView cannot use view.
    view.onDestroyView();
    view = null;
    onUnbindView();
  }

  protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
    //noinspection unchecked
    view = getViewClass().newInstance();
  }

  @NonNull @Override
  public V getview() {
    return view;
  }

  protected abstract void onBindView();

  protected abstract void onUnbindView();

  /**
   * Event types other than these two are ignored.
   */
  @Override public void onEvent(Event e){
    if(e.getType().equals("DISMISS_DIALOG_EVENT")) dismiss();
    else if(e.getType().equals("HIDE_KEYBOARD_EVENT")) hideKeyBoard();
  }

  @Override public void onPause() {
    if (navigator != null) navigator.removeEventListeners();
    super.onPause();
    CoreLib.getmDispatcher().removeEventListener("DISMISS_DIALOG_EVENT",this);
    CoreLib.getmDispatcher().removeEventListener("HIDE_KEYBOARD_EVENT",this);
  }

  @Override public void onResume() {
    if (navigator != null) navigator.addEventListeners();
    isSavedInstanceCalled = false;
    super.onResume();
    CoreLib.getmDispatcher().addEventListener("DISMISS_DIALOG_EVENT",this);
    CoreLib.getmDispatcher().addEventListener("HIDE_KEYBOARD_EVENT",this);
  }

  @Override public void onStart() {
    navigator = getNavigator();
    super.onStart();
  }

  @Override public void onStop() {
    if (navigator != null) navigator.destroy();
    navigator = null;
    super.onStop();
  }

    protected final String getPicassoTag() {
    return tag;
    }

  @Override public void onSaveInstanceState(Bundle outState) {
    isSavedInstanceCalled = true;
    super.onSaveInstanceState(outState);
  }

  protected abstract N getNavigator();
}
