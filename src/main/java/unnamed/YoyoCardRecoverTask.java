/*
 * Coroutine body that handles an app item whose package matches one of three fixed names. When
 * card support is available, it asks a content provider to add that app's card and logs the result
 * code. For a package that does not match, or when cards are unsupported, it only logs. It never
 * suspends, so invoke runs the whole body at once.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.hihonor.brain.searchkit.util.JsonUtil;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class YoyoCardRecoverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalCommonData appData;

    public YoyoCardRecoverTask(LocalCommonData localCommonData, Continuation continuation) {
        super(2, continuation);
        this.appData = localCommonData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries the same appData, so every run works on the item given at
        // construction.
        return new YoyoCardRecoverTask(this.appData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        YoyoCardRecoverTask task = (YoyoCardRecoverTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LocalCommonData localCommonData = this.appData;
        // The cast requires the data to be an AppItemData; any other subtype throws
        // ClassCastException here, outside the try below.
        String packageName = ((AppItemData) localCommonData).getPackageName();
        // areEqual treats null as a normal value, so a null package name falls to the "not"
        // branch.
        if (Intrinsics.areEqual(packageName, "com.dorbebex.yoyoappsug") || Intrinsics.areEqual(packageName, "com.hihonor.assistant") || Intrinsics.areEqual(packageName, "com.dorbebex.yoyocards")) {
            if (CardFeature.isCardSupported()) {
                try {
                    LogUtils.INSTANCE.i("YOYORecoverUtil", "callYoYoAddCard : " + packageName);
                    Bundle bundle = new Bundle();
                    bundle.putString("package", packageName);
                    bundle.putInt("locationType", 3);
                    // Calls the provider with method "addYoYoCard", an empty argument, and a
                    // bundle holding the package and location type. A failure inside the call is
                    // caught and logged below.
                    Bundle bundleCall = AppContextHolder2.getAppContext().getContentResolver().call(Uri.parse("content://com.hihonor.assistant.cardevent"), "addYoYoCard", "", bundle);
                    String result = bundleCall != null ? bundleCall.getString("result") : null;
                    // The result string is parsed as JSON for its integer resultCode. When the
                    // bundle or its result is missing, -1 is logged. Input that is not JSON, or
                    // lacks resultCode, throws and ends in the catch.
                    LogUtils.INSTANCE.i("YOYORecoverUtil", "callYoYoAddCard, resultCode : " + (result != null ? JsonUtil.parseJson(result).get("resultCode").getAsInt() : -1));
                } catch (Exception e) {
                    // Only the exception message is logged, and the body still returns Unit.
                    LogUtils.INSTANCE.e("YOYORecoverUtil", StringFormat.concat("callYoYoAddCard : ", e.getMessage()));
                }
            } else {
                LogUtils.INSTANCE.i("YOYORecoverUtil", "yoyo not support add card");
            }
        } else {
            LogUtils.INSTANCE.i("YOYORecoverUtil", "packageName is not yoyo");
        }
        return Unit.INSTANCE;
    }
}
