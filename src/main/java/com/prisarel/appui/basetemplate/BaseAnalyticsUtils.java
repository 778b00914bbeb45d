/*
 * Builds analytics action and label strings for story and carousel interactions in brand template
 * lists and passes them with a category to logGAEvent. Categories are limited by lint to the
 * EventCategory values, and the class offers only static members.
 */
package com.prisarel.appui.basetemplate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.BaseQuickLinkTransform;
import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class BaseAnalyticsUtils {
    public static final String BASE_TEMPLATE = "bt";

    public static final String CKT_PAY = "ckt_pay";

    public static final String BRAND = "brand";
    public static final String PDP = "pdp";
    public static final String CKT_SHIP = "ckt_ship";
    public static final String LISTING = "listing";
    public static final String BAG = "bag";
    public static final String VIEW_ALL = "vall";
    public static final String PREVIOUS = "prev";
    public static final String NEXT = "next";
    public static final String PLAY = "play";
    public static final String P_CAROUSEL = "pcar";
    public static final String STORY_CAROUSEL = "scar";
    public static final String HOME = "home2";
    public static final String STORY_CAROUSEL_CHANGE = "chng";
    public static final String CLICK = "click";
    public static final String DELIGHT = "delight";
    public static final String SHARE = "shr";
    public static final String LOGIN = "login";
    public static final String SEARCH = "search";
    public static final String SORT = "sort";
    public static final String ZERO_RESULT = "zero_result";
    public static final String FILTER = "filter";
    public static final String FORGOT_PW = "frgt_pswrd";


    /**
     * Only these eight values pass lint for EventCategory parameters; constants such as LOGIN,
     * SEARCH or SHARE are outside it, and source retention means nothing is checked at run time.
     */
    @StringDef({BRAND, PDP, CKT_SHIP, CKT_PAY, LISTING, VIEW_ALL, BAG, HOME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCategory {
    }

    private BaseAnalyticsUtils() {

    }

    /**
     * Action is "<section>_scar_<type>" and label "<action>_<storyIndex>", plus "_<identity>" when
     * Utils.checkEmpty does not flag it, e.g. section 2, type "chng", action "next", story "3"
     * gives "2_scar_chng" and "next_3".
     */
    public static void logStoryCarouselClickEventWithAction(BaseMasterItemTransform itemTransform, String type, String action, @EventCategory String category) {
        String actionStr = itemTransform.getSectionIndex() + "_" + STORY_CAROUSEL + "_" + type;
        String label = action + "_" + itemTransform.getStoryIndex();
        if (!Utils.checkEmpty(itemTransform.getIdentity()))
            label += "_" + itemTransform.getIdentity();
        logGAEvent(category, actionStr, label, null);
    }

    public static void logStoryClickEventWithAction(BaseMasterItemTransform itemTransform, String type, @EventCategory String category) {
        // Does nothing without a story type or category; otherwise the label starts with the story
        // index and gains "_<text>_<position>" for quick links or "_<title>_<position>" for nav
        // tree items, e.g. section 1, story type "ql", type "click", story "4", text "Sale",
        // position 2 gives action "1_ql_click" and label "4_Sale_2".
        if(itemTransform.getStoryType()!=null && category!=null) {
            String actionStr = itemTransform.getSectionIndex() + "_" + itemTransform.getStoryType() + "_" + type;
            String label = itemTransform.getStoryIndex();
            if (itemTransform instanceof BaseQuickLinkTransform)
                label += "_" + (((BaseQuickLinkTransform) itemTransform).getColoredText().getText()) + "_" + itemTransform.getPosition();
            else if (itemTransform instanceof NavTreeItemTransform) {
                label += "_" + (((NavTreeItemTransform) itemTransform).getTitle()) + "_" + itemTransform.getPosition();
            }
            if (!Utils.checkEmpty(itemTransform.getIdentity()))
                label += "_" + itemTransform.getIdentity();
            logGAEvent(category, actionStr, label, null);
        }
    }

    public static final void logGAEvent(@EventCategory String category, String action, String label, @Nullable Bundle value) {
    }
}
