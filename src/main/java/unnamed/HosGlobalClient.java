/*
 * Wraps HOS IPC calls behind one lazily created shared client. Each public operation first checks
 * that a context is held and, where needed, that the network or a metadata flag allows it. It then
 * builds a HosRequest with a method name and JSON params and sends it through HosCallClient.
 * insertRecentServices returns the HosResponse to its caller, while getCommonResources and
 * getBoothConfig enqueue the call and report through a listener, calling its failure method
 * directly with a code when a check fails. Every check reads the same weakly held context, so
 * contextRef must be set before any operation can succeed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.hos.api.global.BoothConfigListener;
import com.hihonor.hos.api.global.RecommendResListener;
import com.hihonor.hos.utils.HosGetMetaDataUtil;
import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos.utils.HosMoshiUtilsKt;
import com.hihonor.hos.utils.NetworkUtils;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class HosGlobalClient {
    /**
     * Created on the first getSharedClient call; later calls return the same instance.
     */
    public static final Lazy sharedManager = LazyKt.lazy(HosGlobalClient::new);

    public static HosGlobalClient getSharedClient() {
        return (HosGlobalClient) sharedManager.getValue();
    }

    /**
     * Held weakly so the client does not keep the context alive; once it is cleared, every
     * operation fails with code 40025 as if it had never been set.
     */
    public WeakReference<Context> contextRef;
    public final Lazy lazyDelegate = LazyKt.lazy(SystemAppPackages.instance);

    /** Key of each HOS system app to its package name. */
    @SuppressWarnings("unchecked")
    public final Map<String, String> getAppPkgMap() {
        return (Map<String, String>) lazyDelegate.getValue();
    }

    public HosGlobalClient() {
    }

    public final Context getContext() {
        WeakReference<Context> weakReference = this.contextRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * Empty or whitespace-only input returns code 40036 without any IPC. Otherwise the metadata
     * check must pass before the request is sent, and a failing check response is returned
     * unchanged.
     */
    public final HosResponse insertRecentServices(String sets) {
        Intrinsics.checkNotNullParameter(sets, "services");
        if (sets.length() == 0 || StringsKt.isBlank(sets)) {
            return new HosResponse(40036, "", "");
        }
        HosResponse recentServiceOperateCheck = recentServiceOperateCheck();
        if (!recentServiceOperateCheck.isSuccess()) {
            return recentServiceOperateCheck;
        }
        // Params are a JSON object with mode "insert" and the caller's string under services, for
        // example {"mode":"insert","services":"a,b"}.
        String json = HosMoshiUtilsKt.toJson(MapsKt.mapOf(
                new Pair("mode", "insert"),
                new Pair("services", sets)
        ));
        HosLog.debug("HosGlobal->insertRecentServices->params:%s", json);
        // Returns the result of execute directly, whereas the listener-based operations below use
        // enqueue.
        HosResponse execute = HosCallClient.getInstance().newCall(new HosRequest.Builder().setMethod("recentService").setParams(json).setIsZipExpected(Boolean.TRUE).build()).execute();
        Intrinsics.checkNotNullExpressionValue(execute, "getInstance()\n          …t)\n            .execute()");
        return execute;
    }

    public final void getCommonResources(String param, Bundle bundle, RecommendResListener recommendResListener) throws JSONException {
        JSONObject jSONObject;
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(recommendResListener, "commonResListener");
        // Checks run in the order context, network, empty param, so a caller with no context gets
        // 40025 even when offline.
        if (getContext() == null) {
            recommendResListener.onCommonResFailed(40025);
            HosLog.error("HosGlobal->getCommonResources:%s", "has not init");
        } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
            recommendResListener.onCommonResFailed(768);
            HosLog.error("HosGlobal->getCommonResources:%s", "has not network");
        } else if (param.length() == 0) {
            recommendResListener.onCommonResFailed(40027);
            HosLog.error("HosGlobal->getCommonResources:%s", "param is null");
        } else {
            // A non-empty bundle turns param into a JSON object with an extraInfo field holding
            // the bundle serialized as JSON text. In that case param must parse as a JSON object,
            // or JSONException reaches the caller. A null or empty bundle sends param unchanged.
            if (bundle != null && bundle.size() > 0) {
                jSONObject = new JSONObject(param);
                jSONObject.put("extraInfo", HosMoshiUtilsKt.toJson(BundleUtils2.toMap(bundle)));
                String jSONObject2 = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonObject.toString()");
                param = jSONObject2;
            }
            HosRequest build = new HosRequest.Builder().setMethod("remoteCommonRes").setParams(param).build();
            HosLog.info("HosGlobal->getCommonResources->start");
            HosCallClient.getInstance().newCall(build).enqueue(new GenericResponseCallback(recommendResListener, 4));
        }
    }

    public final void getBoothConfig(Map map, BoothConfigListener boothConfigListener) {
        Intrinsics.checkNotNullParameter(boothConfigListener, "boothConfigListener");
        if (getContext() == null) {
            boothConfigListener.onBothConfigFailed(40025);
            HosLog.error("HosGlobal->getBoothConfig:%s", "has not init");
        } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
            boothConfigListener.onBothConfigFailed(768);
            HosLog.error("HosGlobal->getBoothConfig:%s", "has not network");
        } else {
            HosLog.info("HosGlobal->getBoothConfig->start");
            // Params always carry sdkVersionCode and the current time in milliseconds. paramInfo
            // holds the caller's map as nested JSON text and is left out when the map is null or
            // serializes to null.
            HashMap hashMap = new HashMap();
            hashMap.put("sdkVersionCode", "90016300");
            hashMap.put("eventTime", Long.valueOf(System.currentTimeMillis()));
            if (map != null) {
                String json = HosMoshiUtilsKt.toJson(map);
                if (json != null) {
                    hashMap.put("paramInfo", json);
                }
            }
            String json2 = HosMoshiUtilsKt.toJson(hashMap);
            HosLog.debug("HosGlobal->getBoothConfig->start param:%s", json2);
            HosRequest build = new HosRequest.Builder().setMethod("remoteSpaceConfig").setParams(json2).build();
            HosCallClient.getInstance().newCall(build).enqueue(new GenericResponseCallback(boothConfigListener, 3));
        }
    }

    public final HosResponse recentServiceOperateCheck() {
        Boolean bool;
        if (getContext() == null) {
            HosLog.info("HosGlobal->recentServiceOperateCheck:failure not init");
            return new HosResponse(40025, "", "");
        }
        // The context is read again because the weak reference may be cleared between the two
        // getContext calls.
        Context context = getContext();
        if (context == null) {
            return new HosResponse(40025, "", "");
        }
        // Only a Boolean true metadata value permits the operation; a missing value, false, or a
        // value of another type yields code 273.
        Object supportBizValue = HosGetMetaDataUtil.INSTANCE.getSupportBizValue(context, "support_recent_service_operate");
        if (supportBizValue instanceof Boolean) {
            bool = (Boolean) supportBizValue;
        } else {
            bool = null;
        }
        if (!(bool == null ? false : bool.booleanValue())) {
            HosLog.info("HosGlobal->recentServiceOperateCheck:manager not support");
            return new HosResponse(273, "", "");
        }
        return new HosResponse(200, "", "");
    }
}
