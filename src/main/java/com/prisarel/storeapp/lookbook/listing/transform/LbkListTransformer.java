/*
 * Builds the lookbook listing from a style response. The inherited transform yields the products,
 * and each product with usable images is turned into swipe pages and an indicator thumbnail. Pages
 * go into one pager list, and each indicator records where its product's pages start. Products
 * with no images, or whose first image is the placeholder URL, are removed from the product list.
 * Because the loop starts at the indicator count, only products not yet indexed are processed when
 * the same transform grows across responses.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import com.prisarel.appui.Utils;
import com.prisarel.appui.product.plp.business.transform.AbstractPlpTransformer;
import com.prisarel.storeapp.lookbook.LbkImageUtil;
import com.prisarel.storeapp.lookbook.listing.business.LbkListingRequest;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;

import java.util.ArrayList;
import java.util.List;

public class LbkListTransformer extends AbstractPlpTransformer<StoreStyleResponse.StoreStyleList, StoreStyleResponse, LbkProductListTransform, LbkListingRequest, LbkProductMapper, LbkProductListMapper> {
    @Override
    protected LbkProductListMapper getMapper() {
        return new LbkProductListMapper(getItemMapper());
    }

    @Override
    protected LbkProductMapper getItemMapper() {
        return new LbkProductMapper(getModule());
    }

    @Override
    public LbkProductListTransform transform(StoreStyleResponse response, LbkListingRequest request) {
        LbkProductListTransform listTransform = super.transform(response, request);
        // The pager and indicator lists are created together on first use, so the indicator count
        // stays in step with the processed products.
        if (listTransform.getPagerItem() == null) {
            listTransform.setPagerItem(new ArrayList<>());
            listTransform.setIndicatorItemList(new ArrayList<>());
        }
        int remainingItems = listTransform.getProducts().size();
        // Global index of the first item of this response page; for example page 2 with page size
        // 20 gives (2 - 1) * 20 = 20, so cursor 3 becomes index 23.
        int pageNumberOffset = (response.getData().pageNumber - 1) * response.getData().pageSize;
        for (int productCursor = listTransform.getIndicatorItemList().size(); productCursor < remainingItems; productCursor++) {
            LbkProductTransform productTransform = listTransform.getProducts().get(productCursor);
            // products without images or with only the placeholder image are dropped
            if (productTransform.getImages().size() > 0 && !productTransform.getImages().get(0).getUrl().equals("http://xyz.com")) {
                // Pager items built so far, stored as this product's start.
                int pagerItemOffset = listTransform.getPagerItem().size();

                for (int i = 0; i < productTransform.getImages().size(); i++) {
                    List<LbkImageItem>  pagerItemImageList = getPagerImage(new ArrayList<>(), i, productTransform);
                    // In landscape two images share one page: with five images the pages hold
                    // (0,1), (2,3) and (4), and i ends on the last image used.
                    if (request.isLandscape() && productTransform.getImages().size() > i + 1) {
                        i++;
                        pagerItemImageList = getPagerImage(pagerItemImageList, i, productTransform);
                    }
                    // The third argument is the last image index on the page, 1, 3 and 4 in the
                    // five-image landscape case, and it feeds LbkPagerItem's id.
                    listTransform.getPagerItem().add(new LbkPagerItem(pagerItemImageList, productCursor + pageNumberOffset, i));
                }
                // The thumbnail uses the first image's URL through getIndicatorImageUrl, and the
                // colour from the product's cursor position.
                listTransform.getIndicatorItemList().add(new LbkIndicatorItem(new LbkImageItem(LbkImageUtil.getInstance().getIndicatorImageUrl(productTransform.getImages().get(0).getUrl()), Utils.getColor(productCursor)), productCursor + pageNumberOffset, pagerItemOffset, productTransform));
            } else {
                // Removing the product shifts later items left, so the cursor steps back and the
                // limit shrinks so that the next product is not skipped.
                listTransform.getProducts().remove(productCursor);
                productCursor--;
                remainingItems--;
            }
        }
        return listTransform;
    }

    /**
     * Appends the pager-sized URL of image i and, as a side effect, rewrites that image's preview
     * URL on the product through getPreviewUrl.
     */
    private List<LbkImageItem> getPagerImage(List<LbkImageItem> pagerItemImageList, int i, LbkProductTransform productTransform) {
        pagerItemImageList.add(new LbkImageItem(LbkImageUtil.getInstance().getPagerImageUrl(productTransform.getImages().get(i).getUrl()), Utils.getColor(i)));
        productTransform.getImages().get(i).setPreview(LbkImageUtil.getInstance().getPreviewUrl(productTransform.getImages().get(i).getPreview()));
        return pagerItemImageList;
    }


    @Override
    public String getModule() {
        return "plp";
    }



}
