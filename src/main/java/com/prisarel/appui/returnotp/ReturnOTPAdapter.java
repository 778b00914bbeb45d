/*
 * RecyclerView adapter for OTP rows. Every row inflates return_otp_item and is bound through a
 * view holder, which wraps the row in a ReturnOTPItemView and receives its model as an IViewType.
 */
package com.prisarel.appui.returnotp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.returnotp.business.transform.ReturnOTPTransform;
import com.prisarel.appui.returnotp.view.ReturnOTPItemView;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;

public class ReturnOTPAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder<IViewType>, IViewType> {


    public ReturnOTPAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup viewGroup, int viewType) {
        // The viewType argument is ignored, so every row uses the same layout whatever its
        // getViewType returns.
        return new ReturnOTPViewHolder(getLayoutInflater().inflate(R.layout.return_otp_item, viewGroup, false));
    }

    @Override
    protected void updateView(AbstractViewHolder<IViewType> holder, IViewType iViewType, int i) {
        holder.update(iViewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item reports its own view type, so RecyclerView recycles holders per type, although
        // the type never changes the inflated layout.
        return get(position).getViewType();
    }

    public static class ReturnOTPViewHolder extends AbstractViewModelViewHolder<ReturnOTPTransform, ReturnOTPItemView> {

        public ReturnOTPViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected ReturnOTPItemView getModelView(String modelAction, View view) {
            return new ReturnOTPItemView(view);
        }

        @Override
        public void update(ReturnOTPTransform returnOTPTransform) {
            super.update(returnOTPTransform);
        }
    }
}
