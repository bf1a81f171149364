package unnamed;

import android.content.DialogInterface;

// DialogClickHandlerLibraryCopies.java: kinds 0 and 1 of DialogClickHandler, unchanged, kept out of
// the build (build-excludes.txt). They are the ad SDK's own splash and web exposure dialog clicks
// (ads_mobile_sdk.SplashExposureClicks / WebExposureClicks, which the ad SDK stand-in does not have), and no
// file creates the handler in these kinds; SelectMapAppDialog creates kind 2, which stays in DialogClickHandler.
final class DialogClickHandlerLibraryCopies implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    DialogClickHandlerLibraryCopies(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ads_mobile_sdk.SplashExposureClicks.handleDialogClick((ads_mobile_sdk.SplashExposureHelper) target, (ads_mobile_sdk.ExposureRecord) argument, dialogInterface, i);
                return;
            case 1:
                ads_mobile_sdk.WebExposureClicks.handleDialogClick((ads_mobile_sdk.WebExposureHelper) target, (ads_mobile_sdk.ExposureRecord) argument, dialogInterface, i);
                return;
        }
    }
}
