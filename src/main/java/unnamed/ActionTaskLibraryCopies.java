package unnamed;

import android.animation.Animator;

/**
 * The kind-7 case of ActionTask.onAnimationEnd moved here unchanged (kept out of the build): the fade-out end
 * of the text field's dropdown end icon (the Material library's decompiled DropdownMenuEndIconDelegate). Only
 * DropdownMenuEndIconDelegate creates ActionTask kind 7, and no file creates DropdownMenuEndIconDelegate
 * (the Material library builds its own), so the closure no longer reaches it or DisplayCallback through it.
 */
final class ActionTaskLibraryCopies {
    public final int kind = 7;
    public Object target;

    public final void onAnimationEnd(Animator animator) {
        Object obj = this.target;
        switch (kind) {
            case 7:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) obj;
                // The dropdown is hidden first, then the fade-in starts.
                dropdownMenuEndIconDelegate.hideDropdown();
                dropdownMenuEndIconDelegate.fadeInAnimator.start();
                return;
        }
    }
}
