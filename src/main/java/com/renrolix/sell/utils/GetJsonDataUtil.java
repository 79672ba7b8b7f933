/*
 * Loads a text asset through the app's AssetManager and returns its whole contents as one string,
 * for callers that parse it as JSON.
 */
package com.renrolix.sell.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file from the app's assets.
 */
public class GetJsonDataUtil {

    /**
     * The whole asset as text (UTF-8), or "" when it can't be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            AssetManager assetManager = context.getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so the lines are joined directly; JSON needs no
                // line breaks between tokens.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A read failure is only logged, and any text read before it is still returned.
            e.printStackTrace();
        } finally {
            // The reader stays null when opening the asset failed, leaving nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return stringBuilder.toString();
    }
}
