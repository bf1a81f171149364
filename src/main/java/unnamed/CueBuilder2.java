/*
 * Turns cue settings into either a Cue or a WebvttCue; the two build methods run the same steps
 * and differ only in output type and logging call. An unset line or lineAnchor, marked by
 * -3.4028235E38f or Integer.MIN_VALUE, gets a default derived from textAlignment. The width is
 * then capped by the room that line and lineAnchor leave.
 */
package unnamed;

import android.text.Layout;
import com.google.android.exoplayer2.text.Cue;

public final class CueBuilder2 {
    public long startTime = 0;
    public long endTime = 0;
    public int textAlignment = 2;
    public float position = -3.4028235E38f;
    public int positionAnchor = 1;
    public int size = 0;
    public float line = -3.4028235E38f;
    public int lineAnchor = Integer.MIN_VALUE;
    public float width = 1.0f;
    public int priority = Integer.MIN_VALUE;
    public CharSequence text;

    public final Cue buildCue() {
        // Unset line: textAlignment 4 gives 0.0, 5 gives 1.0, and anything else gives 0.5.
        float f = this.line;
        if (f == -3.4028235E38f) {
            int i2 = this.textAlignment;
            if (i2 != 4) {
                f = i2 != 5 ? 0.5f : 1.0f;
            } else {
                f = 0.0f;
            }
        }
        int i3 = this.lineAnchor;
        // Unset lineAnchor: textAlignment 1 or 4 gives 0, 3 or 5 gives 2, and anything else gives
        // 1.
        if (i3 == Integer.MIN_VALUE) {
            int i4 = this.textAlignment;
            if (i4 != 1) {
                if (i4 != 3) {
                    if (i4 == 4) {
                        i3 = 0;
                    } else {
                        i3 = i4 != 5 ? 1 : 2;
                    }
                } else {
                    i3 = 2;
                }
            } else {
                i3 = 0;
            }
        }
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        Cue cue = new Cue();
        int i5 = this.textAlignment;
        // 1 and 4 map to ALIGN_NORMAL, 2 stays ALIGN_CENTER, and 3 and 5 map to ALIGN_OPPOSITE;
        // any other value is logged and leaves the alignment null.
        if (i5 != 1) {
            if (i5 != 2) {
                if (i5 != 3) {
                    if (i5 != 4) {
                        if (i5 != 5) {
                            CommonUtils.logWithTag("Unknown textAlignment: ", i5, "WebvttCueParser");
                            alignment = null;
                        } else {
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        }
                    } else {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    }
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        cue.textAlignment = alignment;
        float f2 = this.position;
        int i6 = this.positionAnchor;
        // Position is adjusted only with positionAnchor 0, where an unset or out-of-range value
        // becomes 1.0, e.g. 1.4 gives 1.0 while 0.3 stays. Other anchors keep it as is, even when
        // unset.
        if (f2 != -3.4028235E38f && i6 == 0 && (f2 < 0.0f || f2 > 1.0f)) {
            f2 = 1.0f;
        } else if (f2 == -3.4028235E38f && i6 == 0) {
            f2 = 1.0f;
        }
        cue.position = f2;
        cue.positionAnchor = i6;
        cue.size = size;
        cue.line = f;
        cue.lineAnchor = i3;
        float f3 = this.width;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    throw new IllegalStateException(String.valueOf(i3));
                }
            } else if (f <= 0.5f) {
                f *= 2.0f;
            } else {
                f = (1.0f - f) * 2.0f;
            }
        } else {
            f = 1.0f - f;
        }
        // The smaller of the requested width and the cap wins, so the width never exceeds it.
        cue.width = Math.min(f3, f);
        cue.priority = priority;
        CharSequence charSequence = this.text;
        // A null text leaves the new cue's own text untouched.
        if (charSequence != null) {
            cue.text = charSequence;
        }
        return cue;
    }

    /**
     * Same steps as buildCue, but produces a WebvttCue and logs an unknown alignment through
     * logErrorWithTag.
     */
    public final WebvttCue buildWebvttCue() {
        float f = this.line;
        if (f == -3.4028235E38f) {
            int i2 = this.textAlignment;
            if (i2 != 4) {
                f = i2 != 5 ? 0.5f : 1.0f;
            } else {
                f = 0.0f;
            }
        }
        int i3 = this.lineAnchor;
        if (i3 == Integer.MIN_VALUE) {
            int i4 = this.textAlignment;
            if (i4 != 1) {
                if (i4 != 3) {
                    if (i4 == 4) {
                        i3 = 0;
                    } else {
                        i3 = i4 != 5 ? 1 : 2;
                    }
                } else {
                    i3 = 2;
                }
            } else {
                i3 = 0;
            }
        }
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        WebvttCue webvttCue = new WebvttCue();
        int i5 = this.textAlignment;
        if (i5 != 1) {
            if (i5 != 2) {
                if (i5 != 3) {
                    if (i5 != 4) {
                        if (i5 != 5) {
                            CommonUtils.logErrorWithTag("Unknown textAlignment: ", i5, "WebvttCueParser");
                            alignment = null;
                        } else {
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        }
                    } else {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    }
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        webvttCue.textAlignment = alignment;
        float f2 = this.position;
        int i6 = this.positionAnchor;
        if (f2 != -3.4028235E38f && i6 == 0 && (f2 < 0.0f || f2 > 1.0f)) {
            f2 = 1.0f;
        } else if (f2 == -3.4028235E38f && i6 == 0) {
            f2 = 1.0f;
        }
        webvttCue.position = f2;
        webvttCue.positionAnchor = i6;
        webvttCue.size = size;
        webvttCue.line = f;
        webvttCue.lineAnchor = i3;
        float f3 = this.width;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    throw new IllegalStateException(String.valueOf(i3));
                }
            } else if (f <= 0.5f) {
                f *= 2.0f;
            } else {
                f = (1.0f - f) * 2.0f;
            }
        } else {
            f = 1.0f - f;
        }
        webvttCue.width = Math.min(f3, f);
        webvttCue.priority = priority;
        CharSequence charSequence = this.text;
        if (charSequence != null) {
            webvttCue.text = charSequence;
        }
        return webvttCue;
    }
}
