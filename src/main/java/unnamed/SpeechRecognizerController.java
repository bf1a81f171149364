package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import java.util.Map;

public final class SpeechRecognizerController {
    public ServiceConnectionListener connectionCallback;
    public ViewStateHolder state;

    public SpeechListener listener;
    public Map params;
    public String language;

    public SpeechRecognizerProxy recognizer;
    public ServiceConnector2 connector;
    public String binderName;

    /**
     * 释放识别相关资源
     */
    public final void destroy() {
        // Releases the recognizer before disconnecting the connector. Each step is guarded by a null
        // check, so calling this twice does nothing more.
        LogUtil.info("SpeechRecognizerImpl", "destroy called");
        if (this.recognizer != null) {
            this.recognizer.destroy();
            this.recognizer = null;
        }
        if (this.connector != null) {
            this.connector.disconnect();
            this.connector = null;
        }
        this.connectionCallback = null;
        if (this.state != null) {
            ViewStateHolder holder = this.state;
            // Clears the holder's state before dropping it, so other holders of the same object
            // see it emptied.
            holder.remoteCallback = null;
            this.state = null;
        }
        this.listener = null;
    }
}
