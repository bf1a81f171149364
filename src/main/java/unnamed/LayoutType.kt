package unnamed

/**
 * The floor type a result-list item carries (BaseListItem's third value): it tells the floors of
 * the general tab apart (FloorConstants names them, LocalDataItem's lists are LINE_LIST); items
 * compare it, nothing else reads it.
 */
enum class LayoutType {
    DEFAULT,
    LINE_LIST,
    AD_CARD,
    APP_FLOOR_SPECIAL,
    SERVICE,
    SATISFACTION_SURVEY,
    NO_RESULT,
    LOCAL_AI_AUTH,
    TRY_ENGINE,
    ASSOCIATE,
    IN_APP_SEARCH,

    /** The recommended floor: FloatingHeaderDecoration draws its tip above its first item. */
    RECOMMEND,
}
