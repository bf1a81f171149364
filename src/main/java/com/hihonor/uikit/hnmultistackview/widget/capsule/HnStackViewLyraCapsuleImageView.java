package com.hihonor.uikit.hnmultistackview.widget.capsule;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lyra 胶囊图标，尺寸较小
 *
 */
public class HnStackViewLyraCapsuleImageView extends HnStackViewCapsuleImageView {
    /**
     * Smaller icon size; the base constructor reads these through the overridden getters, so
     * bounds and radius follow.
     */
    private static final int LYRA_WIDTH = 22;
    private static final int LYRA_HEIGHT = 22;

    /**
     * HnStackViewLyraCapsuleImageView
     *
     * @param context 上下文
     */
    public HnStackViewLyraCapsuleImageView(Context context) {
        super(context);
    }

    /**
     * HnStackViewLyraCapsuleImageView
     *
     * @param context 上下文
     * @param attrs 参数
     */
    public HnStackViewLyraCapsuleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * HnStackViewLyraCapsuleImageView
     *
     * @param context 上下文
     * @param attrs 参数
     * @param defStyleAttr defStyleAttr
     */
    public HnStackViewLyraCapsuleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getSubCapsuleWidth() {
        return LYRA_WIDTH;
    }

    @Override
    public int getSubCapsuleHeight() {
        return LYRA_HEIGHT;
    }
}
