/*
 * Receives streamed speech-synthesis results for one piece of text and passes them to the owning
 * TtsSpeaker. Results with code "0" add their audio bytes to audioChunks. Code "3" joins all
 * chunks into one array, stores it as the speaker's next audio, takes the next queued text and may
 * start processing it. Either error callback pauses the speaker and reports the message to its
 * PlayDoneListener. doneLatch is counted down on both errors and on code "3", so a waiting thread
 * resumes on completion or failure but not on any other code.
 */
package unnamed;

import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

public final class TtsEventListener implements EventListener<ExecuteResult> {
    public final String text;
    public final TtsSpeaker speaker;
    public final List audioChunks;
    public final KeyFlagPair nextTextHandler;
    public final CountDownLatch doneLatch;

    /**
     * timestamp is accepted but not kept.
     */
    public TtsEventListener(long timestamp, String text, TtsSpeaker speaker, ArrayList audioChunks,
            KeyFlagPair nextTextHandler, CountDownLatch doneLatch) {
        this.text = text;
        this.speaker = speaker;
        this.audioChunks = audioChunks;
        this.nextTextHandler = nextTextHandler;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void onError(int i, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        LogUtils utils = LogUtils.INSTANCE;

        utils.e("TtsSpeaker", CommonUtils.concatIntStringString("code: ", i, ", msg: ", msg));

        TtsSpeaker speaker = this.speaker;

        // The speaker is paused before the report, so playback has stopped by the time the
        // listener hears of the error.
        speaker.pause();

        PlayDoneListener callback = speaker.getCallback();

        if (callback != null) {
            callback.reportVoiceError(msg);
        }
        // Counted down even when there is no callback, so the waiting thread is not left blocked
        // by this failure.
        this.doneLatch.countDown();
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");

        LogUtils.INSTANCE.e("TtsSpeaker", "onError: " + errorInfo);

        TtsSpeaker speaker = this.speaker;

        speaker.pause();

        PlayDoneListener callback = speaker.getCallback();

        if (callback != null) {
            String errMsg = errorInfo.getErrorMessage();
            Intrinsics.checkNotNullExpressionValue(errMsg, "getErrorMessage(...)");

            callback.reportVoiceError(errMsg);
        }
        this.doneLatch.countDown();
    }

    @Override
    public final void onEvent(ExecuteResult result) {
        SpeechSynthesizerResult speechSynthesizerResult = (SpeechSynthesizerResult)result;

        Intrinsics.checkNotNullParameter(speechSynthesizerResult, "result");

        String code = speechSynthesizerResult.getCode();

        boolean isAudio = Intrinsics.areEqual(code, "0");

        if (isAudio) {
            byte[] receivedAudio = speechSynthesizerResult.getAudio();

            // A code-"0" result without audio is skipped rather than stored as null.
            if (receivedAudio != null) {
                byte[] content = receivedAudio;

                this.audioChunks.add(content);
            }
        } else {
            isAudio= Intrinsics.areEqual(code, "3");

            if (isAudio) {
                System.currentTimeMillis();

                LogUtils utils = LogUtils.INSTANCE;

                this.text.getClass();

                TtsSpeaker speaker = this.speaker;
                List audios = this.audioChunks;

                boolean initialized = TtsSpeaker.Companion.isInit();

                speaker.getClass();

                // Two passes: the first sums the sizes, the second copies each chunk in order.
                // Chunks of 3 and 5 bytes give an 8-byte array, with the second chunk starting at
                // index 3.
                int length = 0;

                Iterator iter = audios.iterator();

                while (iter.hasNext()) {
                    byte[] currAudio = (byte[])iter.next();

                    length += currAudio.length;
                }

                byte[] consolidated = new byte[length];
                int currentPos = 0;

                Iterator iter2 = audios.iterator();

                while (iter2.hasNext()) {
                    byte[] currAudio = (byte[])iter2.next();

                    System.arraycopy(currAudio, 0, consolidated, currentPos, currAudio.length);
                    currentPos += currAudio.length;
                }

                KeyFlagPair handler = this.nextTextHandler;

                handler.getClass();

                TtsSpeaker handlerTtsSpeaker = handler.key;
                LinkedList queue = handlerTtsSpeaker.getTextQueue();
                String nextText;

                // The audio is set and the next text is polled under the queue's lock, so another
                // thread locking the same queue sees both changes together. poll yields null on an
                // empty queue.
                synchronized (queue) {
                    handlerTtsSpeaker.setNextAudio(consolidated);

                    nextText = handlerTtsSpeaker.getTextQueue().poll();
                }

                utils = LogUtils.INSTANCE;

                utils.i("TtsSpeaker", CommonUtils.concatIntStringInt("prepareNextText preProcessedAudioQueue offer ", length, " ", handlerTtsSpeaker.getTextQueue().size()));

                // flag decides whether processing of the next text starts right away.
                if (handler.flag) {
                    handlerTtsSpeaker.processNextText(false);
                }

                // Emptied before the latch is released, so the list holds no stale chunks for the
                // next text.
                this.audioChunks.clear();
                this.doneLatch.countDown();
            }
            else {
                // Any other code is ignored and the latch is left untouched.
                LogUtils utils = LogUtils.INSTANCE;

                speechSynthesizerResult.getCode();
            }
        }
    }

}
