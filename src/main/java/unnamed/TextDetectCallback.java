/*
 * Callback that receives either a text detection result or an error code with message.
 */
package unnamed;

import com.hihonor.aipluginengine.voice.remote.translation.TextDetectResult;

public interface TextDetectCallback {

    void onDetectResult(TextDetectResult textDetectResult);

    void onDetectError(int i, String message);
}
