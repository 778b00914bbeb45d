/*
 * Runs the delivery-location search screen. init binds the views and listeners once, and each
 * later update call reconfigures the input field and both lists from a
 * LocationSuggestionTransform. Typed text goes through the TextWatcher into a debounced
 * PublishSubject. Free-text queries go out on their own after the quiet period, while a pincode
 * goes out only from the search button or the keyboard search action, and only once validate
 * passes. Every search is sent as the single shared SEARCH_LOCATION_EVENT with RESULT and TYPE
 * extras. init must run before update, because the watcher attached in update pushes into the
 * subject that init creates.
 */
package com.prisarel.appui.product.pdp.delivery.location;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.product.pdp.sku.BottomListItemDeccor;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.primitives.IProgressView;
import com.daldelia.arvind.utils.ImageRepositoryUtil;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LocationSuggestionView extends BaseModelView<LocationSuggestionTransform> implements IProgressView {

    public static final String SEARCH_LOCATION_EVENT = "SEARCH_LOCATION_EVENT";
    PublishSubject subject;
    /**
     * One event instance and Bundle are reused for every search, so each dispatch overwrites
     * RESULT and carries whatever TYPE the latest update stored.
     */
    final CoreEvent searchEvent = new CoreEvent(SEARCH_LOCATION_EVENT, new Bundle());
    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
    LinearLayoutManager linearLayoutManager;
    /**
     * The same adapter backs both cachedLocations and suggestedLocations, and its type also
     * decides the spacing the item decoration applies.
     */
    LocationAdapter adapter;
    BottomListItemDeccor chipItemDecor;
    private ImageView illustrationImage;
    private AutoCompleteTextView pincodeEditText;
    private ImageView ctaSearch;
    private TextView errorText;
    private ProgressBar autoSuggestProgress;
    private TextView recentyUsedHeadr;
    private Group recentlyUsedGroup;
    private RecyclerView cachedLocations, suggestedLocations;

    @Override
    protected void init() {
        super.init();

        adapter = new LocationAdapter(view.getContext());
        flowLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);

        // The close button doesn't finish anything itself; it dispatches FINISH_CONTEXT_EVENT
        // through the core dispatcher for whoever owns the screen.
        view.findViewById(R.id.close).setOnClickListener(view -> {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null));
        });
        recentlyUsedGroup = view.findViewById(R.id.recently_used_group);
        illustrationImage = view.findViewById(R.id.pincodeIllustration);
        pincodeEditText = view.findViewById(R.id.pincode_edittext);
        ctaSearch = view.findViewById(R.id.search_cta);
        errorText = view.findViewById(R.id.pincodeError);
        autoSuggestProgress = view.findViewById(R.id.progress_view);
        recentyUsedHeadr = view.findViewById(R.id.recently_used_text);
        cachedLocations = view.findViewById(R.id.recently_used_locations);
        suggestedLocations = view.findViewById(R.id.list_location_suggestions);

        cachedLocations.setLayoutManager(flowLayoutManager);
        suggestedLocations.setLayoutManager(linearLayoutManager);

        // In pincode mode the button is a search action that only fires for input that passes
        // validate. In free-text mode update gives it the close icon, and tapping it just clears
        // the text.
        ctaSearch.setOnClickListener(view -> {
            if (isPincode()) {
                if (validate(pincodeEditText.getText().toString())) {
                    dispatchSearchEvent(pincodeEditText.getText().toString());
                }
            } else {
                pincodeEditText.getText().clear();
            }
        });
        ImageRepositoryUtil.loadImage(view.getContext(), R.drawable.pincode_illustration, illustrationImage, this.getClass().getSimpleName(), false);

        // Returning false for an invalid pincode leaves the IME action unconsumed. Free text is
        // dispatched here without any validation.
        pincodeEditText.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (isPincode() && !validate(pincodeEditText.getText().toString())) {
                    return false;
                }
                dispatchSearchEvent(pincodeEditText.getText().toString());
                return true;
            }
            return false;
        });

        // The Handler binds to the looper of the thread running init. Debounced items arrive on
        // RxJava's computation scheduler, and trampoline keeps them there, so posting moves the
        // dispatch back to the init thread.
        Handler handler = new Handler();
        // With a configured value of 300, typing "ban" then "bang" within 300 ms sends only
        // "bang", once 300 ms pass with no further edits.
        long timeMillis = RemoteConfigManager.getInstance().getautosuggestMinThrottle();
        subject = PublishSubject.create();

        // Free-text queries are debounced before being searched; pincodes are searched explicitly
        subject.debounce(timeMillis, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(Schedulers.trampoline())
                .subscribe(item -> {
                    // isPincode is checked when the debounced item is emitted, not when it was
                    // typed. If an update switches the field to pincode during the quiet period,
                    // the pending query is dropped.
                    if (!isPincode()) {
                        handler.post(() -> {
                            dispatchSearchEvent(item.toString());
                        });
                    }
                });

        // The decoration must be created after the lists are found, because it is added to both of
        // them.
        setChipItemDecor();
        cachedLocations.setAdapter(adapter);
        suggestedLocations.setAdapter(adapter);
    }

    /**
     * Replaces the adapter that the decoration consults, but attaches it only to cachedLocations;
     * suggestedLocations keeps the adapter it already had.
     */
    public void setAdapter(LocationAdapter adapter) {
        this.adapter = adapter;
        this.cachedLocations.setAdapter(adapter);
    }

    /**
     * The offsets are read when the decoration is built, but the type check runs at each layout
     * pass, so the spacing follows the adapter's current type.
     */
    private void setChipItemDecor() {
        int offset = (int) view.getResources().getDimension(R.dimen.padding_16);
        getResources().getDimension(R.dimen.plp_divider_height);
        int bottom = offset / 2;
        int bottomMargin = (int) getResources().getDimension(R.dimen.vertical_margin_medium);
        // For LOCAL_SUGGESTION chips an offset of 16 px gives 8 px above and below each chip and
        // 16 px to its right. Other types use the vertical_margin_medium bottom margin and the
        // base class values for top and right.
        chipItemDecor = new BottomListItemDeccor(new Rect(0, 0, 0, 0)) {
            @Override
            protected int getBottom(View view, RecyclerView parent) {
                if (adapter.getType() == LocationSuggestionTransform.LOCAL_SUGGESTION) {
                    return bottom;
                }
                return bottomMargin;
            }

            @Override
            protected int getRight(View view, RecyclerView parent) {
                if (adapter.getType() == LocationSuggestionTransform.LOCAL_SUGGESTION) {
                    return offset;
                }
                return super.getBottom(view, parent);
            }

            @Override
            protected int getTop(View view, RecyclerView parent) {
                if (adapter.getType() == LocationSuggestionTransform.LOCAL_SUGGESTION) {
                    return bottom;
                }
                return super.getTop(view, parent);
            }
        };
        cachedLocations.addItemDecoration(chipItemDecor);
        suggestedLocations.addItemDecoration(chipItemDecor);
    }

    /**
     * Mutates the shared searchEvent and sends it again, so callers never allocate a new event.
     */
    protected void dispatchSearchEvent(String locationCode) {
        searchEvent.getmExtra().putString("RESULT", locationCode);
        CoreLib.getmDispatcher().dispatchEvent(searchEvent);
    }

    /**
     * A true argument means there is nothing to show. INVISIBLE keeps the error row's space, so
     * the layout doesn't jump when the error toggles.
     */
    private void toggleError(boolean reset) {
        if (reset) {
            errorText.setVisibility(View.INVISIBLE);
        } else {
            errorText.setText(getData().getInputFieldInfo().getErrorMessage());
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The CTA is enabled and selected exactly when the field holds at least one character.
     */
    private void changeSearchDrawable() {
        if (pincodeEditText.getText().length() > 0) {
            ctaSearch.setEnabled(true);
            ctaSearch.setSelected(true);
        } else {
            ctaSearch.setEnabled(false);
            ctaSearch.setSelected(false);
        }
    }

    @Override
    public void update(LocationSuggestionTransform data) {
        this.data = data;
        searchEvent.getmExtra().putInt("TYPE", data.getType());
        String inputType = data.getInputFieldInfo().getKeyboardInputType();
        // Any keyboard type other than "TEXT" falls back to numeric input.
        int type = inputType.equals("TEXT") ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER;
        pincodeEditText.setInputType(type);
        pincodeEditText.setHint(getResources().getString(R.string.enter_customers) + " " + data.getInputFieldInfo().getPlaceHolderText());

        if (data.getType() == LocationSuggestionTransform.LOCAL_SUGGESTION) {
            if (data.hasLocationSuggestion()) {
                recentyUsedHeadr.setText(data.getRecentlyUsedText());
                recentlyUsedGroup.setVisibility(View.VISIBLE);
            } else {
                recentlyUsedGroup.setVisibility(View.GONE);
            }
            suggestedLocations.setVisibility(View.GONE);
        } else {
            recentlyUsedGroup.setVisibility(View.GONE);
            suggestedLocations.setVisibility(View.VISIBLE);
            // An empty non-local result shows the transform's error text. A non-empty one hides
            // the error that an earlier empty result may have shown.
            if (data.getSuggestions().isEmpty()) {
                showError(data.getErrorText(), 2);
            } else {
                toggleError(true);
            }
        }
        // The type is set before the data, so the adapter and the decoration know how to render
        // the new list.
        adapter.setType(data.getType());
        adapter.setDataprovider(data.getSuggestions());

        if (isPincode()) {
            ctaSearch.setImageResource(R.drawable.ic_search_disabled);
        } else {
            ctaSearch.setImageResource(R.drawable.icon_close);
        }
        // With no char limit, any filter set by an earlier update stays in place.
        if (data.getInputFieldInfo().getCharLimit() != null) {
            pincodeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getInputFieldInfo().getCharLimit())});
        }
        // Removing first keeps repeated update calls from stacking duplicate watchers, which would
        // validate and emit each keystroke several times.
        pincodeEditText.removeTextChangedListener(textWatcher);
        pincodeEditText.addTextChangedListener(textWatcher);
    }

    final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            changeSearchDrawable();
            // validate returns true for acceptable input, which toggleError reads as reset, so the
            // error is hidden while the pincode matches and shown otherwise.
            if (isPincode()) {
                toggleError(validate(pincodeEditText.getText().toString()));
            }
            // Every edit is emitted, including deletions and pincode input; the subscriber in init
            // drops pincode items.
            subject.onNext(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void showProgress(String msg) {
        autoSuggestProgress.setVisibility(View.VISIBLE);
        // The error is hidden while loading so stale messages don't stay next to the spinner.
        // hideProgress doesn't bring the error back.
        errorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String errorString, int errorCode) {
        // errorCode is ignored; only the message is shown.
        errorText.setText(errorString);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        autoSuggestProgress.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_location_suggestion_layout;
    }

    /**
     * Returns false before the first update. With a pattern the whole string must match, so a
     * pattern of \d{6} rejects "12345" and accepts "123456". Without a pattern, any non-empty text
     * passes.
     */
    private boolean validate(String pincode) {
        if (getData() != null) {
            if (getData().getInputFieldInfo().getPattern() != null) {
                return getData().getInputFieldInfo().getPattern().matcher(pincode).matches();
            }
            return !pincode.isEmpty();
        }
        return false;
    }

    /**
     * Returns false before the first update, so the screen starts out treating input as free text.
     */
    protected boolean isPincode() {
        if (getData() != null) {
            return getData().getInputFieldInfo().getFieldName().equals("pincode");
        }
        return false;
    }
}
