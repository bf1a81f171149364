/*
 * Accessibility delegate that serves several widgets, with the kind code given at construction
 * choosing the branch each callback runs. The target field holds the widget or owner that the
 * branch casts to: kind 0 an EditTextLayoutHolder, 1 a BannerIndicatorViewPager, 2 a
 * HotSearchIndicatorViewPager, 3 a SearchEngineActivity, 4 an HwAlphaIndexerListView, 5 an
 * HwCounterTextLayout. Each branch casts target without checking, so a kind paired with the wrong
 * target type fails with ClassCastException when that callback runs. A kind with no matching case
 * in a callback falls through to the platform default for that callback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.feature.setting.SearchEngineActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwalphaindexerlistview.widget.HwAlphaIndexerListView;
import com.hihonor.uikit.hwedittext.widget.HwCounterTextLayout;
import com.hihonor.uikit.hwedittext.widget.HwErrorTipTextLayout;

import okhttp3.internal.Util;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityDelegateHelper extends View.AccessibilityDelegate {
    /**
     * Selects the branch in every callback. The typed constructors fix it at 4, 5 or 6, while the
     * general constructor takes any value and is the only way to get kinds 0 to 3.
     */
    public int kind;
    /**
     * Kept as Object and cast per branch, so it must match the kind (see above).
     */
    public final Object target;

    public AccessibilityDelegateHelper(HwAlphaIndexerListView target) {
        this((Object) target,4);
    }

    public AccessibilityDelegateHelper(HwCounterTextLayout target) {
        this((Object) target,5);
    }

    public AccessibilityDelegateHelper(HwErrorTipTextLayout target) {
        this((Object) target,6);
    }

    /**
     * Stores the pair as given, with no check that the kind and target type agree.
     */
    public AccessibilityDelegateHelper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kinds 4, 5 and 6 skip even the default when host or event is null, so nothing is filled in.
     * Every other kind always calls the default.
     */
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 4:
                if (host != null && event != null) {
                    super.onInitializeAccessibilityEvent(host, event);
                    HwAlphaIndexerListView hwAlphaIndexerListView = (HwAlphaIndexerListView) target;
                    // With no current letter, the event keeps only what the default filled in.
                    if (hwAlphaIndexerListView.getCurrentLetter() != null) {
                        // The spoken description comes from the indexer's letter-description
                        // lookup, while the letter itself is added to the event text, so services
                        // get both.
                        String str = hwAlphaIndexerListView.getLetterDescriptions().get(hwAlphaIndexerListView.getCurrentLetter());
                        event.getText().add(hwAlphaIndexerListView.getCurrentLetter());
                        event.setContentDescription(str);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                if (host != null && event != null) {
                    super.onInitializeAccessibilityEvent(host, event);
                    // Replaces the class name the default set from the host view, so services see
                    // the widget's own name.
                    event.setClassName("HwCounterTextLayout");
                    return;
                }
                return;
            case 6:
                if (host != null && event != null) {
                    super.onInitializeAccessibilityEvent(host, event);
                    // Kind 6 only renames the event here, and its node info uses the default
                    // branch.
                    event.setClassName("HwErrorTipTextLayout");
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    /**
     * Only kinds 0, 3 and 5 change node info. Kinds 4 and 6 get the platform default here.
     */
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        int i = this.kind;
        String str;
        HwCounterTextLayout layout;
        EditText editText;
        CharSequence rawResult;
        switch (i) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // The edit text is read from the holder's layout on every call, so the label
                // follows whichever EditText the layout holds now. If there is none, the node
                // stays unlabeled.
                editText = ((EditTextLayoutHolder) this.target).layout.getEditText();
                if (editText != null) {
                    accessibilityNodeInfo.setLabeledBy(editText);
                }
                return;
            case 3:
                // Unlike kind 5, which skips silently on null, kind 3 throws on a null host or
                // info, and also throws if the node has no text.
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                rawResult = accessibilityNodeInfo.getText();
                Intrinsics.checkNotNullExpressionValue(rawResult, "getText(...)");
                // Every match of the activity's quotePattern becomes one space. The cleaned string
                // goes into both text and content description, so services reading either field
                // get the same words.
                str = ((SearchEngineActivity) this.target).quotePattern.replace(rawResult, " ");
                accessibilityNodeInfo.setText(str);
                accessibilityNodeInfo.setContentDescription(str);
                return;
            case 5:
                if (!(view == null || accessibilityNodeInfo == null)) {
                    super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                    accessibilityNodeInfo.setClassName("HwCounterTextLayout");
                    layout = (HwCounterTextLayout) this.target;
                    // The label target is only set when the layout has one.
                    if (layout.getLabelForView() != null) {
                        accessibilityNodeInfo.setLabelFor(layout.getLabelForView());
                    }
                    CharSequence error = layout.getError();
                    // A null or empty error leaves the node valid. A non-empty error marks it
                    // invalid and attaches the message.
                    if (!TextUtils.isEmpty(error)) {
                        accessibilityNodeInfo.setContentInvalid(true);
                        accessibilityNodeInfo.setError(error);
                    }
                }
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    /**
     * Every kind forwards to the platform default unchanged.
     */
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        int i = this.kind;
        switch (i) {
            case 5:
                super.onPopulateAccessibilityEvent(host, event);
                return;
            case 6:
                super.onPopulateAccessibilityEvent(host, event);
                return;
            default:
                super.onPopulateAccessibilityEvent(host, event);
                return;
        }
    }

    /**
     * Kinds 1 and 2 watch child focus events to update their pager before the event is forwarded.
     * Both throw on any null argument.
     */
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        boolean onRequestSendAccessibilityEvent;
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "host");
                Intrinsics.checkNotNullParameter(view, "child");
                Intrinsics.checkNotNullParameter(accessibilityEvent, "event");
                // The pager records accessibility focus and its clearing before the event is sent
                // on.
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    ((BannerIndicatorViewPager) target).updateAccessibilityPause(true);
                }
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                    ((BannerIndicatorViewPager) target).updateAccessibilityPause(false);
                }
                // The pause state is updated before forwarding, and the default's answer decides
                // whether the event travels further up.
                onRequestSendAccessibilityEvent = super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
                LogUtils logUtils = LogUtils.INSTANCE;
                Util.toHexString(view.hashCode());
                accessibilityEvent.toString();
                return onRequestSendAccessibilityEvent;
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "host");
                Intrinsics.checkNotNullParameter(view, "child");
                Intrinsics.checkNotNullParameter(accessibilityEvent, "event");
                // Kind 2: when a child gains accessibility focus, isInitialized is set and
                // cancelAutoSlide is called. When focus is cleared, the flag is reset and
                // scheduleAutoSlide is called again.
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    ((HotSearchIndicatorViewPager) target).isInitialized = true;
                    ((HotSearchIndicatorViewPager) target).cancelAutoSlide();
                    LogUtils logUtils2 = LogUtils.INSTANCE;
                }
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                    ((HotSearchIndicatorViewPager) target).isInitialized = false;
                    ((HotSearchIndicatorViewPager) target).scheduleAutoSlide();
                    LogUtils logUtils2 = LogUtils.INSTANCE;
                }
                // The event is forwarded whatever its type, and only the two focus types change
                // pager state.
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            default:
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
    }
}
