package unnamed;

import android.content.ContentProviderClient;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.hihonor.dlinstall.ipc.IpcManager;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Runs one action, chosen by kind. target must be the type that the matching case casts to, or the
 * call throws ClassCastException.
 */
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
            case 0:
                return ((ads_mobile_sdk.ak0) obj2).c();
            case 1:
                return ((ads_mobile_sdk.dk2) obj2).b();
            case 2:
                return ((ads_mobile_sdk.mk0) obj2).b();
            case 3:
                return ((ads_mobile_sdk.qf) obj2).b();
            case 4:
                return (ads_mobile_sdk.aj) ((ValueProvider) obj2).get();
            case 5:
                return new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) obj2);
            case 6: {
                ParseWarnings parseWarnings = (ParseWarnings) obj2;
                // Reads the registry so that its holder class is initialized
                HashMap registry = ParseRegistry.entries;
                return new ResultWrapper(parseWarnings);
            }
            case 7:
                return IpcManager.execute((IpcManager) obj2);
            // Any kind outside 0–7 is treated as a MetaSource holding a HosRequest and forwarded
            // to the common content provider.
            default:
                MetaSource metaSource = (MetaSource) obj2;
                HosRequest hosRequest = (HosRequest) metaSource.request;
                try {
                    String commonProviderUri = HosBaseSdkUtil.getCommonProviderUri(HosContextHolder.getInstance().context);
                    // An empty URI means no provider exists. The call returns code 256 before
                    // touching the content resolver.
                    if (commonProviderUri.isEmpty()) {
                        return new HosResponse(256, "contentProvider is not exist", null);
                    }
                    ContentProviderClient contentProviderClientAcquireUnstableContentProviderClient = HosContextHolder.getInstance().context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(commonProviderUri));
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
                        params = ZipUtils.compress(params);
                    }
                    Bundle bundle = new Bundle();
                    // isZipExpected only says compression was allowed. isZipReal tells the
                    // provider whether params actually are compressed.
                    bundle.putBoolean("isZipExpected", isZipExpected.booleanValue());
                    bundle.putBoolean("isZipReal", bool.booleanValue());
                    Bundle bundleCall = contentProviderClientAcquireUnstableContentProviderClient.call(hosRequest.getMethod(), params, bundle);
                    if (bundleCall == null) {
                        Log.e("CPClientManager", "->doCall->result is null");
                        return new HosResponse(259, "result is null", null);
                    }
                    String string = bundleCall.getString("data");
                    // The reply data is decompressed only when the provider flags it that way.
                    if (bundleCall.getBoolean("isZipReal")) {
                        string = ZipUtils.decompress(string);
                    }
                    // A reply without a code is read as 256.
                    return new HosResponse(bundleCall.getInt("code", 256), bundleCall.getString("message"), string);
                } catch (Throwable th) {
                    Log.e("CPClientManager", "->doCall->sdk has Throwable:" + th.getMessage());
                    return new HosResponse(307, "sdk doCall has Throwable", null);
                }
        }
    }
}
