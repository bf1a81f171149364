package unnamed

import android.content.Context
import com.hihonor.search.feature.privacyprotocol.area.AreaInfo
import com.hihonor.search.feature.privacyprotocol.area.AreaInfoList
import com.hihonor.search.feature.privacyprotocol.area.SignInfo
import com.hihonor.search.feature.privacyprotocol.area.SigningArea
import com.hihonor.search.utils.LogUtils

/**
 * The signing state per area (DR1 to DR5), kept as one AreaInfoList in JSON under
 * "key_area_config". The list is read once and then shared; put() writes the stored JSON.
 */
object AreaConfig {
    private const val TAG = "AreaConfig"
    private const val FILE = "area_config"
    private const val KEY = "key_area_config"

    /** Agreement types of the user agreement and the privacy statement. */
    private const val AGR_TYPE_TERMS = 1109
    private const val AGR_TYPE_PRIVACY = 1110

    @Volatile
    private var areaInfoList: AreaInfoList? = null

    @JvmStatic
    @Synchronized
    fun getAreaInfoList(): AreaInfoList {
        areaInfoList?.let { return it }
        val json = prefs().getString(KEY, "") ?: ""
        val loaded = if (json.isBlank()) {
            null
        } else {
            try {
                MoshiHolder.moshi.adapter(AreaInfoList::class.java).fromJson(json)
            } catch (e: Throwable) {
                LogUtils.e(TAG, "parse area config error:$e")
                null
            }
        }
        return (loaded ?: AreaInfoList()).also { areaInfoList = it }
    }

    /** Stores value under key in the area config file. */
    @JvmStatic
    fun put(key: String, value: String) {
        prefs().edit().putString(key, value).apply()
    }

    /**
     * Converts an old signature entry: agreeStatus 1 means the welcome page was agreed, and the
     * versions signed for the user agreement and privacy statement carry over.
     */
    @JvmStatic
    fun toAreaInfo(signingArea: SigningArea): AreaInfo {
        val signInfo = SignInfo(
            isWelcomePage = signingArea.agreeStatus == 1,
            signStatus = signingArea.agreeStatus,
            termsVersion = signingArea.signInformation[AGR_TYPE_TERMS]?.version,
            privacyVersion = signingArea.signInformation[AGR_TYPE_PRIVACY]?.version,
            noticeList = signingArea.chgNoticeInfoList,
        )
        return AreaInfo(sinInfo = signInfo)
    }

    private fun prefs() = AppContextHolder2.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)
}
