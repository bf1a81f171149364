// Stand-in for the ad SDK's progress button, over the uikit HwProgressButton stand-in (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.widget.download;

import android.content.Context;
import android.util.AttributeSet;
import com.hihonor.uikit.hwprogressbutton.widget.HwProgressButton;

public class HnProgressButton extends HwProgressButton {
    public HnProgressButton(Context context) {
        super(context);
    }

    public HnProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows text on the button; every text change of the button goes through here. */
    public void setIndicatingText(CharSequence text) {
        getPercentage().setText(text);
    }

    @Override
    public void setIdleText(String text) {
        super.setIdleText(text);
        setIndicatingText(text);
    }

    @Override
    public void setPauseText(String text) {
        super.setPauseText(text);
        setIndicatingText(text);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        setIndicatingText(getPercentage().getText());
    }

    /** The view that shows the indicating text (the button's label). */
    public android.widget.TextView getIndicatingTextView() {
        return getPercentage();
    }
}
