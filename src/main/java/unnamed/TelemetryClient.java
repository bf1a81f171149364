/*
 * GoogleApi client whose sendTelemetry submits one TelemetryData as a request tied to the
 * telemetry feature. The static API descriptor named "ClientTelemetry.API" is built once, when the
 * class loads, from a ClientFactory and a MediaCodecHelper.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.ClientSettings;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends GoogleApi {

    public static final MultiTypeHolder API;

    static {
        MediaCodecHelper mediaCodecHelper = new MediaCodecHelper();
        ClientFactory clientFactory = new ClientFactory(0);
        API = new MultiTypeHolder("ClientTelemetry.API", clientFactory, mediaCodecHelper);
    }

    public TelemetryClient(Context context, MultiTypeHolder multiTypeHolder, ClientSettings clientSettings, MainThreadHolder mainThreadHolder) {
        super(context, multiTypeHolder, clientSettings, mainThreadHolder);
    }

    public final Task2 sendTelemetry(TelemetryData data) {
        // Each call builds a fresh request whose only listed feature is the telemetry feature and
        // whose task wraps the given data.
        RequestHolder requestHolder = new RequestHolder();
        requestHolder.pendingStatus = 0;
        requestHolder.target = new Feature[]{BaseDiffCallback.TELEMETRY_FEATURE};
        requestHolder.scheduled = false;
        requestHolder.task = new GestureListenerDetector(data, 21);
        return doExecute(2, requestHolder.build());
    }
}
