/*
 * Renders a PIN entry field as a row of circles instead of text, where each circle's draw state
 * follows the typed characters and onDraw paints each circle by its state. Text changes go from
 * onTextChanged to updateCircle, which restates the circles between the previous filled count and
 * the new length and then invalidates. When the length reaches pinLength and a listener is set,
 * input is blocked and a completion task is posted. Attributes must be read before the circles,
 * length filter and touch listener are built, so setPinType rebuilds circles and filters together.
 * Static accessors expose private state to the drawer, touch and accessibility helpers.
 */
package com.hihonor.uikit.hwedittext.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwedittext.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlockingInputFilter;
import unnamed.CircleDrawType;
import unnamed.FloatRange;
import unnamed.PinCircleDrawer;
import unnamed.PinEditTextAccessibilityDelegate;
import unnamed.PinEditTouchListener;

/**
 * Implements OnEditorActionListener so the view can register itself as the editor listener and
 * filter IME actions before handing them to the client listener.
 */
public class HnPinEditText extends HwEditText implements TextView.OnEditorActionListener {
    private static final String TAG = "HnPinEditText";

    private static final int PIN_LENGTH_FOUR = 4;
    private static final int PIN_LENGTH_SIX = 6;
    private static final int PIN_LENGTH_EIGHT = 8;
    private static final int MIN_PIN_COUNT = 2;
    /**
     * Fallback values for getDimension when the style omits an attribute. They are used as raw
     * pixels, except the password size, which is converted from sp by spToPx.
     */
    private static final float DEFAULT_BOUND_OFFSET = 5.0f;
    private static final float DEFAULT_CIRCLE_LEFT_OFFSET = -5.0f;
    private static final float DEFAULT_CIRCLE_RIGHT_OFFSET = 2.5f;
    private static final float DEFAULT_CIRCLE_PADDING = 24.0f;
    private static final float DEFAULT_CIRCLE_RADIUS = 6.0f;
    private static final float DEFAULT_CIRCLE_STROKE = 1.5f;
    private static final float DEFAULT_PIN_VIEW_HEIGHT = 12.0f;
    private static final float DEFAULT_PASSWORD_SIZE = 20.0f;

    /**
     * 输入框的位数的枚举类
     */
    public enum PinType {
        /**
         * PinType PIN_TYPE_FOUR
         */
        PIN_TYPE_FOUR,
        /**
         * PinType PIN_TYPE_SIX
         */
        PIN_TYPE_SIX,
        /**
         * PinType PIN_TYPE_EIGHT
         */
        PIN_TYPE_EIGHT,
    }

    /**
     * Number of circles and the maximum text length. setPinType keeps it in step with pinType, and
     * it must match the size of circles.
     */
    private int pinLength = 6;
    private int circleColor;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Text length seen at the last handled change. updateCircleRange uses it as one end of the
     * range of circles to restate, so it must be updated only after that call.
     */
    private int filledCount;
    private float pinViewHeight;
    private float boundOffset;
    private float circlePadding;
    private float circleRadius;
    private float circleLeftOffset;
    private float circleRightOffset;
    /**
     * Distance between neighbouring circle centres, derived in createCircles and reused by
     * onMeasure.
     */
    private float circleSpacing;
    private float circleStroke;
    private float passwordSize;
    private boolean hasError;
    private boolean showPassword;
    /**
     * Client touch listener, stored rather than installed because the view's real listener is the
     * PinEditTouchListener. handleTouch forwards events to it.
     */
    private View.OnTouchListener touchListener;
    /**
     * Client editor listener; onEditorAction forwards only the actions it lets through.
     */
    private TextView.OnEditorActionListener editorActionListener;
    private InputMethodManager inputMethodManager;
    private PinEnteredListener pinEnteredListener;
    /**
     * One drawer per position, where index i draws the state for character i of the text.
     */
    private List<PinCircleDrawer> circles;
    /**
     * Saved so that setInputEnabled(true) can restore the length cap after input has been blocked.
     */
    private InputFilter[] lengthFilters;
    private InputFilter[] blockingFilters;
    private PinType pinType = PinType.PIN_TYPE_SIX;


    public HnPinEditText(Context context) {
        this(context, null);
    }

    /**
     * Static accessors give helper classes access to private fields; each takes the view
     * explicitly.
     */
    public static float getCircleRightOffset(HnPinEditText editText) {
        return editText.circleRightOffset;
    }

