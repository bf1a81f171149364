package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import java.util.Map;

public final class SpeechRecognizerController {
    public ServiceConnectionListener listener;
    public ViewStateHolder audioSource;

    public SpeechListener callback;
    public Map params;
    public String language;

    public SpeechRecognizerProxy engine;
    public ServiceConnector2 recognizer;

    /**
     * 释放识别相关资源
     */
    public final void destroy() {
        // Releases the engine before disconnecting the recognizer. Each step is guarded by a null
        // check, so calling this twice does nothing more.
        LogUtil.info("SpeechRecognizerImpl", "destroy called");
        if (this.engine != null) {
            this.engine.destroy();
            this.engine = null;
        }
        if (this.recognizer != null) {
            this.recognizer.disconnect();
            this.recognizer = null;
        }
        this.listener = null;
        if (this.audioSource != null) {
            ViewStateHolder holder = this.audioSource;
            // Clears the holder's state before dropping it, so other holders of the same object
            // see it emptied.
            holder.state = null;
            this.audioSource = null;
        }
        this.callback = null;
    }
}
