/*
 * Exposure tracking event whose mode selects its behaviour. Mode 1 passes type 3 to TrackEvent and
 * flags the URL parameters for risk-device generation before the base preparation runs. Every
 * other mode passes type 2. Only mode 0 expands the __TIME__ macro itself, and only for
 * financial-platform URLs.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExposureEvent2 extends TrackEvent {
    public final int mode;

    public ExposureEvent2(int mode, String sceneName, String exposureKey) {
        super(mode != 1 ? 2 : 3, sceneName, exposureKey);
        this.mode = mode;
    }

    @Override
    public final void prepareParams() {
        switch (this.mode) {
            case 1:
                UrlParams urlParams = this.urlParams;
                if (urlParams != null) {
                    urlParams.setGenerateRiskDevice(true);
                }
                // The flag is set before super.prepareParams(), so the base preparation already
                // sees it.
                super.prepareParams();
                return;
            default:
                super.prepareParams();
                return;
        }
    }

    @Override
    public final String expandTimeMacro(String url) {
        String exposureBlock = "";
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                UrlParams params = this.urlParams;
                if (UrlUtils.isFinancialPlatformUrl(url)) {
                    if (params != null) {
                        exposureBlock = Long.valueOf(params.getTime()).toString();
                        if (exposureBlock == null) {
                            exposureBlock = "";
                        }
                    }
                    // Every occurrence is replaced, case-sensitively; with time 12345,
                    // "a?t=__TIME__" becomes "a?t=12345", and with no params the macro becomes
                    // empty.
                    return StringsKt.replace(url, "__TIME__", exposureBlock, false);
                }
                // In mode 0, other URLs are returned untouched, without the base expansion.
                return url;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                return super.expandTimeMacro(url);
        }
    }
}
