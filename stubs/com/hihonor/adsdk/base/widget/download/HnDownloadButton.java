// Stand-in for the ad SDK's app download button (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.widget.download;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.hihonor.adsdk.base.api.BaseAd;

/**
 * The download / open button of an ad: a progress button that shows its idle text. The app market
 * download it would start is not present, so clicks only reach the listener the host sets.
 */
public class HnDownloadButton extends HnProgressButton {
    private BaseAd baseAd;
    private String doneText;
    private String installText;
    private int idleBackground;
    private int doneBackground;
    private ColorStateList idleColor;
    private ColorStateList doneColor;

    public HnDownloadButton(Context context) {
        super(context);
    }

    public HnDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text the button shows now. */
    public CharSequence getText() {
        return getPercentage().getText();
    }

    /** The widest the button's label may grow, in pixels. */
    public int getMaxWidth() {
        return getPercentage().getMaxWidth();
    }

    public void setMaxWidth(int maxWidth) {
        getPercentage().setMaxWidth(maxWidth);
    }

    /** Drops the ad a recycled row bound and shows the idle (install) text again. */
    public void clear() {
        baseAd = null;
        reset();
    }

    /** Back to idle, showing the install text (the last idle text when none was set). */
    public void reset() {
        setIdleText(installText != null ? installText : getIdleText());
    }

    /** Back to idle, showing text. */
    public void reset(String text) {
        setIdleText(text);
    }

    /** The install ended: idle again, showing the done (open) text. */
    public void complete() {
        setIdleText(doneText != null ? doneText : getIdleText());
    }

    /** The install runs: the running state at no progress, the shown text kept. */
    public void installing() {
        CharSequence shown = getText();
        setProgress(0);
        setIndicatingText(shown);
    }

    public void setBaseAd(BaseAd ad) {
        this.baseAd = ad;
    }

    public void setInstallText(String text) {
        this.installText = text;
    }

    public void setDoneText(String text) {
        this.doneText = text;
    }

    public void setIdleBackgroundResource(int resId) {
        idleBackground = resId;
        if (getState() == STATE_IDLE) {
            setBackgroundResource(resId);
        }
    }

    public void setDoneBackgroundResource(int resId) {
        doneBackground = resId;
    }

    private Drawable idleDrawable;
    private Drawable startDrawable;
    private Drawable pauseDrawable;
    private Drawable installDrawable;
    private Drawable doneDrawable;

    /** The background while idle (no download started); shown at once when the button is idle. */
    public void setIdleBackground(Drawable drawable) {
        idleDrawable = drawable;
        if (getState() == STATE_IDLE) {
            setBackground(drawable);
        }
    }

    /** The backgrounds of the other states; no download runs here, so they are only kept. */
    public void setStartBackground(Drawable drawable) {
        startDrawable = drawable;
    }

    public void setPauseBackground(Drawable drawable) {
        pauseDrawable = drawable;
    }

    public void setInstallBackground(Drawable drawable) {
        installDrawable = drawable;
    }

    public void setDoneBackground(Drawable drawable) {
        doneDrawable = drawable;
    }

    public void setIdleColor(ColorStateList color) {
        idleColor = color;
        if (getState() == STATE_IDLE && color != null) {
            getPercentage().setTextColor(color);
        }
    }

    public void setDoneColor(ColorStateList color) {
        doneColor = color;
    }
}
