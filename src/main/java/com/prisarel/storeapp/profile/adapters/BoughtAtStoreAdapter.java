/*
 * Binds LastBought items as product cards showing an image, brand, description and a
 * currency-formatted MRP. Card width is derived from the screen width kept by CoreLib, and on
 * tablets the inner layout's height is derived from the screen height. The holder reads the
 * adapter's list to give the last card extra end padding.
 */
package com.prisarel.storeapp.profile.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.profile.transforms.LastBought;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class BoughtAtStoreAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, LastBought> {

    public BoughtAtStoreAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        return new BoughtAtStoreHolder(getLayoutInflater().inflate(R.layout.bought_at_store_item, parent, false));
    }

    @Override
    protected void updateView(AbstractViewHolder abstractViewHolder, LastBought data, int position) {
        abstractViewHolder.update(data);
    }

    /**
     * Exposes the typed list; the holder compares its size with the bound position to find the
     * last card.
     */
    @Override
    public List<LastBought> getDataprovider() {
        return super.getDataprovider();
    }

    private class BoughtAtStoreHolder extends AbstractViewHolder<LastBought> {

        private ImageView imvProductImage;
        private TextView txvBrandName;
        private TextView txvBrandTitle;
        private RelativeLayout parentLayout;
        private TextView mrp;
        private ConstraintLayout parent2;

        public BoughtAtStoreHolder(View itemView) {
            super(itemView);
            imvProductImage = itemView.findViewById(R.id.imvProductImage);
            txvBrandName = itemView.findViewById(R.id.txvBrandName);
            txvBrandTitle = itemView.findViewById(R.id.txvBrandTitle);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            mrp = itemView.findViewById(R.id.txvMrp);
            parent2 = itemView.findViewById(R.id.parent2);
        }

        @Override
        public void update(LastBought bought) {
            super.update(bought);
            ViewGroup.LayoutParams layoutParams = this.parentLayout.getLayoutParams();
            // Tablets use two thirds of the actual width and phones three quarters. With a 1200 px
            // width, a tablet card is 800 px and a phone card is 900 px.
            layoutParams.width = CoreLib.isTablet ? (CoreLib.getActualWidth() * 2) / 3 : (int) (CoreLib.getActualWidth() * .75);
            if (CoreLib.isTablet) {
                // The height is a fifth of the screen height, so 1000 px gives 200 px; on phones
                // the inflated height is left alone.
                parent2.getLayoutParams().height = CoreLib.getActualHeight() / 5;
            }

            // Only the final card gets padding_16 at its end. The else branch resets padding
            // because holders are recycled, and a holder that once showed the last card would
            // otherwise carry that padding into the middle of the row.
            if (getDataprovider().size() - 1 == getCurrentPosition()) {
                int end = (int) itemView.getContext().getResources().getDimension(R.dimen.padding_16);
                this.parentLayout.setPadding(0, 0, end, 0);
            } else {
                this.parentLayout.setPadding(0, 0, 0, 0);
            }
            ImageRepositoryUtil.loadImage(itemView.getContext(), bought.getImage(),
                    CoreLib.getDisplayWidth(), R.drawable.ic_user_placeholder, this.imvProductImage, this.getClass().getSimpleName());
            txvBrandName.setText(bought.getBrand());
            txvBrandTitle.setText(bought.getDescription());
            // The MRP is grouped with the default locale's number format first, so 1299.5 becomes
            // "1,299.5" in an English locale. The geo manager's currency formatter then appends
            // the currency.
            NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.getDefault());
            String mrpPrice = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(numberInstance.format(bought.getMrp()));
            this.mrp.setText(mrpPrice);
        }
    }
}
