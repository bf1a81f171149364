/*
 * Answers capability questions about two on-device engine packages, the AI plugin engine and the
 * voice engine, by querying PackageManager. Plugin checks look for a plugin name among a package's
 * split APK names, and the ASR checks read string metadata. isAipluginPreferred combines the OS
 * SDK level, whether the voice engine is enabled, a lock check, battery-optimization status from
 * PowerUtils, the active network and background-data policy into one decision. All methods are
 * static and keep no state; failed lookups are logged through LogUtil and answered as false.
 */
package com.hihonor.intelligent.voicesdk.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BaseBundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.android.os.Build;
import com.hihonor.android.systemmanager.netassistant.INetworkPolicyManager;
import com.hihonor.android.systemmanager.netassistant.NetworkPolicyManagerImpl;

import java.util.Locale;
import java.util.Optional;

import unnamed.DeviceUtil2;

public class PluginUtils {
    private static final String AI_ENGINE_PACKAGE_NAME = "com.hihonor.aipluginengine";
    public static final String DM_PLUGIN_IN_AI_ENGINE = "dialog";
    public static final String DM_PLUGIN_IN_VOICE_ENGINE = "intentionagent";
    public static final String IDS_PLUGIN = "ids";
    public static final String NLU_CENTRAL_CONTROL_PLUGIN_IN_AI_ENGINE = "central_control_nlu";
    public static final String NLU_CENTRAL_CONTROL_PLUGIN_IN_VOICE_ENGINE = "centralcontrolnlu";
    public static final String NLU_PLUGIN = "nlu";
    public static final String PERSONAL_TTS_PLUGIN_IN_AI_ENGINE = "voice_personal_tts";
    public static final String PERSONAL_TTS_PLUGIN_IN_VOICE_ENGINE = "personaltts";
    private static final String TAG = "PluginUtils";
    private static final String VOICE_ENGINE_PACKAGE_NAME = "com.hihonor.voiceengine";

    private PluginUtils() {
    }

    /**
     * Returns a boxed Boolean so it fits Optional.map in isCellularNetworkConnected.
     */
    public static Boolean hasCellularTransport(NetworkCapabilities networkCapabilities) {
        // A null argument throws.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * True only when the name equals, case-sensitively, one of the split APK names of the AI
     * plugin engine package. A null context, an empty name, a missing package or a package without
     * splits all give false.
     */
    public static boolean checkPluginInAiEngine(Context context, String plugin) {
        if (context == null || TextUtils.isEmpty(plugin)) {
            return false;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(AI_ENGINE_PACKAGE_NAME, 0);
            if (applicationInfo == null) {
                return false;
            }
            String[] plugins = applicationInfo.splitNames;
            if (plugins == null) {
                return false;
            }
            for (String s : plugins) {
                if (plugin.equals(s)) {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, "voiceengine pkg not found");
            return false;
        }
    }

    /**
     * Same split-name lookup as checkPluginInAiEngine, made against the voice engine package.
     */
    public static boolean checkPluginInVoiceEngine(Context context, String plugin) {
        if (context == null || TextUtils.isEmpty(plugin)) {
            return false;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(VOICE_ENGINE_PACKAGE_NAME, 0);
            if (applicationInfo == null) {
                return false;
            }
            String[] plugins = applicationInfo.splitNames;
            if (plugins == null) {
                return false;
            }
            for (String s : plugins) {
                if (plugin.equals(s)) {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, "voiceengine pkg not found");
            return false;
        }
    }

    /**
     * Returns empty, after a warning, when the context is null or the service is not a
     * ConnectivityManager; the instanceof test also covers a null service.
     */
    private static Optional<ConnectivityManager> getConnectivityManager(Context context) {
        if (context == null) {
            LogUtil.warning(TAG, "context is null");
            return Optional.empty();
        }
        Object manager = context.getSystemService("connectivity");
        if (manager instanceof ConnectivityManager) {
            return Optional.of((ConnectivityManager) manager);
        }
        LogUtil.warning(TAG, "ConnectivityManager instance error");
        return Optional.empty();
    }

    /**
     * Goes from the active network to its capabilities. No active network, or no capabilities for
     * it, ends in empty, so callers treat being offline as not cellular.
     */
    private static Optional<NetworkCapabilities> getNetworkCapabilities(Context context) {
        Optional<ConnectivityManager> manager = getConnectivityManager(context);
        if (!manager.isPresent()) {
            return Optional.empty();
        }
        ConnectivityManager connectivityManager = manager.get();
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            LogUtil.warning(TAG, "network is null");
            return Optional.empty();
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            LogUtil.warning(TAG, "networkCapabilities is null");
            return Optional.empty();
        }
        return Optional.of(networkCapabilities);
    }

    /**
     * Order matters. A null context, or an SDK level of 40 or more, returns false before any
     * package is read, and a disabled voice engine returns true before the lock and network
     * checks. Otherwise the result is true when the lock check passes while the voice engine is
     * still under battery optimization, or when the active network is cellular and
     * isTrafficRestrict holds. Example: SDK 35, voice engine enabled, locked and not exempt gives
     * true.
     */
    public static boolean isAipluginPreferred(Context context) {
        boolean preferred = false;
        if (context == null) {
            return false;
        }
        if (!isLessThanMagicOs9()) {
            return false;
        }
        if (isVoiceEngineDisabled(context)) {
            return true;
        }
        // Its result is logged below as the keyguard lock state.
        boolean lockState = DeviceUtil2.isLocked();
        boolean ignoreBatteryOptimize = PowerUtils.isIgnoringBatteryOptimizations(context, "com.hihonor.voiceengine");
        LogUtil.info(TAG, String.format(Locale.ROOT, "keyguard locked: %b, ignore battery optimize: %b", new Object[]{Boolean.valueOf(lockState), Boolean.valueOf(ignoreBatteryOptimize)}));
        if ((lockState && !ignoreBatteryOptimize) || (isCellularNetworkConnected(context) && isTrafficRestrict(context))) {
            preferred = true;
        }
        return preferred;
    }

    public static boolean isAsrSupportInterfaceWithParam(Context context, boolean isVoiceEngine) {
        String packageName = isVoiceEngine ? VOICE_ENGINE_PACKAGE_NAME : AI_ENGINE_PACKAGE_NAME;
        boolean isSupport = false;
        try {
            // Without GET_META_DATA, metaData would be null.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (bundle == null) {
                return false;
            }
            String version = bundle.getString("asr_update_version");
            if (version != null) {
                if (version.contains("v1.0.0")) {
                    isSupport = true;
                }
            }
            return isSupport;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, "ai package name not found");
            return false;
        }
    }

