/*
 * Fills the business, open AI, voice and data platform gateway URLs that
 * AbstractUrlManager.getAccessUrl hands out, trying three sources in turn and stopping at the
 * first one that leaves all four set. The sources are, in order, a JSON text file in the app's
 * files directory, system properties, and a bundled JSON config resolved by the device region
 * through UrlConfig. initAccessUrl runs lazily whenever getAccessUrl finds a URL empty. Both
 * methods are synchronized on the single instance, so the fields are written by one thread at a
 * time.
 */
package com.hihonor.voiceaccess.url;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.voiceaccess.utils.EnvironmentUtil;
import com.hihonor.voiceaccess.utils.StringUtil;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.voiceaccess.utils.properties.SystemPropertiesUtils;
import com.hihonor.voiceaccess.utils.tools.FileManager;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The access url manager.
 *
 */
public class AccessUrlManager extends AbstractUrlManager {
    private static final String LOG_TAG = "AccessUrlManager";

    private static final String URL_CONFIG_TXT = "urlConfig.txt";

    private static final String FILE_NAME_OF_URL_CONFIG = "voice_cloud_url_conf.json";

    private static final String PROP_ACCESS_URL_KEY = "intelli_cloud_access_url";

    private static final String PROP_ACCESS_VOICE_URL_KEY = "intelli_cloud_access_voice_url";

    /**
     * TAIL_BUSINESS param of URL
     */
    private static final String TAIL_BUSINESS = "";

    /**
     * TAIL_OPEN_AI param of URL
     */
    private static final String TAIL_OPEN_AI = "_openAI";

    /**
     * TAIL_VOICE param of URL
     */
    private static final String TAIL_VOICE = "_voice";

    /**
     * TAIL_DATA_PLATFORM param of URL
     */
    private static final String TAIL_DATA_PLATFORM = "_dp";

    private String dataPlatformAccessUrl = "";

    /**
     * Private so that AccessUrlManagerHolder is the only place an instance is created.
     */
    private AccessUrlManager() {
    }

    /**
     * Get AccessUrlManager instance.
     *
     * @return the instance of AccessUrlManager
     */
    public static AccessUrlManager getInstance() {
        // The holder's static field is initialized when the holder class is first used, so the
        // instance is created on the first call here.
        return AccessUrlManagerHolder.instance;
    }

    @Override
    public synchronized void initAccessUrl() {
        // Later calls return at once when every URL is already set, so the sources are read only
        // while some URL is still empty.
        if (checkAllAccessUrl()) {
            return;
        }
        // Every file source needs the application context registered through
        // EnvironmentUtil.setAppContext; without it nothing is loaded and the URLs stay as they
        // were.
        Context context = EnvironmentUtil.getAppContext();
        if (context == null) {
            RunLog.w(LOG_TAG, "context is null");
            return;
        }
        // first get url from txt file
        getAccessUrlFromTxtFile(context);
        if (checkAllAccessUrl()) {
            RunLog.i(LOG_TAG, "get url from urlConfig.txt, accessUrl:" + StringUtil.getSecureString(accessUrl));
            return;
        }
        // second get url from system property
        getAccessUrlFromProp();
        if (checkAllAccessUrl()) {
            RunLog.i(LOG_TAG, String.format(Locale.ROOT,
                    "get url from system prop, accessUrl: %s, voiceUrl %s", StringUtil.getSecureString(accessUrl),
                    StringUtil.getSecureString(voiceUrl)));
            return;
        }

        // last get url from json file
        getAccessUrlFromJsonFile();
        RunLog.i(LOG_TAG, "get url from conf.json:" + StringUtil.getSecureString(accessUrl));
    }

    @Override
    public String getDataPlatformUrl() {
        return dataPlatformAccessUrl;
    }

    /**
     * Checks all four URLs, while the base class only checks three before calling initAccessUrl,
     * so an empty data platform URL alone does not trigger a reload.
     */
    private boolean checkAllAccessUrl() {
        return !TextUtils.isEmpty(accessUrl)
                && !TextUtils.isEmpty(voiceUrl)
                && !TextUtils.isEmpty(openAccessUrl)
                && !TextUtils.isEmpty(dataPlatformAccessUrl);
    }

