/*
 * Consumer that binds a target and a payload at construction and, when accepted, passes both with
 * the accepted value to one of three static calls chosen by kind.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.intelligent.asr.impl.SpeechRecognizerOfflineImpl;
import com.hihonor.intelligent.multilingualtranslation.impl.MultilingualTranslationOfflineImpl;
import com.hihonor.intelligent.voicesdk.adapter.voice.asr.SpeechRecognizerImpl;
import com.hihonor.oldbrain.search.model.ConfigDict;
import com.hihonor.oldbrain.search.model.VocabItem;

import java.util.Set;
import java.util.function.Consumer;

public final class ResultCallbackDispatcher implements Consumer {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The first object becomes target and the second becomes payload.
     */
    public ResultCallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        // Kind 0 calls writeAudio with the recognizer target, the byte payload and the accepted
        // SpeechRecognizerImpl. Kind 1 calls invokeWrite with a Bundle, bytes and an
        // AsrServiceConnector. Any other kind uses a String, a Set and a VocabItem. Mismatched
        // types throw ClassCastException.
        switch (i) {
            case 0:
                SpeechRecognizerOfflineImpl.writeAudio((SpeechRecognizerOfflineImpl) obj3, (byte[]) obj2, (SpeechRecognizerImpl) obj);
                return;
            case 1:
                MultilingualTranslationOfflineImpl.invokeWrite((Bundle) obj3, (byte[]) obj2, (AsrServiceConnector) obj);
                return;
            default:
                ConfigDict.addRecallWordIfSynonymMatches((String) obj3, (Set) obj2, (VocabItem) obj);
                return;
        }
    }
}
