/*
 * Builds one of many unrelated shared values chosen by the index given at construction. These
 * include a JSON asset list, a Room database with its migrations, a permission check, system URIs,
 * geocoders, drawing objects, resource ids and a package-to-code map. Each call to invoke builds a
 * new value, so a caller such as a lazy delegate decides how often that happens. Index 12 has no
 * branch and, like any other unmatched index, falls to the install-switch check. Index 3 has a
 * side effect on every call rather than only returning a value.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.room.Room
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.location.LocationManager
import android.provider.Settings
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SearchConstants
import com.hihonor.search.feature.mainpage.domain.logic.business.db.BusinessDatabase
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcommon.anim.HwCubicBezierInterpolator
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared initializer whose result is chosen by [index].
 */
class LazyProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            // Reads the asset as text and takes its financial_platform field. getString throws if
            // that key is missing, and the value is split on ';', so "a;b" gives ["a", "b"].
            val content = FileUtils3.readAssetContent("hihonor/search_address.json")
            val jsonObject = JSONObject(content)
            val financial_platform = jsonObject.getString("financial_platform")
            financial_platform.split(";").toList()
        }
        1 -> {
            // Built on the application context so the database does not hold an activity. The
            // seven migrations must together cover every schema version step, or opening an older
            // database fails.
            val builder = Room.databaseBuilder(
                AppContextHolder2.getAppContext(),
                BusinessDatabase::class.java,
                "business.db"
            ).addMigrations(
                DatabaseMigrations.migration_1,
                DatabaseMigrations.migration_2,
                DatabaseMigrations.migration_3,
                DatabaseMigrations.migration_4,
                DatabaseMigrations.migration_5,
                DatabaseMigrations.migration_6,
                DatabaseMigrations.migration_7
            )
            builder.build() as BusinessDatabase
        }
        2 -> {
            // A result of 0 is PERMISSION_GRANTED, so true means granted. Any exception during the
            // check is turned into false.
            val checkPermission = runCatching {
                ContextCompat.checkSelfPermission(
                    AppContextHolder2.getAppContext(),
                    "hihonor.android.permission.HW_SIGNATURE_OR_SYSTEM"
                ) == 0
            }.getOrElse { false }
            LogUtils.i("HCCM", "cp:$checkPermission")
            checkPermission
        }
        3 -> {
            LogUtils.i("HCCM", "onEngineUpgraded.")
            // Posts the current counter and then increments it: a counter at 5 posts 5 and becomes
            // 6. This happens on every invoke, and postValue lets it run off the main thread.
            CardClientHolder.counterLiveData.postValue(CardClientHolder.counter.getAndIncrement())
            Unit
        }
        4 -> {
            ClickTrackConfig()
        }
        5 -> {
            true
        }
        6 -> {
            SearchHistoryUtil()
        }
        7 -> {
            CopyOnWriteArrayList<ResultCardBase>()
        }
        8 -> {
            // A three-entry list; the last two names are built from LazyKeys.getFirstKey() between
            // "com." and their suffixes.
            ArrayList<String>().apply {
                add(PackageUtils.SEARCH_PACKAGE)
                add("com." + LazyKeys.getFirstKey() + ".fastapp")
                add("com." + LazyKeys.getFirstKey() + ".search")
            }
        }
        9 -> {
            // Content URIs for these system settings keys, usable for registering content
            // observers on those switches.
            Settings.System.getUriFor("collect_key_security_switch")
        }
        10 -> {
            Settings.System.getUriFor("collect_key_app_lock")
        }
        11 -> {
            Regex("^https?://")
        }
        13 -> {
            // Uses the default locale, while the next branch always uses Locale.CHINA for its
            // results.
            Geocoder(AppContextHolder2.getApplication())
        }
        14 -> {
            Geocoder(AppContextHolder2.getApplication(), Locale.CHINA)
        }
        15 -> {
            // "location" is the value of Context.LOCATION_SERVICE, so this is the platform
            // LocationManager.
            AppContextHolder2.getApplication().getSystemService("location") as LocationManager
        }
        16 -> {
            1
        }
        17 -> {
            ArrayList<Any>()
        }
        18 -> {
            val context = AppContextHolder2.getAppContext()
            val size = 14f
            // A square bitmap 14 dp on each side, converted to pixels, filled entirely with the
            // white_20 color.
            val bitmap = Bitmap.createBitmap(
                ScreenUtils.dp2px(context, size),
                ScreenUtils.dp2px(AppContextHolder2.getAppContext(), size),
                Bitmap.Config.ARGB_8888
            )
            Canvas(bitmap).drawColor(AppContextHolder2.getAppContext().resources.getColor(R.color.white_20))
            BitmapDrawable(bitmap)
        }
        19 -> {
            // Divider paint whose stroke width comes from a dimension in whole pixels, converted
            // to float.
            Paint().apply {
                color = AppContextHolder2.getAppContext().getColor(R.color.magic_color_divider_horizontal_translucent)
                strokeWidth = AppContextHolder2.getAppContext().resources.getDimensionPixelSize(R.dimen.ui_0_2_5_dp).toFloat()
            }
        }
        20 -> {
            // Indices 20 to 24 return plain resource ids as Int, not drawables; callers must load
            // them themselves.
            R.drawable.ic_gamesale_type_3
        }
        21 -> {
            R.drawable.ic_gamesale_type_5
        }
        22 -> {
            R.drawable.ic_gamesale_type_9
        }
        23 -> {
            R.drawable.bg_game_sale_red
        }
        24 -> {
            R.drawable.bg_game_sale_orange
        }
        25 -> {
            Unit
        }
        26 -> {
            // Cubic bezier curves with these control points; 26 starts with some ease-in, and 27
            // rises steeply from the start.
            HwCubicBezierInterpolator(0.2f, 0.0f, 0.2f, 1.0f)
        }
        27 -> {
            HwCubicBezierInterpolator(0.0f, 0.0f, 0.0f, 1.0f)
        }
        28 -> {
            // LinkedHashMap keeps insertion order. The two contacts packages share 103 and the two
            // calendar packages share 104; the system manager and the search app service both map
            // to 110.
            LinkedHashMap<String, Int>().apply {
                put("com.hihonor.notepad", 101)
                put("com.hihonor.mms", 102)
                val provider_contacts = 103
                put("com.android.providers.contacts", provider_contacts)
                put("com.hihonor.contacts", provider_contacts)
                val provider_calendar = 104
                put("com.android.providers.calendar", provider_calendar)
                put("com.hihonor.calendar", provider_calendar)
                put("com.android.settings", 105)
                put(SearchConstants.FilemanagementPkg, 106)
                put("com.hihonor.systemmanager", 110)
                put("com.hihonor.email", 107)
                put("com.hihonor.searchservice.appservice", 110)
                put("com.hihonor.android.recovery_apps", 111)
                put("com.hihonor.android.launcher", 113)
                put("com.hihonor.photos", 114)
                put("com.hihonor.collectcenter", 117)
            }
        }
        else -> {
            // The install switch (AppCardBinder's game flag, which adds 8 to the auto-download
            // mode): only the exact string "1" counts as enabled.
            AppConfig.INSTANCE.installSwitch == "1"
        }
    }
}
