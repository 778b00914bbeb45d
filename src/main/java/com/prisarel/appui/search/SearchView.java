/*
 * Builds the search screen from search_fragment_layout. It binds the query field, the go button
 * and two titled recycler containers, and prepares the slide-in and slide-out animations that the
 * presenter plays. User input becomes SEARCH_VIEW_EVENT on CoreLib's dispatcher, with the sub-type
 * in the SEARCH_EVENT_TYPE extra. Typing keeps SearchViewState.searchQuery in step and emits query
 * or clear events. The go button and the keyboard search action emit a go-click only while the
 * button is enabled. Taps on other views hide the keyboard.
 */
package com.prisarel.appui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ViewStateView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class SearchView extends ViewStateView<SearchViewState> {

    public static final String SEARCH_EVENT_TYPE = "SEARCH_EVENT_TYPE";
    public static final String SEARCH_GO_CLICK_EVENT = "SEARCH_GO_CLICK_EVENT";
    public static final String SEARCH_CLEAR_TEXT_EVENT = "SEARCH_CLEAR_TEXT_EVENT";
    public static final String SEARCH_QUERY_EVENT = "SEARCH_QUERY_EVENT";
    public static final String SEARCH_VIEW_EVENT = "SEARCH_VIEW_EVENT";

    public AppCompatEditText searchEditText;
    public ImageView searchGoButton;
    public AppCompatTextView iWantText;
    public LinearLayout recyclerLayout;
    public TextView recyclerTitle;
    public RecyclerView recyclerView;
    public LinearLayout recyclerLayout2;
    public TextView recyclerTitle2;
    public RecyclerView recyclerView2;

    public Animation inAnim;
    public Animation outAnim;

    @Override
    protected int getLayout() {
        return R.layout.search_fragment_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
    }


    @Override
    public void restoreState(SearchViewState viewState) {
        super.restoreState(viewState);
        // Any restored query is cleared. As a result, the first non-blank text typed counts as a
        // change from empty and fires SEARCH_QUERY_EVENT.
        if (getViewState() == null) {
            this.viewState = new SearchViewState();
        } else {
            this.viewState.searchQuery = "";
        }
    }

    @Override
    public SearchViewState saveState() {
        if (this.viewState == null) {
            this.viewState = new SearchViewState();
        }
        // The raw, untrimmed text is saved here, while onTextChanged stores the trimmed text.
        this.viewState.searchQuery = searchEditText.getText().toString();
        return this.viewState;
    }

    @Override
    protected void init() {
        super.init();

        searchEditText = view.findViewById(R.id.search_edit_text);
        searchGoButton = view.findViewById(R.id.search_go_button);
        iWantText = view.findViewById(R.id.search_title);
        recyclerLayout = view.findViewById(R.id.recycler_container);
        recyclerTitle = view.findViewById(R.id.recycler_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerLayout2 = view.findViewById(R.id.recycler_container2);
        recyclerTitle2 = view.findViewById(R.id.recycler_title2);
        recyclerView2 = view.findViewById(R.id.recycler_view2);

        // The go button starts disabled and is enabled once the text is non-blank.
        updateGoButton(false);

        inAnim = AnimationUtils.loadAnimation(getView().getContext(), R.anim.slide_in_right);
        // Slide-in runs for 250 ms and slide-out for 100 ms, both with an overshoot tension of
        // 0.8.
        inAnim.setDuration(250);
        inAnim.setInterpolator(new OvershootInterpolator(0.8f));
        outAnim = AnimationUtils.loadAnimation(getView().getContext(), R.anim.slide_out_left);
        outAnim.setDuration(100);
        outAnim.setInterpolator(new OvershootInterpolator(0.8f));
        // This must run before addListeners. The walk skips views that already have a click
        // listener, so the go button first receives mOutClickListener. addListeners then replaces
        // it with the go-click handler.
        addClickListener(getView());

        addListeners();
    }

    private void addListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchView.this.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        searchGoButton.setOnClickListener(view -> {
            onSearchGoClick();
        });
        searchEditText.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * One shared listener instance is attached to every view that addClickListener reaches.
     */
    private View.OnClickListener mOutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissKeyboard();
        }
    };

    // Hides the keyboard when a tap lands on any view outside the search field
    private void addClickListener(View view) {
        // Children are visited before the group itself, so the root view also gets the listener
        // unless it already has one. Only the view with the search field's id is excluded.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addClickListener(group.getChildAt(i));
            }
        }
        if (!view.hasOnClickListeners() && view.getId() != R.id.search_edit_text) {
            view.setOnClickListener(mOutClickListener);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from the superclass and is released only when it is set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void dispatchEvent(String eventType) {
        Bundle bundle = new Bundle();
        // Every sub-type shares the single SEARCH_VIEW_EVENT type, so listeners must read
        // SEARCH_EVENT_TYPE to tell them apart.
        bundle.putString(SEARCH_EVENT_TYPE, eventType);
        CoreEvent event = new CoreEvent(SEARCH_VIEW_EVENT, bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the search field's window token. The presenter also calls
        // this before dispatching a category tap.
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }


    private void onSearchGoClick() {
        // A disabled view receives no clicks, so this check matters mainly for the keyboard search
        // action, which calls in directly.
        if (searchGoButton.isEnabled()) {
            dispatchEvent(SEARCH_GO_CLICK_EVENT);
        }
    }

    // Dispatches a query event only when the text switches between empty and non-empty
    private void onTextChanged(CharSequence s, int start, int before, int count) {
        // Compares the stored query with the trimmed text. For example, stored "" and typed " a"
        // fires a query event, and "a" is stored. Typing "ab" next fires nothing and stores "ab".
        // Clearing to "" with "ab" stored fires a query event, then a clear event.
        if ((getViewState().searchQuery == null || getViewState().searchQuery.isEmpty()) && searchEditText.getText().toString().trim().length() > 0) {
            dispatchEvent(SEARCH_QUERY_EVENT);
        } else {
            if (searchEditText.getText().toString().trim().length() == 0 && getViewState().searchQuery != null && !getViewState().searchQuery.isEmpty()) {
                dispatchEvent(SEARCH_QUERY_EVENT);
            }
        }

        getViewState().searchQuery = searchEditText.getText().toString().trim();

        // Blank text dispatches SEARCH_CLEAR_TEXT_EVENT and leaves the button's enabled state
        // unchanged.
        if (searchEditText.getText().toString().trim().length() == 0) {
            dispatchEvent(SEARCH_CLEAR_TEXT_EVENT);
        } else {
            updateGoButton(true);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed. Returning false lets the field handle
        // other actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchGoClick();
            return true;
        }
        return false;
    }

    public void updateGoButton(boolean enable) {
        searchGoButton.setEnabled(enable);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false means this view does not consume the back press.
        return false;
    }
}
