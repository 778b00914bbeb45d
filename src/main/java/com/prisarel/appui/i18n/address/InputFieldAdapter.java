/*
 * Supplies the rows of an address entry form from a list of InputFieldInfo and picks a holder and
 * layout for each row from the item's view type. When built with needAddAddress true, it adds one
 * extra row after the data, with view type ADD_ADDRESS_CTA and a null item; that row's save button
 * dispatches DONE_EVENT. getItemCount, getItemViewType and get must agree on which position is
 * that extra last row. Auto-populate rows consume touches and dispatch LAUNCH_PINCODE_EVENT on
 * touch or when they gain focus.
 */
package com.prisarel.appui.i18n.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.i18n.views.InputFieldView;
import com.prisarel.appui.i18n.views.PhoneNumberView;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.events.CoreEvent;

public class InputFieldAdapter
        extends AILAdapter.RecyclerAdapter<AbstractViewModelViewHolder, InputFieldInfo> {

    private final boolean hasAddAddressButton;

    public InputFieldAdapter(Context context, boolean needAddAddress) {
        super(context);
        hasAddAddressButton = needAddAddress;
    }

    @Override
    protected AbstractViewModelViewHolder createView(ViewGroup viewGroup, int viewType) {
        // AUTO_POPULATE reuses the plain input layout, and any type not matched here,
        // ADD_ADDRESS_CTA included, falls through to the button row.
        if (viewType == InputFieldInfo.INPUT_FIELD) {
            return new InputFiledViewHolder(
                    getLayoutInflater().inflate(R.layout.input_field_view_layout, viewGroup, false));
        } else if (viewType == InputFieldInfo.PHONE_NUMBER_FILED) {
            return new PhoneNumberFiledViewHolder(
                    getLayoutInflater().inflate(R.layout.address_phone_layout, viewGroup, false));
        } else if (viewType == InputFieldInfo.AUTO_POPULATE) {
            return new AutoPopulateViewHolder(
                    getLayoutInflater().inflate(R.layout.input_field_view_layout, viewGroup, false));
        } else if (viewType == InputFieldInfo.SILENT_VIEW) {
            return new SilentViewHolder(
                    getLayoutInflater().inflate(R.layout.silent_view_layout, viewGroup, false));
        } else {
            // the trailing "add address" button row
            return new AddAddressButton(
                    getLayoutInflater().inflate(R.layout.user_address_save_layout, viewGroup, false));
        }
    }

    @Override
    protected void updateView(AbstractViewModelViewHolder abstractViewModelViewHolder, InputFieldInfo inputFieldInfo, int i) {
        abstractViewModelViewHolder.update(inputFieldInfo);
    }

    @Override
    public int getItemViewType(int position) {
        // The button check runs before get, because get returns null for the last slot and calling
        // getViewType on null would throw. Example: 3 fields plus the button give a count of 4, so
        // position 3 is the button.
        if (hasAddAddressButton && position == getItemCount() - 1) {
            return InputFieldInfo.ADD_ADDRESS_CTA;
        } else {
            return get(position).getViewType();
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // The button is added only when at least one field exists, so an empty list gives a count
        // of 0 and shows no button.
        if (itemCount > 0 && hasAddAddressButton) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public InputFieldInfo get(int position) {
        // The appended slot has no InputFieldInfo behind it, so it returns null; every other
        // position reads from the stored list.
        if (position == getItemCount() - 1 && hasAddAddressButton) {
            return null;
        }
        return super.get(position);
    }

    /**
     * Plain text-entry row; modelView is already built during the base constructor, so it can
     * start listening straight after super.
     */
    public static class InputFiledViewHolder extends AbstractViewModelViewHolder<InputFieldInfo, InputFieldView> {

        public InputFiledViewHolder(View itemView) {
            super(itemView);
            modelView.startListening();
        }

        @Override
        protected InputFieldView getModelView(String name, View view) {
            return new InputFieldView(view);
        }
    }

    /**
     * Phone row, bound to PhoneInputTransform, a subtype of InputFieldInfo, so items of type
     * PHONE_NUMBER_FILED must be that subtype.
     */
    public static final class PhoneNumberFiledViewHolder extends AbstractViewModelViewHolder<PhoneInputTransform, PhoneNumberView> {

        public PhoneNumberFiledViewHolder(View itemView) {
            super(itemView);
            modelView.startListening();
        }

        @Override
        protected PhoneNumberView getModelView(String name, View view) {
            return new PhoneNumberView(view, null);
        }

        @Override
        public void update(PhoneInputTransform transform) {
            // Clears any error left on a recycled holder before the new item is bound.
            modelView.hideError();
            super.update(transform);
            // Stores the holder's current position on the transform after the base update has
            // bound it.
            transform.setPosition(getCurrentPosition());
            modelView.setDropDownColor(R.color.black);
        }


    }

    public static final class AutoPopulateViewHolder extends InputFiledViewHolder {

        final CoreEvent coreEvent;

        public AutoPopulateViewHolder(View itemView) {
            super(itemView);
            // Built once and reused for every dispatch from this row.
            coreEvent = new CoreEvent("LAUNCH_PINCODE_EVENT", null);
            // Returning true consumes the touch, so a tap dispatches LAUNCH_PINCODE_EVENT and does
            // not reach the edit text's own touch handling.
            modelView.getInputLayout().getEditText().setOnTouchListener((view, motionEvent) -> {
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                return true;
            });
            // Focus gained without a touch dispatches the same event; losing focus dispatches
            // nothing.
            modelView.setFocusListener(focused -> {
                if (focused) {
                    CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                }
            });
        }

        @Override
        public void update(InputFieldInfo inputFieldInfo) {
            super.update(inputFieldInfo);
            // Every type except LOCATION_CONTEXT loses its edit-text background; getType must not
            // return null here, or equals would throw.
            if (!inputFieldInfo.getType().equals("LOCATION_CONTEXT")) {
                modelView.getInputLayout().getEditText().setBackground(null);
            }
        }
    }

    /**
     * Trailing save row; its model type is Void because it shows no data.
     */
    public static final class AddAddressButton extends AbstractViewModelViewHolder<Void, ButtonView> {

        public AddAddressButton(View itemView) {
            super(itemView);
        }

        @Override
        protected ButtonView getModelView(String name, View view) {
            return new ButtonView(view);
        }
    }

    public static final class SilentViewHolder extends AbstractViewModelViewHolder<InputFieldInfo, SilentView>{

        public SilentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected SilentView getModelView(String name, View view) {
            return new SilentView(view);
        }
    }

    /**
     * Row with nothing to bind: update does nothing, and the view it wraps is the
     * silent_view_layout that createView inflates.
     */
    public static final class SilentView extends BaseModelView<InputFieldInfo>{

        public SilentView(View view) {
            super(view);
        }

        @Override
        public void update(InputFieldInfo inputFieldInfo) {

        }

        @Override
        protected int getLayout() {
            return 0;
        }
    }

    /**
     * Holds the save button; its click is wired by InputFieldAdapter$ButtonView_ViewBinding.
     */
    public static final class ButtonView extends BaseModelView<Void>{


        @OnClick(R.id.save_address_button)
        void onClick(){
            // Each click dispatches a new DONE_EVENT with no extras through the shared dispatcher.
            CoreEvent doneEvent =  new CoreEvent("DONE_EVENT",null);
            CoreLib.getmDispatcher().dispatchEvent(doneEvent);
        }

        public ButtonView(View view) {
            super(view);
        }

        @Override
        public void update(Void aVoid) {

        }

        @Override
        protected int getLayout() {
            return 0;
        }
    }
}
