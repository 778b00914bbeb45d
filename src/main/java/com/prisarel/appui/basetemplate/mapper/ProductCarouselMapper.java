/*
 * Builds a ProductCarouselTransform from a ProductCarouselItem. Titles go through
 * MasterTextMapper, the StoryType strings are copied into a StoryTypeData, and an optional
 * view-all link becomes a ViewAllTransform. Visibility of the title, the subtitle and a top spacer
 * is then derived from which texts are present. reverseMap always throws
 * UnsupportedOperationException.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.view.View;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.prisarel.appui.basetemplate.model.TextWithUrlItem;
import com.prisarel.appui.basetemplate.votransform.ProductCarouselTransform;
import com.prisarel.appui.basetemplate.votransform.StoryTypeData;
import com.prisarel.appui.basetemplate.votransform.ViewAllTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;

public class ProductCarouselMapper extends AbstractBaseMasterMapper<ProductCarouselItem, ProductCarouselTransform>{

    public ProductCarouselMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    /**
     * globalPcmData goes to the base class, and map later uses it as the transform's pcm data.
     */
    public ProductCarouselMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String globalPcmData) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex, globalPcmData);
    }

    @Override
    protected Class<ProductCarouselItem> getItemClass() {
        return ProductCarouselItem.class;
    }

    /**
     * Only storyType is required. viewAll is optional.
     */
    @Override
    public boolean validate(ProductCarouselItem productCarouselItem) {
        return productCarouselItem.getStoryType() !=null;
    }

    @Override
    public ProductCarouselItem reverseMap(ProductCarouselTransform productCarouselTransform) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    /**
     * map does not call validate. storyType must be non-null, or mapping throws; viewAll may be null.
     */
    @Override
    public ProductCarouselTransform map(ProductCarouselItem productCarouselItem) {
        // View type "pcar", with width and identity from the item and pcm data from this mapper's
        // globalPcmData.
        ProductCarouselTransform transform = new ProductCarouselTransform<>(null,"pcar",productCarouselItem.getWidth(),productCarouselItem.getIdentity(),globalPcmData);
        setTextAndVisibility(transform, productCarouselItem);
        transform.setViewAllTransform(getViewAllTransform(productCarouselItem.viewAll));
        // When view-all is visible but both title and subtitle are GONE, the title is forced
        // VISIBLE even though its text is empty.
        if(transform.getViewAllTransform() != null && transform.getViewAllTransform().getViewAllVisibility()== View.VISIBLE && transform.getTitleVisibility()==View.GONE && transform.getSubTitleVisibility()==View.GONE) {
            transform.setTitleVisibility(View.VISIBLE);
        }
        // The top space is shown only when the title is visible and the subtitle is not. Example:
        // a title with no subtitle shows the spacer; with both present, it is GONE.
        if(transform.getTitleVisibility()==View.VISIBLE && transform.getSubTitleVisibility()==View.GONE){
            transform.setTopSpaceVisibility(View.VISIBLE);
        } else {
            transform.setTopSpaceVisibility(View.GONE);
        }
        return transform;
    }

    private void setTextAndVisibility(ProductCarouselTransform transform, ProductCarouselItem productCarouselItem) {
        // The text mapper gets the same prefix, span factor, nesting level and index as this
        // mapper.
        MasterTextMapper mapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
        transform.setTitle(mapper.map(productCarouselItem.getTitle()));
        transform.setSubTitle(mapper.map(productCarouselItem.getSubtitle()));
        // Visibility is decided from the mapped text, not the raw item, using Utils.checkEmpty.
        transform.setTitleVisibility(Utils.checkEmpty(transform.getTitle().getText()) ? View.GONE : View.VISIBLE);
        transform.setSubTitleVisibility(Utils.checkEmpty(transform.getSubTitle().getText()) ? View.GONE : View.VISIBLE);
        StoryTypeData storyTypeData = new StoryTypeData("","");
        storyTypeData.setType(productCarouselItem.getStoryType().getType());
        storyTypeData.setPcmData(productCarouselItem.getStoryType().getPcmData());

        storyTypeData.setCollection(productCarouselItem.getStoryType().getCollection());
        storyTypeData.setNewArrivals(productCarouselItem.getStoryType().getNewArrivals());
        storyTypeData.setOnSale(productCarouselItem.getStoryType().getOnSale());
        transform.setStoryTypeData(storyTypeData);
    }

    /**
     * Builds a single "link" redirection to the view-all url, styled with the view-all text and
     * colour. Returns null when there is no view-all entry.
     */
    private ViewAllTransform getViewAllTransform(TextWithUrlItem viewAll) {
        if (viewAll == null) {
            return null;
        }
        ViewAllTransform viewAllTransform = new ViewAllTransform(null, "", "");
        // Text and colour are rewrapped in a TextWithColor so the view-all label goes through the
        // same MasterTextMapper as the titles.
        viewAllTransform.setColoredText(new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex).map(new TextWithColor(viewAll.getText(), viewAll.getColor())));
        ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
        RedirectionType redirection = new RedirectionType(viewAll.getUrl());
        redirection.setType("link");
        redirectionTypes.add(redirection);
        viewAllTransform.setRedirectionType(redirectionTypes);
        return viewAllTransform;
    }
}
