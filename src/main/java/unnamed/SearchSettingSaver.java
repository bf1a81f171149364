/*
 * A coroutine body that persists one boolean search setting and mirrors it into the in-memory
 * SearchSwitches flags. invoke builds a fresh copy through create for the given continuation and
 * runs its invokeSuspend, which never suspends. That method writes the preference, then compares
 * the key against a fixed list and updates the switch that matches. Unknown keys are still stored
 * but change no switch. Any exception during the write or the update is logged and swallowed, so
 * the coroutine completes with Unit.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchSettingSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The preference key, which also selects the SearchSwitches field to update.
     */
    public final String settingKey;

    public final boolean settingValue;

    /**
     * The arity of 2 matches Function2, whose two arguments are the scope and the continuation.
     */
    public SearchSettingSaver(String key, boolean value, Continuation continuation) {
        super(2, continuation);
        this.settingKey = key;
        this.settingValue = value;
    }

    /**
     * Copies the key and value into a new instance bound to the given continuation, so each
     * invocation runs on its own state object.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchSettingSaver(this.settingKey, this.settingValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchSettingSaver) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String key = this.settingKey;
        boolean value = this.settingValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(obj);
        try {
            // The preference is written first, so it persists even when no switch below matches.
            SharePrefUtil.putBooleanPref(key, value);
            // The storage-mode key maps to searchExtra. The checks run in order, and the first
            // match returns.
            if (Intrinsics.areEqual(key, SharePrefUtil.storageMode)) {
                SearchSwitches.searchExtra = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchNotePad")) {
                SearchSwitches.searchNotePad = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchMms")) {
                SearchSwitches.searchMms = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchContact")) {
                SearchSwitches.searchContact = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchCalendar")) {
                SearchSwitches.searchCalendar = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchSetting")) {
                SearchSwitches.searchSetting = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchFile")) {
                SearchSwitches.searchFile = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchEmail")) {
                SearchSwitches.searchEmail = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchGallery")) {
                SearchSwitches.searchGallery = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchHnCollect")) {
                SearchSwitches.searchHnCollect = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchAppRecommend")) {
                SearchSwitches.searchAppRecommend = value;
                return Unit.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "searchAdCard")) {
                SearchSwitches.searchAdCard = value;
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Logs under the "UserSettingUtils" tag and still returns Unit. If the write failed,
            // no switch has changed; if a later assignment threw, the preference was already
            // stored.
            LogUtils.INSTANCE.e("UserSettingUtils", e);
            return Unit.INSTANCE;
        }
    }
}
