/*
 * Answers device and build queries by numeric code. Each DeviceInfoProvider holds one code, and
 * invoke returns that code's answer as an untyped value (String, Boolean, Int or a nullable one),
 * so callers must cast to the type the code yields. Most codes read system properties through the
 * shared delegate; others use Build, PackageUtils, DeviceUtil2, reflection or sysfs files. The
 * provider stores no results, so each invoke queries its source again.
 */
package unnamed

import android.app.ActivityManager
import android.os.Build
import com.hihonor.search.utils.LogUtils
import com.hihonor.secure.android.common.detect.S
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale

class DeviceInfoProvider(val _id: Int) : () -> Any? {
    /**
     * The delegate is fetched from the singleton on every access rather than stored in a field.
     */
    private val deviceHelper
        get() = DeviceHelperDelegate.instance.delegate

    override operator fun invoke(): Any? {
        val __id = this._id
        val cid = ""
        if (__id == 0) {
            // Code 0 maps the verified boot state: green gives "0", orange gives "1", and any
            // other or missing value gives "".
            val state: String = deviceHelper.getProperties("ro.boot.verifiedbootstate", "") ?: ""
            if (state == "green") {
                return "0"
            }
            return if (state == "orange") "1" else ""
        } else if (__id == 1) {
            var cidStr: String? = null
            var deviceId: Int
            try {
                // The static int constant is read by reflection; for a static field, getInt
                // ignores the object passed to it. Any failure, including the class not existing,
                // sets deviceId to -1 and skips the attestation path.
                val cls = Class.forName("com.hihonor.android.attestation.HwAttestationManager")
                val intType = cls.getDeclaredField("DEVICE_ID_TYPE_EMMC")
                intType?.setAccessible(true)
                deviceId = intType.getInt(cls)
            } catch (e: Exception) {
                LogUtils.e("RefectUtils", e)
                deviceId = -1
            }
            if (deviceId != -1) {
                // These are the parameter types and arguments for getDeviceID(int), handed to
                // CidResolver.invokeMethod.
                val tArgs = arrayOf(
                    Int::class.javaPrimitiveType
                )
                val mArgs = arrayOf<Any?>(
                    deviceId
                )
                val clazz: Class<*>? = try {
                    Class.forName("com.hihonor.android.attestation.HwAttestationManager")
                } catch (e: ClassNotFoundException) {
                    LogUtils.e("RefectUtils", e)
                    null
                }
                if (clazz != null) {
                    val ref: Any? = try {
                        // If instantiation fails, ref stays null, and invokeMethod is still called
                        // with that null receiver.
                        clazz.newInstance()
                    } catch (e: InstantiationException) {
                        LogUtils.e("RefectUtils", e)
                        null
                    } catch (e: IllegalAccessException) {
                        LogUtils.e("RefectUtils", e)
                        null
                    }
                    val result: Any? = CidResolver.invokeMethod(
                        clazz, ref, "getDeviceID", tArgs,
                        mArgs)
                    if (result != null) {
                        try {
                            // The result is cast to a byte array and decoded as UTF-8. A decoder
                            // from newDecoder throws on malformed input; that is logged and leaves
                            // cidStr null, so the sysfs fallback runs.
                            val charset = Charset.forName(
                                StandardCharsets.UTF_8.name())
                            val decoder = charset.newDecoder()
                            val buffer =
                                ByteBuffer.wrap(
                                    result as ByteArray)
                            val decode = decoder.decode(
                                buffer)
                            cidStr = decode.toString()
                        } catch (e: Exception) {
                            LogUtils.e("DevUtil", e)
                        }
                    }
                }
            }
            if (!cidStr.isNullOrEmpty()) {
                return cidStr
            }
            // In the fallback, the cid file is read only when the type file's content, lowercased,
            // equals mmc. An unreadable or empty type file, or any other content, returns "".
            val path = "/sys/block/mmcblk0/device/type"
            val fileData: String? = FileUtils3.readFileContent(path)
            if (fileData.isNullOrEmpty()) {
                return cid
            }
            val lowerCaseData = fileData.lowercase(Locale.ENGLISH)
            if ("mmc" != lowerCaseData) {
                return cid
            }
            val pathblock = "/sys/block/mmcblk0/device/cid"
            return FileUtils3.readFileContent(pathblock) ?: cid
        } else if (__id == 2) {
            var modeName: String? = Build.MODEL
            if (modeName == null) {
                modeName = ""
            }
            return modeName
        } else if (__id == 3) {
            return deviceHelper.getProperties("ro.build.version.magic", "") ?: ""
        } else if (__id == 4) {
            val def = ""
            // Code 4 prefers ro.build.display.id and falls back to ro.honor.build.display.id when
            // the first is null or blank; the fallback value itself may be empty.
            val displayId: String? = deviceHelper.getProperties("ro.build.display.id", def)
            if (displayId != null) {
                if (!displayId.isBlank()) {
                    return displayId
                }
            }
            val honorDisplayId =
                deviceHelper.getProperties("ro.honor.build.display.id", def) ?: ""
            return honorDisplayId
        } else if (__id == 5) {
            return deviceHelper.getPropertiesBoolean(
                "ro.surface_flinger.supports_background_blur", false)
        } else if (__id == 6) {
            var enable = false
            // The feature flag is read only when the device mode is 1. Other modes, or any
            // throwable while reading or casting, return false.
            val deviceMode: Int = DeviceUtil2.deviceMode
            val isPhone: Boolean = deviceMode == 1
            if (isPhone) {
                try {
                    enable = FeatureFlagReader(
                        AppContextHolder2.
                        getAppContext(), "launcher_globalsearch_factor").
                        readFlag(
                            "launcher_globalsearch", "launcher_globalsearcht_param",
                            "use_space_hierarchy_anim", 4) as Boolean
                } catch (t: Throwable) {
                    LogUtils.e("DevUtil", t.message)
                }
            }
            return enable
        } else if (__id == 7) {
            val packageName = AppContextHolder2.getAppContext().packageName
            // The meta-data result is cast to Number and narrowed to Int, so a non-numeric result
            // throws ClassCastException here.
            val value: Int =
                (PackageUtils.getMetaData(
                    0,
                    packageName, "com.hihonor.search.window.blur.supported.new") as Number).toInt()
            return value
        } else if (__id == 8) {
            val deviceType = if (DeviceUtil2.isPadOrTablet()) "PAD" else "PHONE"
            return deviceType
        } else if (__id == 9) {
            val deviceVendorName: String? = deviceHelper.getProperties("msc.sys.vendor", "")
            val area: String? = deviceHelper.getProperties("msc.sys.country", "")
            // Returns true when the vendor property equals demo ignoring case, or when the country
            // property equals demo exactly.
            return "demo".equals(
                deviceVendorName, ignoreCase = true) || "demo" == area
        } else if (__id == 10) {
            // Codes 10 and 12 to 15 compare the magic SDK level with fixed thresholds. For a level
            // of 38: code 10 gives false, 12 false, 13 true, 14 false and 15 false.
            return deviceHelper.getMAGIC_SDK_INT() < 37
        } else if (__id == 11) {
            val below101 = deviceHelper.isAbove10Rom()
            return below101
        } else if (__id == 12) {
            return deviceHelper.getMAGIC_SDK_INT() >= 40
        } else if (__id == 13) {
            return deviceHelper.getMAGIC_SDK_INT() >= 38
        } else if (__id == 14) {
            return deviceHelper.getMAGIC_SDK_INT() < 35
        } else if (__id == 15) {
            val deviceDteRomV65 = deviceHelper.getMAGIC_SDK_INT() < 31
            return deviceDteRomV65
        } else if (__id == 16) {
            var isMonKeyMode = false
            try {
                val monkey = ActivityManager.isUserAMonkey()
                isMonKeyMode = monkey
            } catch (t: Throwable) {
            }
            return isMonKeyMode
        } else if (__id == 17) {
            val isDemoDevice: Boolean = try {
                S.idj() || S.irtj()
            } catch (t: Throwable) {
                false
            }
            return isDemoDevice
        } else if (__id == 18) {
            val name = "ro.com.google.gmsversion"
            val gsVersion = deviceHelper.getProperties(name, "")
            val gsVersion1 = gsVersion != null && gsVersion.isNotEmpty()
            FeatureFlags2.isFeatureD()
            // Returns 1 only when the gmsversion property is non-empty and
            // FeatureFlags2.isFeatureD() is true; otherwise returns 0.
            return if (gsVersion1 && FeatureFlags2.isFeatureD()) 1 else 0
        } else if (__id == 19) {
            val lowLoadDevice =
                deviceHelper.getPropertiesBoolean("msc.launcher.app_recent_animation_low_load",
                    false)
            val isMagicLite = deviceHelper.getPropertiesBoolean("ro.build.magic_lite.enable",
                false)
            // Returns true if either property reads true; both are read with a default of false.
            return lowLoadDevice || isMagicLite
        } else if (__id == 20) {
            val packageName = "com.hihonor.retaildemo"
            val demoPackageName = PackageUtils.isPackageInstalled(packageName) && PackageUtils
                .isAppEnabled(packageName)
            return demoPackageName
        } else if (__id == 21) {
            val name = "ro.bintranslator.enabled"
            val translation = deviceHelper.getProperties(name, "-1")
            // toIntOrNull gives null for a null or non-integer string; otherwise it gives the
            // parsed value, including the -1 default.
            val translator: Int? = translation?.toIntOrNull()
            return translator
        } else if (__id == 22) {
            val abi: String? = deviceHelper.getProperties("ro.product.cpu.abi", "")
            return abi
        } else if (__id == 23) {
            val name: String? =
                deviceHelper.getProperties("ro.product.cpu.abilist", "")
            return name
        } else if (__id == 24) {
            // Returns 1 when either of two packages is installed, else 0. Both package names are
            // built as com.<first key>.<suffix>.
            return if (PackageUtils.isPackageInstalled(
                    "com." +
                        LazyKeys.getFirstKey() + ".hwid") || PackageUtils
                    .isPackageInstalled(
                        "com." +
                            LazyKeys.getFirstKey() + "." +
                            (LazyKeys.thirdKey.value as String))) 1 else 0
        } else if (__id == 25) {
            val country = "msc.sys.country"
            // Codes 25 and 26 share one shape: the msc.sys property wins unless it is null or
            // blank, then the ro.hw property is used, with "" when that is null.
            val country2 = deviceHelper.getProperties(country, "")
            if (country2 != null) {
                if (!country2.isBlank()) {
                    return country2
                }
            }
            return deviceHelper.getProperties("ro.hw.country", "") ?: ""
        } else if (__id == 26) {
            val vendor = "msc.sys.vendor"
            val systemVendorName = deviceHelper.getProperties(vendor, "")
            if (systemVendorName != null) {
                if (!systemVendorName.isBlank()) {
                    return systemVendorName
                }
            }
            return deviceHelper.getProperties("ro.hw.vendor", "") ?: ""
        } else if (__id == 27) {
            val isFoldShell = deviceHelper.judgeIsFoldScreen()
            return isFoldShell
        } else if (__id == 28) {
            val isDeviceTablet = DeviceUtil2.isTablet
            // Returns true only on a tablet that also reports a vertical fold screen.
            return isDeviceTablet && deviceHelper.judgeIsVerticalFoldScreen()
        } else {
            // Every code above 28, and any negative code, ends here; the result is true only on an
            // exact match of the characteristics property with "tablet".
            return "tablet" == deviceHelper.getProperties("ro.build.characteristics", "")
        }
    }

    companion object {
        /**
         * The raw device id the fallback certification sends (kind 1: the attestation device id,
         * else the eMMC cid; "" when neither can be read), for devices without a certificate chain.
         */
        @JvmStatic
        fun getFallbackDeviceInfo(): String = DeviceInfoProvider(1)() as String
    }
}
