/*
 * Fills the checkout payment RecyclerView. Each item's getViewType decides, in createView, which
 * layout to inflate and which holder wraps it, and updateView passes the item to that holder's
 * update. The selectable options share PaymentOptionBaseViewHolder, which shows the title and the
 * checked and enabled state. A tap on an option's header or CTA dispatches
 * PAYMENT_OPTION_CLICK_EVENT through CoreLib, carrying the bound item. ctaVisibility is copied
 * into saved-card holders when they are created, so it must be set before they are built.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.payment.cards.CardPaymentOption;
import com.prisarel.appui.payment.cards.PaymentCardView;
import com.prisarel.appui.payment.loyalty.LoyaltyPaymentOption;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.payment.newclasses.CommonPaymentOption;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.AmountListItem;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.ErrorListItem;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentOptionHeader;
import com.prisarel.appui.product.checkout.view.LoyaltyView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.CoreEvent;

public class PaymentOptionFragmentAdapter extends
        AILAdapter.RecyclerAdapter<AbstractViewHolder, IViewType> {

    /**
     * Name of the event sent on a tap; the tapped option travels in the event Bundle under
     * EVENT_ARGUMENTS.
     */
    public static final String PAYMENT_OPTION_CLICK_EVENT = "PAYMENT_OPTION_CLICK_EVENT";
    /**
     * Read only when a view-type-1 holder is constructed. Changing it later has no effect on
     * holders that already exist, including recycled ones.
     */
    public int ctaVisibility = View.VISIBLE;

    public PaymentOptionFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // Several types share a holder: 3 and 17 give NetBankingPaymentOptionViewHolder, and 4, 8,
        // 9 and 16 give CODPaymentOptionViewHolder with the same layout. Any other value falls
        // through to null.
        switch (viewType) {
            case 6:
                return new PaymentOptionHeaderViewHolder(getLayoutInflater().inflate(R.layout.payment_list_header, parent, false));
            case 1:
                // Saved-card layout: the CTA reads the change label, and its visibility follows
                // the adapter's ctaVisibility.
                return new CardPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_saved_card_layout, parent, false), getContext().getString(R.string.txt_change_small), ctaVisibility);
            case 2:
                // Same holder class with the new-card layout. The label is lowercased and the CTA
                // is always visible while the card is selected.
                return new CardPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_new_card_layout, parent, false), getContext().getString(R.string.edit).toLowerCase(), View.VISIBLE);
            case 22:
                return new LoyaltyViewHolder(getLayoutInflater().inflate(R.layout.loyalty_option_layout1, parent, false));
            case 16:
                return new CODPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_cod_layout, parent, false));
            case 17:
            case 3:
                return new NetBankingPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_net_banking_layout, parent, false));
            case 4:
            case 8:
            case 9:
                return new CODPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_cod_layout, parent, false));
            case 7:
                return new ErrorListItemViewHolder(getLayoutInflater().inflate(R.layout.payment_error_layout, parent, false));
            case 5:
                return new AmoutItemViewHolder(getLayoutInflater().inflate(R.layout.payment_list_item_base, parent, false));
        }
        return null;
    }

    @Override
    protected void updateView(AbstractViewHolder holder, IViewType object,
                              int position) {
        // Relies on each item's class matching the holder its view type produced. The typed update
        // overrides would otherwise throw ClassCastException.
        holder.update(object);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item reports its own view type, which createView then maps to a layout and holder.
        return get(position).getViewType();
    }

    public static class PaymentOptionHeaderViewHolder extends
            AbstractViewHolder<PaymentOptionHeader> {

        private final PaymentOptionListItemView view;

        public PaymentOptionHeaderViewHolder(View itemView) {
            super(itemView);
            // The payment icon is set once here; update only changes the title.
            view = new PaymentOptionListItemView(itemView,
                    R.drawable.ic_payment);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.placeHolder
                    .getLayoutParams();
        }

        @Override
        public void update(final PaymentOptionHeader object) {
            super.update(object);
            view.setTitle(object.getTitle());
        }
    }

    public static class AmoutItemViewHolder extends AbstractViewHolder<AmountListItem> {
        private final PaymentOptionListItemView view;

        public AmoutItemViewHolder(View itemView) {
            super(itemView);
            view = new PaymentOptionListItemView(itemView,
                    R.drawable.ic_bill);
        }

        @Override
        public void update(final AmountListItem object) {
            super.update(object);
            // Unlike the header holder, amount rows also fill the value view.
            view.setTitle(object.getTitle());
            view.setValue(object.getValue());
        }
    }

    public static class ErrorListItemViewHolder extends AbstractViewHolder<ErrorListItem> {
        private AppCompatTextView error;

        public ErrorListItemViewHolder(View itemView) {
            super(itemView);
            // Looked up directly, without annotation binding; update writes the error item's title
            // into it.
            error = itemView.findViewById(R.id.error_message);
        }

        @Override
        public void update(final ErrorListItem object) {
            super.update(object);
            error.setText(object.getTitle());
        }
    }

    public static abstract class PaymentOptionBaseViewHolder<T extends PaymentListTransformAbstract>
            extends AbstractViewHolder<T> {
        @BindView(R2.id.payment_option_header)
        AppCompatCheckedTextView paymentOption;

        @BindView(R2.id.main_cta)
        AppCompatTextView ctaLabel;

        /**
         * One event and one Bundle per holder, reused on every tap. Each tap overwrites
         * EVENT_ARGUMENTS with the current item before dispatch.
         */
        private final CoreEvent event = new CoreEvent(PAYMENT_OPTION_CLICK_EVENT,
                new Bundle());

        /**
         * The item from the most recent update; this is what onItemClick sends.
         */
        private T item;

        public PaymentOptionBaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind picks the binding class of the runtime class, so a net-banking
            // holder also gets bankName filled. Subclass constructors can use ctaLabel right after
            // super(itemView).
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick({R2.id.payment_option_header, R2.id.main_cta})
        void onItemClick() {
            event.getmExtra().putParcelable("EVENT_ARGUMENTS",
                    item);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void update(final T object) {
            super.update(object);
            // Stored before the views are touched, so a later tap sends this item.
            item = object;
            paymentOption.setText(object.getPaymentTitleBasedCharges());
            paymentOption.setChecked(object.isSelected());
            paymentOption.setEnabled(object.isDisablePaymentOptions());
        }
    }

    public static final class CardPaymentOptionViewHolder extends
            PaymentOptionBaseViewHolder<CardPaymentOption> {
        final PaymentCardView cardView;
        final int ctaVisibility;

        public CardPaymentOptionViewHolder(View itemView, String ctaText, int ctaVisibility) {
            super(itemView);
            ctaLabel.setText(ctaText);
            cardView = new PaymentCardView(itemView.findViewById(R.id.card_holder));
            this.ctaVisibility = ctaVisibility;
        }

        @Override
        public void update(final CardPaymentOption object) {
            super.update(object);
            // A recycled holder is reset on every update. A selected card shows its details and
            // CTA; an unselected card hides both.
            if (object.isSelected()) {
                cardView.show();
                ctaLabel.setVisibility(ctaVisibility);
                cardView.update(object.getValue());
                // The CVV is filled only for view type 1, which uses the saved-card layout, and
                // not for type 2.
                if (object.getViewType() == 1) {
                    cardView.updateCVV(object.getValue().getCvv());
                }
            } else {
                ctaLabel.setVisibility(View.GONE);
                cardView.hide();
            }

        }
    }

    /**
     * Adds the bank name, which is visible only while the option is selected.
     */
    public static final class NetBankingPaymentOptionViewHolder extends
            PaymentOptionBaseViewHolder<CommonPaymentOption> {

        @BindView(R2.id.bank_name)
        AppCompatTextView bankName;

        public NetBankingPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(CommonPaymentOption object) {
            super.update(object);
            // The selected option shows the bank title from getValue() and the CTA; an unselected
            // one hides both, which also clears state left on a recycled holder.
            if (object.isSelected()) {
                bankName.setVisibility(View.VISIBLE);
                bankName.setText(object.getValue().getTitle());
                ctaLabel.setVisibility(View.VISIBLE);
            } else {
                bankName.setVisibility(View.GONE);
                ctaLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Serves view types 4, 8, 9 and 16 and adds nothing to the base holder, so it shows only the
     * header title, checked and enabled state.
     */
    public static final class CODPaymentOptionViewHolder extends
            PaymentOptionBaseViewHolder<CommonPaymentOption> {


        public CODPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Not a base payment-option holder, so a tap here sends no PAYMENT_OPTION_CLICK_EVENT; display
     * is delegated to LoyaltyView.
     */
    public static final class LoyaltyViewHolder extends
            AbstractViewHolder<LoyaltyPaymentOption> {
        LoyaltyView loyaltyView;

        public LoyaltyViewHolder(View itemView) {
            super(itemView);
            loyaltyView = new LoyaltyView(itemView);
        }

        @Override
        public void update(LoyaltyPaymentOption object) {
            super.update(object);
            loyaltyView.update(object);
        }
    }


}
