/*
 * Shows a product detail page whose style-id button appears only when the item has a non-empty SAP
 * style id. Tapping the button opens a dropdown with the formatted SAP id and the style id,
 * labelled with the account's brand style label. Long-pressing that text opens a dialog that
 * copies either id to the clipboard. createView must run before init and update, because init
 * looks up the container and button that update later shows or hides. The popup and dialog read
 * whatever item was last passed in as data.
 */
package com.prisarel.storeapp.product.pdp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.Utils;
import com.prisarel.appui.moremenu.MoreMenuView;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.views.AbstractPdpView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

public class PdpView extends AbstractPdpView<BasePdpItemTransform> {

    public int position = 0;
    View containerPdp;
    View ctaSAP;
    MoreMenuView moreMenuView;

    @Override public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        // Built on the root view the base class has just created; onDestroyView relies on this
        // field being set.
        moreMenuView = new MoreMenuView(view);
    }

    @Override protected void init() {
        super.init();
        // Logs the previous bounds (old right minus old left, old bottom minus old top) against
        // the display size on every layout pass, and changes nothing on screen.
        view.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            AppLogger.debug("PDPView", " View width is  " + ((oldRight - oldLeft)) + " Screen width is " + CoreLib.getDisplayWidth());
            AppLogger.debug("PDPView", " View height is  " + ((oldBottom - oldTop)) + " Screen height is " + CoreLib.getDisplayHeight());
        });


        containerPdp = getView().findViewById(R.id.container_pdp);
        ctaSAP = view.findViewById(R.id.cta_sap_id);
        // A new popup is built on each tap, so its text reflects the item most recently passed to
        // update, not the one present when init ran.
        ctaSAP.setOnClickListener((view -> {
            PopupWindow popUp = new PopupWindow(this.view.getContext()) {
            };
            View popUpView = View.inflate(this.view.getContext(), R.layout.tnc_layout, null);

            popUp.setContentView(popUpView);
            popUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popUp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView txvText = popUpView.findViewById(R.id.tnc_text);
            // The text is the formatted SAP id, a blank line, then the style string with the brand
            // label filled in, a colon and the raw style id.
            txvText.setText(data.getSapStyleIdFormatted() + "\n\n" + String
                    .format(getResources().getString(R.string.pcm_style_txt_dup),
                            AgentManager.getInstance().getAccountData().getBrandConfig().getStyleLabel()) + " : " + data.getStyleId());

            // Outside touches and focus let the popup close when the user taps elsewhere, and the
            // transparent background keeps the inflated layout's own look.
            popUp.setOutsideTouchable(true);
            popUp.setFocusable(true);
            popUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popUp.showAsDropDown(ctaSAP);
            // Returning true consumes the long press, so no ordinary click follows it.
            txvText.setOnLongClickListener((view1 -> {
                showSelectionDialog();
                return true;
            }));

        }));
    }

    @Override
    public void update(BasePdpItemTransform data) {
        super.update(data);
        // The container is made visible on every update, whatever the SAP id holds.
        containerPdp.setVisibility(View.VISIBLE);
        // A null SAP id and an empty one both hide the button as GONE, taking no space, so the
        // popup cannot be opened without an id to show.
        if (data.getSapStyleId() != null && !data.getSapStyleId().isEmpty()) {
            ctaSAP.setVisibility(View.VISIBLE);
        } else {
            ctaSAP.setVisibility(View.GONE);
        }
    }

    /**
     * The empty override means the base class's product-info click handling does not run on this
     * page.
     */
    @Override
    protected void onProductInfoClick() {
        //dont do anything
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_view_layout;
    }

    public View getContainerPdp() {
        return containerPdp;
    }

    /**
     * Both option titles are formatted with the same brand style label, which is read again each
     * time the dialog opens.
     */
    private void showSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext());

        // Set the title of the AlertDialog
        builder.setTitle(getResources().getString(R.string.copy_to_clipboard) + " ?");

        // Array of options to display in the AlertDialog
        final String[] options = {
                String.format(getResources().getString(R.string.sap_style_txt),
                        AgentManager.getInstance().getAccountData().getBrandConfig().getStyleLabel()),
                String.format(getResources().getString(R.string.pcm_style_txt),
                        AgentManager.getInstance().getAccountData().getBrandConfig().getStyleLabel())};

        // Handle item click events
        builder.setItems(options, (dialog, which) -> {
            // 'which' contains the index position of the selected item

            switch (which) {
                // Index 0 copies the SAP style id and index 1 the plain style id, each with the
                // chosen option text passed alongside; any other index does nothing.
                case 0:
                    Utils.copyToClipBoard(data.getSapStyleId(), options[which]);
                    break;
                case 1:
                    Utils.copyToClipBoard(data.getStyleId(), options[which]);
                    break;
            }
        });

        // Create and show the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onDestroyView() {
        // The more-menu is released first, then the base class tears down the rest.
        moreMenuView.onDestroyView();
        super.onDestroyView();
    }

}
