package unnamed

/**
 * A list-valued [AppConfigSupplier] kind (22: the AI search plugin's config sessions, 23: its switch
 * keys), typed for [ServicePair.sessionProvider] and [ModelPair.first], whose callers add or search
 * the list.
 */
class AppConfigSupplierImpl(private val index: Int) : () -> List<String> {
    // Kinds 22 and 23 of AppConfigSupplier, which calls this for them.
    override fun invoke(): List<String> = when (index) {
        22 -> if (AreaControl.isDr1() && FeatureFlags2.isFeatureD()) {
            listOf("portraitLabelList", "aiNegativeWord")
        } else {
            emptyList()
        }
        23 -> if (AreaControl.isDr1() && FeatureFlags2.isFeatureD()) {
            listOf(
                "1016", "1025", "1030", "1037", "1038", "sw_wps_ai_ppt", "CloudSW_Ai_Ad_Switch"
            )
        } else {
            emptyList()
        }
        else -> emptyList()
    }
}
