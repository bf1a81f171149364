/*
 * Reads a text file from the app's assets into one string, and closes readers without letting
 * close failures escape.
 */
package com.hihonor.oldbrain.searchkit.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtil {
    private static final String TAG = "AssetsUtil";

    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            // Lines are joined without separators, so "{\n\"a\":1\n}" becomes "{\"a\":1}"; after
            // an IOException the text read so far, possibly empty, is returned.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException ex1) {
            Logger.error(TAG, "getJson IOException");
        } finally {
            closeStream(bf);
        }
        return stringBuilder.toString();
    }

    /**
     * Null is skipped, and any exception from close is logged rather than thrown.
     */
    public static <T extends AutoCloseable> void closeStream(T st) {
        try {
            if (st != null) {
                st.close();
            }
        } catch (IOException e) {
            Logger.error(TAG, "close stream IOException");
        } catch (Exception e) {
            Logger.error(TAG, "closeStream Exception");
        }
    }
}
