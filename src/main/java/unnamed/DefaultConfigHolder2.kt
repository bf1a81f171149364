package unnamed

import com.hihonor.search.feature.privacyprotocol.area.AreaInfo
import com.hihonor.search.feature.privacyprotocol.area.AreaInfoList
import com.hihonor.search.feature.privacyprotocol.area.SignInfo
import com.hihonor.search.utils.LogUtils

/** The stored signing state of each area (DR1 to DR5), read from AreaConfig. */
object DefaultConfigHolder2 : IAreaService {

    /** The stored area list (last country and each area's signing state). */
    @JvmStatic
    fun getStore(): AreaInfoList = AreaConfig.getAreaInfoList()

    /**
     * Keeps [country] as the last country; a new signing ([needUpload]) marks the area's welcome page
     * agreed and keeps the interest choice [updateState]. The list is written back, then
     * [onRefreshed] makes the area current. The signing upload to the agreement server is not rebuilt.
     */
    override fun refresh(region: String, country: String, force: Boolean, needUpload: Boolean, updateState: Boolean, onRefreshed: AreaChangeTask) {
        val list = getStore()
        list.lastCountry = country
        if (needUpload) {
            val old = getAreaInfo(region) ?: AreaInfo()
            val signed = old.copy(
                sinInfo = (old.sinInfo ?: SignInfo()).copy(isWelcomePage = true),
                welcomePageInterestCheck = updateState
            )
            when (region) {
                "DR1" -> list.dr1 = signed
                "DR2" -> list.dr2 = signed
                "DR3" -> list.dr3 = signed
                "DR4" -> list.dr4 = signed
                "DR5" -> list.dr5 = signed
            }
        }
        AreaConfig.put("key_area_config", MoshiHolder.moshi.adapter(AreaInfoList::class.java).toJson(list))
        LogUtils.i("AreaControl", "refresh $region force:$force upload:$needUpload")
        onRefreshed()
    }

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

    /**
     * True while the current area's welcome agreement is not signed: until then the app runs on its
     * default config (no automatic keyboard on the home page, web jumps left to the agreement flow).
     */
    @JvmStatic
    fun isEnabled(): Boolean = getAreaInfo(AreaControl.regionCode)?.sinInfo?.isWelcomePage != true
}
