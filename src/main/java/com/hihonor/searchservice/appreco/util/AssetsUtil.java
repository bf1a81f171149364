/*
 * Reads a text asset into one string and closes the reader afterwards.
 */
package com.hihonor.searchservice.appreco.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.TagLogger;

public class AssetsUtil {
    
    private static final String TAG = "AssetsUtil";
    
    /**
     * Lines are joined without separators, so a file holding "{", "\"a\":1" and "}" gives {"a":1}.
     * On an IOException, such as a missing asset, it returns whatever was read so far, possibly
     * "".
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            TagLogger.logInfo(TAG, "getJson IOException");
        } finally {
            closeStream(bf);
        }
        return stringBuilder.toString();
    }
    
    /**
     * Passing null does nothing, and any failure during close is logged and swallowed, so it can
     * run in a finally block without masking an earlier exception.
     */
    public static <T extends AutoCloseable> void closeStream(T tAutoCloseable) {
        if (tAutoCloseable == null) {
            return;
        }
        try {
            tAutoCloseable.close();
        } catch (IOException e) {
            TagLogger.logInfo(TAG, "close stream IOException");
        } catch (Exception e) {
            TagLogger.logInfo(TAG, "closeStream Exception");
        }
    }
}
