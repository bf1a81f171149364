/*
 * Handles two callbacks from an AI search authorization dialog, and classId, fixed at
 * construction, picks which one runs. With classId 0 it receives an item index and a flag, and
 * writes the flag into that dialog item's enabled field. Any other classId receives an anchor view
 * and an app bean, and shows the bean's description in a tooltip bubble pointing at the view. The
 * bubble is kept on the dialog through getBubblePop and setBubblePop. It is created and styled
 * once, then reused on later taps.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.feed.utils.HwDisplayUtils;
import com.hihonor.search.R;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AuthDialogTipAction implements Function2 {
    /**
     * Selects the branch in invoke; every value other than 0 takes the tooltip branch.
     */
    public final int classId;
    public final YOYOAISearchAuthDialog dialog;

    public AuthDialogTipAction(YOYOAISearchAuthDialog yOYOAISearchAuthDialog, int i) {
        this.classId = i;
        this.dialog = yOYOAISearchAuthDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        YOYOAISearchAuthDialog yOYOAISearchAuthDialog = this.dialog;
        switch (i) {
            case 0:
                // The casts expect the caller to pass an Integer and a Boolean; other types throw
                // ClassCastException.
                int intValue = ((Integer) obj).intValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                int i2 = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                BaseCounter baseCounter = (BaseCounter) ListUtils.getOrNull(intValue, yOYOAISearchAuthDialog.getItems());
                // When the lookup gives null, nothing is changed and the call still returns Unit.
                if (baseCounter != null) {
                    baseCounter.enabled = booleanValue;
                }
                return unit;
            default:
                final View view = (View) obj;
                EnhancedServiceAppBean enhancedServiceAppBean = (EnhancedServiceAppBean) obj2;
                int i3 = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                String str = enhancedServiceAppBean.desc;
                // A null, empty or whitespace-only description shows nothing and leaves any open
                // bubble as it is.
                if (str != null && !StringsKt.isBlank(str)) {
                    HnBubblePop hnBubblePop = yOYOAISearchAuthDialog.getBubblePop();
                    if (hnBubblePop != null) {
                        // Closes a bubble still open from an earlier tap before the same bubble is
                        // reused for this one.
                        hnBubblePop.dismiss();
                    }
                    if (yOYOAISearchAuthDialog.getBubblePop() == null) {
                        // Styling runs only when the bubble is first created, so a reused bubble
                        // keeps these colors and flags.
                        yOYOAISearchAuthDialog.setBubblePop(new HnBubblePop(view.getContext(), 258));
                        HnBubblePop hnBubblePop2 = yOYOAISearchAuthDialog.getBubblePop();
                        if (hnBubblePop2 != null) {
                            Context context = view.getContext();
                            Object obj3 = ColorHolder.lock;
                            hnBubblePop2.setBubbleColor(ColorResolver.getColor(context, R.color.magic_color_tooltips_bg));
                        }
                        HnBubblePop hnBubblePop3 = yOYOAISearchAuthDialog.getBubblePop();
                        if (hnBubblePop3 != null) {
                            hnBubblePop3.setMessageColor(ColorResolver.getColor(view.getContext(), R.color.magic_color_primary));
                        }
                        HnBubblePop hnBubblePop4 = yOYOAISearchAuthDialog.getBubblePop();
                        if (hnBubblePop4 != null) {
                            hnBubblePop4.setBubbleFocusable(true);
                        }
                        HnBubblePop hnBubblePop5 = yOYOAISearchAuthDialog.getBubblePop();
                        if (hnBubblePop5 != null) {
                            hnBubblePop5.setIsShowAnim(false);
                        }
                        // A failure while reading the layout direction is only logged, and the
                        // bubble is still used.
                        try {
                            HnBubblePop hnBubblePop6 = yOYOAISearchAuthDialog.getBubblePop();
                            if (hnBubblePop6 != null) {
                                Context context2 = view.getContext();
                                hnBubblePop6.setIsRtlLayout(ViewUtils2.isRtl(context2));
                            }
                        } catch (Throwable th) {
                            LogUtils.INSTANCE.e("YOYOAISearchAuthDialog", th);
                        }
                    }
                    HnBubblePop hnBubblePop7 = yOYOAISearchAuthDialog.getBubblePop();
                    // Showing is skipped when the bubble is already visible, or when the dialog's
                    // context is a FragmentActivity that is destroyed or finishing. A context of
                    // any other type passes both checks.
                    if (hnBubblePop7 == null || !hnBubblePop7.isShowing()) {
                        Context context3 = yOYOAISearchAuthDialog.getContext();
                        FragmentActivity activity = context3 instanceof FragmentActivity ? (FragmentActivity) context3 : null;
                        if (activity == null || !activity.isDestroyed()) {
                            Context context4 = yOYOAISearchAuthDialog.getContext();
                            FragmentActivity activity2 = context4 instanceof FragmentActivity ? (FragmentActivity) context4 : null;
                            if (activity2 == null || !activity2.isFinishing()) {
                                HnBubblePop hnBubblePop8 = yOYOAISearchAuthDialog.getBubblePop();
                                if (hnBubblePop8 != null) {
                                    // Anchor, arrow and message are set before show(). The arrow
                                    // starts as TOP and may be changed once the bubble is shown.
                                    hnBubblePop8.setAnchorView(view);
                                }
                                HnBubblePop hnBubblePop9 = yOYOAISearchAuthDialog.getBubblePop();
                                if (hnBubblePop9 != null) {
                                    hnBubblePop9.setArrowDirection(HnBubbleStyle.ArrowDirection.TOP);
                                }
                                HnBubblePop hnBubblePop10 = yOYOAISearchAuthDialog.getBubblePop();
                                if (hnBubblePop10 != null) {
                                    hnBubblePop10.setMessage(str);
                                }
                                HnBubblePop hnBubblePop11 = yOYOAISearchAuthDialog.getBubblePop();
                                if (hnBubblePop11 != null) {
                                    hnBubblePop11.setArrowInCenter(true);
                                }
                                HnBubblePop hnBubblePop12 = yOYOAISearchAuthDialog.getBubblePop();
                                if (hnBubblePop12 != null) {
                                    hnBubblePop12.setApplySafeInsets(false);
                                }
                                HnBubblePop hnBubblePop13 = yOYOAISearchAuthDialog.getBubblePop();
                                if (hnBubblePop13 != null) {
                                    hnBubblePop13.setBubbleEdgeSpace(0);
                                }
                                HnBubblePop hnBubblePop14 = yOYOAISearchAuthDialog.getBubblePop();
                                if (hnBubblePop14 != null) {
                                    hnBubblePop14.show();
                                }
                                HnBubblePop hnBubblePop15 = yOYOAISearchAuthDialog.getBubblePop();
                                HwTextView textView;
                                // Looks up the bubble's text view by id. If the bubble or that
                                // view is missing, the arrow stays TOP.
                                if (hnBubblePop15 != null && (textView = (HwTextView) hnBubblePop15.findViewById(R.id.popup_text)) != null) {
                                    textView.setText(str);
                                    float measureText = textView.measureText(new TextPaint(), str);
                                    // getLocationOnScreen puts x at index 0 and y at index 1; only
                                    // y is used.
                                    int[] iArr = new int[2];
                                    view.getLocationOnScreen(iArr);
                                    // Room below the anchor is the screen height minus the
                                    // anchor's y and the measured text width. Example: with height
                                    // 2400, y 2200 and width 120, 2400 - 2320 = 80 is under 150,
                                    // so the arrow becomes AUTO. With y 1000 the result is 1280,
                                    // and the arrow stays TOP.
                                    if (HwDisplayUtils.INSTANCE.getScreenHeight(textView.getContext()) - (iArr[1] + measureText) < 150.0f) {
                                        hnBubblePop15.setArrowDirection(HnBubbleStyle.ArrowDirection.AUTO);
                                    } else {
                                        hnBubblePop15.setArrowDirection(HnBubbleStyle.ArrowDirection.TOP);
                                    }
                                }
                                if (hnBubblePop15 != null) {
                                    // Sets a 2 dp arrow spacing, converted to pixels with the
                                    // application context. This runs whenever the bubble exists,
                                    // even if the text view was not found.
                                    hnBubblePop15.setArrowPointSpace(ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 2));
                                }
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
