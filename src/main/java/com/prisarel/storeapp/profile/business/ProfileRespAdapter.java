/*
 * Gson deserializer that turns a profile response's "data" array into ProfileResponse.Data
 * entries. Each array element carries a key, a title and a value, and the key picks, through
 * classMap, the IProfile class the value is parsed into. When the value has a "content" member,
 * that member is read as a list of that class; otherwise the whole value is read as one object. In
 * both branches the parsed items end up in a ProfileResponse.Value content list, so
 * ProfileResponseMapper reads every section as a list.
 */
package com.prisarel.storeapp.profile.business;

import com.prisarel.appui.Utils;
import com.prisarel.appui.product.plp.business.model.StyleItem;
import com.prisarel.appui.profileinterface.IProfile;
import com.prisarel.storeapp.profile.transforms.AiData;
import com.prisarel.storeapp.profile.transforms.LastVisit;
import com.prisarel.storeapp.profile.transforms.UserProfileItem;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ProfileRespAdapter implements JsonDeserializer<ProfileResponse> {

    public static final String data = "data";
    public static final String key = "key";
    public static final String title = "title";
    public static final String value = "value";
    public static final String content = "content";
    /**
     * Maps each section key to the class its value is parsed into; only these four keys have a
     * class here.
     */
    HashMap<String, Class<? extends IProfile>> classMap;
    private Gson gson;

    public ProfileRespAdapter() {
        gson = new Gson();
        classMap = new HashMap<>();
        classMap.put("aiPreferenceInfo", AiData.class);
        classMap.put("profileInfo", UserProfileItem.class);
        classMap.put("lastVisitInfo", LastVisit.class);
        classMap.put("productListingInfo", StyleItem.class);
    }

    @Override
    public ProfileResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ProfileResponse profileResponse = new ProfileResponse();
        JsonObject jsonObject = json.getAsJsonObject();
        profileResponse.setData(getList(jsonObject, data));
        return profileResponse;
    }

    private <T> List<ProfileResponse.Data> getList(JsonObject jsonObject, String field) {
        ArrayList<ProfileResponse.Data> list = new ArrayList<>();
        // A missing or JSON-null "data" field gives an empty list instead of an error, and null
        // elements inside the array are skipped the same way.
        if (jsonObject.get(field) != null && !jsonObject.get(field).isJsonNull()) {
            for (JsonElement topElement : jsonObject.get(field).getAsJsonArray()) {
                if (topElement != null && !topElement.isJsonNull()) {
                    String jsonKey = topElement.getAsJsonObject().get(key).getAsString();
                    String jsonTitle = Utils.setFirstCharacterUpperCase(topElement.getAsJsonObject().get(title).getAsString());
                    // A "content" entry inside "value" holds a list; otherwise "value" is a single object
                    boolean isJsonArray = topElement.getAsJsonObject().get(value).getAsJsonObject().get(content) != null;
                    // The key is passed twice, once as the stored key and once as jsonType, which
                    // selects the class from classMap. For example, an element with key
                    // "lastVisitInfo" whose value has no "content" is parsed as one LastVisit.
                    addToList(topElement, jsonKey, jsonTitle, list, topElement.getAsJsonObject().get(key).getAsString(), isJsonArray);
                }
            }
        }
        return list;
    }

    private void addToList(JsonElement topElement, String jsonKey, String jsonTitle, List<ProfileResponse.Data> list, String jsonType, boolean isJsonArray) {
        ArrayList<IProfile> prefTriples = new ArrayList<>();
        if (isJsonArray) {
            try {
                // TypeToken builds the runtime type List<X> for the mapped class X, so Gson
                // creates X instances instead of generic maps. A ClassNotFoundException is only
                // printed, which leaves the content list empty.
                Type listType = TypeToken.getParameterized(List.class, Class.forName(classMap.get(jsonType).getName())).getType();
                formJsonArrayObj(listType, topElement, prefTriples);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            formJsonObj(classMap.get(jsonType), topElement, prefTriples);
        }
        // The Data entry is appended even when parsing produced no items, so the output has one
        // entry per non-null input element, in input order.
        ProfileResponse.Value value = new ProfileResponse.Value();
        value.setContent(prefTriples);
        ProfileResponse.Data data = new ProfileResponse.Data(jsonKey, jsonTitle, value);
        list.add(data);
    }

    private void formJsonArrayObj(Type listType, JsonElement topElement, ArrayList<IProfile> prefTriples) {
        // The raw Collection cast lets the parsed List<X> be added to the IProfile list; its
        // elements are X instances because listType names X.
        prefTriples.addAll((Collection) gson.fromJson(topElement.getAsJsonObject().get(value).getAsJsonObject().get(content), listType));
    }

    private void formJsonObj(Class<? extends IProfile> aClass, JsonElement topElement, ArrayList<IProfile> prefTriples) {
        // Without a content array the whole value object becomes the single item of the list.
        prefTriples.add(gson.fromJson(topElement.getAsJsonObject().get(value), aClass));
    }

}