    public static float getCircleLeftOffset(HnPinEditText editText) {
        return editText.circleLeftOffset;
    }

    public static int getPinLength(HnPinEditText editText) {
        return editText.pinLength;
    }

    public static PinEnteredListener getPinEnteredListener(HnPinEditText editText) {
        return editText.pinEnteredListener;
    }

    /**
     * Clears the text and every circle animation without the disappear animation that reset plays.
     */
    public static void resetText(HnPinEditText editText) {
        editText.clearInput();
    }

    public static float getCircleRadius(HnPinEditText editText) {
        return editText.circleRadius;
    }

    public static int getFilledCount(HnPinEditText editText) {
        return editText.filledCount;
    }

    public static List getCircles(HnPinEditText editText) {
        return editText.circles;
    }

    public static float getPasswordSize(HnPinEditText editText) {
        return editText.passwordSize;
    }

    public static int getCircleColor(HnPinEditText editText) {
        return editText.circleColor;
    }

    /**
     * Entry point for the installed touch listener, routed to the private handleTouch.
     */
    public static boolean dispatchTouch(HnPinEditText editText, View v, MotionEvent event) {
        return editText.handleTouch(v, event);
    }

    public HnPinEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnPinEditTextStyle);
    }

    {
        // Instance initializers run before the constructor body, so this array already exists when
        // setInputEnabled is first called.
        blockingFilters = new InputFilter[]{new BlockingInputFilter()};
    }

    public HnPinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the widget theme before super, so the base class resolves
        // its style from it. Attributes are then read from that wrapped context.
        super(wrapContext(context, defStyleAttr), attrs, defStyleAttr);
        readAttributes(super.getContext(), attrs, defStyleAttr);
    }

    private static Context wrapContext(Context ctx, int defStyleAttr) {
        return HwWidgetCompat.wrapContext(ctx, defStyleAttr, R.style.Theme_Magic_HwEditText);
    }

    /**
     * 获取焦点并弹出软键盘
     */
    public void focus() {
        // The input method manager is looked up once and cached. The keyboard is shown only if the
        // lookup succeeded.
        requestFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(this, 0);
        }
    }

    @Override
    public int getAutofillType() {
        // Autofill is turned off so a service cannot fill the PIN.
        return AUTOFILL_TYPE_NONE;
    }

    @Override
    public String getHonorWidgetName() {
        return HnPinEditText.class.getName();
    }

    @Override
    public void draw(Canvas canvas) {
        // Calls only onDraw, so the default View drawing of background and text is skipped and
        // only the circles appear.
        onDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < this.pinLength; ++i) {
            drawCircle(canvas, i);
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only these three actions are filtered. With fewer than pinLength characters the action
        // is consumed without reaching the client, and after forwarding, false is returned
        // whatever the client answered.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE) {
            CharSequence text = getText();
            if (text != null && text.length() < pinLength) {
                return true;
            }
            if (editorActionListener != null) {
                editorActionListener.onEditorAction(view, actionId, event);
            }
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clamps the parent-offered size down to what the circles need and never enlarges it.
        // Example with defaults: radius 6 and spacing 36 give a width of 5*36+12 = 192 for six
        // circles, so maxWidth is 5*2+192 = 202.
        this.measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        this.measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        float dimension = this.circleRadius * 2.0f;
        float width = ((this.pinLength - 1) * this.circleSpacing) + dimension;
        int maxWidth = (int) ((this.boundOffset * 2.0f) + width);
        int maxHeight = (int) (this.pinViewHeight > dimension ? this.pinViewHeight : dimension);
        // In number mode the height must fit the digit text size when that exceeds the circle
        // height.
        if (maxHeight < this.passwordSize && this.showPassword) {
            maxHeight = (int) this.passwordSize;
        }
        this.measuredHeight = maxHeight < this.measuredHeight ? maxHeight
                : this.measuredHeight;
        this.measuredWidth = this.measuredWidth <= maxWidth ? this.measuredWidth : maxWidth;
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    @Override
    public boolean onPreDraw() {
        // Always lets drawing proceed.
        return true;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // Keeps the cursor pinned at the end of the text. A different selection is redirected
        // there, and the nested callback then passes through to super.
        CharSequence text = getText();
        if (text != null) {
            int length = text.length();
            if (selStart != length || selEnd != length) {
                setSelection(length, length);
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Skips changes that leave the length unchanged, such as replacing one character with one.
        if (text == null || text.length() == this.filledCount) {
            return;
        }
        // Must run before filledCount is updated because updateCircleRange compares the new length
        // with the old count.
        updateCircle(text);
        this.filledCount = text.length();
        if (this.pinEnteredListener != null && text.length() == this.pinLength) {
            // Input is blocked at once, and completion is posted to the message queue so it runs
            // after the current text change has finished.
            setInputEnabled(false);
            post(new PinCompleteTask(this, text));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining window focus requests focus and the soft keyboard again.
        if (hasWindowFocus) {
            focus();
        }
    }

    /**
     * 取消所有圆点动画，并清空已输入的内容
     */
    public void reset() {
        // First returns every circle to the plain stroke state and stops its animators.
        for (int i = 0; i < circles.size(); ++i) {
            PinCircleDrawer drawer = circles.get(i);
            PinCircleDrawer.cancelAnimator(drawer.fillAnimator);
            PinCircleDrawer.cancelAnimator(drawer.strokeAnimator);
            PinCircleDrawer.cancelAnimator(drawer.cancelAnimator);
            drawer.drawTypeState = CircleDrawType.DRAW_TYPE_STROKE_CIRCLE;
        }
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // With no text there is nothing to animate. This also guards updateFilledCircles, which
        // indexes count - 1.
        if (length < 1) {
            return;
        }
        int i = 0;
        while (i < length) {
            // Each typed position is marked for removal, and updateFilledCircles then sets these
            // to solid with the last one in the error state.
            this.circles.get(i).drawTypeState = CircleDrawType.DRAW_TYPE_REMOVE_DISAPPEAR_CIRCLE;
            i++;
        }
        updateFilledCircles(length);
        // filledCount is not reset here, so the resulting onTextChanged sees a change to length 0
        // and restates circles 0 to filledCount - 1.
        setText(null);
    }

    @Override
    public void selectAll() {
        // Select-all is turned into a full reset of the input.
        reset();
    }

    /**
     * Custom selection action mode callbacks are ignored.
     */
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {

    }

    public void setDrawColor(int color) {
        // Redraws only when the colour actually changes.
        if (this.circleColor != color) {
            this.circleColor = color;
            invalidate();
        }
    }

    /**
     * 设置是否出现错误，错误会修改输入框最后一个字符样式。
     *
     * @param hasError 输入是否错误
     */
    public void setError(boolean hasError) {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // Does nothing with empty text, since there is no last circle to mark.
        if (length < 1) {
            return;
        }
        if (this.hasError != hasError) {
            // Only a change of error state starts the error animation on the circle of the last
            // character.
            this.circles.get(length - 1).drawTypeState = CircleDrawType.DRAW_TYPE_ERROR_DISAPPEAR_CIRCLE;
            this.hasError = hasError;
            invalidate();
        }
        // In number mode an error clears all input and leaves hasError false for the next attempt.
        if (hasError && this.showPassword) {
            this.hasError = false;
            reset();
        }
    }

    /**
     * 设置输入框是否可以输入
     *
     * @param isInputEnabled 是否可输入
     */
    public void setInputEnabled(boolean isInputEnabled) {
        // Swaps between the length cap and the blocking array from the initializer. Filters apply
        // to future edits only.
        setFilters(isInputEnabled ? lengthFilters : blockingFilters);
    }

    /**
     * 设置密码是否显示
     *
     * @param isShowPassword 密码是否可显示
     */
    public void setIsShowPassword(boolean isShowPassword) {
        this.showPassword = isShowPassword;
        // Relayout is needed because onMeasure uses showPassword to pick the height.
        requestLayout();
    }

    @Override
    public void setOnEditorActionListener(OnEditorActionListener listener) {
        // The view registers itself with the base class so every action passes through
        // onEditorAction first.
        super.setOnEditorActionListener(this);
        this.editorActionListener = listener;
    }

    /**
     * 设置输入框的触摸监听
     *
     * @param listener 触摸事件的监听
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Deliberately does not call super, which would replace the internal touch listener.
        this.touchListener = listener;
    }

    /**
     * 设置输入框的输入结果监听
     *
     * @param listener 监听输入结果
     */
    public void setPinEnteredListener(PinEnteredListener listener) {
        this.pinEnteredListener = listener;
    }

    /**
     * 设置输入框位数
     *
     * @param pinType 输入框枚举类
     */
    public void setPinType(PinType pinType) {
        // A null or unchanged type is a no-op, so the circles and text are kept.
        if (this.pinType == pinType || pinType == null) {
            return;
        }
        this.pinType = pinType;
        switch (pinType) {
            case PIN_TYPE_FOUR:
                this.pinLength = PIN_LENGTH_FOUR;
                break;
            case PIN_TYPE_SIX:
                this.pinLength = PIN_LENGTH_SIX;
                break;
            case PIN_TYPE_EIGHT:
                this.pinLength = PIN_LENGTH_EIGHT;
                break;
            default:
                break;
        }
        // The order matters: clearInput walks the new list built by createCircles and resets
        // filledCount to 0.
        applyLengthFilter();
        createCircles();
        clearInput();
        requestLayout();
        invalidate();
    }

    /**
     * Resets filledCount and hasError before setText, so the resulting onTextChanged sees length 0
     * equal to filledCount and returns early.
     */
    private void clearInput() {
        for (PinCircleDrawer drawer : this.circles) {
            PinCircleDrawer.cancelAnimator(drawer.fillAnimator);
            PinCircleDrawer.cancelAnimator(drawer.strokeAnimator);
            PinCircleDrawer.cancelAnimator(drawer.cancelAnimator);
            drawer.drawTypeState = CircleDrawType.DRAW_TYPE_STROKE_CIRCLE;
        }
        this.filledCount = 0;
        this.hasError = false;
        setText(null);
    }

    private void createCircles() {
        // Example with defaults: padding 24 and radius 6 give spacing 36, so centres sit at x =
        // 11, 47, 83 and so on, with y = 6 - 0.75 = 5.25.
        this.circleSpacing = (this.circlePadding / 1.0f) + (this.circleRadius * 2.0f);
        this.circles = new ArrayList(this.pinLength);
        float x = this.boundOffset + this.circleRadius;
        float y = this.circleRadius - (this.circleStroke / 2.0f);
        for (int i = 0; i < this.pinLength; ++i) {
            PinCircleDrawer circle = new PinCircleDrawer(this, x + (i * this.circleSpacing),
                y, this.circleStroke, i);
            this.circles.add(circle);
            // Each drawer is linked to its left neighbour, and the first one has no parent.
            if (i <= 0) {
                circle.parentDrawer = null;
            } else {
                circle.parentDrawer = this.circles.get(i - 1);
            }

        }
    }

    private void installTouchListener() {
        // Calls super because this class's own setOnTouchListener only stores a client listener.
        super.setOnTouchListener(new PinEditTouchListener(this, 1));
    }

    private void installAccessibilityDelegate() {
        setAccessibilityDelegate(new PinEditTextAccessibilityDelegate(this));
    }

    private void applyLengthFilter() {
        // Caps the text at pinLength and keeps the array so setInputEnabled(true) can restore it.
        this.lengthFilters = new InputFilter[]{new InputFilter.LengthFilter(this.pinLength)};
        setFilters(this.lengthFilters);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Dimensions must be read before createCircles, since spacing and circle positions are
        // derived from them.
        TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, R.styleable.HnPinEditText, defStyleAttr, 0);
        this.boundOffset =
            styledAttrs.getDimension(R.styleable.HnPinEditText_hnViewBoundOffset, DEFAULT_BOUND_OFFSET);
        this.circlePadding =
            styledAttrs.getDimension(R.styleable.HnPinEditText_hnCirclePadding, DEFAULT_CIRCLE_PADDING);
        this.circleRadius =
            styledAttrs.getDimension(R.styleable.HnPinEditText_hnCircleRadius, DEFAULT_CIRCLE_RADIUS);
        this.circleStroke =
            styledAttrs.getDimension(R.styleable.HnPinEditText_hnCircleStroke, DEFAULT_CIRCLE_STROKE);
        this.pinViewHeight =
            styledAttrs.getDimension(R.styleable.HnPinEditText_hnPinViewHeight, DEFAULT_PIN_VIEW_HEIGHT);
        this.circleLeftOffset =
            styledAttrs.getDimension(R.styleable.HnPinEditText_hnCircleLeftOffset, DEFAULT_CIRCLE_LEFT_OFFSET);
        this.circleRightOffset = styledAttrs.getDimension(
                R.styleable.HnPinEditText_hnCircleRightOffset, DEFAULT_CIRCLE_RIGHT_OFFSET);
        this.circleColor =
            styledAttrs.getColor(R.styleable.HnPinEditText_hnCircleColor, Color.BLACK);
        this.passwordSize = styledAttrs.getDimension(
                R.styleable.HnPinEditText_hnPasswordSize, spToPx(DEFAULT_PASSWORD_SIZE));
        this.showPassword = styledAttrs.getBoolean(R.styleable.HnPinEditText_hnIsShowPassword, false);
        styledAttrs.recycle();
        installAccessibilityDelegate();
        createCircles();
        applyLengthFilter();
        installTouchListener();
        setDisableCopy();
    }

    private void drawCircle(Canvas canvas, int index) {
        // Out-of-range or missing drawers are skipped, for example while circles is being rebuilt.
        if (index < 0 || index >= this.circles.size() || this.circles.get(index) == null) {
            return;
        }
        PinCircleDrawer drawer = this.circles.get(index);
        switch (drawer.drawTypeState) {
            case DRAW_TYPE_SOLID_CIRCLE:
                drawer.drawCircle(canvas, true, 0.0f);
                break;
            case DRAW_TYPE_STROKE_CIRCLE:
                drawer.drawCircle(canvas, false, 0.0f);
                break;
            case DRAW_TYPE_APPEAR_CIRCLE:
                // On the first frame in this state, a 50 ms fade from 0 to 1 is created. Later
                // frames draw a solid circle and overlay it with alpha appearProgress*255, so
                // progress 0.5 gives 127.5.
                if (drawer.fillAnimator != null) {
                    float alpha = drawer.appearProgress * 255.0f;
                    drawer.drawCircle(canvas, true, 0.0f);
                    drawer.drawWithAlpha(canvas, alpha, 0.0f);
                    break;
                }
                PinCircleDrawer.cancelAnimator(drawer.strokeAnimator);
                PinCircleDrawer.cancelAnimator(drawer.cancelAnimator);
                drawer.drawCircle(canvas, true, 0.0f);
                drawer.fillAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                drawer.fillAnimator.addUpdateListener(drawer.fillUpdateListener);
                drawer.fillAnimator.addListener(drawer.fillListener);
                drawer.fillAnimator.setDuration(50L);
                drawer.fillAnimator.setInterpolator(drawer.fillInterpolator);
                drawer.fillAnimator.start();
                break;
            case DRAW_TYPE_ERROR_DISAPPEAR_CIRCLE:
                if (drawer.strokeAnimator != null) {
                    int progress = drawer.errorProgress;
                    // the 150 steps of the error animation are split into segments of 50
                    int segmentIndex = (progress >= 150 ? 149 : progress) / 50;
                    FloatRange[] segments = drawer.segments;
                    if (segments != null && segmentIndex >= 0 && segmentIndex < segments.length) {
                        FloatRange segment = segments[segmentIndex];
                        float offset = segment.span * (progress % 50) / 50.0f + segment.start;
                        if (drawer.errorProgress < 50) {
                            segment.alpha = 255.0f;
                        } else {
                            segment.alpha = 0.0f;
                        }
                        drawer.drawCircle(canvas, true, offset);
                        drawer.drawWithAlpha(canvas, segment.alpha, offset);
                    }
                    break;
                }
                PinCircleDrawer.cancelAnimator(drawer.fillAnimator);
                PinCircleDrawer.cancelAnimator(drawer.cancelAnimator);
                drawer.drawCircle(canvas, false, 0.0f);
                // Integer steps 0 to 150 over 150 ms. errorStarted records that this animation has
                // begun.
                drawer.strokeAnimator = ValueAnimator.ofInt(0, 150);
                drawer.strokeAnimator.addUpdateListener(drawer.strokeUpdateListener);
                drawer.strokeAnimator.addListener(drawer.strokeListener);
                drawer.strokeAnimator.setDuration(150L);
                drawer.strokeAnimator.setInterpolator(drawer.strokeInterpolator);
                drawer.strokeAnimator.start();
                drawer.errorStarted = true;
                break;
            case DRAW_TYPE_REMOVE_DISAPPEAR_CIRCLE:
                // Mirror of the appear case: a 50 ms fade from 1 to 0 whose progress scales the
                // overlay alpha.
                if (drawer.cancelAnimator != null) {
                    float alpha = drawer.disappearProgress * 255.0f;
                    drawer.drawCircle(canvas, true, 0.0f);
                    drawer.drawWithAlpha(canvas, alpha, 0.0f);
                    break;
                }
                PinCircleDrawer.cancelAnimator(drawer.strokeAnimator);
                PinCircleDrawer.cancelAnimator(drawer.fillAnimator);
                drawer.drawCircle(canvas, false, 0.0f);
                drawer.cancelAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                drawer.cancelAnimator.addUpdateListener(drawer.cancelUpdateListener);
                drawer.cancelAnimator.addListener(drawer.cancelListener);
                drawer.cancelAnimator.setDuration(50L);
                drawer.cancelAnimator.setInterpolator(drawer.cancelInterpolator);
                drawer.cancelAnimator.start();
                break;
            case DRAW_TYPE_NUMBER:
                Paint paint = drawer.paint;
                paint.setAntiAlias(true);
                paint.setDither(true);
                HnPinEditText editText = drawer.editText;
                paint.setTextSize(getPasswordSize(editText));
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(getCircleColor(editText));
                paint.setStyle(Paint.Style.FILL);
                // Uses the drawer's animationType as the index of the character to draw.
                String digit = String.valueOf(editText.getText().charAt(drawer.animationType));
                float x = drawer.localStartX - getCircleRadius(editText);
                // getHeight()/2 is integer division, so a height of 25 gives 12. The baseline is
                // that value plus the circle radius.
                float halfHeight = editText.getHeight() / 2;
                canvas.drawText(digit, x, getCircleRadius(editText) + halfHeight, paint);
                break;
            default:
                HnLogger.warning(TAG, "drawCircle do nothing");
                break;
        }
    }

    /**
     * Converts scale-independent pixels to device pixels with the display metrics.
     */
    private float spToPx(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Requires count between 1 and circles.size(). All positions become solid, and then the last
     * one takes the error state.
     */
    private void updateFilledCircles(int count) {
        for (int i = 0; i < count; i++) {
            this.circles.get(i).drawTypeState = CircleDrawType.DRAW_TYPE_SOLID_CIRCLE;
        }
        this.circles.get(count - 1).drawTypeState = CircleDrawType.DRAW_TYPE_ERROR_DISAPPEAR_CIRCLE;
        invalidate();
    }

    private boolean handleTouch(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        // Any touch focuses the view and shows the keyboard before the event is examined.
        focus();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                // When a gesture ends, the cursor is moved back to the end of the text.
                int selection = getText() == null ? 0 : getText().length();

                setSelection(selection, selection);
                break;
            default:
                break;
        }

        // Returns the client's result, or false when no client listener is set.
        return this.touchListener != null && this.touchListener.onTouch(v, event);
    }

    private void updateCircleRange(
            CircleDrawType oldType, CircleDrawType newType, int length) {
        // Example: filledCount 4 and length 2 set circles 2 and 3 to oldType, while filledCount 2
        // and length 4 set them to newType. Equal values change nothing.
        if (this.filledCount > length) {
            for (int i = length; i < this.filledCount; i++) {
                this.circles.get(i).drawTypeState = oldType;
            }
        } else {
            for (int i = this.filledCount; i < length; i++) {
                this.circles.get(i).drawTypeState = newType;
            }
        }
    }

    /**
     * 根据输入内容更新圆点的绘制状态。
     *
     * @param text 输入框当前的输入内容
     */
    public void updateCircle(CharSequence text) {
        if (text == null) {
            return;
        }

        int position = text.length();
        // In number mode new positions show their digit and deleted ones revert to a plain stroke.
        // Otherwise both changes are animated.
        if (this.showPassword) {
            updateCircleRange(
                    CircleDrawType.DRAW_TYPE_STROKE_CIRCLE, CircleDrawType.DRAW_TYPE_NUMBER, position);
        } else {
            updateCircleRange(
                    CircleDrawType.DRAW_TYPE_REMOVE_DISAPPEAR_CIRCLE,
                CircleDrawType.DRAW_TYPE_APPEAR_CIRCLE, position);
        }
        invalidate();
    }

    /**
     * 输入框输入结束的回调监听
     */
    public interface PinEnteredListener {
        /**
         * 输入框输入完成的回调方法
         *
         * @param str 输入框输入的结果
         */
        void onPinEntered(CharSequence str);
    }
}
