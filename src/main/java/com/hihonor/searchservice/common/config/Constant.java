/*
 * Collects shared strings, numbers and a timeout as interface constants, so any class can refer to
 * them without an instance. GLOBAL_SEARCH has the same text as the default aggregation name that
 * GlobalSearchResponse.Builder reads.
 */
package com.hihonor.searchservice.common.config;

/**
*
* Constant
*
*/
public interface Constant {
    String SEARCH_SERVICE_ACTION = "com.hihonor.nb.searchmanager.service.SearchService.START_APP";

    String SEARCH_PACKAGE_NAME = "com.hihonor.search";

    String GALLERY_PACKAGE_NAME = "com.hihonor.photos";

    String INNER_MESSAGE = "inner_message";

    String INNER_CODE = "inner_code";

    String CUSTOM_PERMISSION = "com.hihonor.searchservice.linksearch.SEARCH_REMOTE_DATA";

    String KIT_REMOTE_PACKAGE = "";

    String KIT_REMOTE_PATH = "";

    /**
     * The three connection states are compared as plain ints, so their values 1, 2 and 3 must stay
     * distinct.
     */
    int KIT_STATUS_CONNECTED = 1;

    int KIT_STATUS_DISCONNECT = 2;

    int KIT_STATUS_CONNECTING = 3;

    long BINSERVICE_TIMEOUT = 5000;

    String GLOBAL_SEARCH = "global_search";

    String PERSONAL_SEARCH = "personal_search";

    String MSC_CONFIG = "msc.config.globalSearch";

    String IS_OVERSEA = "isOversea";

    String ANDROID_LANGUAGE_TANS = "androidLanguageTans";

    String INTELLI_SEARCH = "intelli_search";
}
