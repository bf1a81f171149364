package unnamed

/** The kinds of SettingBannerBean pages: five small pictures with a line each, or one big picture. */
const val OTHER_TYPE_SMALL_ITEM = 0
const val OTHER_TYPE_BIG_ITEM = 1
