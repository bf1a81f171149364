package com.hihonor.oldbrain.search.model.queryunders;

import java.util.List;

/**
 * App synonym dictionary from the server config: for each preinstalled app, the words that should
 * find it.
 */
public class AppSynonyms {
    public List<PreInstalledApp> preInstalledAppList;

    /** One app and its recall keywords. */
    public static class PreInstalledApp {
        public String appName;

        public List<String> recallKeyword;
    }
}
