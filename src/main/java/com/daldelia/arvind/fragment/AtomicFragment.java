/*
 * Base fragment for screens hosted by an AtomicActivity. In onCreate it reads its component
 * arguments before the superclass runs: either a parcelable stored under "COMPONENT_ARGUMENTS", or
 * the "ARGUMENTS" string turned into arguments by getArgumentImplicit. It inflates an options menu
 * only when hasOptionMenu returns true. It reports each selected item through the CoreLib
 * dispatcher as one shared ON_OPTION_MENU_SELECTED event carrying the item id. onActivityCreated
 * refuses any other kind of host activity, and lifecycle callbacks are logged through AppLogger.
 */
package com.daldelia.arvind.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.communication.IArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.logging.AppLogger;

public abstract class AtomicFragment<A extends BaseComponentArguments> extends Fragment implements
        EventListener, IArguments<A> {

    private static final String TAG = "Fragment State ";
    public final static String ON_OPTION_MENU_SELECTED = "ON_OPTION_MENU_SELECTED";
    /**
     * One event instance is reused for every menu selection, so its extra bundle is overwritten
     * with the latest item id under "EVENT_ARGUMENTS" on each dispatch.
     */
    final CoreEvent coreEvent = new CoreEvent(ON_OPTION_MENU_SELECTED, new Bundle());
    /**
     * all the arguments for a fragment must be derived from BaseComponentArguments
     */
    private A arguments;


    @Override
    public final void obtainArguments() {
        // "COMPONENT_ARGUMENTS" wins when both keys are present; with no arguments bundle or
        // neither key, the field keeps its current value, which is null on first creation.
        if (getArguments() != null && getArguments().containsKey("COMPONENT_ARGUMENTS")) {
            arguments = getArguments().getParcelable("COMPONENT_ARGUMENTS");
        } else if (getArguments() != null && getArguments().containsKey("ARGUMENTS")) {
            arguments = getArgumentImplicit(getArguments().getString("ARGUMENTS"));
        }
    }

    @Override
    public final A getComponentArgument() {
        return arguments;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so a subclass onCreate that calls super first,
        // as MVPFragment does, can already use getComponentArgument.
        setRetainInstance(false);
        obtainArguments();
        super.onCreate(savedInstanceState);
        // The menu flag is fixed at creation from hasOptionMenu; onCreateOptionsMenu checks the
        // same hook again before inflating.
        setHasOptionsMenu(hasOptionMenu());
    }

    /**
     * get the activity on which it is attached
     *
     * @return AtomicActivity
     */
    protected AtomicActivity getAtomicActivity() {
        // Returns null when detached, and the cast throws ClassCastException if the host is some
        // other activity type.
        return (AtomicActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host type is checked before the superclass runs; Error is not an Exception, so the
        // catch blocks in subclasses do not intercept it.
        if (getActivity() instanceof AtomicActivity) {
            super.onActivityCreated(savedInstanceState);
        } else
            throw new Error("Activity is not a child of AtomicActivity");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.debug(getClass().getName(), TAG + "View Created");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.debug(getClass().getName(), TAG + "View Destroyed");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.debug(getClass().getName(), TAG + "Fragment Stopped");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug(getClass().getName(), TAG + "Fragment Destroyed");
    }

    /**
     * api to be ovveridden  to get arguments in case fragment was
     * not initialized with argument keys
     *
     * @param argument arguments of fragment
     * @return derived argument from  BaseComponentArguments
     */
    protected A getArgumentImplicit(String argument) {
        // The default yields null, so a fragment started only with "ARGUMENTS" has no component
        // argument unless a subclass overrides this.
        return null;
    }


    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (hasOptionMenu()) {
            if (menu != null) {
                // Clearing first leaves only this fragment's items in the menu.
                menu.clear();
            }
            // The default getMenu value of -1 is not a menu resource, so a subclass returning true
            // from hasOptionMenu must also override getMenu.
            inflater.inflate(getMenu(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * return the menu to be inflated
     *
     * @return menu resource
     */
    protected int getMenu() {
        // Only consulted when hasOptionMenu returns true.
        return -1;
    }

    /**
     * on back press by user
     *
     * @return true for handling
     */
    public abstract boolean onBackpressed();

    @Override
    public void onEvent(Event event) {

    }

    /**
     * Needs the fragment to be attached, because getActivity is dereferenced directly.
     */
    public void showKeyBoard(final View focused) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
    }


    public void hideKeyBoard(final View parentView) {
        // hasFocus is true when the view or one of its descendants holds focus; otherwise nothing
        // is hidden.
        if (parentView.hasFocus()) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is stored and dispatched before the framework's own handling, whatever that
        // returns.
        coreEvent.getmExtra().putInt("EVENT_ARGUMENTS", item.getItemId());
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        return super.onOptionsItemSelected(item);
    }

    /**
     * hook for key presses
     *
     * @return true when handled
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default reports the key as not handled.
        return false;
    }
}