    private void getAccessUrlFromProp() {
        // accessUrl and voiceUrl are overwritten here even when the properties are unset,
        // replacing any partial values read from the text file.
        accessUrl = SystemPropertiesUtils.getProp(PROP_ACCESS_URL_KEY, "");
        voiceUrl = SystemPropertiesUtils.getProp(PROP_ACCESS_VOICE_URL_KEY, "");
        if (TextUtils.isEmpty(accessUrl)) {
            return;
        }
        // One property serves every gateway: for example, with only the access URL property set,
        // all four URLs become that value, and voiceUrl is kept only if its own property is set.
        openAccessUrl = accessUrl;
        dataPlatformAccessUrl = accessUrl;
        if (TextUtils.isEmpty(voiceUrl)) {
            voiceUrl = accessUrl;
        }
    }

    private void getAccessUrlFromJsonFile() {
        FileManager manager = new FileManager(EnvironmentUtil.getAppContext());
        try {
            // FileManager.read passes the opened config stream to handle, which parses it into the
            // fields.
            manager.read(FILE_NAME_OF_URL_CONFIG, this::handle);
        } catch (IOException ex) {
            RunLog.e(LOG_TAG, "load voice_cloud_url_conf.json IOException | JSONException ", ex);
        }
    }

    private void getAccessUrlFromTxtFile(final Context context) {
        FileManager manager = new FileManager(context);
        if (context.getFilesDir() == null) {
            RunLog.w(LOG_TAG, "getFilesDir is null");
            return;
        }
        try {
            String fileAbsolutePath = context.getFilesDir().getCanonicalPath()
                    + File.separator + URL_CONFIG_TXT;
            Optional<String> urlConfig = manager.readUrlConfigFile(fileAbsolutePath);
            if (urlConfig.isPresent()) {
                JSONObject jsonObject = new JSONObject(urlConfig.get());
                // getString throws JSONException when a key is missing, so keys read before the
                // missing one keep their new values and the rest are left untouched.
                accessUrl = jsonObject.getString("businessGateway");
                openAccessUrl = jsonObject.getString("openAiGateway");
                voiceUrl = jsonObject.getString("voiceGateway");
                dataPlatformAccessUrl = jsonObject.getString("dataPlatformGateway");
            }
        } catch (IOException | JSONException ex) {
            RunLog.e(LOG_TAG, "load urlConfig.txt IOException | JSONException ", ex);
        }
    }

    private void handle(final InputStream inputStream) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        String line;
        // Lines are joined without separators, which is enough for JSON since line breaks carry no
        // meaning there.
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);
        }
        String configJson = stringBuilder.toString();
        parseUrlConfig(configJson);
    }

    private void parseUrlConfig(String configJson) {
        UrlConfig urlConfig = null;
        try {
            Gson gson = GsonUtils.createInstanceByDefault();
            urlConfig = gson.fromJson(configJson, UrlConfig.class);
        } catch (JsonSyntaxException e) {
            RunLog.e(LOG_TAG, "init url config bean JsonSyntaxException", e);
        }
        // Covers both a syntax error and a null result from Gson, and leaves the fields unchanged
        // in either case.
        if (urlConfig == null) {
            RunLog.e(LOG_TAG, "urlConfig is null after parse json");
            return;
        }
        // Each tail is appended to the matched region group id to form the serviceUrl key, the
        // business tail being empty.
        accessUrl = urlConfig.getUrlByLocale(TAIL_BUSINESS);
        openAccessUrl = urlConfig.getUrlByLocale(TAIL_OPEN_AI);
        voiceUrl = urlConfig.getUrlByLocale(TAIL_VOICE);
        dataPlatformAccessUrl = urlConfig.getUrlByLocale(TAIL_DATA_PLATFORM);
    }

    /**
     * Lazy-holder singleton: the JVM's class initialization makes creation happen once, with no
     * explicit locking.
     */
    public static class AccessUrlManagerHolder {
        private static AccessUrlManager instance = new AccessUrlManager();

        private AccessUrlManagerHolder() {
        }
    }
}
