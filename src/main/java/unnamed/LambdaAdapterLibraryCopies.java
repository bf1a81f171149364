/*
 * Runs one callback body chosen by its type number. Each case casts the target, and the argument
 * where it uses one, to the types it expects. Most cases return Unit, case 6 returns a RectF, and
 * the default returns whatever the exposure helper's callback returns. A target of the wrong type
 * throws ClassCastException, and the JSON read in case 0 can throw out of the method.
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

import com.hihonor.search.feature.mainpage.presentation.page.result.WebAiSoPrivacyDialog;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegFeedbackFragment;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyDefaultActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper$2;

import org.json.JSONObject;
import kotlin.Unit;

/**
 * Types of LambdaAdapter.invoke, unchanged: no file creates a LambdaAdapter of type 0
 * (web AI privacy dialog link), 1 (negative-feedback popup), 2 (guide privacy dismiss), 3 (agreement
 * entry), 6 (horizontal padding rect) or above 8 (exposure helper layout listener), and they read
 * classes no file holds (ClickDebouncer, AssetUtils, ActivityStarter, GuidePrivacyViewModel,
 * AgreementEntryController, HorizontalPadding, RecyclerViewExposureHelper$2). Kept out of the build.
 */
public abstract class LambdaAdapterLibraryCopies {
    /**
     * target and arg are untyped so that one entry point serves every case, and the caller must
     * pass the pair that the chosen case casts to.
     */
    public static Object invoke(int type, Object target, Object arg) throws Exception {
        Unit unit = Unit.INSTANCE;
            switch (type) {
                case 0: {
                    Fragment fragment = (WebAiSoPrivacyDialog) target;
                    // The page opens only when the debouncer allows this key with 800; otherwise
                    // nothing starts and Unit is still returned.
                    if (ClickDebouncer.isAllowed(800, "PrivacyDefaultActivity")) {
                        Intent intent = new Intent();
                        // The URL comes from the web_aiso_privacy_url key of a bundled JSON asset,
                        // and a missing key or bad JSON throws out of invoke before any page
                        // starts.
                        intent.putExtra("intent_personal_url",
                                new JSONObject(AssetUtils.readText("hihonor/search_address.json"))
                                        .getString("web_aiso_privacy_url"));
                        intent.setClass(fragment.requireActivity(), PrivacyDefaultActivity.class);
                        ActivityStarter starter = ActivityStarter.INSTANCE;
                        FragmentActivity activity = fragment.requireActivity();
                        // requireActivity throws when the fragment is not attached, so the start
                        // needs a live host activity.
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
                    // Unboxing makes a null arg throw, and only true does any work.
                    boolean dismissed = (Boolean) arg;
                    LogUtils utils = LogUtils.INSTANCE;
                    if (dismissed) {
                        // The guide config event is posted first, then the step is marked done and
                        // reported, both under isCheckEnd.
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
                    // The agreement page gets tp_id H41 in its bundle, with the fragment-hosting
                    // activity as context.
                    bundle.putString("tp_id", "H41");
                    PageRouter.getInstance().navigate("SettingTripartiteAgreementActivity", false,
                            controller.hostActivity, null, bundle);
                    return unit;
                }
                case 6: {
                    HorizontalPadding padding = (HorizontalPadding) target;
                    View view = (View) arg;
                    // Left and right come from the padding holder, top and bottom from the view's
                    // own padding; e.g. width 1080 with right 48, and height 200 with bottom
                    // padding 16, gives a right edge of 1032 and a bottom of 184.
                    return new RectF(padding.left, view.getPaddingTop(), (float) view.getWidth() - padding.right,
                            (float) view.getHeight() - view.getPaddingBottom());
                }
                // Every type not matched above lands here and is treated as the exposure helper's
                // layout callback.
                default:
                    return RecyclerViewExposureHelper$2.invoke((RecyclerViewExposureHelper) target,
                            (ViewTreeObserver.OnGlobalLayoutListener) arg);
            }
    }
}
