/*
 * Recycler adapter for a flat list of FAQ items. It picks a row layout from each item's view type
 * and fills every row through a FaqTitleView. getItemViewType reads the type from the item,
 * createView inflates the matching tile, and updateView hands the item to that row's holder.
 */
package com.prisarel.appui.faq.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.faq.IFaqBaseTransform;
import com.prisarel.appui.faq.buisness.transforms.FaqTransform;
import com.daldelia.arvind.adapter.AILAdapter;

public class FaqAdapter extends AILAdapter.RecyclerAdapter<FaqAdapter.AbstractFaqHolder, IFaqBaseTransform> {

    public FaqAdapter(Context context) {
        super(context);
    }

    @Override
    protected void updateView(AbstractFaqHolder holder, IFaqBaseTransform faqBaseTransform,
                              int position) {
        // Items have to be FaqTransform instances, such as FaqListTransform, because the holder
        // updates only from that type.
        holder.update((FaqTransform) faqBaseTransform);
    }

    @Override
    protected AbstractFaqHolder createView(ViewGroup parent, int viewType) {
        // View types 0 to 3 select the main title, sub title, main body and sub body tiles, and
        // any other type yields no holder.
        switch (viewType) {
            case 0:
                return new AbstractFaqHolder(getLayoutInflater().inflate(R.layout.faq_main_title_tile, parent, false));
            case 1:
                return new AbstractFaqHolder(getLayoutInflater().inflate(R.layout.faq_sub_title_tile, parent, false));
            case 2:
                return new AbstractFaqHolder(getLayoutInflater().inflate(R.layout.faq_main_body_tile, parent, false));
            case 3:
                return new AbstractFaqHolder(getLayoutInflater().inflate(R.layout.faq_sub_body_tile, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }


    public class AbstractFaqHolder extends AbstractViewModelViewHolder<FaqTransform, FaqTitleView> {

        public AbstractFaqHolder(View view) {
            super(view);
        }

        @Override
        protected FaqTitleView getModelView(String modelname, View view) {
            // Every tile layout is driven by the same FaqTitleView, whatever modelname is passed.
            return new FaqTitleView(view);
        }
    }
}
