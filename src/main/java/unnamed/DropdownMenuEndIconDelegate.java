/*
 * End-icon behaviour for a text input whose field must be an AutoCompleteTextView: the icon
 * toggles the field's popup list, with two animators and extra handling for accessibility
 * services. initAnimators must run first, since it creates the animators setDropdownShowing uses
 * and fetches the accessibility manager that postDismissDropDown, onAccessibilityEvent and, for
 * input type 0, setUpEditText read. An accessibility-driven toggle stamps lastDismissTime and sets
 * dropdownTouched, and toggleDropdown then swallows one further toggle arriving within 300 ms.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.google.android.material.motion.MotionUtils;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.hihonor.search.R;

import java.util.WeakHashMap;

public final class DropdownMenuEndIconDelegate extends InputEndIconHandler {

    public final int hideDuration;
    public final int showDuration;
    public final TimeInterpolator easingInterpolator;
    public final ClickDispatcher3 clickListener = new ClickDispatcher3(this, 7);
    public final FocusChangeDispatcher focusChangeListener = new FocusChangeDispatcher(this, 2);
    public final DisplayCallback accessibilityDelegate = new DisplayCallback(this, 29);

    public AccessibilityManager accessibilityManager;
    public boolean dropdownEditable = false;
    public boolean dropdownTouched = false;
    public boolean dropdownShowing = false;
    /**
     * Starts at Long.MAX_VALUE so the elapsed time in toggleDropdown is negative until a stamp is
     * taken, which counts as stale and never swallows a toggle.
     */
    public long lastDismissTime = Long.MAX_VALUE;
    public AutoCompleteTextView autoCompleteTextView;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;

    public DropdownMenuEndIconDelegate(SearchInputController searchInputController) {
        super(searchInputController);
        // Both durations read the same theme attribute, falling back to 67 ms for showing and 50
        // ms for hiding when the theme does not set it.
        showDuration =
                MotionUtils.resolveThemeDuration(
                        searchInputController.getContext(), R.attr.motionDurationShort3, 67);
        hideDuration =
                MotionUtils.resolveThemeDuration(
                        searchInputController.getContext(), R.attr.motionDurationShort3, 50);
        easingInterpolator =
                MotionUtils.resolveThemeInterpolator(
                        searchInputController.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        AnimUtils.linearInterpolator);
    }

    /**
     * Under touch exploration, closes the popup of an editable field whose end icon has no focus,
     * then posts a follow-up task.
     */
    @Override
    public final void postDismissDropDown() {
        if (this.accessibilityManager.isTouchExplorationEnabled()
                && this.autoCompleteTextView.getInputType() != 0
                && !endIconView.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        // The follow-up task is posted in every case, whether or not the popup was closed.
        this.autoCompleteTextView.post(new DeferredTask(this, 28));
    }

    @Override
    public final int getEndIconContentDescription() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getEndIconDrawable() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @Override
    public final AccessibilityStateListener getAccessibilityDelegate() {
        return accessibilityDelegate;
    }

    @Override
    public final boolean isValidInputType(int inputType) {
        return inputType != 0;
    }

    @Override
    public final boolean isDropdownEditable() {
        return dropdownEditable;
    }

    @Override
    public final boolean isDropdownShowing() {
        return dropdownShowing;
    }

    @Override
    public final void setUpEditText(EditText editText) {

        if (editText instanceof AutoCompleteTextView) {
            this.autoCompleteTextView = (AutoCompleteTextView) editText;
            this.autoCompleteTextView.setOnTouchListener(new TouchDispatcher(this, 1));
            this.autoCompleteTextView.setOnDismissListener(
                    new DropdownDismissListener(this));
            this.autoCompleteTextView.setThreshold(0);
            TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.setErrorIconDrawable(null);
            // The accessibility manager is read only when the input type is 0; then, under touch
            // exploration, the end icon gets importance value 2.
            if (editText.getInputType() == 0 && accessibilityManager.isTouchExplorationEnabled()) {
                WeakHashMap tags = TagRegistry.tags;
                ViewCompat2.setImportantForAccessibility(this.endIconView, 2);
            }
            textInputLayout.setEndIconVisible(true);
        } else {
            throw new RuntimeException(
                    "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
    }

    @Override
    public final void setUpAccessibilityNodeInfo(AccessibilityNodeInfoCompat nodeInfo) {
        // A field with input type 0 is announced as a Spinner, and any hint text the node is
        // showing is cleared.
        if (autoCompleteTextView.getInputType() == 0) {
            nodeInfo.setClassName(Spinner.class.getName());
        }

        if (nodeInfo.unwrap().isShowingHintText()) {
            nodeInfo.unwrap().setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        // Acts only with accessibility on and input type 0. It toggles on a click, or on event
        // type 32768 while dropdownShowing is true but the popup has already closed, which brings
        // the flag back in step with the popup.
        if (accessibilityManager.isEnabled() && autoCompleteTextView.getInputType() == 0) {
            final boolean dropDownToggled =
                    event.getEventType() == 32768
                            && dropdownShowing
                            && !autoCompleteTextView.isPopupShowing();
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || dropDownToggled) {
                toggleDropdown();
                // Set after toggling, so a further toggleDropdown call within 300 ms is swallowed
                // once instead of reversing this toggle.
                dropdownTouched = true;
                lastDismissTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void initAnimators() {
        fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeInAnimator.setInterpolator(this.easingInterpolator);
        fadeInAnimator.setDuration(this.showDuration);
        fadeInAnimator.addUpdateListener(new ViewHeightUpdateListener(this, 2));
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnimator.setInterpolator(this.easingInterpolator);
        fadeOutAnimator.setDuration(this.hideDuration);
        fadeOutAnimator.addUpdateListener(new ViewHeightUpdateListener(this, 2));
        fadeOutAnimator.addListener(new ActionTask(this, 7));
        // Fetched only here; methods that read it throw NullPointerException if called before
        // initAnimators.
        accessibilityManager =
                (AccessibilityManager) this.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public final void onDetach() {
        // The null check covers detaching before setUpEditText ever received an
        // AutoCompleteTextView.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setDropdownShowing(boolean shouldShow) {
        // Acts only on a real change: the flag flips, the fade-in is cancelled and the fade-out
        // started; passing the current value does nothing.
        if (dropdownShowing != shouldShow) {
            this.dropdownShowing = shouldShow;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        // Elapsed time below 0 or above 300 ms marks the stamp stale and clears dropdownTouched.
        // Example: stamp 100 ms ago with dropdownTouched set is not stale, so the else branch only
        // clears the flag and the popup stays put; at 400 ms the flag is cleared first and the
        // popup toggles.
        long elapsed = System.currentTimeMillis() - lastDismissTime;
        boolean dropdownPopupDirty = elapsed < 0L || elapsed > 300L;
        if (dropdownPopupDirty) {
            dropdownTouched = false;
        }
        if (!dropdownTouched) {
            // The flag flips before showing or dismissing, so the branch reads the new state;
            // showing also requests focus first.
            setDropdownShowing(!dropdownShowing);
            if (dropdownShowing) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            dropdownTouched = false;
        }
    }
}
