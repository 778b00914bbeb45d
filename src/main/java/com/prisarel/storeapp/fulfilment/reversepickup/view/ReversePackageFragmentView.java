/*
 * Builds the bottom action bar of the reverse-package screen, a title and two buttons whose text
 * comes from the latest load result. Each click fills one shared ReversePackageEvent with the
 * result's reverse type and which button was pressed, then dispatches it for the fragment to
 * handle.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.AbstractConsignmentDetailsFragmentView;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageTransform;
import com.daldelia.arvind.CoreLib;

public class ReversePackageFragmentView extends AbstractConsignmentDetailsFragmentView {
    protected ReversePackageEvent event = new ReversePackageEvent();
    ReversePackageTransform transform;
    TextView ctaTitle;
    Button primaryCta;
    Button secondaryCta;
    ConstraintLayout reverseBottomNav;

    @Override
    protected void init() {
        super.init();
        ctaTitle = (TextView) view.findViewById(R.id.cta_title);
        primaryCta = (Button) view.findViewById(R.id.primary_cta);
        secondaryCta = (Button) view.findViewById(R.id.secondary_cta);
        secondaryCta.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
        reverseBottomNav = (ConstraintLayout) view.findViewById(R.id.reverse_bottom_nav_layout);
        primaryCta.setOnClickListener(view -> {
            dispatchEvent(transform.getReverseType(), true);
        });

        secondaryCta.setOnClickListener(view -> {
            dispatchEvent(transform.getReverseType(), false);
        });
        // The bar stays hidden until updateView stores a transform, so the click handlers never
        // read a transform that is still unset.
        reverseBottomNav.setVisibility(View.GONE);
    }

    private void dispatchEvent(String reverseType, boolean isPrimary) {
        // The same event object is reused and overwritten on every click.
        event.setPrimary(isPrimary);
        event.setReverseType(reverseType);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    public void updateView(ReversePackageTransform transform) {
        // The presenter calls this after each successful load, and the stored transform sets the
        // reverse type of later clicks.
        this.transform = transform;
        reverseBottomNav.setVisibility(View.VISIBLE);
        ctaTitle.setText(transform.getCtaTitle());
        primaryCta.setText(transform.getPrimaryCtaText());
        secondaryCta.setText(transform.getSecondaryCtaText());
    }

    @Override
    protected int getLayout() {
        return R.layout.reverse_package_fragment_layout;
    }

}
