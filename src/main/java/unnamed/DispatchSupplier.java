/*
 * No-argument supplier that returns a value chosen by kind. The values are: the boot time on the
 * wall clock, new repository or navigator objects, shared service instances, device property and
 * graphics checks, a Room database and its DAO, stored flags and permission state, disk cache
 * maintenance, and by default a click-record list parsed from shared preferences. Any kind not
 * listed, including 0 and 10, takes the default branch. Every Throwable is rethrown unchanged
 * through sneakyThrow, so checked exceptions escape invoke without being declared.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.bumptech.glide.disklrucache.DiskLruCache;
import android.content.Context;
import android.os.SystemClock;

import com.hihonor.search.feature.mainpage.data.db.AppDatabase;
import com.hihonor.search.feature.mainpage.domain.logic.FeedNegFeedbackRecord;
import com.hihonor.search.feature.mainpage.domain.logic.appsug.SugPosClickRecordListTypeToken;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

public final class DispatchSupplier implements NoArgFunction {
    public final int kind;

    public DispatchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 1: {
                    // Wall time minus time since boot gives the epoch millis of boot. With a wall
                    // clock of T ms and 3,600,000 ms of uptime, the result is T - 3,600,000, boxed
                    // as a Long.
                    return System.currentTimeMillis() - SystemClock.elapsedRealtime();
                }
                case 2: {
                    return new RemoteSearchRepo();
                }
                case 3: {
                    return new LocalRepository();
                }
                case 4: {
                    return new SettingNavigator();
                }
                case 5: {
                    return PrimaryServiceHolder.instance;
                }
                case 6: {
                    return SecondaryServiceHolder.instance;
                }
                case 7: {
                    return ServiceHolder.instance;
                }
                case 8: {
                    return new FeatureGate();
                }
                case 9: {
                    return new LocalAiUploadRepository();
                }
                case 11: {
                    Lazy holder = SearchConfig.versionLazy;
                    // True unless the property reads exactly 1; with the 0 fallback, an absent
                    // property also gives true.
                    return DeviceHelperDelegate.INSTANCE.delegate.getPropertiesInt("ro.vendor.display.precompile_skshader_config", 0) != 1;
                }
                case 12: {
                    Lazy holder = SearchConfig.versionLazy;
                    String properties = DeviceHelperDelegate.INSTANCE.delegate.getProperties("ro.boot.hardware", "");
                    // A null property becomes an empty string, so the result is never null.
                    return properties != null ? properties : "";
                }
                case 13: {
                    Lazy holder = SearchConfig.versionLazy;
                    // -1 is passed as the fallback for a missing property.
                    return DeviceHelperDelegate.INSTANCE.delegate.getPropertiesInt("ro.build.version.release", -1);
                }
                case 14: {
                    boolean useVulkan = false;
                    try {
                        // HardwareRenderer.useVulkan is called by reflection; if the call fails or
                        // returns null or a non-Boolean, the result stays false.
                        Object result = CidResolver.invokeStaticMethod("android.graphics.HardwareRenderer", "useVulkan", new Class[0], new Object[0]);
                        Boolean flag = result instanceof Boolean ? (Boolean) result : null;
                        if (flag != null) {
                            useVulkan = flag;
                        }
                    } catch (Exception e) {
                        LogUtils.INSTANCE.e("ShaderFilesCopier", StringFormat.concat("reflection invoke useVulkan failed ", e));
                    }
                    return useVulkan;
                }
                case 20: {
                    Lazy holder = ViewTypeIds.FIRST_VIEW_TYPE;
                    Object result;
                    try {
                        // Building is wrapped so any Throwable becomes a failure value, which is
                        // logged and turned into a null return instead of propagating.
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(AppContextHolder2.getAppContext(), AppDatabase.class, "app.db");
                        // Destructive migration (no migration required, and on downgrade) drops data
                        // instead of failing when the installed schema differs.
                        builder.fallbackToDestructiveMigration();
                        result = (AppDatabase) builder.build();
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    Throwable error = ResultValue.exceptionOrNull(result);
                    if (error != null) {
                        LogUtils.INSTANCE.e("AppDb", "databaseBuilder", error);
                    }
                    return (AppDatabase) (error == null ? result : null);
                }
                case 21: {
                    AppDatabase appDatabase = (AppDatabase) ViewTypeIds.FIRST_VIEW_TYPE.getValue();
                    // Reads the database from the ViewTypeIds.FIRST_VIEW_TYPE lazy; a null
                    // database gives a null DAO.
                    return appDatabase != null ? appDatabase.appSubServiceDao() : null;
                }
                case 24: {
                    MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
                    AppConfig store = AppConfig.store;
                    // areEqual accepts a null stored value, so only the exact string "1" gives
                    // true.
                    return Intrinsics.areEqual((String) store.get("0", "key_search_input_height"), "1");
                }
                case 26: {
                    // 0 is PackageManager.PERMISSION_GRANTED, so this is true only when the app
                    // holds BIND_APPWIDGET.
                    return ContextCompat.checkSelfPermission(AppContextHolder2.getAppContext(), "android.permission.BIND_APPWIDGET") == 0;
                }
                case 27: {
                    DiskCacheStore diskCacheStore = AppSuggestProvider.diskCache;
                    // When there is no cache yet, both 27 and 28 do nothing and still return Unit.
                    if (diskCacheStore != null) {
                        try {
                            DiskLruCache lruDiskCache = diskCacheStore.cache;
                            if (lruDiskCache != null) {
                                // DiskLruCache.flush trims to size and flushes the journal under the
                                // cache lock; a closed cache throws IllegalStateException("cache is
                                // closed"), which the catch below logs and does not rethrow.
                                lruDiskCache.flush();
                            }
                        } catch (Exception e2) {
                            LogUtils.INSTANCE.e("DiskLruCacheManager", e2.getMessage());
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    DiskCacheStore diskCacheStore2 = AppSuggestProvider.diskCache;
                    if (diskCacheStore2 != null) {
                        diskCacheStore2.clear();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // The stored JSON defaults to an empty string. A parse failure is logged and,
                    // like a null parse result, produces a new empty list.
                    String json = SpUtils.getString(AppContextHolder2.getAppContext(), "config_sp_file", "key_sug_pos_click_record_list", "");
                    Moshi moshi = MoshiHolder.moshi;
                    Object result;
                    try {
                        JsonAdapter adapter = MoshiHolder.moshi.adapter(new SugPosClickRecordListTypeToken().getType());
                        result = adapter.fromJson(json);
                    } catch (Throwable th2) {
                        result = ResultKt.createFailure(th2);
                    }
                    Object parsed = null;
                    Throwable error = ResultValue.exceptionOrNull(result);
                    if (error == null) {
                        parsed = result;
                    } else {
                        LogUtils.INSTANCE.e("MoshiUtils", StringFormat.concat("fromJson exception: ", error.getMessage()));
                    }
                    List list = (List) parsed;
                    // A parsed list is copied into a new mutable list, so callers can change the
                    // result without touching the adapter's output.
                    return list != null ? CollectionsKt.toMutableList((Collection) list) : new ArrayList<>();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, not a wrapper, so callers see the real exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never throws ClassCastException; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
