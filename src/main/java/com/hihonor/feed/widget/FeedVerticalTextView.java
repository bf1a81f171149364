/*
 * Draws multi-line text vertically, one column per line. The text is split on newlines; Chinese
 * segments stand upright and other segments are rotated 90 degrees. onMeasure reads the font
 * metrics, splits the text and calls measureVertical. That call sizes the view and records each
 * column's height in mLengthRecord, which drawVertical later uses for gravity offsets. Every
 * setter calls update, which requests a layout and a redraw, so measurement always runs again
 * before the next draw.
 */
package com.hihonor.feed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.hihonor.uikit.hwresources.R;

import java.util.HashMap;

import unnamed.ColorHolder;
import unnamed.ColorResolver;

public class FeedVerticalTextView extends View {
    /**
     * Maps each column index to its total height in pixels; filled by measureVertical and read by
     * drawVertical.
     */
    private HashMap<Integer, Integer> mLengthRecord;

    private Paint mPaint;

    /**
     * -1 means no Chinese segment has been measured yet; otherwise it holds the width of the first
     * Chinese segment found.
     */
    private float mChineseWordWidth;

    private float mVerticalWordHeight;

    private float mWordHeight;

    private int mGravity;

    private String mText;

    private int mViewWidth;

    private int mViewHeight;

    private float mTextSize;

    /**
     * Lines of mText, each drawn as one column.
     */
    private String[] mDrawText;

    private Paint.FontMetrics mFontMetrics;

    public FeedVerticalTextView(Context context) {
        super(context);
        mGravity = Gravity.START;
        mChineseWordWidth = -1;
        mTextSize = getContext().getResources().getDimension(R.dimen.magic_text_size_body2);
        init();
    }

