package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.AttributeSet;

import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;
import com.hihonor.uikit.hweffect.engine.HnShadowLayout;

/**
 * Column Layout class
 */

public class CapsuleColumnLayout extends HnShadowLayout {
    private static final int DEFAULT_COLUMN_COUNT = 3;
    private static final String INIT_DPI_KEY = "init_dpi";
    private static final String DPI_PROPERTY_KEY = "persist.sys.dpi";
    private static final String SYSTEM_PROPERTIES_CLASS =
            "com.hihonor.android.os.SystemPropertiesEx";
    private static final String GET_INT_METHOD = "getInt";
    private static final int LARGE_COLUMN_COUNT = 4;
    private static final int MIN_COLUMN_COUNT = 2;
    private static final float FONT_SCALE_THRESHOLD = 1.15f;
    private int columnCount = DEFAULT_COLUMN_COUNT;
    private HwColumnSystem columnSystem;

    /**
     * Constructor
     *
     * @param context a Context object
     */
    public CapsuleColumnLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     */
    public CapsuleColumnLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     * @param defStyleAttr a attribute for style
     */
    public CapsuleColumnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        columnSystem = new HwColumnSystem(context, DEFAULT_COLUMN_COUNT);
        setShadowType(0);
        Configuration configuration = context.getResources().getConfiguration();
        // A font scale above 1.15 or an enlarged display density switches to the wider four-column
        // width.
        if (configuration.fontScale > FONT_SCALE_THRESHOLD) {
            columnCount = LARGE_COLUMN_COUNT;
        } else {
            // A stored initial density of 0 means unknown; the density check is then skipped and
            // the default three columns stay.
            int initDpi = Settings.Secure.getInt(context.getContentResolver(), INIT_DPI_KEY, 0);
            // The read goes through reflection, so a missing class gives a non-Integer result and
            // the check fails quietly.
            Object targetDpi = HwReflectUtil.callMethod(null,
                    GET_INT_METHOD, new Class[]{String.class, int.class}, 
                    new Object[]{DPI_PROPERTY_KEY, 0}, SYSTEM_PROPERTIES_CLASS);
            if (initDpi > 0 && targetDpi instanceof Integer && ((Integer) targetDpi > initDpi)) {
                columnCount = LARGE_COLUMN_COUNT;
            }
        }
    }

    /**
     * Get honor widget layout name
     *
     * @return honor widget layout name
     */
    @Override
    public String getHonorWidgetName() {
        return CapsuleColumnLayout.class.getName();
    }

    /**
     * Whether enabled by default
     *
     * @return whether enabled by default
     */
    public boolean isEnableG2InDefault() {
        return true;
    }

    /**
     * Layout changed
     *
     * @param widthMeasureSpec width MeasureSpec
     * @param heightMeasureSpec height MeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        float columnWidth = columnSystem.getColumnWidth(columnCount);
        // The shadow elevation is added on both sides so the shadow is not clipped. Example: a
        // 300px column and 8px elevation give a 316px cap.
        float result = columnWidth + getShadowElevation() * MIN_COLUMN_COUNT;
        int widthShadow = (int) result;
        int widthNew = widthMeasureSpec;
        // Narrows the width only when the parent offers more than the cap; a smaller offer is
        // passed on unchanged.
        if (widthSize > widthShadow) {
            widthNew = MeasureSpec.makeMeasureSpec(widthShadow, widthMode);
        }
        super.onMeasure(widthNew, heightMeasureSpec);
    }
}
