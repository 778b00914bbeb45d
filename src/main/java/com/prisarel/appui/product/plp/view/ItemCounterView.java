/*
 * Shows a "shown / total" item counter inside a Snackbar that stays up until dismissed. init
 * builds the Snackbar with its own inflated layout in place of the stock message, and updateCount,
 * show and hide then drive it.
 */
package com.prisarel.appui.product.plp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.google.android.material.snackbar.Snackbar;

public class ItemCounterView extends BaseView {


    TextView countText;
    Snackbar itemCounter;

    public ItemCounterView(View itemView) {
        super(itemView);
    }

    public TextView getCountText(){
        return countText;
    }

    @Override
    protected void init() {
        super.init();

        View view = View.inflate(this.view.getContext(),
                R.layout.categories_count_layout, null);

        // LENGTH_INDEFINITE keeps the Snackbar up until hide dismisses it. Its empty stock text is
        // hidden and its background made transparent, so only the inflated counter layout shows.
        itemCounter = Snackbar.make(this.view, "", Snackbar.LENGTH_INDEFINITE);
        TextView snackbarText = (TextView) itemCounter.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        // The stock text's layout params are changed in place so it wraps its content.
        ViewGroup.LayoutParams params = snackbarText.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        snackbarText.setVisibility(View.INVISIBLE);
        itemCounter.getView().setBackgroundResource(R.color.transparent);
        // Cast it to a Layout so we can add views
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) itemCounter.getView();

        /// Add the view at the specified position
        layout.addView(view, 0);
        countText=(TextView)view.findViewById(R.id.text_count);

    }

    public int updateCount(int totalItems,int pastVisibleItem){
        // Clamps the shown count to the total: updateCount(40, 45) sets "40 / 40" and returns 40.
        pastVisibleItem=Math.min(pastVisibleItem, totalItems);
        String itemCountString=String.valueOf(pastVisibleItem) + " / " + String.valueOf(totalItems);
        countText.setText(itemCountString);
        return pastVisibleItem;
    }

    public void hide(){
        // Null checks cover calls made before init has created the Snackbar.
        if(itemCounter != null) {
            itemCounter.dismiss();
        }
    }

    public void show(){
        if(itemCounter != null) {
            itemCounter.show();
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
