/*
 * Loads a raw resource's text once, in the constructor, and keeps it in jsonString.
 * constructUsingGson then maps that same text onto a given class and can be called many times.
 */
package com.prisarel.appui.navigationdrawer;

import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw JSON resource (a menu) whole into jsonString when built, so it can be parsed with
 * Gson.
 */
public class JSONResourceReader {

    public String jsonString;

    public JSONResourceReader(Resources resources, int id) {
        // openRawResource sits outside the try, so an unknown id throws
        // Resources.NotFoundException from the constructor.
        InputStream resourceReader = resources.openRawResource(id);
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resourceReader, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so a newline is put back after each line.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read raw resource " + id, e);
        }
        jsonString = builder.toString();
    }

    public <T> T constructUsingGson(Class<T> type) {
        return new Gson().fromJson(jsonString, type);
    }
}
