package unnamed;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.mainpage.presentation.page.result.WebAiSoPrivacyDialog;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegFeedbackFragment;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.ExpansionActivity;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyDefaultActivity;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper$2;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 根据 type 分派到不同回调逻辑的单参数函数。
 */
public final class LambdaAdapter implements Function1 {

    public final int type;

    public final Object target;

    public LambdaAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Dispatches on type; each case casts target, and some cast arg, to a fixed class, so a
     * mismatched pairing throws ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            Unit unit = Unit.INSTANCE;
            int type = this.type;
            Object target = this.target;
            // Any checked exception, such as a JSONException from reading the asset, is rethrown
            // unchanged through rethrow.
            switch (type) {
                case 0: {
                    Fragment fragment = (WebAiSoPrivacyDialog) target;
                    // Clicks are dropped when ClickDebouncer does not allow them, keyed by name
                    // with an 800 ms interval.
                    if (ClickDebouncer.isAllowed(800, "PrivacyDefaultActivity")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_personal_url",
                                new JSONObject(AssetUtils.readText("hihonor/search_address.json"))
                                        .getString("web_aiso_privacy_url"));
                        intent.setClass(fragment.requireActivity(), PrivacyDefaultActivity.class);
                        ActivityStarter starter = ActivityStarter.INSTANCE;
                        FragmentActivity activity = fragment.requireActivity();
                        ActivityStarter.startDefault(starter, intent, activity, 0, 0, 0, false, false, null, null, null, 956);
                    }
                    return unit;
                }
                case 1: {
                    NegFeedbackFragment fragment = (NegFeedbackFragment) target;
                    PopupWindow popupWindow = fragment.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return unit;
                }
                case 2: {
                    GuidePrivacyViewModel viewModel = (GuidePrivacyViewModel) target;
                    // Unboxing assumes arg is a non-null Boolean.
                    boolean dismissed = (Boolean) arg;
                    LogUtils utils = LogUtils.INSTANCE;
                    if (dismissed) {
                        LiveEventBus.INSTANCE.get("GuideConfigChangeEvent", String.class)
                                .post("GuideConfigEventPrivacyDismiss");
                        viewModel.markDone("isCheckEnd");
                        viewModel.reportEvent("isCheckEnd", "H00");
                    }
                    return unit;
                }
                case 3: {
                    AgreementEntryController controller = (AgreementEntryController) target;
                    Bundle bundle = new Bundle();
                    bundle.putString("tp_id", "H41");
                    PageRouter.getInstance().navigate("SettingTripartiteAgreementActivity", false,
                            controller.hostActivity, null, bundle);
                    return unit;
                }
                case 4: {
                    ChinaLicenseViewModel controller = (ChinaLicenseViewModel) target;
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
                    Intent intent = new Intent(dialog.getContext(), ExpansionActivity.class);
                    intent.putExtra("crossSwitchStatus", dialog.crossSwitchStatus);
                    intent.putExtra("aiPersonalizedSwitchStatus", dialog.aiPersonalizedSwitchStatus);
                    intent.putExtra("intent_from_yoyo_ai", true);
                    intent.putExtra("intent_flag", true);
                    intent.putExtra("tp_id", dialog.tpId);
                    intent.putExtra("sub_sp_id", dialog.subSpId);
                    dialog.authLauncher.launch(intent);
                    return unit;
                }
                case 6: {
                    HorizontalPadding padding = (HorizontalPadding) target;
                    View view = (View) arg;
                    // Left and right insets come from padding; top and bottom come from the view's
                    // own padding.
                    return new RectF(padding.left, view.getPaddingTop(), (float) view.getWidth() - padding.right,
                            (float) view.getHeight() - view.getPaddingBottom());
                }
                case 7: {
                    SettingsAboutActivity activity = (SettingsAboutActivity) target;
                    Intent intent = new Intent();
                    intent.putExtra("intent_personal_url",
                            new JSONObject(AssetUtils.readText("hihonor/search_address.json"))
                                    .getString("privacy_filing_icp"));
                    intent.setClass(activity, PrivacyDefaultActivity.class);
                    ActivityStarter.startDefault(ActivityStarter.INSTANCE, intent, activity, 0, 0, 0, false, false,
                            null, null, null, 956);
                    return unit;
                }
                case 8: {
                    EventReporter reporter = (EventReporter) target;
                    String failResult = (String) arg;
                    LinkedHashMap map = MapUtils.linkedMapOf("error_type", "0", "grs_scene", "4");
                    map.put("fail_result", failResult);
                    reporter.report("881301176", map);
                    return unit;
                }
                // Every type above 8 falls through here.
                default:
                    return RecyclerViewExposureHelper$2.invoke((RecyclerViewExposureHelper) target,
                            (ViewTreeObserver.OnGlobalLayoutListener) arg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
