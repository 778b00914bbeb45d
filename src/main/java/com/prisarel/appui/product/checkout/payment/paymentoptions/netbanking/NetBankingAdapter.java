/*
 * Shows a list of CommonTransform entries as net-banking choices. Each row's holder is chosen from
 * the entry's getType() and from the list type given at construction. Each selectable holder keeps
 * one reusable CoreEvent, and update refills its Bundle with the current entry and the adapter's
 * type. A tap on an unchecked row dispatches a dialog-dismiss event and then that selection event;
 * a tap on a checked row does nothing. Data flows getItemViewType, then createView, then
 * updateView, then holder.update.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.mvp.view.CustomCheckedTextView;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class NetBankingAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, CommonTransform> {
    /**
     * Event type sent when a bank row or an image row is picked. The entry is in EVENT_ARGUMENTS
     * and the list type is in TYPE.
     */
    public static final String BANK_SELECTED_EVENT = "BANK_SELECTED_EVENT";
    /**
     * Sent by PineLabViewHolder rows instead of BANK_SELECTED_EVENT, with the same extras.
     */
    public static final String PINELAB_ITEM_SELECTED_EVENT = "PINELAB_ITEM_SELECTED_EVENT";
    /**
     * Set only by the two-argument constructor and left at 0 by the other one. With 0, the type 17
     * routing in createView never applies.
     */
    private int type;

    /**
     * Reuses BankViewHolder's layout and binding and differs only in the event it dispatches. It
     * holds its own event field and overrides both onBankClick and update.
     */
    public class PineLabViewHolder extends BankViewHolder {
        private final CoreEvent event = new CoreEvent(PINELAB_ITEM_SELECTED_EVENT, new Bundle());

        public PineLabViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void onBankClick() {
            if (!header.isChecked()) {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
        }


        @Override
        public void update(CommonTransform data) {
            super.update(data);
            // This fills this class's own event. super.update filled the parent's separate event,
            // which is never dispatched because onBankClick is overridden.
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", data);
            event.getmExtra().putInt("TYPE", NetBankingAdapter.this.type);
        }


    }


    public class BankViewHolder extends AbstractViewHolder<CommonTransform> {

        private final CoreEvent event;
        @BindView(R.id.header)
        AppCompatCheckedTextView header;

        public BankViewHolder(View itemView) {
            super(itemView);
            // Binds header and the click handler in the constructor, so they are ready before any
            // update uses them.
            ButterKnife.bind(this, itemView);
            event = new CoreEvent(BANK_SELECTED_EVENT, new Bundle());
        }

        @OnClick(R.id.header)
        void onBankClick() {
            if (!header.isChecked()) {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
        }


        @Override
        public void update(CommonTransform data) {
            super.update(data);
            // The checked state comes from the data, so after a refresh the selected entry shows
            // as checked and taps on it are ignored.
            header.setChecked(data.isSelected());
            header.setText(data.getTitle());
            // The same bundle is overwritten on every rebind, so the event describes whichever
            // entry this recycled holder shows now.
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", data);
            event.getmExtra().putInt("TYPE", NetBankingAdapter.this.type);
        }

    }


    public final class HeaderViewHolder extends AbstractViewHolder<CommonTransform> {
        @BindView(R.id.header)
        AppCompatTextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(CommonTransform data) {
            super.update(data);
            header.setText(data.getTitle());
        }

        @OnClick(R.id.close_button)
        @Optional
        void onClick() {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));
        }
    }


    public final class ViewHolderWithImage extends AbstractViewHolder<CommonTransform> {
        @BindView(R.id.header)
        CustomCheckedTextView header;
        @BindView(R.id.img_common)
        AppCompatImageView imageView;
        @BindView(R.id.txt_title)
        TextView title;
        private final CoreEvent event;

        public ViewHolderWithImage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            event = new CoreEvent(BANK_SELECTED_EVENT, new Bundle());
        }

        /**
         * The whole option container is the click target, but the checked test below reads header.
         */
        @OnClick(R.id.cl_payment_option_selection)
        void onBankClick() {
            if (!header.isChecked()) {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
        }

        @Override
        public void update(CommonTransform data) {
            super.update(data);
            header.setChecked(data.isSelected());
            title.setText(data.getTitle());
            ImageRepositoryUtil.loadImageNoFit(NetBankingAdapter.this.getContext(), data.getImageUrl(), com.prisarel.appui.Utils.getColor(0), imageView, picassoTag);
            // Visibility is set after the load request, so entries whose getImageVisibility()
            // hides the image still start a load.
            imageView.setVisibility(data.getImageVisibility());
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", data);
            event.getmExtra().putInt("TYPE", NetBankingAdapter.this.type);
        }
    }

    public NetBankingAdapter(Context context) {
        super(context);
    }
    /**
     * NetBankingDialog uses this constructor with its TYPE argument. Type 17 turns view-type 4
     * rows into PineLabViewHolder rows.
     */
    public NetBankingAdapter(Context context,int type) {
        super(context);
        this.type=type;
    }
    // View types are the values returned by CommonTransform.getType()
    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // 4 gives a bank row (a Pine Labs row in the Pine Labs list, type 17), 1 a header from
        // bank_header and 5 a row with an image.
        if (viewType == 4 && type != 17) {
            return new BankViewHolder(getLayoutInflater().inflate(R.layout.bank_item_layout, parent, false));
        }
        if (viewType == 1) {
            return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.bank_header, parent, false));
        }
        if (viewType == 5) {
            return new ViewHolderWithImage(getLayoutInflater().inflate(R.layout.common_item_layout, parent, false));
        }

        // Reached only for viewType 4 when type is 17, because every other case returned above.
        if (viewType == 4) {
            return new PineLabViewHolder(getLayoutInflater().inflate(R.layout.bank_item_layout, parent, false));
        }

        // Any other view type, such as 0 or an unknown value, falls back to a header built from
        // list_item_header.
        return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.list_item_header, parent, false));
    }

    @Override
    protected void updateView(AbstractViewHolder holder, CommonTransform data, int position) {
        // Each holder class overrides update, so the call through the AbstractViewHolder reference
        // reaches the matching row logic.
        holder.update(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's own type picks its row. For example, an entry of type 5 gets a
        // ViewHolderWithImage whatever the list type is.
        return get(position).getType();
    }
}
