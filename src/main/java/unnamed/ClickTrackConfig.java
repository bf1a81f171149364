/*
 * Looks up an app's channel id by package name in channelMap. That map is filled lazily from a
 * JSON cache string held in AppPreferences. A call that finds the map empty reads the cache,
 * parses it with Moshi into String-to-AppChannel entries and stores the result, which later calls
 * reuse.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.AppChannel;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ClickTrackConfig {
    public Map channelMap = new LinkedHashMap();

    public final String getChannelId(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkgName");
        // The cache is read again whenever the map is empty, so an empty cache, or one that parses
        // to no entries, is reread on every call.
        if (this.channelMap.isEmpty()) {
            String str = AppPreferences.instance.getValue("", "key_channel_info_cache");
            // A null or empty cache string gives a new empty map; only non-empty text leaves the
            // map null so that it is parsed below.
            Map linkedHashMap = !(str == null || str.length() == 0) ? null : new LinkedHashMap();
            if (linkedHashMap == null) {
                try {
                    Moshi moshi = MoshiHolder.moshi;
                    ParameterizedType newParameterizedType = Types.newParameterizedType(Map.class, String.class, AppChannel.class);
                    Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(...)");
                    // A null parse result becomes an empty map; only ClassCastException is caught
                    // in this method.
                    Map parsed = (Map) MoshiHolder.fromJson(str, (Type) newParameterizedType);
                    if (parsed == null) {
                        parsed = new LinkedHashMap();
                    }
                    linkedHashMap = parsed;
                } catch (ClassCastException e2) {
                    LogUtils.INSTANCE.e("CidUtil", e2);
                    linkedHashMap = new LinkedHashMap();
                }
            }
            this.channelMap = linkedHashMap;
        }
        String str2 = "";
        // A package with no key returns the empty string; a package that has a key returns its
        // channel id passed through String.valueOf.
        if (this.channelMap.containsKey(pkg)) {
            AppChannel appChannel = (AppChannel) this.channelMap.get(pkg);
            str2 = String.valueOf(appChannel == null ? null : appChannel.getChannelId());
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        Objects.toString(this.channelMap);
        return str2;
    }

    /** The IO dispatcher, made on first use (no file reads it). */
    public static final Lazy ioDispatcher = LazyKt.lazy(Dispatchers::getIO);

}
