/*
 * Handles generic change-progress events on an HwSeekBar by calling the seek bar's static helpers
 * in a fixed sequence. It then sets the new progress and posts a delayed follow-up task to the
 * seek bar.
 */
package unnamed;

import android.view.MotionEvent;

import com.hihonor.uikit.hwseekbar.widget.HwSeekBar;
import com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector;

public final class SeekBarProgressListener implements HwGenericEventDetector.OnChangeProgressListener {
    /**
     * 滑动条对象
     */
    public final HwSeekBar seekBar;

    public SeekBarProgressListener(HwSeekBar hwSeekBar) {
        this.seekBar = hwSeekBar;
    }

    @Override
    public final boolean onChangeProgress(int value, int time, MotionEvent motionEvent) {
        // 当外圈旋转会回调该方法，需要复用鼠标、键盘事件的处理逻辑
        HwSeekBar.a(this.seekBar, true);
        int changedValue = HwSeekBar.a(this.seekBar, value, time);
        HwSeekBar.d(this.seekBar);
        int speedValue = HwSeekBar.e(this.seekBar) ? Math.round(HwSeekBar.f(this.seekBar)) : 1;
        HwSeekBar.g(this.seekBar);
        // The new progress is the changed value times the multiplier plus the current progress;
        // for example, 2 × 3 + 10 = 16, or 2 × 1 + 10 = 12 when the multiplier is 1.
        HwSeekBar.a(this.seekBar, changedValue * speedValue + this.seekBar.getProgress());
        // The runnable returned by h runs 500 ms later on the seek bar's thread.
        this.seekBar.postDelayed(HwSeekBar.h(this.seekBar), 500);
        return true;
    }
}
