package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;

/**
 * Dismiss listener of the web detail page's dialogs. Kind 1 (the save-picture dialog of
 * DispatchCallback): the page forgets the dialog it stored, so the next image download can offer a
 * new one.
 */
public final class WebDismissListener implements DialogInterface.OnDismissListener {
    public final WebDetailActivity activity;
    public final int kind;

    public WebDismissListener(WebDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.kind == 1) {
            this.activity.alertDialog = null;
        }
    }
}
