package unnamed

import com.hihonor.search.feature.privacyprotocol.area.AreaInfo

/** The stored signing state of each area (DR1 to DR5), read from AreaConfig. */
object DefaultConfigHolder2 {

    /** The stored state of area region, or null when the region is unknown or nothing is stored. */
    @JvmStatic
    fun getAreaInfo(region: String): AreaInfo? {
        val list = AreaConfig.getAreaInfoList()
        return when (region) {
            "DR1" -> list.dr1
            "DR2" -> list.dr2
            "DR3" -> list.dr3
            "DR4" -> list.dr4
            "DR5" -> list.dr5
            else -> null
        }
    }

    /** Personalised ads follow the interest choice stored for the current area. */
    @JvmStatic
    fun isPersonalAdEnabled(): Boolean =
        getAreaInfo(AreaControl.parseRegionCode(AreaControl.getIssueCountry()))?.welcomePageInterestCheck == true
}
