/*
 * Supplies the pages of the banner carousel. Each page inflates an image layout, loads the item's
 * image under the shared tag, and sends a MASTER_CLICK_EVENT with the item's first redirection
 * when tapped. The inflated view itself serves as the page key, which isViewFromObject matches by
 * identity.
 */
package com.prisarel.appui.master.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.CarousalTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.ViewPagerAdapterBase;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class CarousalAdapter extends ViewPagerAdapterBase<CarousalTransform> {

    private final String picassoTag;

    public CarousalAdapter(LayoutInflater mInflater, String picassoTag) {
        super(mInflater);
        this.picassoTag = picassoTag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching and then added explicitly below, because the pager adapter
        // contract requires instantiateItem to add the page to the container itself.
        View view = inflater.inflate(R.layout.carousal_image_pager, container, false);
        AppCompatImageView imageView = view.findViewById(R.id.style_pager_image);
        CarousalTransform carousalTransform = getItem(position);

        if(carousalTransform.getImage() != null) {
            ImageRepositoryUtil.loadImageNoFit(inflater.getContext(), carousalTransform.getImage().getPath(), carousalTransform.getImage().getPlaceHolder(), imageView, this.picassoTag);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", new Bundle());
                event.getmExtra().putParcelable("EVENT_ARGUMENTS", carousalTransform.getRedirectionType(0));
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
