/*
 * Base for mappers that parse CMS JSON into item models with Gson and turn the models that pass
 * validation into transforms. mapList is the entry point. For an array it maps each element and
 * keeps the non-null results, numbered by their 1-based place in the source array. A single object
 * gives at most one result, left unnumbered. Subclasses read the URL prefix, span factor, nesting
 * level and index fields and pass them on to nested mappers. Reverse mapping is not supported.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.BaseMasterItem;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.daldelia.arvind.business.data.Mapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseMasterMapper<T1 extends BaseMasterItem, T2 extends
        BaseMasterItemTransform> extends Mapper<T1, T2> {

    /**
     * These fields are package-private, so the subclasses in this package read them directly.
     */
    int nestingLevel;
    String urlPrefix;
    double spanFactor;
    String globalPcmData;
    int currentIndex;

    public AbstractBaseMasterMapper(String urlPrefix, double spanFactor, int nestingLevel, int
            currentIndex) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
    }

    public AbstractBaseMasterMapper(String urlPrefix, double spanFactor, int nestingLevel, int
            currentIndex, String globalPcmData) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
        this.globalPcmData = globalPcmData;

    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public void setSpanFactor(double spanFactor) {
        this.spanFactor = spanFactor;
    }

    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Returns null when validate rejects the model. Subclass map(model) implementations can return
     * null as well, and callers drop those results.
     */
    protected T2 map(JsonElement jsonElement) {
        final Gson gson = new Gson();
        T1 model = gson.fromJson(jsonElement, getItemClass());
        if (validate(model)) {
            return map(model);
        } else {
            return null;
        }
    }



    protected abstract Class<T1> getItemClass();

    public abstract boolean validate(T1 basicModel);

    @Override
    public T1 reverseMap(T2 t) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    public List<T2> mapList(JsonElement jsonElement) {
        List<T2> list = new ArrayList<>();
        if (jsonElement.isJsonArray()) {
            JsonArray arr = jsonElement.getAsJsonArray();
            // index advances for every source element, including the ones that are dropped, so
            // positions can have gaps: for [valid, invalid, valid] the results get positions 1 and
            // 3.
            int index = 1;
            for (final JsonElement elem : arr) {
                T2 mapped = map(elem);
                if (mapped != null) {
                    mapped.setPosition(index);
                    list.add(mapped);
                }
                index++;
            }
        } else {
            // A non-array element is mapped as a single item, and its position is not set.
            T2 mapped = map(jsonElement);
            if (mapped != null) {
                list.add(mapped);
            }
        }

        return list;
    }

}
