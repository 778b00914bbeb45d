/*
 * Shows one AttributeRowTransform as a grid of attribute cells in a RecyclerView, with an optional
 * selection checkbox. Each constructor stores its arguments before calling init, so the adapter
 * receives the click listener and the hyperlocal flag. init finds the views, builds the adapter
 * and grid, and wires taps on the list to the click listener and taps on the checkbox container to
 * a selection toggle. update then supplies the cells and the checkbox state.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributesAdapter;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ConsignmentAttributesView extends BaseView {

    public static final int HYPERLOCAL_ATTRIBUTE_SPAN_COUNT = 2;
    protected ConsignmentAttributesAdapter adapter;
    protected GridLayoutManager layoutManager;
    RecyclerView consignmentAttributeList;
    Handler handler;
    FrameLayout consignmentCheckboxContainer;
    AppCompatCheckBox consignmentCheckbox;
    AttributeRowTransform transform;
    private boolean useFulSpan;
    boolean isHyperLocal;
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    };
    /**
     * The default of -1 makes init look up R.id.consignment_attribute_list; only a positive id
     * from the first constructor replaces it.
     */
    int id = -1;
    View.OnClickListener clickListener;

    /**
     * This form leaves clickListener null, so taps on the list reach no listener.
     */
    public ConsignmentAttributesView(View view, boolean useFulSpan, Handler handler, int id) {
        this.id = id;
        intialize(view,useFulSpan,handler);
        init();
    }

    public ConsignmentAttributesView(View view, boolean useFulSpan, Handler handler, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        intialize(view,useFulSpan,handler);
        init();
    }

    public ConsignmentAttributesView(View view, boolean useFulSpan, Handler handler, View.OnClickListener clickListener, boolean isHyperLocal) {
        this.clickListener = clickListener;
        this.isHyperLocal = isHyperLocal;
        intialize(view,useFulSpan,handler);
        init();
    }
    private void intialize(View view, boolean useFulSpan, Handler handler){
        this.handler = handler;
        this.view = view;
        this.useFulSpan = useFulSpan;
    }

    @Override
    protected void init() {
        super.init();
        int consignmentId = id > 0 ? id :  R.id.consignment_attribute_list ;
        consignmentAttributeList = view.findViewById(consignmentId);
        consignmentCheckboxContainer = view.findViewById(R.id.consignment_checkbox_container);
        consignmentCheckbox = view.findViewById(R.id.consignment_checkbox);
        // Only the checkbox is null-checked, so a layout that has the checkbox must also have its
        // container.
        if (consignmentCheckbox != null) {
            consignmentCheckboxContainer.setOnClickListener(this::onItemClick);
        }
        // The span lookup set below reads items from this adapter, so the adapter must exist
        // before the first layout.
        adapter = new ConsignmentAttributesAdapter(view.getContext(),handler, clickListener,isHyperLocal);
        consignmentAttributeList.setNestedScrollingEnabled(false);
        setLayoutManager();
        // The layout manager is rebuilt whenever the list width changes
        consignmentAttributeList.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            final int oldWidth = oldRight -oldLeft;
            // An old width of zero marks the first layout, which is skipped; after that, any
            // change in width rebuilds the grid.
            if(!(v.getWidth() == oldWidth) && oldWidth>0) {
                setLayoutManager();

            }
        });
        final GestureDetector gd = new GestureDetector(view.getContext(), gestureListener);
        consignmentAttributeList.setAdapter(adapter);
        // The detector reports true when a single tap ends, because onSingleTapUp returns true.
        // That tap is consumed and passed on with the list as its view; other events return false
        // so the list can still scroll.
        consignmentAttributeList.setOnTouchListener((v, event) -> {
            if(gd.onTouchEvent(event)) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                return true;
            }
            return false;
        });
    }

    protected final void setLayoutManager() {
        // Hyperlocal rows use a fixed two-column grid with no span lookup, so each cell takes one
        // column.
        if(isHyperLocal) {
            layoutManager = new GridLayoutManager(view.getContext(), HYPERLOCAL_ATTRIBUTE_SPAN_COUNT);
            consignmentAttributeList.setLayoutManager(layoutManager);
        } else {
            layoutManager = ConsignmentAttributeUtil.getLayoutManager(view.getContext(), useFulSpan);
            consignmentAttributeList.setLayoutManager(layoutManager);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // A cell's requested span is capped at the grid's span count; for example, a
                    // cell asking for 4 in a 3-column grid gets 3.
                    int spanCount = getSpanCount(position);
                    return spanCount > layoutManager.getSpanCount() ? layoutManager.getSpanCount() : spanCount;
                }
            });
        }
    }

    /**
     * Subclasses may override this to size cells differently; here it returns the span count of
     * the item at that adapter position.
     */
    protected int getSpanCount(int position) {
        return adapter.get(position).getSpanCount();
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * update must have run first because this reads transform; it does nothing when the row hides
     * its checkbox.
     */
    private void onItemClick(View view) {
        if (transform.isShowCheckbox()) {
            transform.setSelected(!transform.isSelected());
            consignmentCheckbox.setChecked(transform.isSelected());
            Bundle bnd = new Bundle();
            bnd.putBoolean("SELECTION_VALUE", transform.isSelected());
            CoreEvent event = new CoreEvent("EVENT_CONSIGNMENT_SELECTION", bnd);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }
    }

    public void update(AttributeRowTransform attr) {
        // The adapter gets the new cells before transform is replaced, and the checkbox is then
        // synced to the row's shown and selected state.
        adapter.setDataprovider(attr.getAttributes());
        this.transform = attr;
        if(consignmentCheckbox != null ){
            consignmentCheckboxContainer.setVisibility(transform.isShowCheckbox()?View.VISIBLE:View.GONE);
            consignmentCheckbox.setChecked(this.transform.isSelected());
        }
    }

    public RecyclerView getConsignmentAttributeList() {
        return consignmentAttributeList;
    }
}
