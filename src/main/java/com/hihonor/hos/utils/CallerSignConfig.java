/*
 * Supplies two settings taken from the host app. One is a whitelist map read once from a bundled
 * JSON asset through the shared client's context. The other is a meta-data flag for common event
 * tracking, read from the application info of the package that HosBaseSdkUtil resolves. Both take
 * the context from HosGlobalClient, so they only give real results after the shared client holds a
 * context. If no context is available, the whitelist is an empty map and the flag is false.
 */
package com.hihonor.hos.utils;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.BaseBundle;

import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.HosGlobalClient;
import unnamed.StringFormat;
import unnamed.StringHelpers;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;

public final class CallerSignConfig {
    /**
     * The loader runs on the first read of the value, and that map is then reused. If the loader
     * throws, the exception reaches whoever reads the value.
     */
    public static final Lazy<HashMap<String, String>> whitelist = LazyKt.lazy(FrequencyWhitelistLoader.instance);

    // Loads the key/value pairs of the bundled frequency control whitelist asset
    public static final class FrequencyWhitelistLoader extends Lambda implements Function0 {
        /**
         * This single shared instance is the initializer handed to the lazy whitelist.
         */
        public static final FrequencyWhitelistLoader instance = new FrequencyWhitelistLoader();

        public FrequencyWhitelistLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            try {
                // The map is returned empty when the context is null, because json then stays
                // null.
                HashMap<String, String> map = new HashMap<>();
                Context context = HosGlobalClient.getSharedClient().getContext();
                JSONObject json = null;
                if (context == null) {
                    AppLogger.Companion.debug("AIDLUtil  getXMLResourceParser context is null");
                } else {
                    String content = "";
                    AssetManager assets = context.getAssets();
                    try {
                        InputStreamReader reader = new InputStreamReader(assets.open("frequency_control_whitelist.json"));
                        // The first failure is kept so that closeFinally can close the reader
                        // without hiding it. A failure in close is attached to that first failure.
                        Throwable cause = null;
                        try {
                            content = TextStreamsKt.readText(reader);
                        } catch (Throwable t) {
                            cause = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(reader, cause);
                        }
                    } catch (IOException e) {
                        AppLogger.Companion.logThrowable(e);
                    } catch (Throwable t) {
                        AppLogger.Companion.logThrowable(t);
                    }
                    // When the read fails, the error is logged and content keeps its initial
                    // value, yet parsing still runs on it.
                    json = new JSONObject(content);
                }
                if (json != null) {
                    Iterator<String> iteratorKeys = json.keys();
                    while (iteratorKeys.hasNext()) {
                        String key = iteratorKeys.next();
                        // Every key comes from the object's own iterator, so it is present.
                        // getString turns a value that is not a string into its text form.
                        String value = json.getString(key);
                        map.put(key, value);
                    }
                }
                return map;
            } catch (Throwable t) {
                // JSON errors and other failures escape unwrapped, keeping their original type for
                // the caller.
                throw sneakyThrow(t);
            }
        }

        // Rethrows checked exceptions such as JSONException without wrapping them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Returns true only if the resolved package's meta-data sets
     * support_provider_common_event_track to true. A missing context, a blank package name, a
     * failed lookup or a missing key all give false, and each of these is logged.
     */
    public static boolean isCommonEventSupported() {
        Context context = HosGlobalClient.getSharedClient().getContext();
        if (context == null) {
            HosLog.info("HosGlobal->getHosManagerCommonEventSupportState->context is null");
            return false;
        }
        // The package name is the second element of the pair returned for this context.
        String packageName = HosBaseSdkUtil.actionAndPackageNamePair(context).second;
        if (StringsKt.isBlank(packageName)) {
            HosLog.info("HosGlobal->getHosManagerCommonEventSupportState->packageName is null");
            return false;
        }
        BaseBundle bundle = null;
        try {
            // Without GET_META_DATA, metaData is not filled in.
            bundle = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            HosLog.error(StringHelpers.appendExceptionMessage(e, new StringBuilder("HosGlobal->getHosManagerCommonEventSupportState->")));
        }
        // A null bundle or an absent key both give false.
        boolean z = bundle != null ? bundle.getBoolean("support_provider_common_event_track", false) : false;
        HosLog.info(StringFormat.concat("HosGlobal->getHosManagerCommonEventSupportState->result:", z));
        return z;
    }
}
