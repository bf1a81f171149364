/*
 * Builds one of many unrelated app-wide values on demand, chosen by the constructor's index each
 * time invoke runs. The supplier itself keeps no cache, so every call reads assets, compiles
 * patterns or creates objects again. Three kinds parse the same ad configuration JSON asset and
 * fall back to an empty string or an empty map when it is blank or fails to parse. Kind 6 builds a
 * second supplier with index 5, and kinds 22 and 23 hand their index to AppConfigSupplierImpl.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.feed.utils.readJsonData
import com.hihonor.search.compact.hn.VerificationManager
import com.hihonor.search.compact.hw.MagicCompactHw
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.tool.SearchServiceTool
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.utils.Dip
import java.security.Provider
import java.util.HashMap
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Selected by index, each branch builds one value; any index outside 0..27 falls through to
 * the AI database.
 */
class AppConfigSupplier(
    val index: Int
) : () -> Any? {
    /**
     * The result type depends on the index (String, Boolean, Map, reflective Method or null,
     * system service, plugin, Pattern, database), so callers must cast to the type of the kind
     * they asked for.
     */
    override fun invoke(): Any? = when (index) {
        // The value is hidden in these asset images; it is not decoded (see pickRandomImage).
        0 -> ImageLoader3.pickRandomImage(
            AppContextHolder2.getAppContext(),
            "pic1.png",
            "pic2.png",
            "pic3.png"
        )
        // A blank asset gives "" without parsing. A missing app_id key makes getString throw,
        // which is logged and turned into null, and the elvis then yields "" as well.
        1 -> {
            val adJson = readJsonData("ad_config.json")
            try {
                if (adJson.isBlank()) "" else JSONObject(adJson).getString("app_id")
            } catch (e: Throwable) {
                null.also {
                    LogUtils.e("HonorAdConfig", e)
                }
            } ?: ""
        }
        // Same as kind 1 but for the wx_open_app_id key, so any failure also ends as "".
        2 -> {
            val adJson = readJsonData("ad_config.json")
            try {
                if (adJson.isBlank()) "" else JSONObject(adJson).getString("wx_open_app_id")
            } catch (e: Throwable) {
                null.also {
                    LogUtils.e("HonorAdConfig", e)
                }
            } ?: ""
        }
        // All nine getString calls run before any put, so one missing key throws before the map is
        // touched and the result is an empty map, never a partial one.
        3 -> {
            val adMap: MutableMap<String, String> = HashMap()
            val adJson = readJsonData("ad_config.json")
            try {
                if (!adJson.isBlank()) {
                    val picTextAdSlId = JSONObject(adJson).getString("pic_text_ad_slot_id")
                    val recommendPicTextAdSlotId = JSONObject(adJson)
                        .getString("recommend_pic_text_ad_slot_id")
                    val hotGamePicTextAdSlotId = JSONObject(adJson)
                        .getString("hot_game_pic_text_ad_slot_id")
                    val topCardBrandAdSlotId = JSONObject(adJson)
                        .getString("top_card_brand_ad_slot_id")
                    val homeFeedAdSlotId = JSONObject(adJson)
                        .getString("home_feeds_ad_slot_id")
                    val homeFeedAdNonFirstSlotId = JSONObject(adJson)
                        .getString("home_feeds_ad_non_first_slot_id")
                    val appTagAdSlotId = JSONObject(adJson)
                        .getString("app_tag_ad_slot_id")
                    val recoveryAppAdSlotId = JSONObject(adJson)
                        .getString("recovery_app_ad_slot_id")
                    val newUserBottomBannerAdSlotId = JSONObject(adJson)
                        .getString("activate_banner_ad_slot_id")
                    // The map keys are numeric strings, not the JSON key names, and all nine are
                    // distinct.
                    adMap["3"] = picTextAdSlId
                    adMap["4"] = recommendPicTextAdSlotId
                    adMap["10"] = hotGamePicTextAdSlotId
                    adMap["11"] = topCardBrandAdSlotId
                    adMap["2"] = homeFeedAdSlotId
                    adMap["21"] = homeFeedAdNonFirstSlotId
                    adMap["12"] = appTagAdSlotId
                    adMap["13"] = recoveryAppAdSlotId
                    adMap["17"] = newUserBottomBannerAdSlotId
                }
            } catch (e: Throwable) {
                LogUtils.e("HonorAdConfig", e.message)
            }
            adMap as Any
        }
        4 -> AppContextHolder2.getAppContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Any throwable from the service check is swallowed and answered with true, so this kind
        // never throws.
        5 -> try {
            SearchServiceTool.judgingService(AppContextHolder2.getAppContext())
        } catch (e: Throwable) {
            true
        }
        // True on MAGIC_SDK_INT up to 34 regardless of the checker; above that it depends on
        // isServiceSupported (kind 5).
        6 -> DeviceHelperDelegate.instance.getMAGIC_SDK_INT() <= 34 || AppConfigSupplier(5).invoke() as Boolean
        // The cast throws if the meta-data value is not a Boolean.
        7 -> PackageUtils.getMetaData(
            false,
            "com.hihonor.searchservice",
            "com.hihonor.searchservice.supported"
        ) as Boolean
        // Returns the declared method b made accessible for later reflective calls, or null when
        // getDeclaredMethod throws, so callers must null-check it. Kind 9 follows the same
        // pattern.
        8 -> run {
            try {
                val method = StaggeredGridLayoutManager::class.java.getDeclaredMethod("b")
                method.isAccessible = true
                method
            } catch (e: Exception) {
                null
            }
        }
        9 -> run {
            try {
                val method = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
                method.isAccessible = true
                method
            } catch (e: Exception) {
                null
            }
        }
        10 -> VerificationManager()
        11 -> CompactHnFeatures.judgeIsFoldScreen()
        // A missing class, a failed construction or an instance that is not a Provider all end in
        // null through runCatching.
        12 -> runCatching {
            Class.forName("com.hihonor.android.security.keystore.HwUniversalKeyStoreProvider")
                .newInstance() as Provider
        }.getOrNull()
        13 -> CompactHnFeatures.isFoldable()
        14 -> MagicCompactHw.judgeIsFoldScreen()
        15 -> MagicCompactHw.newHwKeyStoreProviderInstance()
        // Same call as kind 14.
        16 -> MagicCompactHw.judgeIsFoldScreen()
        // The regex deletes every character that is not a lowercase ASCII letter, keeping the
        // letters in order. Kind 19 repeats this string and kind 20 repeats kind 18.
        17 -> "@@h-#u--!!--~~~~---a--%^--%%-w---^^^----e-%#---2343---i&&&".replace(
            Regex("[^a-z]"),
            ""
        )
        18 -> "@@e-#m--!!--~~~~---u--%^--%%-i---&&&".replace(Regex("[^a-z]"), "")
        19 -> "@@h-#u--!!--~~~~---a--%^--%%-w---^^^----e-%#---2343---i&&&".replace(
            Regex("[^a-z]"),
            ""
        )
        20 -> "@@e-#m--!!--~~~~---u--%^--%%-i---&&&".replace(Regex("[^a-z]"), "")
        21 -> "@@h-#m--!!--~~~~---s--%^--%%----&&&".replace(Regex("[^a-z]"), "")
        // AppConfigSupplierImpl's handling of the index, not this class's numbering, decides these
        // two values.
        22, 23 -> AppConfigSupplierImpl(index).invoke()
        // The markdown table plugin (AisoResultViewModel's answer and history tables): cell padding
        // 4 dp and border 1 dp, converted to pixels for the current display density.
        24 -> {
            val context = AppContextHolder2.getAppContext()
            val converter = Dip.create(context)
            val options = TableTheme.Builder()
            // toPx scales dp by display density, for example 4 dp becomes 12 px at density 3.0.
            options.tableCellPadding(converter.toPx(4))
            options.tableBorderWidth(converter.toPx(1))
            TablePlugin.create(options.build())
        }
        // Builds a separate plugin identical to kind 24's.
        25 -> {
            val context = AppContextHolder2.getAppContext()
            val converter = Dip.create(context)
            val options = TableTheme.Builder()
            options.tableCellPadding(converter.toPx(4))
            options.tableBorderWidth(converter.toPx(1))
            TablePlugin.create(options.build())
        }
        // Matches text such as [[12]] or [[12]()], with the digits in group 1 and the optional
        // empty parentheses in group 2.
        26 -> Pattern.compile("""\[\[(\d+)\](\(\))?\]""")
        27 -> AisoApiService(AiRepository(), SearchCallbackHub())
        // The AI database: the one AiSearchStore opens with its migrations (this kind's own Room
        // builder, which named eight migrations no file holds, is in AppConfigSupplierLibraryCopies).
        else -> AiSearchStore.getDatabase()
    }
}
