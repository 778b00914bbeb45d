/*
 * Maps carousel story JSON into BlogStoryTransform objects. Gson parses each element as a
 * BlogStoryItem, and BlogStoryMapper's item mapping does the rest. mapList accepts either an array
 * of wrapper objects whose "value" member holds the story, or a single story element.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class CarousalToStoryMapper extends BlogStoryMapper {
    public CarousalToStoryMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public BlogStoryTransform map(JsonElement json) {
        return map(new Gson().fromJson(json, BlogStoryItem.class));
    }


    @Override
    public List<BlogStoryTransform> mapList(JsonElement json) {
        List<BlogStoryTransform> mappedList = new ArrayList<>();
        if (json.isJsonArray()) {
            // j starts at 1 and advances for every array entry, including entries that map
            // rejects, so positions keep gaps. If the second of three entries maps to null, the
            // survivors get positions 1 and 3.
            int j = 1;
            for (JsonElement item : json.getAsJsonArray()) {
                // Each array entry must be a JSON object; only its "value" member is parsed.
                BlogStoryTransform mappedItem = map(item.getAsJsonObject().get("value"));
                if (mappedItem != null) {
                    mappedItem.setPosition(j);
                    mappedList.add(mappedItem);
                }
                j++;
            }
        } else {
            BlogStoryTransform item = map(json);
            if (item != null) {
                mappedList.add(item);
            }
        }
        return mappedList;
    }
}
