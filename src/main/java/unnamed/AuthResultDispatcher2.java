package unnamed;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.voicekit.SpeechSynthesizerWrapper;

/**
 * The voice kit's auth callback: kind 7 hands the auth result back to SpeechSynthesizerWrapper's delete.
 * kind and the three untyped fields must match the branch that runs, or the casts throw ClassCastException.
 * Its other roles and kinds stand in AuthResultDispatcher2LibraryCopies.java (kept out).
 */
public final class AuthResultDispatcher2 implements IntelliAccessAuthCallback {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AuthResultDispatcher2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 7 runs SpeechSynthesizerWrapper's delete (the cloud TTS data delete) once auth is done.
     * Kinds 4 to 6 and the default (the other wrappers) stand in AuthResultDispatcher2LibraryCopies.
     */
    @Override
    public final void onResult(IntelligentAccessAuthResp result) {
        switch (kind) {
            case 7:
                SpeechSynthesizerWrapper.deleteAfterAuth(
                        (SpeechSynthesizerWrapper) first,
                        (String) second,
                        (EventListener) third,
                        result
                );
                break;
        }
    }
}
