package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import com.hihonor.search.feature.aiso.view.StreamTextView;

/**
 * Marks the sentence being read aloud in the floor's answer text: PlayDoneListener.startVoiceTask
 * posts it and onPlayDone removes it. Used by those callers: the sentence gets the text view's
 * highlight colour as background (the previous mark is dropped); nothing changes when the view is
 * gone or does not show the sentence.
 */
public final class TtsSentenceHighlighter implements Runnable {
    final AiHeadAdapter host;
    final String text;

    public TtsSentenceHighlighter(AiHeadAdapter host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public void run() {
        TtsCallbackRef ref = host.ttsCallbackRef;
        StreamTextView view = ref != null ? ref.textRef.get() : null;
        if (view == null || text == null || text.isEmpty()) {
            return;
        }
        CharSequence shown = view.getText();
        int start = shown.toString().indexOf(text);
        if (start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(shown);
        for (BackgroundColorSpan old : spannable.getSpans(0, spannable.length(), BackgroundColorSpan.class)) {
            spannable.removeSpan(old);
        }
        spannable.setSpan(new BackgroundColorSpan(view.getHighlightColor()), start, start + text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }
}
