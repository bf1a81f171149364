/*
 * Applies action-bar style display options to an androidx Toolbar behind the DecorToolbar
 * interface. setDisplayOptions XORs the new flags with the stored ones and reapplies only the
 * features whose bits changed: the navigation icon and its description, the logo, the title with
 * subtitle, and the custom view. updateLogo and updateNavigationContentDescription read the stored
 * displayOptions rather than taking an argument.
 */
package unnamed;

import androidx.appcompat.widget.DecorToolbar;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHelper implements DecorToolbar {
    public int defaultNavContentDescRes;
    public Drawable defaultNavIcon;
    public int displayOptions;
    public View customView;
    public Drawable logo;
    public Drawable defaultLogo;
    public Drawable navIcon;
    public CharSequence navContentDescription;
    public CharSequence subtitle;
    public Toolbar toolbar;
    public Window.Callback windowCallback;
    public CharSequence title;
    public boolean titleSet;
    public boolean homeAsUpEnabled;
    public ToolbarMenuPresenter menuPresenter;

    // flags: 1 = use logo, 2 = show icon/logo, 4 = home as up, 8 = show title, 16 = show custom view
    public final void setDisplayOptions(int options) {
        // Example: old 12 and new 8 give changed 4, so only the navigation icon is cleared and the
        // title is left alone.
        int changed = options ^ this.displayOptions;
        // Stored before the helpers below run, because they read this field.
        this.displayOptions = options;
        if (changed != 0) {
            Toolbar currentToolbar;
            if ((changed & 4) != 0) {
                if ((options & 4) != 0) {
                    updateNavigationContentDescription();
                }
                int homeFlag = this.displayOptions & 4;
                currentToolbar = this.toolbar;
                if (homeFlag != 0) {
                    Drawable drawable = this.navIcon;
                    if (drawable == null) {
                        // A set navIcon wins; otherwise the default icon, which may itself be
                        // null.
                        drawable = this.defaultNavIcon;
                    }
                    currentToolbar.setNavigationIcon(drawable);
                } else {
                    currentToolbar.setNavigationIcon(null);
                }
            }
            // Mask 3 covers both logo bits, so toggling either one recomputes the logo.
            if ((changed & 3) != 0) {
                this.updateLogo();
            }
            currentToolbar = this.toolbar;
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    currentToolbar.setTitle(this.title);
                    currentToolbar.setSubtitle(this.subtitle);
                } else {
                    currentToolbar.setTitle(null);
                    currentToolbar.setSubtitle(null);
                }
            }
            if ((changed & 16) != 0) {
                View view = this.customView;
                // With no custom view, the flag change is only recorded.
                if (view != null) {
                    if ((options & 16) != 0) {
                        currentToolbar.addView(view);
                    } else {
                        currentToolbar.removeView(view);
                    }
                }
            }
        }
    }

    public final void updateNavigationContentDescription() {
        int options = this.displayOptions;
        if ((options & 4) != 0) {
            // A null or empty description falls back to the default resource ID.
            if (TextUtils.isEmpty(this.navContentDescription)) {
                this.toolbar.setNavigationContentDescription(this.defaultNavContentDescRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navContentDescription);
            }
        }
    }

    public final void updateLogo() {
        Drawable drawable = null;
        int options = this.displayOptions;
        // Example: options 2 without bit 1 shows defaultLogo; 3 prefers logo and falls back to
        // defaultLogo; without bit 2 the logo is cleared to null.
        if ((options & 2) != 0) {
            if ((options & 1) != 0) {
                drawable = this.logo;
                if (drawable == null) {
                    drawable = this.defaultLogo;
                }
            } else {
                drawable = this.defaultLogo;
            }
        }
        this.toolbar.setLogo(drawable);
    }
}
