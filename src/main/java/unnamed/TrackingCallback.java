package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.TrackingBean;
import com.hihonor.search.utils.LogUtils;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback of TrackingController.requestUrl: hands the answer or the failure of one
 * tracking URL to TrackingController.onResponse / onRequestFailure with the bean it was sent for.
 */
public final class TrackingCallback implements Callback {
    public final TrackingBean trackingBean;
    public final Function1 callback;

    public TrackingCallback(TrackingBean trackingBean, Function1 callback) {
        this.trackingBean = trackingBean;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        TrackingController.onRequestFailure(e, trackingBean, callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            TrackingController.onResponse(response, trackingBean, callback);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("TrackingController", "onResponse fail", th);
        }
    }
}
