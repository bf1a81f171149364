/*
 * Callback interface for a speech translation session: it delivers Result objects through
 * onAsrResult and onAstResult and reports speech start and end, language identification, errors
 * and session lifecycle.
 */
package unnamed;

import com.hihonor.voicekit.multilingualtranslation.remote.Result;

public interface TranslationListener {
    void onAsrResult(Result result);

    void onAstResult(Result result);

    void onBeginningOfSpeech(int i2, int i3);

    void onCancel();

    void onEndofSpeech(int i2, int i3);

    void onError(int code, String description);

    void onInited();

    void onLanguageIdentification(String str, int i2);

    void onStarted();

    void onStop();

    void onUpdated();
}
