/*
 * Shared constants for the search main page: fragment-switch reason strings, floor type ids,
 * suggestion source names, search-word origin codes and app package names. Floor ids and origin
 * codes are small contiguous ints, while the suggestion-source and app package sets overlap only
 * in part.
 */
package com.hihonor.search.feature.mainpage.data.local.model

object SearchConstants {
    const val SHOW_SEARCH_RESULT_PAGE = "showSearchResultPage"

    const val SEARCH_RECOVERY = "search_recovery"
    const val SEARCH_RECOMMEND = "search_recommend"

    const val SEARCH_SUGGESTION = "search_suggestion"
    const val SEARCH_LOCATION = "search_location"

    const val SWITCH_FRAGMENT_NOT_INPUT = "search from not input"
    const val SWITCH_FRAGMENT_ON_TEXT_CHANGED = "onTextChanged"
    const val SWITCH_FRAGMENT_CLICK_SEARCH = "clickSearchHandle, click search button jump online"
    const val SWITCH_FRAGMENT_CLICK_ONLINE = "click search online"
    const val SWITCH_FRAGMENT_USERMODE_CHANGE = "userMode change"

    // LocalConfig floorType
    const val SEARCH_FLOOR_ID = 0
    const val APP_SEARCH_FLOOR_ID = 1
    const val APP_LOCATION_FLOOR_ID = 2
    const val RECOVERY_APP_FLOOR_ID = 3
    const val SETTING_FLOOR_ID = 4
    const val CONTACT_FLOOR_ID = 5
    const val MMS_FLOOR_ID = 6
    const val EMAIL_FLOOR_ID = 7
    const val NOTEPAD_FLOOR_ID = 8
    const val CALENDAR_FLOOR_ID = 9
    const val SYSTEM_MANAGER_FLOOR_ID = 10
    const val FILE_FLOOR_ID = 11
    /**
     * Floor ids run 0 through 12 with no gaps or duplicates.
     */
    const val PHOTO_FLOOR_ID = 12

    const val recoveryPackage = "com.hihonor.android.recovery_apps"
    const val appRecommend = "appRecommend"
    const val searchAll = "all"

    /**
     * These two hold short tags, not package names, yet sit in the same set as the package-name
     * sources below.
     */
    const val historySuggestPackage = "history"
    const val webSuggestPackage = "web"

    /**
     * settingsSuggestPackage equals settingsPkg, and the mms, email, notepad and system manager
     * pairs also hold equal strings.
     */
    const val settingsSuggestPackage = "com.android.settings"
    const val systemManagerSuggestPackage = "com.hihonor.systemmanager"
    const val appSuggestPackage = "com.hihonor.android.launcher"
    /**
     * Contacts and calendar suggestion sources use provider package names that differ from
     * contactsPkg and calendarPkg, so the two sets cannot be swapped.
     */
    const val contactsSuggestPackage = "com.android.providers.contacts"
    const val mmsSuggestPackage = "com.hihonor.mms"
    const val emailSuggestPackage = "com.hihonor.email"
    const val notepadSuggestPackage = "com.hihonor.notepad"
    const val calendarSuggestPackage = "com.android.providers.calendar"
    /**
     * The file suggestion source differs from FilemanagementPkg below.
     */
    const val fileSuggestPackage = "com.hihonor.searchservice"

    // searchword 组件状态
    const val SEARCH_WORD_FROM_INPUT = 0
    /**
     * Origin codes run 0 through 4 with no gaps or duplicates.
     */
    const val SEARCH_WORD_FROM_HISTORY = 1
    const val SEARCH_WORD_FROM_DARK_WORD = 2
    const val SEARCH_WORD_FROM_ASSOCIATE = 3
    const val SEARCH_WORD_FROM_HOT = 4

    const val settingsPkg = "com.android.settings"
    const val contactsPkg = "com.hihonor.contacts"
    const val mmsPkg = "com.hihonor.mms"
    const val emailPkg = "com.hihonor.email"
    const val notepadPkg = "com.hihonor.notepad"
    const val calendarPkg = "com.hihonor.calendar"
    const val systemManagerPkg = "com.hihonor.systemmanager"
    const val FilemanagementPkg = "com.hihonor.filemanager"
    const val PHOTOS_PACKAGE = "com.hihonor.photos"


    const val INIT_HOME_ACTIVITY_VIEW = "initHomeActivityView"

}