    public static boolean isCapabilityEnabled(Context context) {
        boolean isEnabled = false;
        if (context == null) {
            return false;
        }
        // A missing setting reads as -1. Only the value 1 counts as enabled, so 0, -1 and 2 all
        // give false.
        int enabled = Settings.Global.getInt(context.getContentResolver(), "intelliability_enabled", -1);
        LogUtil.debug(TAG, "isCapabilityEnabled:" + enabled);
        if (enabled == 1) {
            isEnabled = true;
        }
        return isEnabled;
    }

    public static boolean isCellularNetworkConnected(Context context) {
        // An empty result at any step of getNetworkCapabilities falls back to false.
        return getNetworkCapabilities(context).map(PluginUtils::hasCellularTransport).orElse(false).booleanValue();
    }

    /**
     * Logs the SDK level on every call; 39 gives true and 40 gives false.
     */
    public static boolean isLessThanMagicOs9() {
        int magicSdk = Build.VERSION.MAGIC_SDK_INT;
        LogUtil.info(TAG, "magicSdk :" + magicSdk);
        return magicSdk < 40;
    }

    /**
     * The AI engine is checked first, and by short-circuit the voice engine package is read only
     * when the plugin is not found there; the other combined checks below work the same way.
     */
    public static boolean isSupportCentralControlNlu(Context context) {
        return checkPluginInAiEngine(context, NLU_CENTRAL_CONTROL_PLUGIN_IN_AI_ENGINE) || checkPluginInVoiceEngine(context, NLU_CENTRAL_CONTROL_PLUGIN_IN_VOICE_ENGINE);
    }

    public static boolean isSupportDm(Context context) {
        return checkPluginInAiEngine(context, DM_PLUGIN_IN_AI_ENGINE) || checkPluginInVoiceEngine(context, DM_PLUGIN_IN_VOICE_ENGINE);
    }

    public static boolean isSupportDmInVoiceEngine(Context context) {
        return checkPluginInVoiceEngine(context, DM_PLUGIN_IN_VOICE_ENGINE);
    }

    public static boolean isSupportIdsInAiEngine(Context context) {
        return checkPluginInAiEngine(context, IDS_PLUGIN);
    }

