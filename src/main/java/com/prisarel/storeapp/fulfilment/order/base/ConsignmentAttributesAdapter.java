/*
 * Turns a list of ConsignmentAttribute items into rows of a consignment detail screen. Each item's
 * getType() number is returned by getItemViewType, createView turns that number into one of many
 * view holders with a matching layout, and updateView passes the item to that holder's update.
 * Holders fill text, colours and visibility from the item's fields. On taps they call the shared
 * click listener given to the adapter, dispatch CoreEvent objects through CoreLib's dispatcher, or
 * start the video recording and player activities. The isHyperLocal flag is fixed at construction
 * and picks alternate layouts for timer rows and plain attribute rows.
 */
package com.prisarel.storeapp.fulfilment.order.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.Utils;
import com.prisarel.appui.event.ContactSupportEvent;
import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.mvp.view.TimerView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.base.business.forceassign.ForceAssignEvent;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.HoldErrorBody;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentTimerVO;
import com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.EnterInvoiceBottomSheetModuleArguments;
import com.prisarel.storeapp.fulfilment.reversepickup.view.ReversePackageEvent;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.prisarel.storeapp.invoicebottmsheetmodule.VideoPlayerActivity;
import com.prisarel.storeapp.invoicebottmsheetmodule.VideoRecordingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

/**
 * Adapter built on AILAdapter.RecyclerAdapter. Its createView and updateView hooks are overridden
 * below, and the row type comes straight from each item, so the data decides which holder draws
 * it.
 */
public class ConsignmentAttributesAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, ConsignmentAttribute> {

    /**
     * One event instance shared by every price row this adapter creates. Its type string equals
     * SHOW_PRICE_DETAILS and it carries a null bundle.
     */
    final CoreEvent priceClickedEvent = new CoreEvent("SHOW_PRICE_DETAILS" , null);
    /**
     * Listener handed to most holders and set on several item views. The adapter itself never
     * decides what a tap means.
     */
    private final View.OnClickListener clickListener;
    public final static String SHOW_PRICE_DETAILS = "SHOW_PRICE_DETAILS";
    /**
     * These column-name keys are matched as case labels in ButtonView's click switch, so they must
     * stay compile-time constants.
     */
    public final static String TRACK_PACKAGE_KEY = "trackUrl";
    public final static String FORCE_REASSIGN = "Reassign";
    public final static String TRACK_PACKAGE = "Track package";
    public final static String REQUEST_TO_REASSIGN = "Request To Reassign";
    /**
     * Event type dispatched when the price-details text of an AttributeView row is tapped.
     */
    public final static String PRICE_DETAILS_EVENT = "PRICE_DETAILS_EVENT";
    /**
     * Used only by timer rows, where it is passed into each TimerView.
     */
    private Handler handler;

    /**
     * Stays false with the three-argument constructor, which gives standard layouts for timer and
     * plain attribute rows.
     */
    private boolean isHyperLocal =  false;


    /**
     * Leaves isHyperLocal false, so view types 1 and 2 get the standard layouts and AttributeView.
     */
    public ConsignmentAttributesAdapter(Context context, Handler handler, View.OnClickListener clickListener) {
        super(context);
        this.handler = handler;
        this.clickListener = clickListener;
    }

