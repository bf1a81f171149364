/*
 * Keeps feedback block records for apps in a key-value store named "activate_app_feed_back_file"
 * and decides which apps are still blocked. Two JSON lists are stored: block records (package name
 * plus timestamp) and cloud config entries (package plus period in days). Each list is parsed with
 * Moshi and kept in a static cache. getFeedBackBlackMap joins them, keeping records younger than
 * their app's period, and isBlacklisted checks against that result. saveFeedBackBlackList adds or
 * refreshes one record, and saveCloudBlackConfigList replaces the config and rewrites the stored
 * records with only the unexpired ones.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.BlockAppConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.FeedBackBlackListInfo;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateFeedBackKvHelper extends MmkvStore {
    /**
     * Block records shared by all instances; it stays null until a parse succeeds, so a failed or
     * empty read is retried on the next call.
     */
    public static List cachedBlackList;

    /**
     * Package-to-period map from buildPeriodMap; null means it must be read from the store again,
     * and clearing the cloud config sets it back to null.
     */
    public static Map cachedCloudConfigMap;

    public static final ActivateFeedBackKvHelper instance = new ActivateFeedBackKvHelper(10);

    /**
     * Fallback period in days, used when neither the app's entry nor the empty-package entry holds
     * a parsable integer.
     */
    public static final int defaultPeriodDays = 365;

    @Override
    public final String getName2() {
        return "activate_app_feed_back_file";
    }


    // 从 list 构建缓存
    public static Map buildPeriodMap(List<BlockAppConfig> list) {
        // Each config's package maps to its period string. An empty package becomes the sentinel
        // key that getFeedBackBlackMap reads as the default period, and an empty period becomes
        // "365". Null values are stored as null, and a later duplicate package overwrites an
        // earlier one. Example: [{"", "30"}, {"a", ""}] gives {sentinel: "30", a: "365"}.
        Map map = null;
        if (list != null) {
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (BlockAppConfig it : list) {
                String blockAppPkg = it.getBlockAppPkg();
                String key = blockAppPkg != null ? (blockAppPkg.isEmpty() ? "black_empty_package_name_key" : blockAppPkg) : null;
                String periodTime = it.getPeriodTime();
                map.put(key, periodTime != null ? (periodTime.isEmpty() ? String.valueOf(defaultPeriodDays) : periodTime) : null);
            }
        }
        // A null list yields an empty map rather than null, so callers can look up keys directly.
        return map == null ? MapsKt.emptyMap() : map;
    }

    public ActivateFeedBackKvHelper(int i) {
        super(i);
    }

    public final LinkedHashMap<String, Long> getFeedBackBlackMap() {
        List feedBackBlackList = cachedBlackList;
        Map periodMap = null;
        // The store is read only when nothing is cached; the cache is filled only on a non-null
        // parse.
        if (feedBackBlackList == null) {
            String str = getValue(
                "",
                "key_feed_back_black_list_data"
            );
            LogUtils.INSTANCE.i("ActivateFeedBackKvHelper", "getFeedBackBlackMap:" + str);
            Object result;
            try {
                JsonAdapter adapter = MoshiProvider.moshi.adapter(
                    Types.newParameterizedType(List.class, FeedBackBlackListInfo.class));
                result = adapter.fromJson(str);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A parse exception is logged and then handled the same as a missing value.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + error.getMessage());
                result = null;
            }
            feedBackBlackList = (List) result;
            if (feedBackBlackList != null) {
                cachedBlackList = feedBackBlackList;
            }
        }
        // From here on an absent list behaves like an empty one, so the result is an empty map.
        if (feedBackBlackList == null) {
            feedBackBlackList = CollectionsKt.emptyList();
        }

        Map cloudConfigMap = cachedCloudConfigMap;
        // A cached config map is reused as is; otherwise it is parsed, built and cached only when
        // parsing yields a list.
        if (cloudConfigMap != null) {
            periodMap = cloudConfigMap;
        } else {
            String str = getValue(
                "",
                "key_feedback_cloud_list"
            );
            Object result;
            try {
                JsonAdapter adapter = MoshiProvider.moshi.adapter(
                    Types.newParameterizedType(List.class, BlockAppConfig.class));
                result = adapter.fromJson(str);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + error.getMessage());
                result = null;
            }
            List configList = (List) result;
            if (configList != null) {
                periodMap = buildPeriodMap(configList);
                cachedCloudConfigMap = periodMap;
            }
        }
        if (periodMap == null) {
            periodMap = MapsKt.emptyMap();
        }

        // 获取默认天数
        String defaultValue = (String) periodMap.get("black_empty_package_name_key");
        Integer parsedDefault;
        int defaultDays;
        if (defaultValue != null && (parsedDefault = StringsKt.toIntOrNull(defaultValue)) != null) {
            defaultDays = parsedDefault;
        } else {
            defaultDays = defaultPeriodDays;
        }

        ArrayList validList = new ArrayList<>();
        for (Object item : feedBackBlackList) {
            FeedBackBlackListInfo info = (FeedBackBlackListInfo) item;
            // 计算是否过期的逻辑
            long diff = (System.currentTimeMillis() - info.getTime()) / 86400000L;
            // 获取该应用对应的有效期
            String periodValue = (String) periodMap.get(info.getPackageName());
            Integer parsedPeriod;
            int period;
            // A per-app period that parses as an integer overrides the default; a missing or
            // non-numeric value falls back to defaultDays.
            if (periodValue != null && (parsedPeriod = StringsKt.toIntOrNull(periodValue)) != null) {
                period = parsedPeriod;
            } else {
                period = defaultDays;
            }
            // diff counts whole days, because integer division truncates. With period 7, a record
            // 6.9 days old (diff 6) is kept and one 7.2 days old (diff 7) is dropped. A timestamp
            // in the future gives a negative diff, so that record is kept.
            if (diff < period) {
                validList.add(item);
            }
        }

                LogUtils.INSTANCE.i("ActivateFeedBackKvHelper", "filterBlacklist:" + ImageLoader3.listToString(validList));
        ArrayList namedList = new ArrayList<>();
        for (Object item : validList) {
            String packageName = ((FeedBackBlackListInfo) item).getPackageName();
            // Records with a null or blank package name are dropped, so they never become map
            // keys.
            if (packageName != null && !StringsKt.isBlank(packageName)) {
                namedList.add(item);
            }
        }

        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(namedList, 10));
        // The map keeps list order; if a package appears twice, the later record's time wins.
        LinkedHashMap<String, Long> blackMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object item : namedList) {
            FeedBackBlackListInfo info = (FeedBackBlackListInfo) item;
            blackMap.put(info.getPackageName(), info.getTime());
        }
        return blackMap;
    }

    /**
     * Every call re-filters against the current time, so a package can stop being blacklisted
     * between two calls.
     */
    public final boolean isBlacklisted(String packageName) {
        return getFeedBackBlackMap().containsKey(packageName);
    }


    /**
     * A non-empty list replaces the config and prunes the stored records. A null or empty list
     * deletes the config and clears its cache, but leaves the block records as they are.
     */
    public final void saveCloudBlackConfigList(List<BlockAppConfig> list) {
        LogUtils.INSTANCE.i(
            "ActivateFeedBackKvHelper",
            "saveCloudBlackConfigList:" + list
        );

        if (list != null && !list.isEmpty()) {
            try {
                // 1. 保存云端配置到本地
                putValue("key_feedback_cloud_list", list);
                // 更新内存缓存
                cachedCloudConfigMap = buildPeriodMap(list);

                // 2. 用当前过滤后的 map 重写已保存的 blacklist
                LinkedHashMap<String, Long> map = getFeedBackBlackMap();
                // Rebuilding records from the filtered map writes back only unexpired, named
                // entries, which permanently deletes expired ones from storage.
                List<FeedBackBlackListInfo> records = new ArrayList<>(map.size());
                for (Map.Entry<String, Long> e : map.entrySet()) {
                    records.add(new FeedBackBlackListInfo(/*time=*/e.getValue().longValue(), /*pkg=*/e.getKey()));
                }
                putValue("key_feed_back_black_list_data", records);
            } catch (Throwable th) {
                LogUtils.INSTANCE.e(
                    "ActivateFeedBackKvHelper",
                    "Failed to saveCloudBlackConfigList:" + th.getMessage()
                );
            }
        } else {
            LogUtils.INSTANCE.i(
                "ActivateFeedBackKvHelper",
                "deleteBlackCacheData"
            );
            removeValue("key_feedback_cloud_list");
            cachedCloudConfigMap = null;
        }
    }

    /**
     * Any existing record for pkgName is removed and a fresh one is appended with the current
     * time, so saving again restarts that app's period and moves it to the end.
     */
    public final void saveFeedBackBlackList(final String pkgName) {
        LogUtils.INSTANCE.i(
            "ActivateFeedBackKvHelper",
            "saveFeedBackBlackList pkgName:" + pkgName
        );

        List feedBackBlackList = cachedBlackList;
        if (feedBackBlackList == null) {
            String str = getValue(
                "",
                "key_feed_back_black_list_data"
            );
            Object result;
            try {
                JsonAdapter adapter = MoshiProvider.moshi.adapter(
                    Types.newParameterizedType(List.class, FeedBackBlackListInfo.class));
                result = adapter.fromJson(str);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + error.getMessage());
                result = null;
            }
            feedBackBlackList = (List) result;
        }

        // 存在则删除
        Iterable source = (Iterable) (feedBackBlackList == null ? CollectionsKt.emptyList() : feedBackBlackList);
        ArrayList deleteAfter = new ArrayList<>();
        for (Object item : source) {
            // Equality is checked with null handling, so a null pkgName removes earlier
            // null-package records.
            if (!Intrinsics.areEqual(((FeedBackBlackListInfo) item).getPackageName(), pkgName)) {
                deleteAfter.add(item);
            }
        }
        // 构造一个可变列表，将过滤后的元素复制到其中
        ArrayList mutableList = new ArrayList<>(deleteAfter);
        // 在新列表中添加新元素
        mutableList.add(new FeedBackBlackListInfo(System.currentTimeMillis(), pkgName));

        // 同步更新内存缓存
        cachedBlackList = mutableList;

        try {
            putValue("key_feed_back_black_list_data", mutableList);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e(
                "ActivateFeedBackKvHelper",
                "Failed to saveFeedBackBlackList:" + th.getMessage()
            );
        }
    }
}
