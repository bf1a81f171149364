package unnamed

/**
 * Written from AisoResultViewModel's search steps (only the members they call that have been
 * written; launchLocalSearch is still missing):
 * - isAdGuideShown: whether the recommended-ad guide (RecommendedAdDialog, which counts each
 *   showing under key_recommend_ad_dialog_show_time) has been shown; the view model's first search
 *   is the one before it. The view model and the flag the callers pass are not needed for that.
 * - isPersonalHotelSupported: the user's personal hotel switch (key_switch_personal_hotel_domain,
 *   which the cloud switch callback stores in AppConfig), off when never set.
 */
object ObjectUtils {
    @JvmStatic
    fun isAdGuideShown(@Suppress("UNUSED_PARAMETER") viewModel: AisoResultViewModel, @Suppress("UNUSED_PARAMETER") flag: Boolean): Boolean =
        AppConfig.instance.getRecommendAdDialogShowTime() > 0

    @JvmStatic
    fun isPersonalHotelSupported(): Boolean =
        AppConfig.instance.getValue(false, "key_switch_personal_hotel_domain") as Boolean
}
