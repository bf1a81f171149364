/*
 * Gives the floors' LayoutType values second names for the list items to use; each field holds the
 * same object as its LayoutType entry.
 */
package unnamed

/** The general tab's floor types, under the names the list items use. */
object FloorConstants {
    @JvmField val DEFAULT = LayoutType.DEFAULT
    @JvmField val AD_CARD_TYPE = LayoutType.AD_CARD
    @JvmField val APP_FLOOR_SPECIAL_ID = LayoutType.APP_FLOOR_SPECIAL
    @JvmField val SERVICE_FLOOR = LayoutType.SERVICE
    @JvmField val SATISFACTION_SURVEY = LayoutType.SATISFACTION_SURVEY
    @JvmField val NO_RESULT_TYPE = LayoutType.NO_RESULT
    @JvmField val LOCAL_AI_AUTH = LayoutType.LOCAL_AI_AUTH
    @JvmField val FLOOR_TYPE_TRY_ENGINE = LayoutType.TRY_ENGINE
    @JvmField val ASSOCIATE_FLOOR = LayoutType.ASSOCIATE
    @JvmField val IN_APP_SEARCH = LayoutType.IN_APP_SEARCH
}
