/*
 * Supplies a value chosen by an integer index. These values are URLs read from a bundled JSON
 * asset, build-config flags, the app's package name, version name and version code, device
 * breakpoint values, a random id, a keystore provider, the package manager, a market-agreement
 * status and a main-thread Handler. invoke builds the value again on every call and caches
 * nothing, so a caller that needs a stable or shared instance must keep the first result.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.hihonor.dlinstall.DownloadInstallClient
import java.security.Provider
import org.json.JSONObject

/**
 * Builds one value per index, each time invoke is called. Indices with no branch, including 24,
 * fall through to a fresh MutableLiveData. The branches of indices 1, 3, 4, 15, 23 and 25 (no file asks for
 * them; they read classes no file holds) stand in ServiceProviderLibraryCopies.kt.
 */
class ServiceProvider(private val serviceIndex: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (serviceIndex) {
            0 -> {
                // Unlike index 2, nothing is caught here: a missing asset or a missing base_url
                // key throws out of invoke.
                return JSONObject(
                    AppLog.readAssetFile(
                        AppContextHolder2.getAppContext(),
                        "hi_transfer_address.json"
                    )
                ).getString("base_url")
            }

            2 -> {
                val logTag = "Trans_Bui"
                return try {
                    JSONObject(
                        AppLog.readAssetFile(
                            AppContextHolder2.getAppContext(),
                            "hi_transfer_address.json"
                        )
                    ).getString("root_url") ?: ""
                } catch (throwable: Throwable) {
                    // Any read or parse failure is logged and gives an empty string, so callers
                    // must handle an empty root URL.
                    Logger.logError(logTag, "get localAddress error: ${throwable.message}", null)
                    ""
                }
            }

            5 -> {
                // The result is the flag's string value with ".BuildConfig" appended, for example
                // "a.b" becomes "a.b.BuildConfig".
                return (BuildConfigReader.featureFlag.value as String) + ".BuildConfig"
            }

            6 -> {
                // A missing ENABLE_SSL counts as true. A string is parsed case-insensitively, so
                // "TRUE" gives true and "yes" gives false. Any other value is cast to Boolean and
                // throws if it is not one.
                val value = BuildConfigReader.getBuildConfigValue("ENABLE_SSL") ?: true
                return if (value is String) value.toBoolean() else value as Boolean
            }

            7 -> {
                // Same parsing as index 6, but a missing DEBUG counts as false.
                val value = BuildConfigReader.getBuildConfigValue("DEBUG") ?: false
                return if (value is String) value.toBoolean() else value as Boolean
            }

            8 -> {
                return AppContextHolder2.getAppContext().packageName
            }

            9, 10, 11, 12, 13, 14 -> {
                // The index itself is passed on, so each of 9 to 14 asks for its own breakpoint
                // value.
                return DeviceUtils2.breakpointValue(serviceIndex)
            }

            16 -> {
                return StringUtils3.randomUuid("toString(...)")
            }

            17 -> {
                return (HuksUtils2.ATTESTATION_ALIAS.value as String) + "|" +
                        DeviceUtils2.getUdid
            }

            18 -> {
                // If reflection fails, for example because the class is absent or is not a
                // Provider, the result is null instead of an exception.
                return kotlin.runCatching {
                    Class.forName("com.hihonor.android.security.keystore.HwUniversalKeyStoreProvider")
                        .newInstance() as Provider
                }.getOrNull()
            }

            19 -> {
                return AppContextHolder2.getAppContext().packageManager
            }

            20 -> {
                return AppContextHolder2.getAppContext().packageName
            }

            21 -> {
                return AppContextHolder2.getAppContext().packageName.let { pkgName ->
                    kotlin.runCatching {
                        // An empty package name gives an empty version name without querying the
                        // package manager.
                        if (pkgName.isEmpty()) {
                            return@runCatching ""
                        }
                        val packageInfo =
                            (PackageUtils.packageManager.value as android.content.pm.PackageManager).getPackageInfo(pkgName, 0)
                        return@runCatching packageInfo?.versionName ?: ""
                    }.getOrElse {
                        Logger.logError("PackageUtil", it.toString(), null)
                        return@getOrElse ""
                    }
                }
            }

            22 -> {
                return AppContextHolder2.getAppContext().packageName.let { pkgName ->
                    kotlin.runCatching {
                        if (pkgName.isEmpty()) {
                            return@runCatching 0
                        }
                        val packageInfo =
                            (PackageUtils.packageManager.value as android.content.pm.PackageManager).getPackageInfo(pkgName, 0)
                        // longVersionCode is narrowed to Int, so a code above Int.MAX_VALUE wraps
                        // to a different number.
                        return@runCatching packageInfo?.longVersionCode?.toInt() ?: 0
                    }.getOrElse {
                        Logger.logError("PackageUtil", it.toString(), null)
                        return@getOrElse 0
                    }
                }
            }

            26 -> {
                return DownloadInstallClient.checkMarketAgreementSigningStatus(
                    AppContextHolder2.getAppContext()
                )
            }

            27 -> {
                // Every call creates a new Handler bound to the main looper.
                return Handler(
                    Looper.getMainLooper()
                )
            }

            else -> {
                return MutableLiveData<Any>()
            }
        }
    }
}
