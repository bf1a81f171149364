/*
 * Fades a vertical page-dot indicator in and out on top of the dots drawing it inherits.
 * showIndicator runs a 150 ms alpha fade-in, and the end of that fade-in posts a delayed message
 * that calls hideIndicator for a 300 ms fade-out one second later. The flags isIndicatorActive,
 * isShowAnimating and isHideAnimating are set by the animator listeners, and they decide whether a
 * call starts, shortens, reschedules or ignores a fade. A show during a fade-out cancels it and
 * shortens the fade-in to the part still to cover. reset and dismissImmediately drop pending
 * messages, stop the animators, clear the flags and leave alpha at 0.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.hihonor.uikit.hnmultistackview.R;
import com.hihonor.uikit.hwdotspageindicator.widget.HwDotsIndicator;

/**
 * 分页指示器
 */
public class HnStackViewIndicator extends HwDotsIndicator {
    private static final String TAG = "HnStackViewIndicator";
    /**
     * Message codes for the handler: HIDE (1) makes it run a forced hide, while SHOW (0) only
     * re-arms the dismiss timer.
     */
    private static final int SHOW_ANIMATION_TYPE = 0;
    private static final int HIDE_ANIMATION_TYPE = SHOW_ANIMATION_TYPE + 1;
    /**
     * Delay between the end of a fade-in (or a repeated show) and the automatic fade-out; each
     * scheduleDismiss call restarts it.
     */
    private static final int DISMISS_DELAY_MS = 1 * 1000;
    private static final float MIN_FRACTION = 0f;
    private static final float MAX_FRACTION = 1.0f;
    private static final long SHOW_DURATION_MS = 150;
    private static final long HIDE_DURATION_MS = 300;

    private int dotsCount;

    private Interpolator interpolator;

    private Handler handler;

    private ValueAnimator showAnimator;

    private ValueAnimator hideAnimator;

    private AnimatorListenerAdapter showListener;

    private AnimatorListenerAdapter hideListener;

    private HnStackViewIndicatorListener indicatorListener;

    /**
     * Alpha written by the last fade-in frame; the hide listener sets it to 1 if a fade-in was
     * still flagged when the fade-out started.
     */
    private float firstAnimProgress = MIN_FRACTION;

    /**
     * Alpha written by the last fade-out frame; showIndicator uses it to size a fade-in that
     * interrupts a fade-out.
     */
    private float secondAnimProgress = MIN_FRACTION;

    /**
     * Only ever MAX_FRACTION in this class, so a fade-out that interrupts a fade-in keeps the full
     * 300 ms.
     */
    private float startFraction = MAX_FRACTION;

    private float showRemaining = MAX_FRACTION;

    /**
     * Negative remainder (0 - startFraction); hideIndicator negates it back into a positive
     * duration factor.
     */
    private float hideRemaining = -1f;

    /**
     * True from the end of a fade-in until a fade-out ends; showIndicator and hideIndicator branch
     * on it.
     */
    private boolean isIndicatorActive = false;

    private boolean isShowAnimating = false;

    private boolean isHideAnimating = false;

