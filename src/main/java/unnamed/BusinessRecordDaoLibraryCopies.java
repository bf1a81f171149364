package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.framework.common.Logger;
import com.hihonor.framework.network.grs.GrsApiManager;
import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.IQueryUrlsCallBack;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Kept out of the build by hand (build-excludes.txt). Members of BusinessRecordDao, unchanged,
 * whose decompiled body joined the business_db0 DAO (kept there) with library classes that share its six
 * Object fields. No file calls them, and their bodies read library internals that no file holds:
 * - onFailure / onResponse and GrsResponseListener: the route service SDK's asynchronous query callback
 *   (GrsApiManager, GrsResponse, GrsPolicy, LocalGrsManager are not in the tree; the route stand-in in
 *   stubs/ knows no routes);
 * - registerSharedListener: ConstraintLayout's view-transition shared values (the shrunk motion.widget.e,
 *   SharedValuesHolder and ViewTransitionListener); the build uses the real ConstraintLayout.
 */
abstract class BusinessRecordDaoLibraryCopies implements GrsResponseListener {
    public Object database;
    public Object cacheHelper;
    public Object callback;
    public Object context;
    public Object baseInfo;
    public Object statementPool;

    /**
     * Tries three sources in order: the cached map, then the local configuration, then failure
     * with -5. Each branch calls the callback exactly once, either success or fail.
     */
    @Override
    public final void onFailure() {
        Map map = (Map) this.cacheHelper;
        // An empty cached map counts as missing and falls through to the local lookup, just like a
        // null one.
        if (map != null && !map.isEmpty()) {
            ((IQueryUrlsCallBack) this.callback).onCallBackSuccess(map);
        } else {
            // No cached urls: fall back to the local configuration
            Logger.i(GrsApiManager.TAG, "onFailure access local config for return a domain.");
            Context context = (Context) this.context;
            // The proxy is looked up by the context's package name together with baseInfo. The
            // same baseInfo is then passed again to queryLocalUrls.
            LocalManagerProxy localManagerProxy = LocalManagerProxy.getInstance(context.getPackageName(), (GrsBaseInfo) this.baseInfo);
            Map queryLocalUrls = localManagerProxy.proxyConfig.queryLocalUrls(context, (GrsBaseInfo) this.baseInfo, (GrsPolicy) this.statementPool, (String) this.database);
            // -5 is reported only when both the cache and the local configuration yield nothing. A
            // null and an empty local result are treated the same.
            if (queryLocalUrls != null && !queryLocalUrls.isEmpty()) {
                ((IQueryUrlsCallBack) this.callback).onCallBackSuccess(queryLocalUrls);
            } else {
                ((IQueryUrlsCallBack) this.callback).onCallBackFail(-5);
            }
        }
    }

    /**
     * Prefers urls parsed from the fresh response, then the cached map. When the cache is null it
     * uses the local configuration. When the cache exists but is empty it reports -5.
     */
    @Override
    public final void onResponse(GrsResponse grsResponse) {
        Logger.i(GrsApiManager.TAG, "AyncGrsCallBackImpl  response :" + grsResponse);
        Logger.i(GrsApiManager.TAG, "onResponse url:" + grsResponse.url + "+response.getResult()" + grsResponse.result);
        // The parsed map is used below without a null check, so this call is relied on to return a
        // map, empty when nothing matches.
        Map serviceNameUrls = GrsApiManager.getServiceNameUrls(grsResponse.result, (String) this.database);
        // Fresh urls win over any cached map, even a non-empty one.
        if (!serviceNameUrls.isEmpty()) {
            ((IQueryUrlsCallBack) this.callback).onCallBackSuccess(serviceNameUrls);
            return;
        } else {
            // Unlike onFailure, a null cache and an empty cache take different paths below.
            Map map = (Map) this.cacheHelper;
            if (map != null && !map.isEmpty()) {
                ((IQueryUrlsCallBack) this.callback).onCallBackSuccess(map);
                return;
            } else if (map == null) {
                // No cached urls at all: answer from the local configuration
                Logger.i(GrsApiManager.TAG, "onResponse access local config for return a domain.");
                Context context = (Context) this.context;
                LocalManagerProxy localManagerProxy = LocalManagerProxy.getInstance(context.getPackageName(), (GrsBaseInfo) this.baseInfo);
                // The local result goes to onCallBackSuccess without the emptiness check onFailure
                // applies, so the callback can receive a null or empty map here.
                Map queryLocalUrls = localManagerProxy.proxyConfig.queryLocalUrls(context, (GrsBaseInfo) this.baseInfo, (GrsPolicy) this.statementPool, (String) this.database);
                ((IQueryUrlsCallBack) this.callback).onCallBackSuccess(queryLocalUrls);
                return;
            } else {
                ((IQueryUrlsCallBack) this.callback).onCallBackFail(-5);
                return;
            }
        }
    }

    /**
     * Registers a new ViewTransitionListener in the ConstraintLayout shared values, grouped under
     * the transition's u value. The t value is passed to the listener.
     */
    public final void registerSharedListener(androidx.constraintlayout.motion.widget.e transition, boolean flag) {
        int key = transition.u;
        int value = transition.t;
        final SharedValuesHolder sharedValues = ConstraintLayout.getSharedValues();
        final ViewTransitionListener viewTransitionListener = new ViewTransitionListener(this, transition, key, flag, value);
        final HashMap extras = sharedValues.extras;
        // The int key is boxed to Integer, so lookup and insertion use Integer equality.
        HashSet listeners = (HashSet) extras.get(key);
        // The set for a key is created on first use. Later calls for the same key add to the
        // existing set.
        if (listeners == null) {
            listeners = new HashSet();
            extras.put(key, listeners);
        }
        // The set holds only a weak reference, so it does not keep the listener alive.
        // WeakReference does not override equals, so every call adds a new entry even for the same
        // transition and flag.
        listeners.add(new WeakReference(viewTransitionListener));
    }

}
