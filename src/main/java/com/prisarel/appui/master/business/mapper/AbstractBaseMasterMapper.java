/*
 * Base class for mappers that turn Gson JSON into lists of view objects. mapList calls the
 * subclass's map(JsonElement) for each array entry, or once for a non-array element, and drops any
 * null result. Each kept item then goes through updatePrefixAndPlaceholder with the image prefix
 * and a running offset. reverseMap is not supported.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.master.business.model.BaseMasterItem;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.daldelia.arvind.business.data.Mapper;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseMasterMapper<T1 extends BaseMasterItem, T2 extends BaseMasterItemTransform>
    extends Mapper<T1, T2> {

    /**
     * Array entries get a 1-based position that counts every entry, including dropped ones, while
     * positionOffset advances only for kept items. Example: offset 5 and entries [a, b→null, c]
     * give a position 1 with offset 5, and c position 3 with offset 6. A single non-array element
     * keeps its default position.
     */
    public List<T2> mapList(JsonElement jsonData, String imagePrefix, int positionOffset) {

        List<T2> list = new ArrayList<>();
        if (jsonData.isJsonArray()) {
            int position = 1;
            for (JsonElement jsonElement : jsonData.getAsJsonArray()) {
                T2 vo = map(jsonElement);
                if (vo != null) {
                    updatePrefixAndPlaceholder(vo, imagePrefix, positionOffset);
                    vo.setPosition(position);
                    list.add(vo);
                    positionOffset++; // offset increased only when a non-null item is added
                }
                position++;
            }
        } else {
            T2 vo = map(jsonData);
            if (vo != null) {
                updatePrefixAndPlaceholder(vo, imagePrefix, positionOffset);
                list.add(vo);
            }
        }
        return list;
    }

    @Override public T1 reverseMap(T2 element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses may return null to mean "skip this entry"; mapList relies on that.
     */
    public abstract T2 map(JsonElement from);

    public abstract void updatePrefixAndPlaceholder(T2 vo, String imagePrefix, int positionOffset);
}
