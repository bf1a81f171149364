/*
 * A single Function1 whose behavior is picked by type, chosen at construction along with the
 * target object it acts on. invoke casts target, and the argument where it is used, to what the
 * chosen case needs, performs one UI or reporting action and returns Unit. Case 4 turns view-state
 * flags into a status value, cases 5 and 7 start activities, case 8 sends a failure event, and any
 * other type throws UnsupportedOperationException. Every throwable leaves invoke unchanged through
 * rethrow.
 */
package unnamed;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.ExpansionActivity;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyDefaultActivity;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 根据 type 分派到不同回调逻辑的单参数函数。
 */
public final class LambdaAdapter implements Function1 {

    public final int type;

    /**
     * The object the chosen case casts and acts on; if it does not match type, the cast throws
     * ClassCastException.
     */
    public final Object target;

    public LambdaAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            Unit unit = Unit.INSTANCE;
            int type = this.type;
            Object target = this.target;
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 6:
                    // Kinds no file creates; their bodies are in LambdaAdapterLibraryCopies (see there).
                    throw new UnsupportedOperationException("LambdaAdapter type " + type + " is not in the build");
                case 4: {
                    ChinaLicenseViewModel controller = (ChinaLicenseViewModel) target;
                    // For this case the argument must be a ViewStateData, and the result goes into
                    // the controller's pending-event LiveData.
                    ViewStateData flags = (ViewStateData) arg;
                    boolean loading = flags.isLoading;
                    PendingEventStore holder = controller.pendingEvents;
                    // Loading wins over the no-network and server-error flags; if no flag is set the
                    // status becomes 0. The values are NoticeView states (1 loading, 2 no network,
                    // 4 server error).
                    if (loading) {
                        holder.liveData.setValue(1);
                    } else if (flags.isError) {
                        holder.liveData.setValue(2);
                    } else if (flags.isServerError) {
                        holder.liveData.setValue(4);
                    } else {
                        holder.liveData.setValue(0);
                    }
                    return unit;
                }
                case 5: {
                    YOYOAISearchAuthDialog dialog = (YOYOAISearchAuthDialog) target;
                    // Opens ExpansionActivity through the dialog's auth launcher, passing the
                    // dialog's cross-switch status, the stored personalized-search setting, two
                    // source flags set to true and both tp ids.
                    Intent intent = new Intent(dialog.getContext(), ExpansionActivity.class);
                    intent.putExtra("crossSwitchStatus", dialog.getCrossSwitchStatus());
                    intent.putExtra("aiPersonalizedSwitchStatus", SettingStore.INSTANCE.isAisoPersonalized());
                    intent.putExtra("intent_from_yoyo_ai", true);
                    intent.putExtra("intent_flag", true);
                    intent.putExtra("tp_id", dialog.getTpId());
                    intent.putExtra("sub_sp_id", dialog.getSubTpId());
                    dialog.getAuthLauncher().launch(intent);
                    return unit;
                }
                case 7: {
                    SettingsAboutActivity activity = (SettingsAboutActivity) target;
                    Intent intent = new Intent();
                    // The URL comes from the privacy_filing_icp key of a bundled asset JSON; bad
                    // JSON or a missing key throws JSONException, which rethrow passes on
                    // unwrapped.
                    intent.putExtra("intent_personal_url",
                            new JSONObject(AppLog.readAssetFile(activity, "hihonor/search_address.json"))
                                    .getString("privacy_filing_icp"));
                    intent.setClass(activity, PrivacyDefaultActivity.class);
                    ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, activity, 0, 0, 0, false, false,
                            null, null, null, 956);
                    return unit;
                }
                case 8: {
                    Tracker2 reporter = (Tracker2) target;
                    String failResult = (String) arg;
                    // LinkedHashMap keeps insertion order: error_type, grs_scene, then fail_result
                    // taken from the argument, which must be a String.
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("error_type", "0");
                    map.put("grs_scene", "4");
                    map.put("fail_result", failResult);
                    // The map is sent under a fixed event id through the target reporter.
                    reporter.report("881301176", map);
                    return unit;
                }
                default:
                    throw new UnsupportedOperationException("LambdaAdapter type " + type + " is not in the build");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable, checked or
        // not, propagates; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
