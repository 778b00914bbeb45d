/*
 * Shows a phone attribute cell with a call button. A tap builds the phone number data once from
 * the attribute's numbers and call title and caches it on the attribute; the title "Customer"
 * dials at once, any other opens a popup menu.
 */
package com.prisarel.storeapp.fulfilment.order.base;

import android.view.View;

import com.prisarel.appui.math.PhoneNumberPopUpUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.PhoneAttribute;

public class PhoneAttributeViewHolder extends ConsignmentAttributesAdapter.AttributeView<PhoneAttribute> {
    View callCta;

    public PhoneAttributeViewHolder(View itemView) {
        super(itemView, null);
        callCta = itemView.findViewById(R.id.cta_phone);
        callCta.setOnClickListener(view -> {
            if (getData().getPhoneNumberData() == null)
                getData().setPhoneNumberData(PhoneNumberPopUpUtils.getPhoneNumberData(getData().getPhoneNumbers(), getData().getCallTitle()));
            if (getData().getCallTitle().equals("Customer"))
                PhoneNumberPopUpUtils.dialIntent(getData().getPhoneNumberData(), 1, view);
            else
                PhoneNumberPopUpUtils.openPopupMenu(view, getData().getPhoneNumberData(),false);
        });
    }

    @Override
    public void update(PhoneAttribute phoneAttribute) {
        super.update(phoneAttribute);
        // showCallOption goes straight to setVisibility, so it holds a View visibility constant
        // such as View.GONE.
        callCta.setVisibility(phoneAttribute.showCallOption);
    }
}
