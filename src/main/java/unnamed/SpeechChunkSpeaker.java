/*
 * Coroutine body that sends text to the streaming speech synthesizer in 1024-character chunks.
 * Each chunk becomes a PCM request that shares one Bundle holding the default tone and a single
 * random utterance id. Each request gets its own SpeechSynthesizerListener, built with the chunk's
 * start time, the full text, speechState, a request list shared by all chunks, the callback and a
 * one-count latch. invoke follows the SuspendLambda pattern: it builds a fresh instance through
 * create and runs invokeSuspend on it.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.voicekit.SpeechSynthesizerStreamWrapper;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SpeechChunkSpeaker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final TtsSpeaker speechState;
    public final KeyFlagPair speechCallback;

    public SpeechChunkSpeaker(String text, TtsSpeaker speechState, KeyFlagPair speechCallback, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.speechState = speechState;
        this.speechCallback = speechCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried by the incoming result before doing work.
        ResultKt.throwOnFailure(obj);
        Bundle bundle = new Bundle();
        bundle.putString("toneName", "default");
        // One utterance id is made per call, so every chunk of this text carries the same id.
        bundle.putString("utteranceId", UUID.randomUUID().toString());

        ArrayList speechRequests = new ArrayList();
        // The text is spoken in chunks of 1024 characters
        int chunkSize = 1024;
        int i = 0;
        int length = this.text.length();
        // The loop runs only when lastIndex >= 0 and ends once i equals it, so lastIndex is taken
        // as the start of the final chunk. For 2500 characters, chunks start at 0, 1024 and 2048,
        // and Math.min cuts the last one at 2500.
        int lastIndex = ProgressionUtil.getProgressionLastElement(0, length - 1, chunkSize);
        if (lastIndex >= 0) {
            while (true) {
                int end = Math.min(i + chunkSize, length);
                String substring = this.text.substring(i, end);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");

                LogUtils.INSTANCE.getClass();

                SpeechSynthesizerRequest request = new SpeechSynthesizerRequest();
                request.setText(substring);
                request.setAudioType("pcm");

                CountDownLatch synthesisLatch = new CountDownLatch(1);
                // Each chunk gets its own start time and latch.
                long startTime = System.currentTimeMillis();
                SpeechSynthesizerStreamWrapper streamWrapper = TtsSpeaker.synthesizerStream;
                // With no synthesizer stream the chunk is skipped without an error, and the loop
                // moves on.
                if (streamWrapper != null) {
                    streamWrapper.speak(request, bundle, new SpeechSynthesizerListener(startTime, this.text, this.speechState, speechRequests, this.speechCallback, synthesisLatch));
                }

                if (i == lastIndex) {
                    break;
                }
                i = end;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpeechChunkSpeaker(this.text, this.speechState, this.speechCallback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SpeechChunkSpeaker) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
