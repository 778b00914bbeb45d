/*
 * Recycler adapter that renders store view objects as tiles. It picks a view-holder class from
 * each item's own view type. Every holder inflates the same store_pickup_tile layout, so only the
 * holder class differs. Binding hands the item to the holder's update method.
 */
package com.prisarel.appui.storepickup;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.prisarel.appui.storepickup.view.ShopAStoreViewHolder;
import com.prisarel.appui.storepickup.view.StoreBaseViewHolder;
import com.prisarel.appui.storepickup.view.StorePickupViewHolder;
import com.prisarel.appui.storepickup.view.ViewStoresViewHolder;
import com.daldelia.arvind.adapter.AILAdapter;

public class StoreAdapter extends AILAdapter.RecyclerAdapter<StoreBaseViewHolder, StoreVOTransform> {

  public StoreAdapter(Context context) {
    super(context);
  }

  /**
   * The row type is read from the item, so whatever builds the view objects decides which holder
   * each row gets.
   */
  @Override
  public int getItemViewType(int position) {
    return this.get(position).getViewType();
  }

  @Override
  protected StoreBaseViewHolder createView(ViewGroup parent, int viewType) {
    switch (viewType) {
      case AbstractStorePickupPresenter.STORE_PICKUP: {
        return new StorePickupViewHolder(getLayoutInflater().inflate(R.layout.store_pickup_tile, parent, false));
      }
      case AbstractStorePickupPresenter.VIEW_STORES: {
        return new ViewStoresViewHolder(getLayoutInflater().inflate(R.layout.store_pickup_tile, parent, false));
      }
      // SHOP_A_STORE (13) and any unlisted type land here and get the shop-a-store holder.
      default: {
        return new ShopAStoreViewHolder(getLayoutInflater().inflate(R.layout.store_pickup_tile, parent, false));
      }
    }

  }

  @Override
  protected void updateView(StoreBaseViewHolder holder, StoreVOTransform item, int position) {
    holder.update(item);
  }

}
