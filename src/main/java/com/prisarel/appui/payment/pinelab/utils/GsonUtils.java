/*
 * Wraps Gson to turn objects into JSON text and JSON text back into a given type, building a new
 * Gson on each call.
 */
package com.prisarel.appui.payment.pinelab.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

  public static String fromJsonToString(Object object) {
    Gson gson = new Gson();
    return gson.toJson(object);
  }

  public static <T> T fromStringToJson(String response, Type type) {
    try {
      Gson gson = new Gson();
      return gson.fromJson(response, type);
    }catch (Exception e){
      return null;
    }
  }
}
