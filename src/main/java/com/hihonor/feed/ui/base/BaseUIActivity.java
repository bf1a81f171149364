package com.hihonor.feed.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.feed.track.TrackEventManager;
import com.hihonor.feed.utils.UiUtilsKt;
import com.hihonor.servicecore.utils.DeviceUtils;
import com.hihonor.servicecore.utils.Logger;
import com.hihonor.servicecore.utils.extension.ContextExtendsKt;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

import java.util.LinkedHashMap;

/**
 * Base of the feed's pages: window set-up, the column padding of the content views, the bottom
 * inset, and the page exposure event (tp_id, exposure_duration ...) each page fills in
 * {@link #setExposure}, reported when the page leaves the screen.
 */
public abstract class BaseUIActivity extends FragmentActivity {

    private static final String PAGE_EXPOSURE_EVENT = "884701010003";

    private long exposureDuration;

    private long resumeTime;

    private boolean screenChangeStatus;

    private int columnPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    /**
     * Called once the content view is set: the column padding and the insets follow the window.
     */
    public void initLayout() {
        View decor = getWindow().getDecorView();
        decor.setOnApplyWindowInsetsListener((v, insets) -> {
            setScreenWindowInsets(insets.getSystemWindowInsetBottom(), insets);
            return v.onApplyWindowInsets(insets);
        });
        refreshColumns();
    }

    public void initWindow() {
        Logger.Companion.d("BaseUIActivity", "initWindow");
    }

    /** Ids of the views that get the column padding. */
    public int[] getContentViewIds() {
        return new int[0];
    }

    /** The column padding (pixels on each side) changed. */
    public void refreshColumn(int column) {
    }

    /** Called after the column padding of the content views is updated. */
    public void refreshUI(int column) {
    }

    /** The bottom inset (navigation bar) and the insets of the window. */
    public void setScreenWindowInsets(int bottom, WindowInsets insets) {
    }

    /** Fills the page exposure event; nothing is reported while the map stays empty. */
    public void setExposure(LinkedHashMap<String, String> eventMap) {
    }

    public long getExposureDuration() {
        return exposureDuration;
    }

    /** The page the user came from ("from_page_id"). */
    public String getSpId() {
        Intent intent = getIntent();
        String from = intent == null ? null : intent.getStringExtra("from_page_id");
        return from == null ? "" : from;
    }

    /** A page opened from another screen (true) may turn with the device; otherwise it keeps portrait on phones. */
    public void setScreenChangeStatus(boolean status) {
        screenChangeStatus = status;
        if (status) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public boolean getScreenChangeStatus() {
        return screenChangeStatus;
    }

    /** Phones keep portrait unless the page may turn (see {@link #setScreenChangeStatus}); tablets and unfolded screens turn freely. */
    public void setScreenOrientation() {
        boolean free = screenChangeStatus || DeviceUtils.INSTANCE.isOpenTahitiOrPad();
        setRequestedOrientation(free ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Gives the view the column padding for the window width of the given orientation. */
    public void refreshColumnForWidth(int orientation, View view) {
        int padding = UiUtilsKt.getColumnPadding(ContextExtendsKt.logicScreenWidth(this, true), orientation,
                UiUtilsKt.NORMAL_COLUMN_SETTING);
        columnPadding = padding;
        setPadding(view, padding);
    }

    /** Gives the view the current column padding. */
    public void setLayout(View view) {
        setPadding(view, columnPadding);
    }

    /** Gives every content view (see {@link #getContentViewIds}) the column padding. */
    public void setAllRotation(int column) {
        for (int id : getContentViewIds()) {
            setPadding(findViewById(id), column);
        }
    }

    /** Pads the content under the pattern's bars and lets the bars blur what scrolls below them. */
    public void setBlurIfNecessary(View toolBar, View content, View pattern, View topContainer) {
        if (pattern instanceof HnBlurBasePattern) {
            ((HnBlurBasePattern) pattern).setPaddingForView(content);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshColumns();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        exposureDuration = System.currentTimeMillis() - resumeTime;
        LinkedHashMap<String, String> eventMap = new LinkedHashMap<>();
        setExposure(eventMap);
        if (!eventMap.isEmpty()) {
            TrackEventManager.INSTANCE.trackEvent(0, PAGE_EXPOSURE_EVENT, eventMap, null);
        }
    }

    private void refreshColumns() {
        int orientation = getResources().getConfiguration().orientation;
        columnPadding = UiUtilsKt.getColumnPadding(ContextExtendsKt.logicScreenWidth(this, true), orientation,
                UiUtilsKt.NORMAL_COLUMN_SETTING);
        refreshColumn(columnPadding);
        setAllRotation(columnPadding);
        refreshUI(columnPadding);
    }

    private static void setPadding(View view, int padding) {
        if (view != null) {
            view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        }
    }
}
