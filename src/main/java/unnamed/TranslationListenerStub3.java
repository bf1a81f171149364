/*
 * Binder stub attached under the ITranslationListener descriptor that holds a required
 * InitListener2, a null one throwing NullPointerException, and a bound flag.
 */
package unnamed;

import java.util.Objects;

public final class TranslationListenerStub3 extends TranslationListenerStub {

    public boolean bound;

    public final InitListener2 listener;

    public TranslationListenerStub3(InitListener2 listener) {
        attachInterface(this, "com.hihonor.voicekit.voice.remote.translation.ITranslationListener");
        Objects.requireNonNull(listener);
        this.listener = listener;
    }
}
