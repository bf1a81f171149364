/*
 * Holds a synonym dictionary that pairs an app name with recall keywords and answers which
 * keywords a query should recall in a domain. The eager singleton builds it on construction. A
 * JSON list saved in the "SynonymConfig" preferences wins; otherwise synonym.properties is parsed
 * from assets. The result is wrapped in a ConfigDict stored under the single domain
 * "recoverAndInstall". updateSynonymConfig overwrites the saved JSON and rebuilds the dictionary,
 * so later lookups see the new words.
 */
package com.hihonor.oldbrain.search.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.hihonor.oldbrain.search.model.ConfigDict;
import com.hihonor.oldbrain.search.model.VocabItem;
import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms;
import com.hihonor.oldbrain.searchkit.util.ContextTools;
import com.hihonor.oldbrain.searchkit.util.JsonUtil;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

public class QueryUnderstandingService {
    private static final String FILE_NAME = "synonym.properties";
    private static final String SEPARATOR = "\\|";

    private static final String TAG = "QueryUnderstandingService";
    /**
     * The instance is created at class load, so ContextTools must already have a context when
     * getInstance is first called.
     */
    private static final QueryUnderstandingService queryUnderstandingService = new QueryUnderstandingService();
    private final Map<String, ConfigDict> domainDict = new HashMap<>();

    private final SharedPreferences sharedPreferences;

    private final String SP_NAME = "SynonymConfig";

    private final String SP_NAME_KEY = "content";

    private static final int DEFAULT_VERSION = -1;

    /**
     * One Date object is reused; each initDict resets it to the load time before handing it to the
     * new ConfigDict.
     */
    private final Date date = new Date();

    private QueryUnderstandingService() {
        sharedPreferences =
                ContextTools.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        Logger.info(TAG, "init QueryUnderstandService");
        initDict();
    }

    public static VocabItem createVocabItem(Map.Entry<Object, Object> entry, String s) {
        return new VocabItem(String.valueOf(entry.getKey()), s);
    }

    public static QueryUnderstandingService getInstance() {
        return queryUnderstandingService;
    }

    private void initDict() {
        // Clearing first makes a reload replace the previous dictionary instead of merging into
        // it.
        domainDict.clear();
        date.setTime(System.currentTimeMillis());
        List<VocabItem> vocabList;
        String jsonStr = sharedPreferences.getString(SP_NAME_KEY, "");
        // Any saved value, even "[]" from an empty update, takes precedence over the asset file
        // from then on.
        if (jsonStr.isEmpty()) {
            vocabList = loadSynonymProperties();
            Logger.info(TAG, "Load basic synonym properties");
        } else {
            vocabList = JsonUtil.fromJsonArray(jsonStr, VocabItem.class);
        }
        ConfigDict defaultConfigDict = new ConfigDict(DEFAULT_VERSION, date, vocabList);
        domainDict.put("recoverAndInstall", defaultConfigDict);
    }

    // Load dictionary from assets
    private List<VocabItem> loadSynonymProperties() {
        Resources resources = ContextTools.getContext().getResources();
        Properties properties = new Properties();
        try (BufferedReader reader =
                new BufferedReader(new InputStreamReader(resources.getAssets().open(FILE_NAME)))) {
            // If the asset cannot be opened, properties stays empty and an empty vocabulary is
            // returned rather than an error.
            properties.load(reader);
        } catch (IOException e) {
            Logger.info(TAG, "Load synonym.properties failed:%s", e.getMessage());
        }
        List<VocabItem> vocabList = new ArrayList<>();
        // An entry whose value is "a|b" yields VocabItem(key, "a") and VocabItem(key, "b"); the
        // pipe is escaped because split takes a regular expression.
        properties.entrySet()
                .forEach(e -> vocabList.addAll( // 获取分隔符
                        // 分割->转换成vocabItem->收集
                        Arrays.stream((String.valueOf(e.getValue())).split(SEPARATOR))
                                .map(s -> createVocabItem(e, s)).collect(Collectors.toList())));
        return vocabList;
    }

    public Set<String> executeQueryProcess(String domain, String query) {
        // Only "recoverAndInstall" is registered, and getConfigDict returns null for any other
        // domain, so callers must pass that one.
        Set<String> recoverRecalKeywords = getConfigDict(domain).getRecallWords(query);
        Logger.debug(TAG, "RecordWords: %s", recoverRecalKeywords);
        return recoverRecalKeywords;
    }

    /**
     * Get the configdict by domain
     *
     * @param domain domain
     * @return ConfigDict
     */
    public ConfigDict getConfigDict(String domain) {
        return domainDict.get(domain);
    }

    private final Gson gson = new Gson();

    public boolean updateSynonymConfig(AppSynonyms dict) {
        List<VocabItem> vocabListNew = new ArrayList<>();
        // The update is flattened the same way as the properties file, into one VocabItem per
        // (appName, keyword) pair.
        dict.preInstalledAppList.forEach(installedApp ->
                installedApp.recallKeyword.forEach(recallKeyword ->
                        vocabListNew.add(new VocabItem(installedApp.appName, recallKeyword))));

        // commit writes synchronously and reports success; initDict then reloads from preferences
        // whether or not the write succeeded.
        boolean isSuccess = sharedPreferences
                .edit()
                .putString(SP_NAME_KEY, gson.toJson(vocabListNew))
                .commit();
        initDict();
        return isSuccess;
    }
}
