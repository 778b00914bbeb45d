/*
 * Renders the order confirmation layout and turns taps on the order id or the track button into a
 * dispatcher event. The activity calls update with its arguments to load the illustration, build
 * the contact message and show the order id, then calls showOrderValue to format the amount. The
 * loyalty, progress and text views are package-visible so the activity can change them directly on
 * loyalty events.
 */
package com.prisarel.appui.orderconfirm;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

import java.text.NumberFormat;
import java.util.Locale;

public class OrderConfirmationView extends ClosableTitleView {

    @BindView(R.id.order_id)
    AppCompatTextView orderID;

    @BindView(R.id.order_place_holder)
    AppCompatImageView placeHolder;

    @BindView(R.id.notification_text)
    AppCompatTextView notificationText;

    @BindView(R.id.store_pickup_header)
    AppCompatTextView storePickUpHeader;

    @BindView(R.id.store_pickup_text)
    AppCompatTextView storePickUpText;

    @BindView(R.id.track_order_cta)
    AppCompatTextView trackOrderButton;

    @BindView(R.id.txt_order_value)
    AppCompatTextView txtOrderValue;

    @BindView(R.id.loyalty_confirm_lyt)
    View loyaltyLayout;

    @BindView(R.id.txv_loyalty_order_confirm)
    AppCompatTextView loyaltyTextView;

    public static final String ORDER_ID_CLICK = "ORDER_ID_CLICK";
    /**
     * One event instance is reused for every tap, so its extras bundle holds whatever DATA value
     * was written last.
     */
    final CoreEvent coreEvent = new CoreEvent(ORDER_ID_CLICK, new Bundle());
    @BindView(R.id.container_progress_view)
    View progressViewLayout;

    @OnClick({R.id.order_id, R.id.track_order_cta})
    void onClick() {
        // DATA carries the text as displayed, which update prefixes with a space; for order 1234
        // the event carries " 1234".
        coreEvent.getmExtra().putString("DATA", orderID.getText().toString());
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void init() {
        super.init();
        // Backgrounds are set in code after the base init, on top of whatever the layout gives
        // these views.
        trackOrderButton.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
        loyaltyLayout.setBackgroundResource(R.drawable.loyalty_drawable);
    }

    @Override
    protected int getLayout() {
        return R.layout.order_confirmation_layout;
    }

    public void update(OrderConfirmationArguments orderConfirmationArguments, String picassoTag) {

        // The illustration is loaded at the full display width, with R.color.white passed as its
        // colour and the caller's tag attached to the request.
        ImageRepositoryUtil.loadImage(
                getView().getContext(),
                R.drawable.order_confirmation_illustration,
                R.color.white,
                CoreLib.getDisplayWidth(),
                placeHolder,
                picassoTag);

        // The track button is made visible on every update, whatever the arguments hold.
        trackOrderButton.setVisibility(View.VISIBLE);

        String notificationMessage;
        final boolean hasPhone = orderConfirmationArguments.hasPhone();

        // Email takes precedence. With an email, the message lists the email and the phone, or the
        // email alone when hasPhone is false. With no email, the SMS variant is used with the
        // phone even if the phone is empty or null.
        if (orderConfirmationArguments.getEmail() != null) {

            if (hasPhone) {
                notificationMessage = getResources()
                        .getString(R.string.confirmation_text_complete, orderConfirmationArguments.getEmail(),
                                orderConfirmationArguments.getPhone());
            } else
                notificationMessage = getResources()
                        .getString(R.string.confirmation_text_email, orderConfirmationArguments.getEmail());
        } else {

            notificationMessage = getResources()
                    .getString(R.string.confirmation_text_sms, orderConfirmationArguments.getPhone());
        }
        // The leading space stays in the view text and so appears in the clicked event's DATA.
        String orderId = " " + orderConfirmationArguments.getOrderID();
        notificationText.setText(notificationMessage);
        orderID.setText(orderId);
        orderID.setEnabled(true);
    }

    /**
     * The header and the body text always change visibility together.
     */
    public void toggleStorePickText(boolean show) {
        if (show) {
            storePickUpHeader.setVisibility(View.VISIBLE);
            storePickUpText.setVisibility(View.VISIBLE);
        } else {
            storePickUpHeader.setVisibility(View.GONE);
            storePickUpText.setVisibility(View.GONE);
        }
    }

    //Handle different versions of html handling depending on the version of android
    public Spanned fromHtml(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY keeps the behaviour of the single-argument call, which is
            // deprecated from API 24.
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    public void showOrderValue(final float value) {
        // The amount is grouped for the device locale, and the geo currency formatter then adds
        // the currency; for example, 1234.5f becomes "1,234.5" in an English locale before the
        // currency is appended.
        final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        String formattedAmount = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(numberFormat.format(value));
        // The space is added to the format string before formatting, so the shown text starts with
        // a space ahead of the worth_checkout wording; the string comes from the app context's
        // resources.
        final String worthText = String.format(" "+CoreLib.getAppContext().getResources().getString(R.string.worth_checkout), formattedAmount);
        txtOrderValue.setText(worthText);
        txtOrderValue.setVisibility(View.VISIBLE);
    }
}
