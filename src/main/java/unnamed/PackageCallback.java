/*
 * Callback invoked with a package name. For both classId values it logs a dialog event and opens
 * navigation through AppLog with the stored context, the two scale values and the schema. Any
 * non-zero classId also saves the package name as the remembered map app.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PackageCallback implements Function1 {
    public final int classId;
    public final String $schema;
    public final AiTrackBean $trackBean;
    public final Double $xScale;
    public final Double $xxScale;
    public final AppAiClickDialogFragment fragment;
    public final Context $context;

    @Override
    public final Object invoke(Object obj) {
        // Both branches make the same call; the per-mode work is chosen again inside
        // invoke(String).
        switch (this.classId) {
            case 0:
                return invoke((String) obj);
            default:
                return invoke((String) obj);
        }
    }

    public PackageCallback(AppAiRememberDialogFragment appAiClickDialogFragment, AiTrackBean aiTrackBean, Context context, Double d, Double d2, String str, int i) {
        this.classId = i;
        this.fragment = appAiClickDialogFragment;
        this.$trackBean = aiTrackBean;
        this.$context = context;
        this.$xScale = d;
        this.$xxScale = d2;
        this.$schema = str;
    }

    public final Unit invoke(String str) {
        switch (this.classId) {
            case 0:
                // Throws on a null package name before anything is logged.
                Intrinsics.checkNotNullParameter(str, "pkName");
                AppLog.logDialogEvent("0", "72", str, this.$trackBean);
                AppLog.openNavigation(this.$context, str, this.$xScale, this.$xxScale, this.$schema);
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "pkName");
                AppLog.logDialogEvent("0", "73", str, this.$trackBean);
                // The name is stored before navigation is opened, so it is saved even if
                // openNavigation throws.
                SettingStore.INSTANCE.putString("key_aiso_remember_map_app", str);
                AppLog.openNavigation(this.$context, str, this.$xScale, this.$xxScale, this.$schema);
                break;
        }
        return Unit.INSTANCE;
    }
}
