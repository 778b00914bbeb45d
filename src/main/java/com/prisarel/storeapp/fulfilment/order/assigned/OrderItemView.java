/*
 * Fills an order line row from an OrderItemTransform: EAN, style id, status, quality-check
 * buttons, note, and an accept button label chosen from the agent's brand configuration. The
 * reject and scan-accept buttons fill the OrderItemEvent handed in by the holder and dispatch it
 * through CoreLib's dispatcher. The holder shares that same event with every other row. Child
 * views are looked up in init, and the constructor's EAN listener relies on init having already
 * run inside the super constructor.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.prisarel.appui.Constants;
import com.prisarel.appui.Utils;
import com.prisarel.appui.product.checkout.bag.productnote.view.NoteDisplayView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.BrandConfig;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.daldelia.arvind.CoreLib;

public class OrderItemView extends BaseOrderItemView {
    NoteDisplayView noteDisplayView;
    /**
     * None of these fields has an initializer, so values that init assigns during the super
     * constructor are not wiped once this class's own initialization runs.
     */
    private TextView noteText;
    private TextView editCta;
    private Group qcOptionsGroup;
    private Group sapIdGroup;
    private TextView sapIdText;
    private TextView sapIdLabel;
    private Group eanGroup;
    private TextView eanText;
    private TextView consignmentStatusText;
    private Group qtyGroup;
    private ConstraintLayout noteView;
    private AppCompatButton acceptButton;
    private final OrderItemEvent orderItemEvent;
    /**
     * Set by the holder on each bind and copied into the event only by the scan-accept click.
     */
    int adapterPosition;

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public OrderItemView(View itemView, String picassoTag, OrderItemEvent orderItemEvent) {
        super(itemView, picassoTag);
        this.orderItemEvent = orderItemEvent;
        // Reject sets product and action but not position, so the event keeps whatever position it
        // last held.
        itemView.findViewById(R.id.btn_cart_reject).setOnClickListener(v -> {
            orderItemEvent.setProduct(data);
            orderItemEvent.setAction(OrderItemEvent.ACTION_REJECT);
            CoreLib.getmDispatcher().dispatchEvent(orderItemEvent);
        });

        // Scan-accept also records this row's position so the listener can find the row.
        itemView.findViewById(R.id.btn_scan_accept).setOnClickListener(v -> {
            orderItemEvent.setProduct(data);
            orderItemEvent.setAction(OrderItemEvent.ACTION_SCAN);
            orderItemEvent.setAdapterPosition(adapterPosition);
            CoreLib.getmDispatcher().dispatchEvent(orderItemEvent);
        });

        // A long press copies the EAN to the clipboard under the EAN label and shows a toast;
        // returning false reports the press as not consumed.
        eanText.setOnLongClickListener(v -> {
            Utils.copyToClipBoard(eanText.getText().toString(), getResources().getString(R.string.ean));
            showToast(getResources().getString(R.string.copy_to_clipboard));
            return false;
        });
        itemView.findViewById(R.id.btn_scan_accept).setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
    }

    @Override
    public void update(OrderItemTransform data) {
        super.update(data);
        // Overwrites the shared event's product on every bind. The event then holds the last row
        // bound until a click stores its own row again.
        orderItemEvent.setProduct(data);
        eanText.setText(data.getEan());
        sapIdText.setText(data.getSapId());
        // The style label from the brand configuration is placed into the brand_style_id format
        // string.
        sapIdLabel.setText(String.format(getResources().getString(R.string.brand_style_id), AgentManager.getInstance().getAccountData().getBrandConfig().getStyleLabel()));
        // The visibilities of the status, quality-check, id, EAN and quantity parts come
        // precomputed from fields on the transform.
        consignmentStatusText.setVisibility(data.statusVisibility);
        consignmentStatusText.setTextColor(data.getStatusColor());
        consignmentStatusText.setText(data.getOrderStatus());
        qcOptionsGroup.setVisibility(data.qcOptionsVisibility);
        sapIdGroup.setVisibility(data.sapIdVisibility);
        eanGroup.setVisibility(data.eanVisibility);
        qtyGroup.setVisibility(data.quantityVisibility);
        noteView.setVisibility(data.getProductNoteVisibility());
        // Clearing ellipsize and lifting the line cap shows the full note, with no truncation left
        // from earlier use of a recycled view.
        noteText.setEllipsize(null);
        noteText.setMaxLines(Integer.MAX_VALUE);
        noteText.setText(data.getProductNote());
        // This view's own edit_cta is hidden on every bind; the holder manages a separate
        // edit__cta.
        editCta.setVisibility(View.GONE);
        acceptButton.setText(acceptButtonText());
    }

    @Override
    protected void init() {
        super.init();
        // The size and color fields are declared in the base view.
        sizeText = view.findViewById(R.id.text_size);
        colorText = view.findViewById(R.id.text_color);
        sizeLabel = view.findViewById(R.id.size_label);
        colorLabel = view.findViewById(R.id.color_label);
        eanText = view.findViewById(R.id.text_ean_id);
        sapIdText = view.findViewById(R.id.text_sap_id);
        sapIdLabel = view.findViewById(R.id.sap_id_label);
        qtyGroup = view.findViewById(R.id.group_qty);
        eanText = view.findViewById(R.id.text_ean_id);
        sapIdText = view.findViewById(R.id.text_sap_id);
        qtyGroup = view.findViewById(R.id.group_qty);
        consignmentStatusText = view.findViewById(R.id.qc_status_text);
        qcOptionsGroup = view.findViewById(R.id.group_btn_consignment);
        sapIdGroup = view.findViewById(R.id.group_sap_id);
        eanGroup = view.findViewById(R.id.group_ean);
        noteDisplayView = new NoteDisplayView(view);
        noteText = view.findViewById(R.id.note_text);
        editCta = view.findViewById(R.id.edit_cta);
        noteView = view.findViewById(R.id.note_view);
        acceptButton = view.findViewById(R.id.btn_scan_accept);
    }

    /**
     * Returns the accept string when the brand's itemAccept is set and matches Constants.CLICK
     * ignoring case. When it is empty or has any other value, the scan-to-accept string is
     * returned.
     */
    private String acceptButtonText() {
        final BrandConfig brandConfigData = AgentManager.getInstance().getAccountData().getBrandConfig();
        if (!brandConfigData.isItemAcceptNullOrEmpty() && brandConfigData.getItemAccept().equalsIgnoreCase(Constants.CLICK))
            return getResources().getString(R.string.accept);
        else
            return getResources().getString(R.string.scan_to_accept);
    }
}
