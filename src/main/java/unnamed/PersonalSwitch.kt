package unnamed

/**
 * The personal-service switches the AI answer page reads before pre-processing a query
 * (AisoResultViewModel.preProcessQuery):
 * - isLocalServiceEnabled: the user's local-service switch (nearby results that use the location);
 *   kept in the settings store under key_switch_personal_local_service, which no file writes, so it
 *   is off.
 * - getHotelDomainSwitch: the cloud's hotel-domain switch ("0" off), kept in AppConfig under
 *   key_switch_hotel_domain_cloud, which no config in the tree sets, so it is "0".
 */
object PersonalSwitch {
    @JvmStatic
    fun isLocalServiceEnabled(): Boolean =
        SettingStore.INSTANCE.getValue(false, "key_switch_personal_local_service") as Boolean

    @JvmStatic
    fun getHotelDomainSwitch(): String =
        AppConfig.instance.getValue("0", "key_switch_hotel_domain_cloud") as String
}
