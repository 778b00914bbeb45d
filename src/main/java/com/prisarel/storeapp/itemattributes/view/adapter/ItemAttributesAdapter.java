/*
 * Editable attribute rows, each with a name, a text field, an error line and an optional scan
 * icon. Typing goes through a per-holder CustomEditTextListener. It writes the text into the row's
 * ItemAttributesTransform, checks the row against its regex, and then uses allRequired to dispatch
 * CTA_ACTIVE or CTA_INACTIVE for the activity's submit button. The scan icon dispatches
 * SCAN_ATTRIBUTES_REQUEST with the row index, and the keyboard's Done key dispatches the submit
 * event once allRequired passes. The data-provider list is the state shared by all listeners and
 * the hosting activity.
 */
package com.prisarel.storeapp.itemattributes.view.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ItemAttributesTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class ItemAttributesAdapter extends AILAdapter.RecyclerAdapter<ItemAttributesAdapter.ProductAttributeViewHolder, ItemAttributesTransform> {
    public static final String SCAN_ATTRIBUTES_REQUEST = "SCAN_ATTRIBUTES_REQUEST";

    /**
     * Its type string equals ItemAttributesView.ITEM_ATTRIBUTES_FIELD, so the Done key triggers
     * the activity's submit case.
     */
    final CoreEvent attributesEvent = new CoreEvent("ITEM_ATTRIBUTES_FIELD",new Bundle());

    public ItemAttributesAdapter(Context mContext) {
        super(mContext);

    }

    /**
     * The list argument is not stored; data still has to be supplied through setDataprovider.
     */
    public ItemAttributesAdapter(Context context, List<ItemAttributesTransform> listAttributes) {
        super(context);
    }

    @Override
    protected ProductAttributeViewHolder createView(final ViewGroup parent, int viewType) {
        // Each holder gets its own watcher for its whole lifetime; only the watcher's position
        // changes on rebinding.
        return new ProductAttributeViewHolder(getLayoutInflater().inflate(R.layout.item_attribute_layout, parent, false), new CustomEditTextListener());
    }

    @Override
    protected void updateView(final ProductAttributeViewHolder holder, final ItemAttributesTransform item, int position) {
        holder.update(item);

        // This runs after holder.update, so on API 19 and older GONE overrides the VISIBLE that
        // update sets for scannable rows.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            holder.scanner.setVisibility(View.GONE);

        holder.scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEvent scanAttributeRequest = new CoreEvent(SCAN_ATTRIBUTES_REQUEST, new Bundle());
                // The position is read when the icon is tapped, not when the row is bound.
                scanAttributeRequest.getmExtra().putInt("POSITION", holder.getCurrentPosition());
                CoreLib.getmDispatcher().dispatchEvent(scanAttributeRequest);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a holder and its
        // watcher are never recycled into a different position; five attributes mean five distinct
        // holders.
        return position;
    }

    public class ProductAttributeViewHolder extends AbstractViewHolder<ItemAttributesTransform> {
        AppCompatTextView header, errorMessage;
        AppCompatImageView scanner;
        AppCompatEditText fieldInput;
        CustomEditTextListener mListner;

        public ProductAttributeViewHolder(View view, CustomEditTextListener mListner) {
            super(view);
            this.header = (AppCompatTextView) view.findViewById(R.id.heading);
            this.errorMessage = (AppCompatTextView) view.findViewById(R.id.error_message);
            this.fieldInput = view.findViewById(R.id.field_input);
            this.scanner = (AppCompatImageView) view.findViewById(R.id.scanner_image);
            this.mListner = mListner;
            // The watcher writes directly to this row's error line.
            this.mListner.setErrorMessage(this.errorMessage);
            fieldInput.addTextChangedListener(mListner);
        }

        @Override
        public void update(final ItemAttributesTransform item) {
            super.update(item);
            header.setText(item.getName());
            errorMessage.setText(item.getValidationErrorMessage());
            // This must run before setText below, because setText fires the watcher, and the
            // watcher uses this position to find the item it updates.
            mListner.updatePosition(getCurrentPosition());

            fieldInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (allRequired()) {
                            CoreLib.getmDispatcher().dispatchEvent(attributesEvent);
                            handled = true;
                        }
                    }
                    return handled;
                }
            });

            // Setting the text fires the watcher, which stores the value again, dispatches a CTA
            // event and may show or hide the error; the checks below decide the final visibility.
            fieldInput.setText(item.getEditTextValue());

            // This only ever sets the icon to VISIBLE; a non-scannable row keeps whatever
            // visibility the layout gives the icon.
            if (item.isScan())
                scanner.setVisibility(View.VISIBLE);

            fieldInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    setImeOptions(getCurrentPosition(), fieldInput);

                    // While a typed (non-scan) field has focus, its error is hidden. When focus
                    // leaves, the error shows for a non-empty value that fails the regex, and
                    // always for a tag-loop row.
                    if (hasFocus && !getDataprovider().get(getCurrentPosition()).isScan()) {
                        errorMessage.setVisibility(View.INVISIBLE);
                    } else if (!getDataprovider().get(getCurrentPosition()).getEditTextValue().matches(item.getValidationRegex())
                            && !getDataprovider().get(getCurrentPosition()).getEditTextValue().isEmpty()) {
                        errorMessage.setVisibility(View.VISIBLE);
                    }
                    else if(getDataprovider().get(getCurrentPosition()).isTagLoopRequired()){
                        errorMessage.setVisibility(View.VISIBLE);
                    }
                    else {
                        errorMessage.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // The error flag, set by a failed scan in the activity, decides the initial
            // visibility; the tag-loop branch below can still force the error on.
            if (item.isErrorRequired()) {
                errorMessage.setVisibility(View.VISIBLE);
            } else {
                errorMessage.setVisibility(View.INVISIBLE);
            }

            // A tag-loop row always shows a message: the row's validation text when the value is
            // empty or matches, or invalid_tag_loop_id when a non-empty value fails the regex.
            if(item.isTagLoopRequired()){
                String wrongTag = item.getValidationErrorMessage();
                if(item.getEditTextValue() != null && item.getEditTextValue().length()!=0) {
                    if (!item.getEditTextValue().matches(item.getValidationRegex())) {
                        wrongTag = getContext().getString(R.string.invalid_tag_loop_id);
                    }
                }
                errorMessage.setText(wrongTag);
                errorMessage.setVisibility(View.VISIBLE);
            }
            else if (!item.isErrorRequired())
                errorMessage.setVisibility(View.INVISIBLE);
        }
    }

    class CustomEditTextListener implements TextWatcher {
        /**
         * Index into the data provider, refreshed on every bind through updatePosition.
         */
        private int position;
        private AppCompatTextView errorMessage;

        public void updatePosition(int position) {
            this.position = position;
        }

        public AppCompatTextView getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(AppCompatTextView errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The text is stored first so that allRequired sees the new value.
            getDataprovider().get(position).setEditTextValue(s.toString());
            if (allRequired()) {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CTA_ACTIVE", null));
            } else {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CTA_INACTIVE", null));
            }

            ItemAttributesTransform item = getDataprovider().get(position);

            if(item.isTagLoopRequired()){
                String wrongTag = item.getValidationErrorMessage();
                if(s.toString().length()!=0) {
                    if (!s.toString().matches(item.getValidationRegex())) {
                        wrongTag = getContext().getString(R.string.invalid_tag_loop_id);
                    }
                }
                errorMessage.setText(wrongTag);
                errorMessage.setVisibility(View.VISIBLE);
            }
            else if (s.toString().length()!=0 && !s.toString().matches(item.getValidationRegex())) {
                errorMessage.setText(item.getValidationErrorMessage());
                errorMessage.setVisibility(View.VISIBLE);
            } else {
                errorMessage.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes the full text again once the edit has been applied.
            getDataprovider().get(position).setEditTextValue(s.toString());
        }
    }

    // True when at least one field has a value and no filled field fails its pattern
    private boolean allRequired() {
        // Null values are skipped. A required value passes only if it matches its regex; an
        // optional one also passes when empty. Example: a required [0-9]+ row holding "12" and an
        // optional row holding "" give true. If the required row holds "", the result is false. An
        // empty or all-null list also gives false.
        boolean allFill = false;
        List<ItemAttributesTransform> list = getDataprovider();
        for (int i = 0; i < list.size(); i++) {
            ItemAttributesTransform item = list.get(i);
            String value = item.getEditTextValue();
            if (value != null) {
                if (item.isRequired()) {
                    if (value.matches(item.getValidationRegex())) allFill = true;
                    else return false;
                } else {
                    if (!item.isRequired()) {
                        if (value.equals("") || value.matches(item.getValidationRegex())) allFill = true;
                        else {
                            return false;
                        }
                    }
                }
            }
        }
        return allFill;
    }

    private void setImeOptions(int index, AppCompatEditText editText) {
        // The last row gets a Done key, which submits through the editor-action listener; every
        // other row gets Next.
        if (getDataprovider().size() - 1 == index) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

    }

}
