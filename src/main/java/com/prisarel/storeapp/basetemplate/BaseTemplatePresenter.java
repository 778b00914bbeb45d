/*
 * Presenter for the base template list that removes a product carousel from its section when the
 * carousel reports an empty result. It listens for PRODUCT_CAROUSAL_EMPTY only between onResume
 * and onPause. On that event it finds the section at the carousel's section index, searches the
 * nested sections for the carousel and removes it, then refreshes that adapter position. The index
 * field carries the position of the nested section where the carousel was found, so that section
 * can also be dropped if it is left empty.
 */
package com.prisarel.storeapp.basetemplate;

import com.prisarel.appui.basetemplate.AbstractBaseTemplatePresenter;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.ProductCarouselTransform;
import com.prisarel.appui.basetemplate.votransform.SectionTransform;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.storeapp.basetemplate.business.AppTemplateInteractor;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class BaseTemplatePresenter extends AbstractBaseTemplatePresenter<BaseTemplateAdapter, AppTemplateInteractor> {

    /**
     * Position inside the top section's list of the child section that held the removed carousel;
     * it stays 0 when the carousel sat directly in the top list.
     */
    private int index = 0;

    @Override
    protected BaseTemplateAdapter getAdapter() {
        return new BaseTemplateAdapter(getView().getContentView().getContext(), picassoTag);
    }

    @Override
    protected void createInteractor(BrandParams brandParams) {
        interactor = new AppTemplateInteractor(brandParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("PRODUCT_CAROUSAL_EMPTY", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("PRODUCT_CAROUSAL_EMPTY", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "PRODUCT_CAROUSAL_EMPTY":
                // Reset before each search, because checkSectionTransform only sets it when the
                // carousel is found inside a nested section.
                index = 0;
                ProductCarouselTransform transform = ((CoreEvent) event).getmExtra().getParcelable("ARGUMENTS");
                removeItem(transform);
                // Only the section's adapter position is refreshed. The position is parsed from
                // the section index string, so a non-numeric index throws NumberFormatException.
                adapter.notifyItemChanged(Integer.parseInt(transform.getSectionIndex()));
                break;

            default:
                super.onEvent(event);
        }
    }

    private void removeItem(ProductCarouselTransform transform) {
        // If the item at the section index is not a SectionTransform, the cast throws
        // ClassCastException.
        SectionTransform sectionVoTransform = (SectionTransform) getDataProvider().get(Integer.parseInt(transform.getSectionIndex()));
        if (checkSectionTransform(sectionVoTransform, transform, false)) {
            // After the carousel is removed, the child at index is dropped only if adjustPadding
            // finds it holds nothing, and the size check guards a shorter list. For example, in
            // [A, S] where S held only the carousel, the search sets index to 1, S is left empty,
            // adjustPadding(S) is true and S is removed.
            if (index < sectionVoTransform.getMasterVOTransform().getList().size() && adjustPadding(sectionVoTransform.getMasterVOTransform().getList().get(index))) {
                sectionVoTransform.getMasterVOTransform().getList().remove(index);
            }
        }
    }

    /**
     * Returns true only for a section that is empty, or whose single child is a section that is
     * itself empty by the same rule. A section with two or more children, a section with a single
     * non-section child, or any non-section item gives false.
     */
    private boolean adjustPadding(BaseMasterItemTransform transform) {
        if (transform instanceof SectionTransform) {
            SectionTransform sectionVoTransform = (SectionTransform) transform;
            if (sectionVoTransform.getMasterVOTransform().getList().size() == 1 && sectionVoTransform.getMasterVOTransform().getList().get(0) instanceof SectionTransform) {
                return adjustPadding(sectionVoTransform.getMasterVOTransform().getList().get(0));
            } else if (sectionVoTransform.getMasterVOTransform().getList().size() > 1) {
                return false;
            } else if (sectionVoTransform.getMasterVOTransform().getList().size() == 1 && !(sectionVoTransform.getMasterVOTransform().getList().get(0) instanceof SectionTransform)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search in list order; foundSpacing is false on every call made here. When a
     * nested section contains the match, index is set to this level's position, and since each
     * enclosing level overwrites it while unwinding, it ends as the outermost position.
     * Non-section items go to checkAndRemove, so only the first match is removed, and the method
     * returns false if nothing matches.
     */
    private boolean checkSectionTransform(SectionTransform item, ProductCarouselTransform transform, boolean foundSpacing) {
        if (foundSpacing) {
            return true;
        }
        for (int i = 0; i < item.masterVOTransform.getList().size(); i++) {

            BaseMasterItemTransform object = item.masterVOTransform.getList().get(i);
            if (object instanceof SectionTransform) {
                if (checkSectionTransform((SectionTransform) object, transform, foundSpacing)) {
                    this.index = i;
                    return true;
                }
            } else {
                if (checkAndRemove(object, transform, i, item))
                    return true;
            }
        }
        return false;
    }

    private boolean checkAndRemove(BaseMasterItemTransform object, ProductCarouselTransform transform, int i, SectionTransform item) {
        if (object.equals(transform)) {
            // When the first item is removed and another follows, the follower's rect top is
            // zeroed so the new first item starts with no top offset.
            if (i == 0 && item.masterVOTransform.getList().size() > 1) {
                item.masterVOTransform.getList().get(i + 1).getRect().top = 0;
            }
            item.masterVOTransform.getList().remove(i);
            return true;
        }
        return false;
    }
}