    public static boolean isSupportIdsInVoiceEngine(Context context) {
        return checkPluginInVoiceEngine(context, IDS_PLUGIN);
    }

    /**
     * Tries the AI engine first. A missing AI engine package is only logged, so the voice engine
     * is still tried. The result is true when either package's asr_support_scence metadata
     * contains superasr. The context must not be null.
     */
    public static boolean isSupportLocalAsr(Context context) {
        boolean isSupport = false;
        try {
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(AI_ENGINE_PACKAGE_NAME, PackageManager.GET_META_DATA).metaData;
            // Null metadata yields a null scene, which leaves isSupport false and moves the check
            // on to the voice engine.
            String scene = bundle == null ? null : bundle.getString("asr_support_scence");
            if (scene != null && scene.contains("superasr")) {
                isSupport = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, "ai package name not found");
            isSupport = false;
        }
        if (isSupport) {
            return true;
        }
        try {
            BaseBundle voiceBundle = context.getPackageManager().getApplicationInfo(VOICE_ENGINE_PACKAGE_NAME, PackageManager.GET_META_DATA).metaData;
            if (voiceBundle == null) {
                return false;
            }
            String voiceScene = voiceBundle.getString("asr_support_scence");
            if (voiceScene != null && voiceScene.contains("superasr")) {
                isSupport = true;
            }
            return isSupport;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, "voice package name not found");
            return false;
        }
    }

    public static boolean isSupportNluInVoiceEngine(Context context) {
        return checkPluginInVoiceEngine(context, NLU_PLUGIN);
    }

    public static boolean isSupportPersonalTts(Context context) {
        return checkPluginInAiEngine(context, PERSONAL_TTS_PLUGIN_IN_AI_ENGINE) || checkPluginInVoiceEngine(context, PERSONAL_TTS_PLUGIN_IN_VOICE_ENGINE);
    }

    public static boolean isSupportPersonalTtsInAiPluginEngine(Context context) {
        return checkPluginInAiEngine(context, PERSONAL_TTS_PLUGIN_IN_AI_ENGINE);
    }

    public static boolean isSupportPersonalTtsInVoiceEngine(Context context) {
        return checkPluginInVoiceEngine(context, PERSONAL_TTS_PLUGIN_IN_VOICE_ENGINE);
    }

    /**
     * True only when background data is restricted globally and the voice engine's uid policy is
     * anything other than 4. Without a PackageManager or ApplicationInfo, the limit flag stays
     * false, so the result is false. A missing package or a SecurityException is logged and also
     * gives false.
     */
    public static boolean isTrafficRestrict(Context context) {
        boolean isRestrict = false;
        if (context == null) {
            return false;
        }
        try {
            INetworkPolicyManager manager = NetworkPolicyManagerImpl.getInstance(context);
            if (manager == null) {
                return false;
            }
            boolean restricted = manager.getRestrictBackground();
            LogUtil.info(TAG, "restricted: " + restricted);
            boolean bLimitTraffic = false;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(VOICE_ENGINE_PACKAGE_NAME, 0);
                if (applicationInfo != null) {
                    if (manager.getUidPolicy(applicationInfo.uid) != 4) {
                        bLimitTraffic = true;
                    } else {
                        bLimitTraffic = false;
                    }
                    LogUtil.info(TAG, "limit traffic: " + bLimitTraffic);
                }
            }
            if (restricted && bLimitTraffic) {
                isRestrict = true;
            }
            return isRestrict;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, "voiceengine pkg not found");
            return false;
        } catch (SecurityException e) {
            LogUtil.error(TAG, "getRestrictBackground occurred security exception");
            return false;
        }
    }

    /**
     * Reads the enabled flag from the voice engine's ApplicationInfo. A missing package or a
     * SecurityException is only logged, so a voice engine that is not installed counts as not
     * disabled, and isAipluginPreferred goes on to its other checks.
     */
    private static boolean isVoiceEngineDisabled(Context context) {
        boolean isDisabled = false;
        if (context == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(VOICE_ENGINE_PACKAGE_NAME, 0);
                if (applicationInfo != null) {
                    if (!applicationInfo.enabled) {
                        isDisabled = true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, "enable VoiceEngine failed while getting package");
        } catch (SecurityException e) {
            LogUtil.error(TAG, "enable VoiceEngine occurred security exception");
        }
        LogUtil.info(TAG, "voiceengine disabled: " + isDisabled);
        return isDisabled;
    }
}
