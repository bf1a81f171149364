/*
 * Collects one CEA-608 caption row and turns it into an ExoPlayer Cue. Characters enter through
 * append and leave through backspace, which keeps the style change points in styleSpans in step
 * with captionBuffer; earlier rows wait in completedLines. buildCue stacks those rows above the
 * styled current text from buildStyledText. It then derives the horizontal anchor and position
 * from the indent (EndSpacesCharsIndex + offset) and the vertical line from lineCharacterLeft.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class Cea608Line {
    public int EndSpacesCharsIndex;
    /**
     * Text of the row being built; append drops characters once it holds 32.
     */
    public final StringBuilder captionBuffer;
    /**
     * Earlier rows as CharSequence; buildCue places them above the current text, one per line.
     */
    public final ArrayList completedLines;
    /**
     * Row number that buildCue turns into the cue's line; it starts at 15.
     */
    public int lineCharacterLeft;
    public int alignMode;
    public int offset;
    public int scrollCBHeader;
    /**
     * RangeValue change points read in ascending maxValue order. maxValue is the start position in
     * captionBuffer, minValue is the style index (7 italic, 8 keep the previous style, others a
     * STYLE_COLORS index), and repeating is the underline flag.
     */
    public final ArrayList styleSpans;


    public Cea608Line(int mode, int line) {
        this.styleSpans = new ArrayList();
        this.completedLines = new ArrayList();
        this.captionBuffer = new StringBuilder();
        this.alignMode = mode;
        this.styleSpans.clear();
        this.completedLines.clear();
        this.captionBuffer.setLength(0);
        this.lineCharacterLeft = 15;
        this.EndSpacesCharsIndex = 0;
        this.offset = 0;
        this.scrollCBHeader = line;
    }

    public final void append(char character) {
        if (this.captionBuffer.length() < 32) {
            this.captionBuffer.append(character);
        }
    }

    /**
     * Removes the last character. Walking from the end of styleSpans, it pulls back each span that
     * started at the old length, stopping at the first span that started elsewhere. Example: text
     * "AB" with spans at 0 and 2 becomes "A" with spans at 0 and 1.
     */
    public final void backspace() {
        StringBuilder sb = this.captionBuffer;
        int length = sb.length();
        if (length > 0) {
            sb.delete(length - 1, length);
            int size = this.styleSpans.size();
            while (true) {
                size--;
                if (size < 0) {
                    return;
                }
                RangeValue rangeValue = (RangeValue) this.styleSpans.get(size);
                int i2 = rangeValue.maxValue;
                if (i2 == length) {
                    rangeValue.maxValue = i2 - 1;
                } else {
                    return;
                }
            }
        }
    }

    public final Cue buildCue(int i2) {
        // Text may use only the columns right of the indent, so each line is cut to maxTextLength;
        // startColumn 4 leaves 28.
        int startColumn = this.EndSpacesCharsIndex + this.offset;
        int maxTextLength = 32 - startColumn;
        SpannableStringBuilder cueString = new SpannableStringBuilder();
        for (int i = 0; i < this.completedLines.size(); i++) {
            CharSequence completedLine = (CharSequence) this.completedLines.get(i);
            int sdkInt = PlatformUtil.SDK_INT;
            if (completedLine.length() > maxTextLength) {
                completedLine = completedLine.subSequence(0, maxTextLength);
            }
            cueString.append(completedLine);
            cueString.append('\n');
        }
        SpannableString styledText = buildStyledText();
        int sdkInt = PlatformUtil.SDK_INT;
        cueString.append(styledText.length() > maxTextLength ? styledText.subSequence(0, maxTextLength) : styledText);
        // No completed rows and no current text means there is nothing to show.
        if (cueString.length() == 0) {
            return null;
        }
        // Columns left after the text. Newline characters count too, and the value goes negative
        // when the text overflows.
        int endPadding = maxTextLength - cueString.length();
        int paddingDelta = startColumn - endPadding;
        int i3;
        // Integer.MIN_VALUE asks this method to choose the anchor. For alignMode 2, text that is
        // about centred (gaps differ by under 3) or overflowing gets 1, and text with more space
        // before than after gets 2; anything else gets 0. Example: startColumn 10 and 12
        // characters give endPadding 10 and a delta of 0, so the anchor is 1.
        if (i2 == Integer.MIN_VALUE) {
            if (this.alignMode == 2 && (Math.abs(paddingDelta) < 3 || endPadding < 0)) {
                i2 = 1;
            } else if (this.alignMode == 2 && paddingDelta > 0) {
                i2 = 2;
            } else {
                i2 = 0;
            }
        }
        float f2;
        // Maps a column in 0..32 onto 0.1..0.9 of the width. Anchor 1 is the centre, anchor 2 uses
        // the text's end column, and the others use its start column; startColumn 4 gives
        // 4/32*0.8+0.1 = 0.2.
        if (i2 == 1) {
            f2 = 0.5f;
        } else if (i2 == 2) {
            f2 = (32 - endPadding) / 32.0f * 0.8f + 0.1f;
        } else {
            f2 = startColumn / 32.0f * 0.8f + 0.1f;
        }
        // Rows up to 7 count from the top, moved up by scrollCBHeader-1 for alignMode 1. Higher
        // rows become negative and count from the bottom, so the default row 15 gives -2.
        int i9 = this.lineCharacterLeft;
        if (i9 <= 7) {
            if (this.alignMode == 1) {
                i9 -= this.scrollCBHeader - 1;
            }
            i3 = i9;
        } else {
            i3 = i9 - 17;
        }
        // Line type 1 makes i3 a line number; the -Float.MAX_VALUE sizes and the Integer.MIN_VALUE
        // fields stay unset.
        return new Cue(cueString, Layout.Alignment.ALIGN_NORMAL, null, null, i3, 1, Integer.MIN_VALUE, f2, i2, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f);
    }

    /**
     * Turns captionBuffer plus styleSpans into spans. A change point only takes effect when it
     * covers at least one character, that is, when the next point (or the text end) lies beyond
     * its start.
     */
    public final SpannableString buildStyledText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.captionBuffer);
        int length = spannableStringBuilder.length();
        // Open starts of underline (i2) and italic (i3), the pending colour (iB), the applied
        // colour (i4) and its start (i5); -1 means none.
        int i2 = -1;
        boolean z = false;
        int i3 = -1;
        int iB = -1;
        int i4 = -1;
        int i5 = 0;
        for (int i6 = 0; i6 < this.styleSpans.size(); i6++) {
            RangeValue rangeValue = (RangeValue) this.styleSpans.get(i6);
            boolean z2 = rangeValue.repeating;
            int i7 = rangeValue.minValue;
            // Style 8 leaves italic and colour as they were. Style 7 turns italic on and keeps the
            // colour, and any other index turns italic off and selects a colour.
            if (i7 != 8) {
                z = i7 == 7;
                if (i7 != 7) {
                    iB = CaptionDecoder.STYLE_COLORS[i7];
                }
            }
            int i8 = rangeValue.maxValue;
            int iB2 = (i6 + 1 < this.styleSpans.size() ? ((RangeValue) this.styleSpans.get(i6 + 1)).maxValue : length);
            if (i8 != iB2) {
                // Underline opens where a repeating span starts and closes where a non-repeating
                // one starts; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(2) is italic.
                if (i2 != -1 && !z2) {
                    spannableStringBuilder.setSpan(new UnderlineSpan(), i2, i8, 33);
                    i2 = -1;
                } else if (i2 == -1 && z2) {
                    i2 = i8;
                }
                if (i3 != -1 && !z) {
                    spannableStringBuilder.setSpan(new StyleSpan(2), i3, i8, 33);
                    i3 = -1;
                } else if (i3 == -1 && z) {
                    i3 = i8;
                }
                // A colour change closes the previous colour run at this position; the first
                // colour has nothing to close.
                if (iB != i4) {
                    if (i4 != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(i4), i5, i8, 33);
                    }
                    i5 = i8;
                    i4 = iB;
                }
            }
        }
        // Runs still open at the end are closed at the text length, unless they would be empty.
        if (i2 != -1 && i2 != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), i2, length, 33);
        }
        if (i3 != -1 && i3 != length) {
            spannableStringBuilder.setSpan(new StyleSpan(2), i3, length, 33);
        }
        if (i5 != length && i4 != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(i4), i5, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    /**
     * True only when no style point, no earlier row and no current text is held.
     */
    public final boolean isEmpty() {
        return this.styleSpans.isEmpty() && this.completedLines.isEmpty() && this.captionBuffer.length() == 0;
    }
}
