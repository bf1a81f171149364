/*
 * Shared constants: an intent action, package names, a content URI, business and result keys, a
 * display status, the empty string and two ints. Interface fields are implicitly public static
 * final. STR_EMPTY is what ConvertUtils.objToStr returns for null, and MAGIC_7_0 is the threshold
 * MagicVersionUtil compares against.
 */
package com.hihonor.oldbrain.searchkit.util;

public interface ConstantUtil {

    String SEARCH_ACTION = "android.intent.action.SEARCH";

    String BRAIN_PACKAGE = "com.hihonor.brain";

    String SORT_RECOMMEND_TRIGGER_NAME = "com.hihonor.assistant.APPRECO";

    String LAUNCHER_SUGGEST_PKG_NAME = "com.hihonor.android.launcher";

    String SETTINGS_SUGGEST_PKG_NAME = "com.android.settings";

    String NOTEPAD_SUGGEST_PKG_NAME = "com.hihonor.notepad";

    String CALENDAR_SUGGEST_PKG_NAME = "com.android.providers.calendar";

    String HIHONOR_CALENDAR_PKG_NAME = "com.hihonor.calendar";

    String HIHONOR_GALLERY_PKG = "com.hihonor.photos";

    String ANDROID_GALLERY_PKG = "com.android.gallery3d";

    String URL_BLOCK_LIST_QUERY = "content://com.hihonor.assistant.yoyoBusiness";

    String RECOMMEND_BUSINESS_ID = "AppRecoAssembler";

    String DISPLAY_STATUS_NORMAL = "0";

    String HN_SEARCH = "com.hihonor.search";

    String APP_RECO_RESULT = "appRecoResult";

    String STR_EMPTY = "";

    String RECOVER_PKG_NAME = "com.hihonor.android.recovery_apps";

    int MAX = 50;

    int MAGIC_7_0 = 35;
}
