/*
 * Reads a text file from the app's assets into one string, and closes readers quietly. getJson
 * opens the asset through the Context's AssetManager and joins it line by line. Its finally block
 * always hands the reader to closeStream, which accepts null and swallows any close error.
 */
package com.hihonor.brain.searchkit.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets文件工具类 提供读取assets目录下json配置文件方法
 */
public class AssetsUtil {
    private static final String TAG = "AssetsUtil";

    /**
     * 关闭stream资源的方法
     *
     * @param readable 待关闭的资源，可为null
     */
    public static <T extends AutoCloseable> void closeStream(T readable) {
        try {
            if (readable != null) {
                readable.close();
            }
        } catch (IOException e) {
            Logger.error(TAG, "close stream IOException");
        } catch (Exception e) {
            Logger.error(TAG, "closeStream Exception");
        }
    }

    /**
     * 解析json文件。
     *
     * @param jsonName 文件名
     * @param context  上下文
     * @return 数据对应的json字符串
     */
    public static String getJson(String jsonName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(jsonName)));
            String line;
            // Line breaks are dropped, so the lines '{' and '"a":1}' give '{"a":1}'.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On failure the text read so far is returned; it is empty if the asset could not be
            // opened.
            Logger.error(TAG, "getJson IOException");
        } finally {
            closeStream(bf);
        }
        return stringBuilder.toString();
    }

}
