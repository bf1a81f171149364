package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that saves one boolean setting and mirrors it into the matching in-memory switch.
 */
public final class SearchSettingSaver extends rt8 implements u33 {
    public final String settingKey;

    public final boolean settingValue;

    public SearchSettingSaver(String key, boolean value, ui1 continuation) {
        super(2, continuation);
        this.settingKey = key;
        this.settingValue = value;
    }

    @Override
    public final ui1 create(Object obj, ui1 continuation) {
        return new SearchSettingSaver(this.settingKey, this.settingValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchSettingSaver) create((fk1) obj, (ui1) obj2)).invokeSuspend(wl9.a);
    }

    /**
     * Only the preference is written for keys that match no branch. A failed write is logged and
     * the switches are left unchanged, because the write happens first.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        String key = this.settingKey;
        boolean value = this.settingValue;
        gk1 coroutineSingletons = gk1.COROUTINE_SUSPENDED;
        pq0.V(obj);
        try {
            SharePrefUtil.putBoolean(key, value);
            if (Intrinsics.areEqual(key, SharePrefUtil.INTELLIGENT_MODE_KEY)) {
                SearchSwitches.intelligentMode = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchNotePad")) {
                SearchSwitches.searchNotePad = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchMms")) {
                SearchSwitches.searchMms = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchContact")) {
                SearchSwitches.searchContact = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchCalendar")) {
                SearchSwitches.searchCalendar = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchSetting")) {
                SearchSwitches.searchSetting = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchFile")) {
                SearchSwitches.searchFile = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchEmail")) {
                SearchSwitches.searchEmail = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchGallery")) {
                SearchSwitches.searchGallery = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchHnCollect")) {
                SearchSwitches.searchHnCollect = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchAppRecommend")) {
                SearchSwitches.searchAppRecommend = value;
                return wl9.a;
            }
            if (Intrinsics.areEqual(key, "searchAdCard")) {
                SearchSwitches.searchAdCard = value;
                return wl9.a;
            }
            return wl9.a;
        } catch (Exception e) {
            LogUtils.INSTANCE.e("UserSettingUtils", e);
            return wl9.a;
        }
    }
}