    public FeedVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGravity = Gravity.START;
        mChineseWordWidth = -1;
        mTextSize = getContext().getResources().getDimension(R.dimen.magic_text_size_body2);
        init();
    }

    public FeedVerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGravity = Gravity.START;
        mChineseWordWidth = -1;
        mTextSize = getContext().getResources().getDimension(R.dimen.magic_text_size_body2);
        init();
    }

    /**
     * Walks the lines from last to first while x grows from 0, so the first line ends up in the
     * rightmost column. Each column is mWordHeight wide, and drawing needs the mFontMetrics set by
     * onMeasure.
     */
    private void drawVertical(Canvas canvas) {
        ChineseWordsWatch watch = new ChineseWordsWatch();
        int left;
        int top;

        int listSize;
        if (mDrawText != null && mDrawText.length > 0){
            listSize = mDrawText.length - 1;
        }else {
            return;
        }

        left = 0;
        for (int index = listSize; index >= 0; index--) {
            top = 0;
            watch.setString(mDrawText[index]);
            int valueHeight;
            // Without a recorded height the column starts at the top. Example: view height 300 and
            // column height 100 give top 100 for CENTER and 200 for END.
            if (mLengthRecord != null && mLengthRecord.containsKey(index)) {
                valueHeight = mLengthRecord.get(index);
                if (mGravity == Gravity.CENTER) {
                    top = (mViewHeight - valueHeight) >> 1;
                } else if (mGravity == Gravity.END) {
                    top = mViewHeight - valueHeight;
                }
            }
            String element;
            while (true) {
                element = watch.nextString();
                if (element == null) {
                    break;
                }
                if (!watch.isChineseWord()) {
                    // non-Chinese text is drawn rotated by 90 degrees
                    float chinessMoveX = 0;
                    // Rotated segments get a y offset of half the gap between line height and
                    // Chinese glyph width. After the rotation this moves them across the column,
                    // in line with upright glyphs. Example: 40 and 30 give an offset of 5.
                    if (mChineseWordWidth != -1) {
                        chinessMoveX = 1.0f / 2 * (mVerticalWordHeight - mChineseWordWidth);
                    }
                    // save and restore keep the rotation from carrying over to later segments.
                    canvas.save();
                    canvas.rotate(90, left, top);
                    canvas.drawText(element, left, top - mFontMetrics.descent + chinessMoveX, mPaint);
                    canvas.restore();
                    // Once rotated, a segment's width becomes its vertical extent.
                    top += mPaint.measureText(element);
                } else {
                    // top advances before drawing because drawText takes a baseline; subtracting
                    // descent keeps descenders inside the cell.
                    top += mVerticalWordHeight;
                    canvas.drawText(element, left, top - mFontMetrics.descent, mPaint);
                }
            }
            left += mWordHeight;
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setTextSize(mTextSize);
        Object lock = ColorHolder.lock;
        mPaint.setColor(ColorResolver.getColor(getContext(), R.color.magic_color_tertiary));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    /**
     * Derives mViewWidth and mViewHeight from the specs and the text. It needs mWordHeight,
     * mVerticalWordHeight and mDrawText, which onMeasure sets first.
     */
    public void measureVertical(int wSpec, int hSpec) {
        int mode = MeasureSpec.getMode(wSpec);
        int widthSize = MeasureSpec.getSize(wSpec);
        int mode1 = MeasureSpec.getMode(hSpec);
        int heightSize = MeasureSpec.getSize(hSpec);
        mViewHeight = heightSize;
        mViewWidth = widthSize;
        int height = 0;
        int listSize = 1;

        if (mLengthRecord == null) {
            mLengthRecord = new HashMap<Integer, Integer>();
        }

        // With an AT_MOST width, the width is one line height per column, and at least one column.
        // Example: 3 lines at height 40 give 120. In other modes the spec width is kept.
        if (mode == MeasureSpec.AT_MOST) {
            if (mDrawText != null && mDrawText.length > 0){
                listSize = mDrawText.length;
            }

            mViewWidth = (int) (listSize * mWordHeight);
        }

        mChineseWordWidth = -1;
        mViewHeight = heightSize;
        int max = 0;
        if (mDrawText != null && mDrawText.length > 0) {
            ChineseWordsWatch watch = new ChineseWordsWatch();
            listSize = mDrawText.length - 1;
            for (int index = listSize; index >= 0; index--) {
                watch.setString(mDrawText[index]);
                height = 0;
                String element;
                while (true) {
                    element = watch.nextString();
                    if (element == null) {
                        break;
                    }
                    if (watch.isChineseWord()) {
                        if (mChineseWordWidth == -1) {
                            // The first Chinese segment's width stands for all Chinese segments.
                            mChineseWordWidth = mPaint.measureText(element);
                        }
                        height += mVerticalWordHeight;
                    } else {
                        // The compound assignment truncates each float addition to int.
                        height += mPaint.measureText(element);
                    }
                }
                mLengthRecord.put(index, height);
                if (max < height) {
                    max = height;
                }
            }
        }

        // Trims the unused part of the last column. Example: width 120, line height 40 and glyph
        // width 30 give 110.
        if (mChineseWordWidth != -1) {
            mViewWidth = (int) (mViewWidth - (mWordHeight - mChineseWordWidth));
        }

        if (mode1 == MeasureSpec.AT_MOST) {
            // Only AT_MOST shrinks the height to the tallest column; in other modes the height
            // stays the given size.
            mViewHeight = max;
        }

        // Both dimensions are finally capped at the spec sizes.
        if (widthSize < mViewWidth) {
            mViewWidth = widthSize;
        }

        if (heightSize < mViewHeight) {
            mViewHeight = heightSize;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for null or empty text.
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        drawVertical(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!TextUtils.isEmpty(mText)) {
            // The split happens here, not in setTextContent. When the text is empty, the earlier
            // split stays in mDrawText, but onDraw returns before using it.
            mDrawText = mText.split("\n");
        }
        mFontMetrics = mPaint.getFontMetrics();
        // Column width and upright cell height are both the full line height, from ascent to
        // descent.
        mWordHeight = mFontMetrics.descent - mFontMetrics.ascent;
        mVerticalWordHeight = mFontMetrics.descent - mFontMetrics.ascent;
        measureVertical(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        update();
    }

    public void setTextContent(String text) {
        mText = text;
        update();
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        if (mPaint != null) {
            mPaint.setTextSize(mTextSize);
        }
        update();
    }

    /**
     * requestLayout makes onMeasure re-split and remeasure; invalidate then redraws with the new
     * values.
     */
    public void update() {
        requestLayout();
        invalidate();
    }
}