    /**
     * 构造方法
     *
     * @param context 上下文信息
     */
    public HnStackViewIndicator(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文信息
     * @param attrs 属性集
     */
    public HnStackViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwDotsPageIndicatorStyle);
    }

    /**
     * 构造方法
     *
     * @param context 上下文信息
     * @param attrs 属性集
     * @param defStyleAttr 默认style
     */
    public HnStackViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIsForcedVertical = true;
        initData(getContext(), attrs, defStyleAttr);
        initView();
    }

    /**
     * Animates 0 to 1, writes each frame straight to the given view's alpha and records it in
     * firstAnimProgress.
     */
    private ValueAnimator createShowAnimator(View view) {
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(MIN_FRACTION, MAX_FRACTION);
        mValueAnimator.addUpdateListener(valueAnimator -> {
            float val = (float) valueAnimator.getAnimatedValue();
            firstAnimProgress = val;
            view.setAlpha(val);
        });
        mValueAnimator.setInterpolator(interpolator);
        mValueAnimator.setDuration(SHOW_DURATION_MS);
        return mValueAnimator;
    }

    private ValueAnimator createHideAnimator(View view) {
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(MIN_FRACTION, MAX_FRACTION);
        mValueAnimator.addUpdateListener(valueAnimator -> {
            // Runs the same 0-to-1 fraction but inverts it, so alpha falls from 1 to 0.
            float val = MAX_FRACTION - (float) valueAnimator.getAnimatedValue();
            secondAnimProgress = val;
            view.setAlpha(val);
        });
        mValueAnimator.setInterpolator(interpolator);
        mValueAnimator.setDuration(HIDE_DURATION_MS);
        return mValueAnimator;
    }

    private void initAnimators() {
        showListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isShowAnimating = true;
                // A fade-in that starts over a flagged fade-out discards the recorded fade-out
                // alpha.
                if (isHideAnimating) {
                    secondAnimProgress = MIN_FRACTION;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowAnimating = false;
                // Restores the full duration after showIndicator shortened it to resume an
                // interrupted fade-out.
                showAnimator.setDuration(SHOW_DURATION_MS);
                // This callback also runs when the fade-in is cancelled or ended early, because
                // Animator.cancel and end both invoke onAnimationEnd, so it then too arms the
                // one-second dismiss and marks the indicator active.
                scheduleDismiss();
                isIndicatorActive = true;
            }
        };

        hideListener = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                isHideAnimating = true;
                if (isShowAnimating) {
                    firstAnimProgress = MAX_FRACTION;
                }
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                isHideAnimating = false;
                // Also reached through cancel, so cancelling a fade-out marks the indicator
                // inactive.
                isIndicatorActive = false;
            }
        };

        showAnimator = createShowAnimator(this);
        showAnimator.addListener(showListener);

        hideAnimator = createHideAnimator(this);
        hideAnimator.addListener(hideListener);
    }

    private void initView() {
        mTopMargin = 0;
        mBottomMargin = 0;
        // The interpolator must exist before initAnimators runs, because both animator factories
        // read this field.
        interpolator = HnInterpolatorBuilder.createSharpCurveInterpolator();
        // Handler on the constructing thread's looper, so scheduled hides run on that thread.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Re-arms the dismiss timer unless a fade-out is already under way.
                    case SHOW_ANIMATION_TYPE:
                        if (!isHideAnimating) {
                            HnStackViewIndicator.this.scheduleDismiss();
                        }
                        break;
                    case HIDE_ANIMATION_TYPE:
                        // A timed dismiss counts as a forced hide, so listeners receive true.
                        HnStackViewIndicator.this.hideIndicator(true);
                        break;
                    default:
                        break;
                }

                super.handleMessage(msg);
            }
        };

        initAnimators();
    }

    public void showIndicator() {
        if (indicatorListener != null) {
            indicatorListener.onShowIndicator();
        }
        // When already active there are three cases. If a fade-out is running, it is cancelled and
        // the fade-in covers only the missing alpha: a fade-out stopped at alpha 0.4 gives 150 ×
        // (1 − 0.4) = 90 ms. If the indicator is shown and idle, only the dismiss is pushed back.
        // If it is still fading in, that fade-in is left to run.
        if (isIndicatorActive) {
            if (isHideAnimating) {
                hideAnimator.cancel();
                showRemaining = MAX_FRACTION - secondAnimProgress;
                showAnimator.setDuration((long) (SHOW_DURATION_MS * (showRemaining / MAX_FRACTION)));
            } else {
                if (!isShowAnimating) {
                    scheduleDismiss();
                }
                return;
            }
        }
        // Reached when inactive or after cancelling a fade-out; the animator restarts from alpha
        // 0.
        showAnimator.start();
    }

    public void setColors(int selectedColor, int unSelectedColor) {
        mSelectedColour = selectedColor;
        mUnselectedColour = unSelectedColor;

        // The inherited paints are recoloured together with the colour fields; the
        // previous-selected paint takes the selected colour.
        mUnselectedPaint.setColor(unSelectedColor);
        mSelectedPaint.setColor(mSelectedColour);
        mPreviousSelectedPaint.setColor(mSelectedColour);
    }

    public void hideIndicator(boolean isForceHide) {
        // Ignored unless the indicator is shown and not already fading out, so a second dismiss
        // cannot restart a fade-out.
        if (isIndicatorActive && !isHideAnimating) {
            // Both listener overloads are called; their default bodies are empty, so a listener
            // may override either one.
            if (indicatorListener != null) {
                indicatorListener.onHideIndicator(isForceHide);
                indicatorListener.onHideIndicator();
            }
            // Cancelling a running fade-in fires its end callback, which arms another dismiss. The
            // duration here works out to 300 × (−(0 − 1)) / 1 = 300 ms, because startFraction
            // stays 1.
            if (isShowAnimating) {
                showAnimator.cancel();
                hideRemaining = MIN_FRACTION - startFraction;
                hideAnimator.setDuration((long) (HIDE_DURATION_MS * (-hideRemaining / MAX_FRACTION)));
            }
            hideAnimator.start();

        }
    }

    public void scheduleDismiss() {
        // Removing the pending hide first makes repeated calls move the deadline instead of
        // queuing several hides.
        handler.removeMessages(HIDE_ANIMATION_TYPE);
        Message hideMessage = Message.obtain(handler, HIDE_ANIMATION_TYPE);
        handler.sendMessageDelayed(hideMessage, DISMISS_DELAY_MS);
    }

    /**
     * 重置分页指示器
     */
    public void reset() {
        // Cancelling the fade-in runs its end callback, which posts a dismiss and sets the active
        // flag; the message removal and flag reset below come after it to undo both.
        if (showAnimator != null && isShowAnimating) {
            showAnimator.cancel();
        }

        if (handler != null) {
            handler.removeMessages(SHOW_ANIMATION_TYPE);
            handler.removeMessages(HIDE_ANIMATION_TYPE);
        }

        if (hideAnimator != null && isHideAnimating) {
            hideAnimator.cancel();
        }

        // Listeners are told of a forced hide even if the indicator was not showing.
        if (indicatorListener != null) {
            indicatorListener.onHideIndicator(true);
            indicatorListener.onHideIndicator();
        }

        firstAnimProgress = MIN_FRACTION;
        secondAnimProgress = MIN_FRACTION;
        setAlpha(MIN_FRACTION);
        isIndicatorActive = false;
        isHideAnimating = false;
    }

    /**
     * 立即消失指示器
     */
    public void dismissImmediately() {
        // end() jumps each running animator to its last frame and fires its end callback. The
        // fade-out ends at alpha 0, and the fade-in ends at alpha 1 and posts a dismiss, so alpha,
        // messages and flags are all reset afterwards.
        finishVisibleAnimator(hideAnimator);
        finishVisibleAnimator(showAnimator);

        setAlpha(MIN_FRACTION);

        if (handler.hasMessages(HIDE_ANIMATION_TYPE)) {
            handler.removeMessages(HIDE_ANIMATION_TYPE);
        }
        if (handler.hasMessages(SHOW_ANIMATION_TYPE)) {
            handler.removeMessages(SHOW_ANIMATION_TYPE);
        }

        firstAnimProgress = MIN_FRACTION;
        secondAnimProgress = MIN_FRACTION;
        startFraction = MAX_FRACTION;
        isIndicatorActive = false;
        isHideAnimating = false;
        isShowAnimating = false;
    }

    /**
     * 开始分页
     */
    public void startPagesAnimation() {
        // The page-turn animation needs at least two dots; dotsCount is only set through
        // setIndicatorDotsCount.
        if (dotsCount > 1) {
            super.startDotsAnimation();
            mIsTurnedPages = true;
        }
    }

    /**
     * 设置分页指示器的圆点数量
     *
     * @param count 圆点数量
     */
    public void setIndicatorDotsCount(int count) {
        // Keeps the count for startPagesAnimation as well as passing it to the inherited page
        // count.
        dotsCount = count;
        setPageCount(count);
    }

    private void finishVisibleAnimator(ValueAnimator animator) {
        // Null or idle animators are skipped.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    public void setIndicatorListener(HnStackViewIndicatorListener indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    @Override
    public void setSelectedPage(int index) {
        super.setSelectedPage(index);
    }
}
