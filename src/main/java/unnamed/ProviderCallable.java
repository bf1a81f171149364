/*
 * Calls a content provider in another process and turns the outcome into a HosResponse. The target
 * is a MetaSource whose request is a HosRequest; its method and params become a
 * ContentProviderClient.call, compressed when large, and the reply's data is decompressed if the
 * provider says so. A missing provider, a null client, a null reply and any Throwable are all
 * returned as a HosResponse with an error code rather than thrown.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;
import com.hihonor.hos.utils.ZipUtil;
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;

import java.io.IOException;
import java.util.concurrent.Callable;


public final class ProviderCallable implements Callable {
    public final int kind;
    public final Object target;

    public ProviderCallable(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            // The kind HosCall uses (8): a MetaSource holding a HosRequest, forwarded to the common
            // content provider. Kinds 0-7 (copies of library internals nothing creates) stand in
            // ProviderCallableLibraryCopies.
            default:
                MetaSource metaSource = (MetaSource) obj2;
                HosRequest hosRequest = (HosRequest) metaSource.request;
                ContentProviderClient contentProviderClientAcquireUnstableContentProviderClient = null;
                try {
                    String commonProviderUri = HosBaseSdkUtil.getCommonProviderUri(HosContextHolder.getInstance().context);
                    // An empty provider URI returns code 256 before any client is acquired, so
                    // finally has nothing to release.
                    if (commonProviderUri.isEmpty()) {
                        return new HosResponse(256, "contentProvider is not exist", null);
                    }
                    // An unstable client makes a crash in the provider's process show up as an
                    // exception here, which the catch below turns into a response. The calling
                    // process is not killed.
                    contentProviderClientAcquireUnstableContentProviderClient = HosContextHolder.getInstance().context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(commonProviderUri));
                    if (contentProviderClientAcquireUnstableContentProviderClient == null) {
                        Log.e("CPClientManager", "->doCall->client is null");
                        return new HosResponse(259, "client is null", null);
                    }
                    String params = hosRequest.getParams();
                    Boolean isZipExpected = hosRequest.getIsZipExpected();
                    Boolean bool = Boolean.FALSE;
                    // Large payloads are compressed before crossing the process boundary
                    if (isZipExpected.booleanValue() && (params != null ? params.getBytes().length : 0) * 2 / 1024 > 800) {
                        bool = Boolean.TRUE;
                        params = ZipUtil.INSTANCE.compress(params);
                    }
                    Bundle bundle = new Bundle();
                    // Both flags go to the provider: isZipExpected is the caller's wish, and
                    // isZipReal says whether params were actually compressed.
                    bundle.putBoolean("isZipExpected", isZipExpected.booleanValue());
                    bundle.putBoolean("isZipReal", bool.booleanValue());
                    Bundle bundleCall = contentProviderClientAcquireUnstableContentProviderClient.call(hosRequest.getMethod(), params, bundle);
                    if (bundleCall == null) {
                        Log.e("CPClientManager", "->doCall->result is null");
                        return new HosResponse(259, "result is null", null);
                    }
                    String string = bundleCall.getString("data");
                    // The reply reports its own compression through isZipReal, independent of what
                    // was sent.
                    if (bundleCall.getBoolean("isZipReal")) {
                        string = ZipUtil.INSTANCE.uncompress(string);
                    }
                    // A reply without a code key yields 256.
                    return new HosResponse(bundleCall.getInt("code", 256), bundleCall.getString("message"), string);
                } catch (Throwable th) {
                    // Catching Throwable also covers failures in compress, uncompress and the
                    // provider call, all reported as code 307.
                    Log.e("CPClientManager", "->doCall->sdk has Throwable:" + th.getMessage());
                    return new HosResponse(307, "sdk doCall has Throwable", null);
                } finally {
                    // Runs on every path after acquisition, including early returns and caught
                    // errors, so the client is always released once obtained.
                    if (contentProviderClientAcquireUnstableContentProviderClient != null) {
                        contentProviderClientAcquireUnstableContentProviderClient.release();
                    }
                }
        }
    }
}