    /**
     * Same as the constructor above, but also sets the flag that switches view types 1 and 2 to
     * their hyper-local layouts and holder.
     */
    public ConsignmentAttributesAdapter(Context context, Handler handler, View.OnClickListener clickListener, boolean isHyperLocal) {
        super(context);
        this.handler = handler;
        this.clickListener = clickListener;
        this.isHyperLocal =  isHyperLocal;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 16:
                return new ButtonView(getLayoutInflater().inflate(R.layout.consignment_reassign_button_view_layout, parent, false));
            case 32:
                final View view = getLayoutInflater().inflate(R.layout.consignment_error_view_label, parent, false);
                return new ErrorView(view, clickListener);
            case 2:
                // The flag picks the layout and is also passed on, so the TimerView inside can
                // adapt to it.
                return new TimeCounterViewHolder(getLayoutInflater()
                        .inflate(!isHyperLocal ? R.layout.timer_view_layout : R.layout.hyper_local_timer_view_layout, parent, false), handler, clickListener, isHyperLocal);
            case 6:
                // Every price row receives the same priceClickedEvent instance, so a tap on any of
                // them dispatches that one object.
                return new PriceAttributeViewViewHolder(getLayoutInflater().inflate(R.layout.attribute_price_view_layout, parent, false),priceClickedEvent);

            case 8:
            case 4:
                return new ButtonView(getLayoutInflater().inflate(R.layout.consignment_button_view_layout, parent, false));
            case 3:
                return new InvoiceButtonView(getLayoutInflater().inflate(R.layout.invoice_button_layout, parent, false));
            case 5:
                return new TwoButtonView(getLayoutInflater().inflate(R.layout.consignment_two_button_layout, parent, false));

            case 7:
                return new PhoneAttributeViewHolder(getLayoutInflater().inflate(R.layout.attribute_phone_layout, parent, false));
            case 20:
                return new EnterInvoiceButtonView(getLayoutInflater().inflate(R.layout.consignment_single_button_layout, parent, false));

            case 19:
                return new OnHoldButtonView(getLayoutInflater().inflate(R.layout.consignment_button_view_layout, parent, false));
            // Type 18 reuses AttributeView with a different layout. The whole row, as well as its
            // header and value, forwards taps to the shared listener.
            case 18: {
                View itemView = getLayoutInflater().inflate(R.layout.order_attribute_layout, parent, false);
                itemView.setOnClickListener(clickListener);
                return new AttributeView(itemView, clickListener);
            }
            // Thumbnail rows set the row click listener here, while the thumbnail image itself
            // gets its own preview listener in ThumbnailView.update.
            case 21: {
                View itemView = getLayoutInflater().inflate(R.layout.thumbnail_view_layout, parent, false);
                itemView.setOnClickListener(clickListener);
                return new ThumbnailView(itemView, clickListener);
            }
            case 22:
                return new ReturnActionButtonView(getLayoutInflater().inflate(R.layout.return_two_button_layout, parent, false));
            case 23:
                return new DADView(getLayoutInflater().inflate(R.layout.consignment_view_dad_label_wfi, parent, false), clickListener);

            case 25: {
                View itemView = getLayoutInflater().inflate(R.layout.logo_view_layout, parent, false);
                itemView.setOnClickListener(clickListener);
                return new LogoView(itemView, clickListener);
            }
            case 24: {
                View itemView = getLayoutInflater().inflate(R.layout.consignment_detail_item_ordered_waiting_item, parent, false);
                return new OrderedOnWaitingFor(itemView, clickListener);
            }
            // Type 1 picks both the layout and the holder class from isHyperLocal, so the
            // hyper-local layout is always drawn by HyperLocalAttributeView.
            case 1: {
                View itemView = getLayoutInflater().inflate(!isHyperLocal ? R.layout.attribute_view_layout : R.layout.hyperlocal_attribute_view_layout, parent, false);
                itemView.setOnClickListener(clickListener);
                if(isHyperLocal){
                    return new HyperLocalAttributeView(itemView, clickListener);
                }else{
                    return new AttributeView(itemView, clickListener);
                }
            }
        }
        // Reached for any type number without a case above.
        return null;
    }

    @Override
    protected void updateView(AbstractViewHolder viewHolder, ConsignmentAttribute consignmentAttribute, int position) {
        viewHolder.update(consignmentAttribute);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getType();
    }


    /**
     * Plain label/value row. It is generic so subclasses and the adapter can bind any
     * ConsignmentAttribute, and PriceAttributeViewViewHolder extends it.
     */
    public static class AttributeView<T extends ConsignmentAttribute> extends AbstractViewHolder<T> {
        final ConstraintLayout rootLayout;
        final AppCompatTextView hederText;
        final AppCompatTextView valueText;
        final AppCompatTextView priceDetailText;

        public AttributeView(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root);
            hederText = itemView.findViewById(R.id.text_attribute_header);
            valueText = itemView.findViewById(R.id.text_attribute_value);
            priceDetailText = itemView.findViewById(R.id.price_details_text);


            // A long press copies the value text to the clipboard, using the header text as its
            // label, and shows a toast. Returning false leaves the long click unconsumed.
            valueText.setOnLongClickListener(v -> {
                Utils.copyToClipBoard(valueText.getText().toString(), hederText.getText().toString());
                showToast(CoreLib.getAppContext().getResources().getString(R.string.copy_to_clipboard));
                return false;
            });

            // The header and value forward taps to the shared listener. For price rows this
            // listener is null, so these two views pass nothing on.
            hederText.setOnClickListener(clickListener);
            valueText.setOnClickListener(clickListener);
        }

        @Override
        public void update(T data) {
            super.update(data);

            // A fresh event with an empty bundle is made on each bind, and the price-details
            // listener below captures it.
            final CoreEvent event = new CoreEvent(PRICE_DETAILS_EVENT , new Bundle());

            hederText.setText(data.getDisplayName());
            // A spannable, when present, wins over plain content. Otherwise an empty or null
            // content shows "-".
            if (getData().getContentSpannable() != null) {
                valueText.setText(getData().getContentSpannable());
            } else {
                valueText.setText(data.getContent() != null && !data.getContent().isEmpty() ? data.getContent() : "-");
            }
            // The colour test looks at plain content, not the spannable. A row with a spannable
            // but empty content therefore gets black text.
            valueText.setTextColor(data.getContent() != null && !data.getContent().isEmpty() ? data.getTextColor() : itemView.getResources().getColor(R.color.black_color));

            // Expected-by rows with content get a green value background when isCurrentDateOlder()
            // is true and a red one otherwise, and the header icon is cleared.
            if (data.isExpectedByShowBackground() && data.getContent() != null && !data.getContent().isEmpty()) {
                int backgroundId = data.isCurrentDateOlder() ? R.drawable.background_rounded_corner_green : R.drawable.background_rounded_corner_red;
                valueText.setBackgroundResource(backgroundId);
                rootLayout.setBackgroundResource(R.drawable.background_white);
                hederText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }else if (data.getBackgroundField()!=null && !data.getBackgroundField().isEmpty() && data.getBackgroundField().equalsIgnoreCase("consignmentAgeing")){
                rootLayout.setBackgroundResource(R.drawable.background_rounded_corner_waiting_for);
                hederText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_waiting_for,0,0,0);
                rootLayout.setPadding(20 , 20 , 20 , 20);
                hederText.setTextColor(CoreLib.getAppContext().getResources().getColor(R.color.black_color));
                valueText.setText(DateUtils.getAgeingText(getData().getContent()));
                valueText.setTextColor(CoreLib.getAppContext().getResources().getColor(R.color.black_color));
                valueText.setPadding(20,0,0,0);
            }else {
                hederText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                valueText.setBackgroundResource(R.drawable.background_white);
                rootLayout.setBackgroundResource(R.drawable.background_white);
            }

            // The link is shown only when the flag is set. Its listener is rebound on each bind so
            // it dispatches the event created above.
            if(data.isPriceDetailsVisibility()){
                priceDetailText.setVisibility(View.VISIBLE);
                priceDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CoreLib.getmDispatcher().dispatchEvent(event);
                    }
                });
            } else {
                priceDetailText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Hyper-local version of the label/value row. It has no background styling and no price link,
     * but shows a rocket icon on one specific row.
     */
    public static class HyperLocalAttributeView<T extends ConsignmentAttribute> extends AbstractViewHolder<T> {
        final AppCompatTextView hederText;
        final AppCompatTextView valueText;
        AppCompatImageView imageRocket;

        public HyperLocalAttributeView(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            hederText = itemView.findViewById(R.id.text_attribute_header);
            valueText = itemView.findViewById(R.id.text_attribute_value);
            imageRocket = itemView.findViewById(R.id.ic_rocket_white);

            valueText.setOnLongClickListener(v -> {
                Utils.copyToClipBoard(valueText.getText().toString(), hederText.getText().toString());
                showToast(CoreLib.getAppContext().getResources().getString(R.string.copy_to_clipboard));
                return false;
            });

            hederText.setOnClickListener(clickListener);
            valueText.setOnClickListener(clickListener);
        }

        @Override
        public void update(T data) {
            super.update(data);
            hederText.setText(data.getDisplayName());
            if (getData().getContentSpannable() != null) {
                valueText.setText(getData().getContentSpannable());
            } else {
                valueText.setText(data.getContent().isEmpty() ? "-" : data.getContent());
            }
            valueText.setTextColor(data.getContent().isEmpty() ? itemView.getResources().getColor(R.color.white) : data.getTextColor());

            // The rocket icon shows only on the row whose display name is "Type", ignoring case,
            // and is hidden on every other row.
            if((data.getDisplayName().equalsIgnoreCase("Type"))){
                imageRocket.setVisibility(View.VISIBLE);
            } else {
                imageRocket.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Row with a scan button, an optional record button and an optional video thumbnail. Each
     * click reads getData() at tap time, so it always acts on the item bound most recently.
     */
    public static final class InvoiceButtonView extends AbstractViewHolder<ConsignmentAttribute> {
        final AppCompatTextView button;
        final AppCompatTextView recordButton;
        final ImageView thumbnailImageView;

        public InvoiceButtonView(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button_scan_cta);
            recordButton = itemView.findViewById(R.id.button_record);
            thumbnailImageView = itemView.findViewById(R.id.image_video_thumbnail);

            // Builds print arguments from the shipping invoice title, the item's content, the
            // store email from AgentManager and the fixed values 31 and 52. It sends them under
            // "EVENT_ARGUMENTS" in a PRINT_BOTTOM_SHEET_EVENT.
            button.setOnClickListener((View v) -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EVENT_ARGUMENTS",
                        new InvoiceBottomSheetModuleArguments(v.getContext().getString(R.string.shipping_invoice), getData().getContent(), AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId(), null, 31, 52, null));
                CoreEvent event = new CoreEvent("PRINT_BOTTOM_SHEET_EVENT", bundle);
                CoreLib.getmDispatcher().dispatchEvent(event);
            });

            // Opens the recorder with the item's content as "consignmentId" and the store email id
            // as "fcid".
            recordButton.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), VideoRecordingActivity.class);
                intent.putExtra("consignmentId", getData().getContent());
                intent.putExtra("fcid", AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId());
                v.getContext().startActivity(intent);
            });

            // Plays the video at the item's video path.
            thumbnailImageView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                intent.putExtra("videoPath", getData().getVideoPath());
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public void update(ConsignmentAttribute data) {
            super.update(data);
            button.setText(data.getDisplayName());
            recordButton.setVisibility(data.isShowRecord() ? View.VISIBLE : View.GONE);
            String thumbnailPath = data.getThumbnailVideoImagePath();
            String videoPath = data.getVideoPath();
            
            // The thumbnail shows only when both paths are non-empty, because tapping it opens the
            // player on the video path. For example, a thumbnail path with an empty video path
            // keeps the image hidden. Glide uses the same placeholder drawable while loading and
            // on error.
            if (thumbnailPath != null && !thumbnailPath.isEmpty() 
                && videoPath != null && !videoPath.isEmpty()) {
                thumbnailImageView.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.ic_user_placeholder)
                        .error(R.drawable.ic_user_placeholder);
                Glide.with(itemView.getContext())
                        .load(thumbnailPath)
                        .apply(requestOptions)
                        .into(thumbnailImageView);
            } else {
                thumbnailImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Single action button used for view types 4, 8 and 16. The action depends only on the bound
     * item's column name.
     */
    public static final class ButtonView extends AbstractViewHolder<ConsignmentAttribute> {
        final AppCompatButton button;
        /**
         * Set in update and read by the click listener, so a tap acts on the item that was bound
         * last.
         */
        ConsignmentAttribute consignmentAttribute = null;

        public ButtonView(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);

            // These three events are created once per holder and reused on every click.
            // trackEvent's type is switched to "TRACK_EVENT" and its extras are overwritten on
            // each tap.
            final CoreEvent trackEvent = new CoreEvent("CONTACT_SUPPORT_EVENT", new Bundle());
            ForceAssignEvent forceAssignEvent = new ForceAssignEvent();
            final ContactSupportEvent contactSupportEvent =  new ContactSupportEvent();

            button.setOnClickListener((View v) -> {

                // Three groups of column names lead to three actions, and any other name does
                // nothing. For example, column "TRACK" with content A and contentTwo B dispatches
                // TRACK_EVENT with EVENT_ARGUMENTS=A and CONSIGNMENT_ID=B.
                switch (consignmentAttribute.getColumnName()) {
                    case TRACK_PACKAGE_KEY:
                    case "TRACK":
                    case TRACK_PACKAGE:
                        trackEvent.setmType("TRACK_EVENT");
                        trackEvent.getmExtra().putString("EVENT_ARGUMENTS", consignmentAttribute.getContent());
                        trackEvent.getmExtra().putString("CONSIGNMENT_ID", consignmentAttribute.getContentTwo());
                        CoreLib.getmDispatcher().dispatchEvent(trackEvent);
                        break;
                    // Reassign sends the whole bound item in the ForceAssignEvent with event type
                    // 1.
                    case FORCE_REASSIGN:
                        forceAssignEvent.setData(getData());
                        forceAssignEvent.setEventType(1);
                        CoreLib.getmDispatcher().dispatchEvent(forceAssignEvent);
                        break;
                        // Request To Reassign turns content into the support subject and
                        // contentTwo into the message.
                        case REQUEST_TO_REASSIGN:
                            contactSupportEvent.setSubject(consignmentAttribute.getContent());
                            contactSupportEvent.setMessage(consignmentAttribute.getContentTwo());
                            CoreLib.getmDispatcher().dispatchEvent(contactSupportEvent);
                            break;
                }

            });

        }

        @Override
        public void update(ConsignmentAttribute data) {
            super.update(data);
            button.setText(data.getDisplayName());
            this.consignmentAttribute = data;
        }
    }

    /**
     * Two print buttons in one row. Each pairs a label with its own content field.
     */
    public static final class TwoButtonView extends AbstractViewHolder<ConsignmentAttribute> {
        final Button invoiceButton;
        final Button manifestButton;

        public TwoButtonView(View itemView) {
            super(itemView);

            invoiceButton = itemView.findViewById(R.id.btn_cart_reject);
            manifestButton = itemView.findViewById(R.id.btn_cart_reject2);

            // One listener serves both buttons and branches on the tapped view's id. If neither id
            // matches, the defaults (shipping invoice title, empty label, 31) are used.
            View.OnClickListener clickListener = (View v) -> {

                Bundle bundle = new Bundle();
                String invoiceTitle = v.getContext().getString(R.string.shipping_invoice);
                String labelText = "";
                int labelType = 31;
                switch (v.getId()) {
                    // The invoice button prints contentTwo as type 31, and the manifest button
                    // prints content as type 32 with the manifest title.
                    case R.id.btn_cart_reject:
                        labelText = getData().getContentTwo();
                        invoiceTitle = v.getContext().getString(R.string.shipping_invoice);
                        labelType = 31;
                        break;
                    case R.id.btn_cart_reject2:
                        labelText = getData().getContent();
                        invoiceTitle = v.getContext().getString(R.string.manifest_title);
                        labelType = 32;
                        break;
                }

                bundle.putParcelable("EVENT_ARGUMENTS",
                        new InvoiceBottomSheetModuleArguments(invoiceTitle, labelText, AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId(), null, labelType, 52, null));
                CoreEvent event = new CoreEvent("PRINT_BOTTOM_SHEET_EVENT", bundle);
                CoreLib.getmDispatcher().dispatchEvent(event);
            };

            invoiceButton.setOnClickListener(clickListener);
            manifestButton.setOnClickListener(clickListener);
        }

        @Override
        public void update(ConsignmentAttribute data) {
            super.update(data);
            // The labels follow the same pairing: columnNameTwo with contentTwo on the invoice
            // button, columnName with content on the manifest button.
            invoiceButton.setText(data.getColumnNameTwo());
            manifestButton.setText(data.getColumnName());
        }
    }


    /**
     * Saleable and non-saleable choices for a returned package. Each sends an analytics tag and
     * then a ReversePackageEvent.
     */
    public static final class ReturnActionButtonView extends AbstractViewHolder<ConsignmentAttribute> {
        final LinearLayout root;
        /**
         * Copied from the item in update, so the click lambdas made in the constructor send the
         * values from the latest bind.
         */
        String scannedItem = "";
        String returnType = "";
        final AppCompatButton buttonSaleable;
        final AppCompatButton buttonNonSaleable;

        public ReturnActionButtonView(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            buttonSaleable = itemView.findViewById(R.id.btn_saleable);
            buttonNonSaleable = itemView.findViewById(R.id.btn_non_saleable);

            // Saleable sends primary=false, while the non-saleable button below sends
            // primary=true. Both include the scanned item id and the return type.
            buttonSaleable.setOnClickListener(v -> {
                NowAnalytics.nowAnalyticsClickEvents("ret_rto_scan_conspg_sale_click");
                ReversePackageEvent reversePackageEvent = new ReversePackageEvent();
                reversePackageEvent.setId(scannedItem);
                reversePackageEvent.setPrimary(false);
                reversePackageEvent.setReverseType(returnType);
                CoreLib.getmDispatcher().dispatchEvent(reversePackageEvent);
            });

            buttonNonSaleable.setOnClickListener(v -> {
                NowAnalytics.nowAnalyticsClickEvents("ret_rto_scan_conspg_nonsale_click");
                ReversePackageEvent reversePackageEvent = new ReversePackageEvent();
                reversePackageEvent.setId(scannedItem);
                reversePackageEvent.setPrimary(true);
                reversePackageEvent.setReverseType(returnType);
                CoreLib.getmDispatcher().dispatchEvent(reversePackageEvent);
            });
        }

        @Override
        public void update(ConsignmentAttribute data) {
            super.update(data);
            scannedItem = data.getContent();
            returnType  = data.getContentTwo();
            // The whole button row is hidden unless the item asks for return actions.
            root.setVisibility(data.isShowReturnActionBtn() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Button that opens the print sheet for a hold label.
     */
    public static final class OnHoldButtonView extends AbstractViewHolder<ConsignmentAttribute> {
        final AppCompatButton button;

        public OnHoldButtonView(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);

            // Same print flow as the invoice buttons, but with the hold label title and the fixed
            // value 33 in place of 31.
            button.setOnClickListener((View v) -> {

                Bundle bundle = new Bundle();
                bundle.putParcelable("EVENT_ARGUMENTS",
                        new InvoiceBottomSheetModuleArguments(itemView.getResources().getString(R.string.hold_label), getData().getContent(), AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId(), null, 33, 52, null));
                CoreEvent event = new CoreEvent("PRINT_BOTTOM_SHEET_EVENT", bundle);
                CoreLib.getmDispatcher().dispatchEvent(event);
            });

        }

        @Override
        public void update(ConsignmentAttribute data) {
            super.update(data);
            button.setText(data.getDisplayName());
        }
    }

    /**
     * Button that opens the enter-invoice bottom sheet.
     */
    public static final class EnterInvoiceButtonView extends AbstractViewHolder<ConsignmentAttribute> {
        final AppCompatButton button;

        public EnterInvoiceButtonView(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_enter_invoice);

            // Passes the enter-invoice title, a null second argument, and the item's content as
            // both the third and fourth arguments. The event type differs from the print sheets.
            button.setOnClickListener((View v) -> {

                Bundle bundle = new Bundle();
                bundle.putParcelable("EVENT_ARGUMENTS",
                        new EnterInvoiceBottomSheetModuleArguments(itemView.getResources().getString(R.string.title_enter_invoice), null, getData().getContent(), getData().getContent()));
                CoreEvent event = new CoreEvent("ENTER_INVOICE_BOTTOM_SHEET_EVENT", bundle);
                CoreLib.getmDispatcher().dispatchEvent(event);
            });

        }

        @Override
        public void update(ConsignmentAttribute data) {
            super.update(data);
            button.setText(data.getDisplayName());
        }
    }

    /**
     * Holder typed on ConsignmentTimerVO. updateView passes items through a raw holder, so an item
     * of type 2 has to be a ConsignmentTimerVO or the cast inside update fails.
     */
    public static final class TimeCounterViewHolder extends AbstractViewHolder<ConsignmentTimerVO> {

        TimerView timerView;

        public TimeCounterViewHolder(View itemView, Handler handler,  View.OnClickListener clickListener, boolean isHyperLocal) {
            super(itemView);
            // All timer display and ticking live in TimerView. It gets the adapter's handler, the
            // shared listener and the layout flag.
            timerView = new TimerView(itemView, handler, clickListener, isHyperLocal);
        }

        @Override
        public void update(ConsignmentTimerVO data) {
            super.update(data);
            // Hands over the timer data, the page type, the time in milliseconds and the display
            // name on each bind.
            timerView.update(data.getTimerVO(), data.getPageType(), data.getTimeInMilliSeconds(), data.getDisplayName());
        }

    }

    /**
     * Price row. It reuses AttributeView's binding, so its layout must contain every id
     * AttributeView looks up, and it adds a price call-to-action.
     */
    public static final class PriceAttributeViewViewHolder extends AttributeView{

        public PriceAttributeViewViewHolder(View view, CoreEvent priceClickedEvent) {
            // A null listener means the header and value forward no taps. Only the cta_price view
            // dispatches, and it sends the adapter's shared priceClickedEvent.
            super(view , null);
            view.findViewById(R.id.cta_price).setOnClickListener(v -> CoreLib.getmDispatcher().dispatchEvent(priceClickedEvent));
        }
    }

    /**
     * Shows the parts of a hold error. Each part has a row container and a text view, and there is
     * a copy action.
     */
    public static class ErrorView<T extends ConsignmentAttribute> extends AbstractViewHolder<T> {
        final LinearLayout llAPIError;
        final LinearLayout llRequestError;
        final LinearLayout llResponseError;
        final LinearLayout llLastTried;
        final LinearLayout llAction;

        final LinearLayout llReason;
        final TextView tvAPIError;
        final TextView tvRequestError;
        final TextView tvResponseError;
        final TextView tvLastTried;
        final TextView tvAction;
        final TextView tvReason;
        final TextView tvCopy;

        public ErrorView(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            llAPIError = itemView.findViewById(R.id.llAPIError);
            llRequestError = itemView.findViewById(R.id.llRequestError);
            llResponseError = itemView.findViewById(R.id.llResponseError);
            llLastTried = itemView.findViewById(R.id.llLastTried);
            llAction = itemView.findViewById(R.id.llAction);
            llReason = itemView.findViewById(R.id.llReason);


            tvAPIError = itemView.findViewById(R.id.tvAPIError);
            tvRequestError = itemView.findViewById(R.id.tvRequestError);
            tvResponseError = itemView.findViewById(R.id.tvResponseError);
            tvLastTried = itemView.findViewById(R.id.tvLastTried);
            tvAction = itemView.findViewById(R.id.tvAction);
            tvReason = itemView.findViewById(R.id.tvReason);
            tvCopy = itemView.findViewById(R.id.tvCopyError);

        }

        @Override
        public void update(T data) {
            super.update(data);
            if (data.getHoldErrorBody() != null) {
                HoldErrorBody holdErrorBody = data.getHoldErrorBody();

                if (isValidItemName(holdErrorBody.getApi())) {
                    tvAPIError.setText(holdErrorBody.getApi());
                    llAPIError.setVisibility(View.VISIBLE);
                } else {
                    llAPIError.setVisibility(View.GONE);
                }

                if (isValidItemName(holdErrorBody.getRequest())) {
                    tvRequestError.setText(holdErrorBody.getRequest());
                    llRequestError.setVisibility(View.VISIBLE);
                } else {
                    llRequestError.setVisibility(View.GONE);
                }

                if (isValidItemName(holdErrorBody.getResponse())) {
                    tvResponseError.setText(holdErrorBody.getResponse());
                    llResponseError.setVisibility(View.VISIBLE);
                } else {
                    llResponseError.setVisibility(View.GONE);
                }

                if (isValidItemName(holdErrorBody.getModifiedLastTried())) {
                    tvLastTried.setText(holdErrorBody.getModifiedLastTried());
                    llLastTried.setVisibility(View.VISIBLE);
                } else {
                    llLastTried.setVisibility(View.GONE);
                }
                if (isValidItemName(holdErrorBody.getAction())) {
                    tvAction.setText(holdErrorBody.getAction());
                    llAction.setVisibility(View.VISIBLE);
                } else {
                    llAction.setVisibility(View.GONE);
                }
                if (isValidItemName(holdErrorBody.getReason())) {
                    tvReason.setText(holdErrorBody.getReason());
                    llReason.setVisibility(View.VISIBLE);
                } else {
                    llReason.setVisibility(View.GONE);
                }

                // Rebound on each bind, so it copies the copy text of the body bound last, with
                // clipboard label "Error", and shows a long toast.
                tvCopy.setOnClickListener(view -> {
                    String copyStringInput = holdErrorBody.getCopyText();
                    String toastMessage = itemView.getResources().getString(R.string.hold_error_copied);
                    Utils.copyToClipBoard(copyStringInput, "Error");
                    Toast.makeText(itemView.getContext(), toastMessage, Toast.LENGTH_LONG).show();
                });
            }
        }
    }

    /**
     * Rejects null, empty, the word "null" in any case, and a lone "-". For example, "NULL" gives
     * false, while " " (one space) gives true because it is not empty.
     */
    static boolean isValidItemName(String itemName) {
        return itemName != null
                && !itemName.isEmpty()
                && !itemName.equalsIgnoreCase("null")
                && !itemName.equalsIgnoreCase("-");
    }

    /**
     * Header plus a logo image loaded from the item's content.
     */
    public static class LogoView<T extends ConsignmentAttribute> extends AbstractViewHolder<T> {
        final AppCompatTextView hederText;
        final ImageView thumbnail;

        public LogoView(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            hederText = itemView.findViewById(R.id.text_attribute_header);
            thumbnail = itemView.findViewById(R.id.image_thumbnail);

        }

        @Override
        public void update(T data) {
            super.update(data);
            hederText.setText (data.getDisplayName());
            // The load uses a light grey placeholder colour and the "picassoTag" tag.
            ImageRepositoryUtil.loadImage(itemView.getContext(), data.getContent(),
                R.color.grey_color_light, thumbnail, "picassoTag",
                null, false);
        }
    }


    /**
     * Header, optional caption and a preview thumbnail that opens a preview when tapped.
     */
    public static class ThumbnailView<T extends ConsignmentAttribute> extends AbstractViewHolder<T> {
        final AppCompatTextView hederText;
        final AppCompatTextView valueText;
        final ImageView thumbnail;
        final RelativeLayout root;

        public ThumbnailView(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            hederText = itemView.findViewById(R.id.text_attribute_header);
            valueText = itemView.findViewById(R.id.text_attribute_value);
            thumbnail = itemView.findViewById(R.id.image_thumbnail);
            root = itemView.findViewById(R.id.root_thumbnail);

        }



        @Override
        public void update(T data) {
            super.update(data);
            // Made on each bind with "thumbnailUrl" set to content and "videoUrl" set to
            // contentTwo, so the click below sends this item's URLs.
            final CoreEvent thumbnailEvent = new CoreEvent("GOTO_PREVIEW", new Bundle());
            hederText.setText(data.getDisplayName());
            // The caption comes from contentThree and is hidden when it is null or empty.
            if(data.getContentThree() != null && !data.getContentThree().isEmpty()){
                valueText.setVisibility(View.VISIBLE);
                valueText.setText(data.getContentThree());
            }else{
                valueText.setVisibility(View.GONE);
            }
            thumbnailEvent.getmExtra().putString("thumbnailUrl", data.getContent());
            thumbnailEvent.getmExtra().putString("videoUrl", data.getContentTwo());

            // The thumbnail block shows when content is non-null and not "null". An empty string
            // passes this check but stops at the early return below, so no preview listener is
            // attached for it on this bind.
            if (data.getContent() != null && !data.getContent().equalsIgnoreCase("null")) {
                root.setVisibility(View.VISIBLE);
                ImageRepositoryUtil.loadImage(itemView.getContext(), data.getContent(),
                    R.color.grey_color, thumbnail, "picassoTag",
                    null, false);
            } else {
                root.setVisibility(View.GONE);
            }

            if (data.getContent() == null || data.getContent().isEmpty()) {
                return;
            }

            // The preview listener is set on each bind and captures this bind's event.
            thumbnail.setOnClickListener(Onclick -> {
                CoreLib.getmDispatcher().dispatchEvent(thumbnailEvent);
            });
        }
    }

    /**
     * Date panel with three states: no date, a normal date and an overdue date.
     */
    public static class DADView<T extends ConsignmentAttribute> extends AbstractViewHolder<T> {
        final LinearLayout layoutWithoutDAD;
        final LinearLayout layoutDADInfo;
        final LinearLayout layoutDAD;
        final LinearLayout layoutDADError;
        final AppCompatTextView valueText;
        final AppCompatTextView labelText;
        final ImageView banner;
        /**
         * Taken from the layout in the constructor, so a normal bind after an overdue one can put
         * back the original colours that the red styling replaced.
         */
        private final ColorStateList defaultValueTextColors;
        private final ColorStateList defaultLabelTextColors;

        public DADView(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            layoutWithoutDAD = itemView.findViewById(R.id.layout_without_dad);
            layoutDADInfo = itemView.findViewById(R.id.layout_info_label);
            layoutDAD = itemView.findViewById(R.id.ll_dad_main);
            layoutDADError = itemView.findViewById(R.id.ll_dad_error);

            valueText = itemView.findViewById(R.id.text_dad_date);
            labelText = itemView.findViewById(R.id.label_ready_by);
            banner = itemView.findViewById(R.id.ic_dad_label_source_banner);
            defaultValueTextColors = valueText.getTextColors();
            defaultLabelTextColors = labelText.getTextColors();

        }

        @Override
        public void update(T data) {
            super.update(data);
            // Null, "null" or empty content shows only the no-date layout.
            if (data.getContent() == null || data.getContent().equalsIgnoreCase("null") || data.getContent().isEmpty()) {
                layoutWithoutDAD.setVisibility(View.VISIBLE);
                layoutDADInfo.setVisibility(View.GONE);
                layoutDAD.setVisibility(View.GONE);
            } else {
                layoutWithoutDAD.setVisibility(View.GONE);
                layoutDADInfo.setVisibility(View.VISIBLE);
                layoutDAD.setVisibility(View.VISIBLE);
                // contentTwo equal to "overdue" (any case) switches to red backgrounds, red text,
                // a red calendar icon and the error row. It also loads a banner from contentThree.
                boolean overdue = data.getContentTwo().equalsIgnoreCase("overdue");
                if (overdue) {
                    layoutDADInfo.setBackgroundResource(R.drawable.wfi_trans_bottom_rounded_red);
                    layoutDAD.setBackgroundResource(R.drawable.wfi_rounded_background_corner_red);
                    layoutDADError.setVisibility(View.VISIBLE);
                    valueText.setTextColor(CoreLib.getAppContext().getResources().getColor(R.color.color_dad_red));
                    labelText.setTextColor(CoreLib.getAppContext().getResources().getColor(R.color.color_dad_red));
                    labelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_wfi_red, 0, 0, 0);
                    ImageRepositoryUtil.loadImage(itemView.getContext(), data.getContentThree(),
                        R.color.grey_color_light, banner,
                        "picassoTag", null, false);
                } else {
                    // Non-overdue binds undo each overdue change: the error row is hidden, the
                    // backgrounds and icon are reset, and the saved default colours are restored.
                    layoutDADError.setVisibility(View.GONE);
                    layoutDAD.setBackgroundResource(R.drawable.background_solid_rounded_corner_wfi);
                    layoutDADInfo.setBackgroundResource(R.drawable.background_rounded_corner_wfi_trans);
                    labelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_wfi_black, 0, 0, 0);
                    valueText.setTextColor(defaultValueTextColors);
                    labelText.setTextColor(defaultLabelTextColors);
                }

                // The date shown is the content string as given.
                valueText.setText(data.getContent());
            }
        }
    }

    /**
     * Shows the ordered-on value and how long the consignment has been waiting.
     */
    public static class OrderedOnWaitingFor<T extends ConsignmentAttribute> extends AbstractViewHolder<T> {
        final AppCompatTextView valueOrderedOn;
        final AppCompatTextView valueWaitingFor;

        public OrderedOnWaitingFor(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            valueOrderedOn = itemView.findViewById(R.id.tv_ordered_on);
            valueWaitingFor = itemView.findViewById(R.id.tv_waiting_for);

        }

        @Override
        public void update(T data) {
            super.update(data);
            valueOrderedOn.setText(data.getContent());
            // When contentTwo is null, "null" or empty, the waiting-for text is left unchanged.
            // Otherwise it shows DateUtils.getAgeingText of that value.
            if (data.getContentTwo() == null || data.getContentTwo().equalsIgnoreCase("null") || data.getContentTwo().isEmpty()) {
                return;
            }else {
                String ageingTime = DateUtils.getAgeingText(getData().getContentTwo());
                valueWaitingFor.setText(ageingTime);
            }
        }
    }
}
