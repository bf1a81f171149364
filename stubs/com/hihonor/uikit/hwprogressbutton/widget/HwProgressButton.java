// Stand-in for the device maker's uikit HwProgressButton, which no registry serves: a download button made of a horizontal ProgressBar (child 0) under a centred label (child 1). Idle it shows its text; while running it shows the percentage; paused it shows the pause text over the kept progress.
package com.hihonor.uikit.hwprogressbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class HwProgressButton extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;

    private final ProgressBar progressBar;
    private final HwTextView label;
    private int state = STATE_IDLE;
    private String idleText;

    public HwProgressButton(Context context) {
        this(context, null);
    }

    public HwProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        label = new HwTextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public HwTextView getPercentage() {
        return label;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    /** Moves to the running state and shows the progress as a percentage. */
    public void setProgress(int progress) {
        state = STATE_RUNNING;
        progressBar.setProgress(progress);
        label.setText(progressBar.getProgress() + "%");
    }

    public void incrementProgressBy(int diff) {
        setProgress(progressBar.getProgress() + diff);
    }

    /** Shows the pause text over the kept progress. */
    public void setPauseText(String text) {
        state = STATE_PAUSED;
        label.setText(text);
    }

    /** The text the button shows when idle (the last one set). */
    public String getIdleText() {
        return idleText;
    }

    /** Ends the progress: the bar empties and the idle text shows. */
    public void setIdleText(String text) {
        idleText = text;
        state = STATE_IDLE;
        progressBar.setProgress(0);
        label.setText(text);
    }

    /** Stops the running state, keeping the progress and the text shown. */
    public void stop() {
        if (state == STATE_RUNNING) {
            state = STATE_PAUSED;
        }
    }

    /** Drops pending progress updates; this button applies each update at once, so none is pending. */
    public void resetUpdate() {
    }

    public void setProgressButtonDrawable(int drawableRes) {
        progressBar.setProgressDrawable(getContext().getDrawable(drawableRes));
    }
}
