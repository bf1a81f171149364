/*
 * Resolves the cloud access URL once and caches it in a lazily created singleton. getAccessUrl
 * returns the cached value, and while that value is empty it calls initAccessUrl. initAccessUrl
 * tries three sources in order: the system property, then the openAiGateway field of the JSON file
 * urlConfig.txt in the app files directory, then the open_ai_url entry of the domain.properties
 * asset. The first non-empty value wins. If every source fails, the field stays empty or null, so
 * the whole lookup runs again on the next call.
 */
package com.hihonor.intelligent.util;

import android.text.TextUtils;

import com.hihonor.intelligent.voicekit.VoiceKitContext;
import com.hihonor.voiceaccess.utils.properties.SystemPropertiesUtils;

import java.io.File;
import java.io.IOException;
import java.util.Optional;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访问认证url管理类
 */
public class AccessUrlManager {
    /**
     * 域名资源配置文件
     */
    private static final String URL_CONFIG_FILE = "domain.properties";

    private static final String PROP_ACCESS_URL_KEY = "intelli_cloud_access_url";

    private static final String LOG_TAG = "AccessUrlManager";

    private static final String AI_OPEN_CONFIG = "open_ai_url";

    private String accessUrl;

    private AccessUrlManager() {
        // Starts empty so that the first getAccessUrl call triggers the lookup.
        accessUrl = "";
    }

    public static class AccessUrlManagerHolder {

        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        private static AccessUrlManager instance = new AccessUrlManager();

        private AccessUrlManagerHolder() {
        }
    }

    /**
     * 获取单例
     */
    public static AccessUrlManager getInstance() {
        return AccessUrlManagerHolder.instance;
    }

    /**
     * 初始化地址
     */
    private void initAccessUrl() {
        accessUrl = SystemPropertiesUtils.getProp(PROP_ACCESS_URL_KEY, "");
        if (!TextUtils.isEmpty(accessUrl)) {
            LogUtil.info(LOG_TAG, "get url from system prop: " + accessUrl);
            return;
        }
        String domainUrl = getAccessUrlFromConfigFile();
        if (!TextUtils.isEmpty(domainUrl)) {
            this.accessUrl = domainUrl;
            LogUtil.info(LOG_TAG, "get url from urlConfig:" + accessUrl);
            return;
        }
        // Last fallback; its result is stored even when it is empty or null.
        accessUrl = setUrlByConfig();
    }

    private String setUrlByConfig() {
        String url = "";
        Properties properties = FileUtils.loadAssetsProperties(
                VoiceKitContext.getInstance().getContext().getAssets(), URL_CONFIG_FILE);
        if (properties == null) {
            LogUtil.warning(LOG_TAG, "get properties fail:" + url);
            return url;
        }
        // getProperty returns null when the key is absent; TextUtils.isEmpty treats null as empty,
        // so getAccessUrl retries the lookup later.
        url = properties.getProperty(AI_OPEN_CONFIG);
        LogUtil.info(LOG_TAG, "set url open url:" + StringUtil.getSecureString(url));
        return url;
    }

    private String getAccessUrlFromConfigFile() {
        String domainUrl = "";
        try {
            File filesDir = VoiceKitContext.getInstance().getContext().getFilesDir();
            if (filesDir == null) {
                LogUtil.warning(LOG_TAG, "filesDir is null");
                return domainUrl;
            }
            Optional<String> stringContents = FileUtils.readUrlConfigFile(
                    filesDir.getCanonicalPath() + File.separator + "urlConfig.txt");
            if (stringContents.isPresent()) {
                JSONObject urlConfig = new JSONObject(stringContents.get());
                // getString throws JSONException when the key is missing, and the catch below
                // turns that into an empty result. Malformed file content fails the same way.
                domainUrl = urlConfig.getString("openAiGateway");
            }
        } catch (IOException | JSONException exp) {
            LogUtil.warning(LOG_TAG, "get url from urlConfig exception:" + exp.getMessage());
        }
        return domainUrl;
    }

    /**
     * 获取地址
     *
     * @return String 数据
     */
    public synchronized String getAccessUrl() {
        if (!TextUtils.isEmpty(accessUrl)) {
            return accessUrl;
        }
        initAccessUrl();
        return accessUrl;
    }
}
