/*
 * Bottom sheet for choosing a color and then a size for a bag item. It listens to the dispatcher
 * for color clicks, size selections and the done button, registering in onBindView and removing in
 * onUnbindView. It edits the shared color and size transforms in place. When Done is pressed with
 * a changed choice, it dispatches UPDATE_SKU_EVENT with the chosen size. onDestroyView then puts
 * the initial selection back on those transforms.
 */
package com.prisarel.appui.product.checkout.bag.color;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.product.pdp.color.ColorGroupAdapter;
import com.prisarel.appui.product.pdp.sku.RecyclerViewListener;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.product.pdp.usecase.ColorTransform;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class ColorSelectionDialog extends MViewBottomSheetDialog<ColorSelectionDialogView, ColorSelectionDialogArguments> {
    public static final String UPDATE_SKU_EVENT = "UPDATE_SKU_EVENT";
    /**
     * initialColor and initialSku are the snapshot used for restoring and for the unchanged check;
     * selectedColor is the working choice.
     */
    private ColorTransform initialColor, selectedColor;
    private SkuTransform initialSku;
    private ColorGroupAdapter adapter;
    private BagSkuAdapter skuAdapter;
    /**
     * A single event is reused, and its bundle entry is overwritten on each dispatch.
     */
    private CoreEvent sizeSelectionEvent = new CoreEvent(UPDATE_SKU_EVENT, new Bundle());


    @Override
    public Class<ColorSelectionDialogView> getViewClass() {
        return ColorSelectionDialogView.class;
    }


    @Override
    protected void onBindView() {
        initialColor = getComponentArgument().hasSelectedGroup() ? getComponentArgument().getSelectedColorGroup().getSelectedColor() : null;
        initialSku = initialColor != null ? initialColor.getSelectedSize() : null;
        CoreLib.getmDispatcher().addEventListener(BagColorGroupAdapter.COLOR_SELECTION_DONE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("SIZE_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("COLOR_CLICKED_EVENT", this);
        // The adapters and touch listener are created once. Later binds reuse them and keep the
        // user's working selectedColor rather than resetting it from the arguments.
        if (adapter == null) {
            selectedColor = getComponentArgument().hasSelectedGroup() ? getComponentArgument().getSelectedColorGroup().getSelectedColor() : null;
            adapter = new ColorGroupAdapter(getContext(), R.layout.list_layout_with_header, getPicassoTag());
            skuAdapter = new BagSkuAdapter(getActivity(), selectedColor != null ? selectedColor.getColorName() : "", R.layout.size_list_header_layout, null);
            // Gives the size header its color name, or an empty one when no group is selected.
            skuAdapter.setColor(selectedColor != null ? selectedColor.getColorName() : "");
            adapter.setDataprovider(getComponentArgument().getColorGroups());
            // With no selected color, the size list gets a null data provider.
            skuAdapter.setDataprovider(selectedColor != null ? selectedColor.getSkus() : null);

            // A short tap does nothing here; a long press copies the size's id to the clipboard
            // under the ean label and shows a toast.
            getview().sizeList.addOnItemTouchListener(new RecyclerViewListener(getContext(), getview().sizeList, new RecyclerViewListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {

                }

                @Override
                public void onLongClick(View view, int position) {
                    SkuTransform sku = skuAdapter.get(position);
                    if (sku != null && sku.getSkuId() != null) {
                        Utils.copyToClipBoard(sku.getSkuId(), view.getResources().getString(R.string.ean));
                        Toast.makeText(view.getContext(), view.getResources().getString(R.string.sku_code_copied), Toast.LENGTH_LONG).show();
                    }
                }
            }));
        }
        if (selectedColor != null)
            getview().update(selectedColor.getColorName());
        // The size list's layout manager is set before the adapters are attached.
        setLayoutManager();
        getview().colorList.setAdapter(adapter);
        getview().sizeList.setAdapter(skuAdapter);

    }

    @Override
    public void onPause() {
        // Dismissing on pause means the sheet never survives the app going to the background.
        dismiss();
        super.onPause();
    }

    @Override
    protected void onUnbindView() {
        CoreLib.getmDispatcher().removeEventListener(BagColorGroupAdapter.COLOR_SELECTION_DONE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("SIZE_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case BagColorGroupAdapter.COLOR_SELECTION_DONE_EVENT:
                handleDoneClickEvent();
                break;
            // CLOSE_EVENT is handled by doing nothing, so it never reaches the parent.
            case "CLOSE_EVENT":
                break;
            case "SIZE_SELECTED_EVENT":
                // Size and color events carry their transform as a parcelable under
                // "EVENT_ARGUMENTS".
                handleSizeClick(((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
                break;
            case "COLOR_CLICKED_EVENT":
                handleColorClick(((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
                break;
            default:
                super.onEvent(event);
        }
    }

    private void handleSizeClick(SkuTransform size) {
        // Requires a selected color. It deselects the previous size, marks the new one, refreshes
        // the list and clears any error shown by Done.
        if (selectedColor.getSelectedSize() != null)
            selectedColor.getSelectedSize().setIsSelected(false);
        selectedColor.setSelectedSize(size);
        size.setIsSelected(true);
        skuAdapter.notifyDataSetChanged();
        getview().hideError();
    }

    private void handleColorClick(ColorTransform transform) {
        // Deselects the old color first so that only the new one carries status 3.
        resetColor();
        selectedColor = transform;
        selectedColor.setStatus(3);
        skuAdapter.setColor(selectedColor.getColorName());
        getview().update(selectedColor.getColorName());
        skuAdapter.setDataprovider(selectedColor.getSkus());
        adapter.notifyDataSetChanged();
        // For a color without multiple sizes, the first size is selected automatically, so Done
        // works without another tap.
        if (!selectedColor.hasMultipleSkus()) {
            handleSizeClick(selectedColor.getSkus().get(0));
        }
    }

    /**
     * Gives the working color status 4 and clears its selected size flag; does nothing when no
     * color is chosen.
     */
    private void resetColor() {
        if (selectedColor == null)
            return;
        selectedColor.setStatus(4);
        if (selectedColor.getSelectedSize() != null) {
            selectedColor.getSelectedSize().setIsSelected(false);
        }
    }

    /**
     * Done with no color or no size shows an error and keeps the sheet open. Done with the same
     * size as at the start just closes. Any other size is dispatched before the sheet closes.
     */
    private void handleDoneClickEvent() {
        if (selectedColor == null || selectedColor.getSelectedSize() == null) {
            getview().showError();
            return;
        }
        if (initialSku != null && initialSku.equals(selectedColor.getSelectedSize())) {
            dismiss();
            return;
        }

        // The listener receives the same size object that this dialog edits.
        sizeSelectionEvent.getmExtra().putParcelable("EVENT_ARGUMENTS",selectedColor.getSelectedSize());
        CoreLib.getmDispatcher().dispatchEvent(sizeSelectionEvent);
        dismiss();
    }

    protected void setLayoutManager() {
        SkuListUtils.setSkuLayoutManager(skuAdapter, getview().sizeList, getContext());
    }

    /**
     * Runs on every close, including after a successful Done. It clears the working choice, then
     * gives the initial color status 3 and its initial size again, so the shared transforms end as
     * they began.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetColor();
        if (initialColor != null) {
            initialColor.setStatus(3);
            initialColor.setSelectedSize(initialSku);
        }
        // After the line above, the initial color's size is initialSku, so this only marks it
        // selected when an initial size existed.
        if (initialColor != null && initialColor.getSelectedSize() != null) {
            initialSku.setIsSelected(true);

        }

    }




}
