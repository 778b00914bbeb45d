/*
 * Profile view item that carries whichever list its section needs: AiData preferences, LastBought
 * entries or mapped product items. ProfileResponseMapper fills only the list for that section, so
 * the other two stay null. Title and type are not declared here and come from CommonProfileItem.
 */
package com.prisarel.storeapp.profile.transforms;

import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

import java.util.ArrayList;
import java.util.List;

public class CommonTransform extends CommonProfileItem {
    private ArrayList<AiData> aiDataItems;
    private ArrayList<LastBought> lastBoughts;
    private ArrayList<PlpItemTransform> styleItems;

    public List<AiData> getAiDataItems() {
        return aiDataItems;
    }

    public void setPrefList(ArrayList<AiData> itemList) {
        this.aiDataItems = itemList;
    }

    public void setBoughtAtStoreList(ArrayList<LastBought> lastBoughts) {
        this.lastBoughts = lastBoughts;
    }

    public ArrayList<LastBought> getLastBoughts() {
        return lastBoughts;
    }

    public void setRecentTypeList(ArrayList<PlpItemTransform> styleItems) {
        this.styleItems = styleItems;
    }

    public ArrayList<PlpItemTransform> getStyleItems() {
        return styleItems;
    }
}
