/*
 * Maps millisecond positions onto a fixed 0 to 1000 progress scale and back. Callers set the
 * duration and the played position. The change listener set in the constructor turns the user's
 * drags into start, peek and stop calls on the seek listener. While a drag runs, playback position
 * updates are dropped, so the thumb follows the finger.
 */
package com.hihonor.feed.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The progress bar of a feed video, in milliseconds: the layers set the duration and the played
 * position, and hear where the user drags to (start, while dragging, release).
 */
public class MediaSeekBar extends SeekBar {

    /**
     * The progress scale, independent of the video length: with a duration of 90,000 ms, position
     * 45,000 gives progress 500, and progress 500 maps back to 45,000.
     */
    private static final int STEPS = 1000;

    private long duration;

    private long currentPosition;

    private long seekStart;

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; setCurrentPosition checks it so
     * playback cannot move the thumb away from the finger.
     */
    private boolean tracking;

    private OnUserSeekListener onUserSeekListener;

    public MediaSeekBar(Context context) {
        this(context, null);
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && onUserSeekListener != null) {
                    onUserSeekListener.onUserSeekPeeking(positionOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                seekStart = currentPosition;
                if (onUserSeekListener != null) {
                    onUserSeekListener.onUserSeekStart(seekStart);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // The release point becomes the current position straight away, so the bar keeps
                // it until the player reports a new one.
                currentPosition = positionOf(seekBar.getProgress());
                if (onUserSeekListener != null) {
                    onUserSeekListener.onUserSeekStop(seekStart, currentPosition);
                }
            }
        });
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = Math.max(0L, duration);
        // Re-derives the progress from the stored position so the thumb matches the new length.
        setCurrentPosition(currentPosition);
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /** The played position; ignored while the user drags. */
    public void setCurrentPosition(long position) {
        if (tracking) {
            return;
        }
        currentPosition = Math.max(0L, position);
        // A zero duration shows 0; the min keeps a position past the end at full progress, e.g.
        // 95,000 of 90,000 gives 1000.
        setProgress(duration > 0 ? (int) Math.min(STEPS, currentPosition * STEPS / duration) : 0);
    }

    public void setOnSeekListener(OnUserSeekListener listener) {
        onUserSeekListener = listener;
    }

    private long positionOf(int progress) {
        // Multiplies before dividing so the step is not lost to integer division, e.g. 90,000 *
        // 333 / 1000 = 29,970.
        return duration * progress / STEPS;
    }

    public interface OnUserSeekListener {
        void onUserSeekStart(long position);

        void onUserSeekPeeking(long position);

        void onUserSeekStop(long startTime, long endTime);
    }
}
