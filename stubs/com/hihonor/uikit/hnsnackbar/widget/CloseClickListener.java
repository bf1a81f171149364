package com.hihonor.uikit.hnsnackbar.widget;

import android.view.View;

/**
 * Stand-in for the UI kit's close-button listener of HnSnackBarContentLayout (the kit is not served):
 * a click on either close button reports onCloseClick to the layout's callback.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final HnSnackBarContentLayout layout;

    public CloseClickListener(HnSnackBarContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        HnSnackBarContentLayout.Callback callback = HnSnackBarContentLayout.getCallback(layout);
        if (callback != null) {
            callback.onCloseClick();
        }
    }
}
