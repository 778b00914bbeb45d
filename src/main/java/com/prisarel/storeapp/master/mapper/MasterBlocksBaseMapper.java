/*
 * Shared base for product-block mappers. It builds a new-arrival style transform holding a title,
 * a mapped product style list, the block id and a redirection target. Subclasses call this map
 * first and then set the flags and description they need.
 */
package com.prisarel.storeapp.master.mapper;

import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.mapper.AbstractBaseMasterMapper;
import com.prisarel.appui.master.business.mapper.MasterTextMapper;
import com.prisarel.appui.master.business.model.MasterBlockBaseItem;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.prisarel.storeapp.master.transform.MasterNewArrivalTransform;
import com.prisarel.storeapp.product.plp.business.mapper.PlpItemMapper;

public abstract class MasterBlocksBaseMapper<T2 extends MasterBlockBaseItem> extends AbstractBaseMasterMapper<T2, MasterNewArrivalTransform> {


    @Override
    public MasterNewArrivalTransform map(T2 masterItem) {
        MasterNewArrivalTransform masterNewArrivalTransform = null;
        // With no item or no style list the result is null, which callers treat as "skip this
        // block".
        if (masterItem != null && masterItem.getStyleList() != null) {

            // Both flags start false, so a subclass that sets neither gets a plain block.
            masterNewArrivalTransform = new MasterNewArrivalTransform(null, "");
            masterNewArrivalTransform.setNewArrival(false);
            masterNewArrivalTransform.setOnSale(false);



            masterNewArrivalTransform.setTitle(new MasterTextMapper().map(masterItem.getTitle()));
            // INVISIBLE rather than GONE keeps the title's space in the layout even when the text
            // is empty.
            masterNewArrivalTransform.setTitleVisibility(Utils.checkEmpty(masterNewArrivalTransform.getTitle().getText()) ? View.INVISIBLE : View.VISIBLE);
            masterNewArrivalTransform.setStyleList(new PlpItemMapper("cat_master", true).map(masterItem.getStyleList()));
            masterNewArrivalTransform.setPcmData(masterItem.getId());

            // The redirection carries the block's type and id, and reuses the mapped title text as
            // its label.
            final RedirectionType redirectionType = new RedirectionType(masterItem.getType(), masterItem.getId());
            redirectionType.setTitle(masterNewArrivalTransform.getTitle().getText());
            masterNewArrivalTransform.setRedirectionType(redirectionType);

            // The transform is fully built before this check, but a block whose styles map to
            // nothing is still dropped by returning null.
            if (masterNewArrivalTransform.getStyleList() == null || masterNewArrivalTransform.getStyleList().size() <= 0) {
                return null;
            }
        }
        return masterNewArrivalTransform;
    }

    @Override
    public void updatePrefixAndPlaceholder(MasterNewArrivalTransform masterNewArrivalTransform, String urlPrefix, int viewType) {

    }


}
