/*
 * Adapter for base template lists that maps three view types to this app's holders and leaves
 * every other type to the parent adapter. Each holder it builds gets the picasso tag passed in at
 * construction.
 */
package com.prisarel.storeapp.basetemplate;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.appui.basetemplate.AbstractMasterAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.basetemplate.horizontalproductlist.ProductListViewHolder;
import com.prisarel.storeapp.basetemplate.viewholder.BTGridViewHolder;
import com.prisarel.storeapp.basetemplate.viewholder.BTSectionViewHolder;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class BaseTemplateAdapter extends AbstractMasterAdapter
{

    public BaseTemplateAdapter( Context context,String picassoTag)
    {
        super(context,picassoTag);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup layout, int type)
    {
        // Types 312 and 320 both inflate bt_section_layout but bind it with different holders.
        // Type 325 inflates no_result_item_layout for the carousel holder, and any other type
        // falls through to super.createView.
        switch (type)
        {
            // section
            case 312:
                return new BTSectionViewHolder(getLayoutInflater().inflate(R.layout.bt_section_layout,layout,false),picassoTag);

            // grid
            case 320:
                return new BTGridViewHolder(getLayoutInflater().inflate(R.layout.bt_section_layout,layout,false),picassoTag);

            // product carousel
            case 325:
                return new ProductListViewHolder(getLayoutInflater().inflate(R.layout.no_result_item_layout,layout,false),picassoTag);

            default:
                return super.createView(layout,type);
        }

    }
}
