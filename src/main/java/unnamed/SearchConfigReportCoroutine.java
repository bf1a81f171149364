/*
 * Coroutine body that sends one tracking event describing the connection environment, login state
 * and business type. It never suspends: invoke runs invokeSuspend immediately and returns Unit.
 * The environment is derived from the search.address.root property.
 */
package unnamed;

import kotlin.text.StringsKt;
import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SearchConfigReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceTokenRepository repository;

    public SearchConfigReportCoroutine(DeviceTokenRepository repository, Continuation completion) {
        this.repository = repository;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchConfigReportCoroutine(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchConfigReportCoroutine coroutine = (SearchConfigReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any reporting happens.
        ResultKt.throwOnFailure(obj);

        // 1. 获取当前环境标识
        CompactHnFeatureApi helper = DeviceHelperDelegate.INSTANCE.delegate;
        String property = helper.getProperties("search.address.root", "");
        // A null property is treated as empty, which matches none of the markers and so reports
        // env 1.
        if (property == null) {
            property = "";
        }

        // 2. 执行上报逻辑
        DeviceTokenRepository repository = this.repository;
        // This acts only as a null check on the repository.
        repository.getClass();

        Tracking tracker = TrackingHolder.tracker;
        LinkedHashMap map = new LinkedHashMap();

        // conn_env
        boolean isDev = StringsKt.contains(property, "-dev-", false);
        boolean isPre = StringsKt.contains(property, "-pre-", false);
        boolean isTest = StringsKt.contains(property, "-test-", false);
        String env; // 3: dev, 2: test, 4: pre, 1: others
        // The order of the checks sets precedence, with dev ahead of test and test ahead of pre;
        // for example, a value containing both -test- and -pre- reports 2. The match is
        // case-sensitive.
        if (isDev) {
            env = "3";
        } else if (isTest) {
            env = "2";
        } else if (isPre) {
            env = "4";
        } else {
            env = "1";
        }
        map.put("conn_env", env);

        // is_login
        boolean isLogin = (AccountUtil.userId.length() > 0);
        map.put("is_login", isLogin ? "1" : "0");

        // business_type
        map.put("business_type", "0");

        // 3. 发送上报
        tracker.onEvent("881301177", map);

        return Unit.INSTANCE;
    }
}
