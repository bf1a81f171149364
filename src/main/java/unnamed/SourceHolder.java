/*
 * Picks a service URL when a GRS query finishes, and separately caches media source factory
 * suppliers by content type. onGrsResult tries the host in the response first, then cachedUrl,
 * then fails with -5 when the status is 0 or 1, and otherwise asks the local config.
 * fallbackToLocalConfig skips the response and goes straight to cachedUrl and then to the local
 * config. Both paths need context, appName, serviceName, callback, cachedUrl, grsBaseInfo and
 * configLoader set to the types they are cast to. getMediaSourceFactory instead needs appName to
 * be a Map, serviceName a Set and cachedUrl a DataSource.Factory.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSource;
import com.hihonor.framework.common.Logger;
import com.hihonor.framework.network.grs.GrsApiManager;
import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;

import java.util.Map;
import java.util.Set;
import com.google.common.base.Supplier;

public final class SourceHolder implements GrsResponseListener {
    // The media source cache reuses these fields: the factory map lives in appName,
    // the set of loaded types in serviceName and the data source factory in cachedUrl.
    public Object context;
    public Object appName;
    public Object serviceName;
    public Object callback;
    public Object cachedUrl;
    public Object grsBaseInfo;
    /**
     * Cast to GrsPolicy when the local config is queried.
     */
    public Object configLoader;

    @Override
    public final void onGrsResult(GrsResponse grsResponse) {
        // TextUtils.isEmpty treats null as empty, so a missing host falls through to the next
        // choice.
        String responseGrsHost = GrsApiManager.getServiceNameUrl(grsResponse.grsResult, (String) appName, (String) serviceName);
        // Example: with no host, an empty cachedUrl and status 2, neither of the first two
        // branches nor the status test applies, so the local config is queried.
        if (!TextUtils.isEmpty(responseGrsHost)) {
            ((IQueryUrlCallBack) callback).onCallBackSuccess(responseGrsHost);
        } else if (!TextUtils.isEmpty((String) cachedUrl)) {
            ((IQueryUrlCallBack) callback).onCallBackSuccess((String) cachedUrl);
        } else if (TextUtils.isEmpty((String) cachedUrl)
                && (grsResponse.statusCode == 1 || grsResponse.statusCode == 0)) {
            ((IQueryUrlCallBack) callback)
                    .onCallBackFail(
                            -5);
        } else {
            // Reached only when both the host and cachedUrl are empty and statusCode is neither 0
            // nor 1.
            Logger.i(
                    GrsApiManager.TAG,
                    "GrsCallBackImpl access local config for return a domain.");
            // The proxy is obtained for this package name and base info. A field holding the wrong
            // type throws ClassCastException here.
            String resultString =
                    LocalManagerProxy.getInstance(
                                    ((Context) context).getPackageName(),
                                    (GrsBaseInfo) grsBaseInfo)
                            .resolveAddress(
                                    (Context) context,
                                    (GrsPolicy) configLoader,
                                    (GrsBaseInfo) grsBaseInfo,
                                    (String) appName,
                                    (String) serviceName);
            // An empty or null local result is reported as failure code -5.
            if (TextUtils.isEmpty(resultString)) {
                ((IQueryUrlCallBack) callback)
                        .onCallBackFail(
                                -5);
            } else {
                ((IQueryUrlCallBack) callback).onCallBackSuccess(resultString);
            }
        }
    }

    @Override
    public final void fallbackToLocalConfig() {
        // A non-empty cachedUrl wins, and the local config is not read.
        if (!TextUtils.isEmpty((String) cachedUrl)) {
            ((IQueryUrlCallBack) callback).onCallBackSuccess((String) cachedUrl);
            return;
        }
        if (TextUtils.isEmpty((String) cachedUrl)) {
            Logger.i(
                    GrsApiManager.TAG,
                    "onFailure GrsCallBackImpl access local config for return a domain.");
            String resultString =
                    LocalManagerProxy.getInstance(
                                    ((Context) context).getPackageName(),
                                    (GrsBaseInfo) grsBaseInfo)
                            .resolveAddress(
                                    (Context) context,
                                    (GrsPolicy) configLoader,
                                    (GrsBaseInfo) grsBaseInfo,
                                    (String) appName,
                                    (String) serviceName);
            // A local config that gives nothing is reported as -5, the same code used by
            // onGrsResult.
            if (TextUtils.isEmpty(resultString)) {
                ((IQueryUrlCallBack) callback)
                        .onCallBackFail(
                                -5);
                return;
            } else {
                ((IQueryUrlCallBack) callback).onCallBackSuccess(resultString);
                return;
            }
        }
        ((IQueryUrlCallBack) callback)
                .onCallBackFail(-3);
    }

    /**
     * Map hits return at once, including a stored null, so an index whose class was missing is not
     * looked up again.
     */
    public final Supplier getMediaSourceFactory(int i) {
        Supplier supplierConstructFactoryInstance;
        if (((Map) appName).containsKey(i)) {
            return (Supplier) ((Map) appName).get(i);
        }
        // cachedUrl must hold a DataSource.Factory. getClass throws NullPointerException if it is
        // null, before any class is loaded.
        final DataSource.Factory dataSourceFactory =
                (DataSource.Factory) cachedUrl;
        dataSourceFactory.getClass();
        supplierConstructFactoryInstance = null;
        try {
            // Indices 0 to 2 load the DASH, SmoothStreaming and HLS factory classes and pair each
            // with the data source factory. Index 3 loads the RTSP factory without it. Index 4
            // uses this holder, and any other index leaves the supplier null. asSubclass throws
            // ClassCastException, which is not caught here, if a loaded class is not a
            // MediaSourceFactory2.
            switch (i) {
                case 0:
                    final Class dashFactoryClass =
                            Class.forName(
                                            "com.google.android.exoplayer2.source.dash.DashMediaSource$Factory")
                                    .asSubclass(MediaSourceFactory2.class);
                    supplierConstructFactoryInstance =
                            new DataSourceSupplier(
                                    dashFactoryClass, dataSourceFactory, 0);
                    break;
                case 1:
                    final Class ssFactoryClass =
                            Class.forName(
                                            "com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory")
                                    .asSubclass(MediaSourceFactory2.class);
                    supplierConstructFactoryInstance =
                            new DataSourceSupplier(
                                    ssFactoryClass, dataSourceFactory, 1);
                    break;
                case 2:
                    final Class hlsFactoryClass =
                            Class.forName(
                                            "com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory")
                                    .asSubclass(MediaSourceFactory2.class);
                    supplierConstructFactoryInstance =
                            new DataSourceSupplier(
                                    hlsFactoryClass, dataSourceFactory, 2);
                    break;
                case 3:
                    supplierConstructFactoryInstance =
                            new MediaSourceFactoryBuilder(
                                    Class.forName(
                                                    "com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory")
                                            .asSubclass(
                                                    MediaSourceFactory2.class),
                                    8);
                    break;
                case 4:
                    // Passes this holder instead of a factory class, with kind 3.
                    supplierConstructFactoryInstance =
                            new DataSourceSupplier(
                                    this, dataSourceFactory, 3);
                    break;
            }
        } catch (final ClassNotFoundException e) {
            // Leaves the factory null when the class is absent
        }
        ((Map) appName).put(i, supplierConstructFactoryInstance);
        // The map stores nulls too, but only indices with a supplier are added to the set held in
        // serviceName.
        if (supplierConstructFactoryInstance != null) {
            ((Set) serviceName).add(i);
        }
        // Null for an index outside 0 to 4, or when the factory class could not be found.
        return supplierConstructFactoryInstance;
    }
}
