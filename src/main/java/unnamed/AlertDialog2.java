/*
 * Dialog that builds its alert layout from state kept in an AlertDialogHelper: onCreate inflates
 * the helper's layout, then shows, hides or rearranges each panel from the helper's fields. Those
 * fields are read in onCreate, so they must be set before the dialog is first created. The theme
 * id is resolved before the superclass constructor runs, and the helper is built right after it
 * from the dialog's context and window. Key presses go first to the helper's scroll view, and
 * setTitle keeps the helper's title and its title view in step both before and after onCreate.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.networkbench.R;

import java.util.WeakHashMap;

public final class AlertDialog2 extends AppCompatDialog implements DialogInterface {
    /**
     * Field initializers run after the superclass constructor, so getContext() and getWindow()
     * already carry the theme chosen by resolveTheme; the helper holds the state that onCreate,
     * the key handlers and setTitle read.
     */
    public final AlertDialogHelper controller = new AlertDialogHelper(getContext(), this, getWindow());

    public AlertDialog2(Context context, int i) {
        super(context, resolveTheme(i, context));
    }

    // A full resource id (package byte set) is used as is; otherwise the theme's alertDialogTheme is used.
    public static int resolveTheme(int i, Context context) {
        // For example, an id of 0x7f0e0001 has top byte 0x7f and is returned unchanged, while 0
        // falls through and becomes the resourceId of alertDialogTheme in the context's current
        // theme.
        if (((i >>> 24) & 255) >= 1) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Builds the alert in a fixed order: custom content, then message or list, the three buttons
     * and the title, and finally spacers, dividers, list padding and scroll indicators, which
     * depend on the panels the earlier steps left visible.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int i;
        int i2;
        View view;
        super.onCreate(bundle);
        AlertDialogHelper alertDialogHelper = this.controller;
        // setContentView must come first, because every findViewById below searches the tree
        // inflated from layoutRes.
        alertDialogHelper.dialog.setContentView(alertDialogHelper.layoutRes);
        Window window = alertDialogHelper.window;
        View findViewById = window.findViewById(R.id.parentPanel);
        View findViewById2 = findViewById.findViewById(R.id.topPanel);
        View findViewById3 = findViewById.findViewById(R.id.contentPanel);
        View findViewById4 = findViewById.findViewById(R.id.buttonPanel);
        ViewGroup viewGroup = (ViewGroup) findViewById.findViewById(R.id.customPanel);
        View view2 = alertDialogHelper.headerView;
        int i3 = 0;
        Context context = alertDialogHelper.context;
        // Custom content comes from headerView when it is set, otherwise from inflating the layout
        // resource id held in checkedItem, using the custom panel only for layout params without
        // attaching; with neither, there is no custom content.
        if (view2 != null) {
            view = view2;
        } else if (alertDialogHelper.checkedItem != 0) {
            view = LayoutInflater.from(context).inflate(alertDialogHelper.checkedItem, viewGroup, false);
        } else {
            view = null;
        }
        if (view != null) {
            i = 1;
        } else {
            i = 0;
        }
        // Window flag 131072 is set with an equal mask, so only that bit changes, when there is no
        // custom content or when canTextInput rejects it.
        if (i == 0 || !AlertDialogHelper.canTextInput(view)) {
            window.setFlags(131072, 131072);
        }
        if (i != 0) {
            // The custom content fills the R.id.custom frame at MATCH_PARENT both ways; cancelled
            // strips the frame's padding, and a present listView sets the custom panel's weight to
            // 0.
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R.id.custom);
            frameLayout.addView(view, new ViewGroup.LayoutParams(-1, -1));
            if (alertDialogHelper.cancelled) {
                frameLayout.setPadding(0, 0, 0, 0);
            }
            if (alertDialogHelper.listView != null) {
                ((CustomLinearLayoutParams) viewGroup.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // Without custom content the whole custom panel is GONE, which makes z false below and
            // lets the scroll indicators be set up.
            viewGroup.setVisibility(8);
        }
        View findViewById5 = viewGroup.findViewById(R.id.topPanel);
        View findViewById6 = viewGroup.findViewById(R.id.contentPanel);
        View findViewById7 = viewGroup.findViewById(R.id.buttonPanel);
        // Each call receives the panel found inside the custom panel and the matching panel from
        // parentPanel; the results are used as the title, content and button containers for the
        // rest of the method.
        ViewGroup resolveContainer = AlertDialogHelper.resolveContainer(findViewById5, findViewById2);
        ViewGroup resolveContainer2 = AlertDialogHelper.resolveContainer(findViewById6, findViewById3);
        View resolveContainer3 = AlertDialogHelper.resolveContainer(findViewById7, findViewById4);
        NestedScrollView nestedScrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        alertDialogHelper.scrollView = nestedScrollView;
        // Stored in the helper so onKeyDown and onKeyUp can route keys to it; it is made
        // non-focusable and nested scrolling is turned off.
        nestedScrollView.setFocusable(false);
        alertDialogHelper.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) resolveContainer2.findViewById(android.R.id.message);
        alertDialogHelper.messageView = textView;
        if (textView != null) {
            CharSequence charSequence = alertDialogHelper.message;
            // A null message hides the message view and removes it from the scroll view. If a list
            // exists, the list takes the scroll view's exact index in its parent at MATCH_PARENT
            // size; otherwise the whole content container is GONE.
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                textView.setVisibility(8);
                alertDialogHelper.scrollView.removeView(alertDialogHelper.messageView);
                if (alertDialogHelper.listView != null) {
                    ViewGroup viewGroup2 = (ViewGroup) alertDialogHelper.scrollView.getParent();
                    int indexOfChild = viewGroup2.indexOfChild(alertDialogHelper.scrollView);
                    viewGroup2.removeViewAt(indexOfChild);
                    viewGroup2.addView(alertDialogHelper.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    resolveContainer2.setVisibility(8);
                }
            }
        }
        // All three buttons share buttonHandler as their click listener. Each one is shown only
        // when it has non-empty text or an icon, and the icon is drawn on its left with bounds of
        // minWidth by minWidth.
        Button button = (Button) resolveContainer3.findViewById(android.R.id.button1);
        alertDialogHelper.positiveButton = button;
        ButtonClickHandler clickDispatcher6 = alertDialogHelper.buttonHandler;
        button.setOnClickListener(clickDispatcher6);
        // i2 collects the visible buttons: 1 positive, 2 negative, 4 neutral
        if (!TextUtils.isEmpty(alertDialogHelper.positiveText) || alertDialogHelper.positiveIcon != null) {
            alertDialogHelper.positiveButton.setText(alertDialogHelper.positiveText);
            Drawable drawable = alertDialogHelper.positiveIcon;
            if (drawable != null) {
                int i4 = alertDialogHelper.minWidth;
                drawable.setBounds(0, 0, i4, i4);
                alertDialogHelper.positiveButton.setCompoundDrawables(alertDialogHelper.positiveIcon, null, null, null);
            }
            alertDialogHelper.positiveButton.setVisibility(0);
            i2 = 1;
        } else {
            alertDialogHelper.positiveButton.setVisibility(8);
            i2 = 0;
        }
        Button button2 = (Button) resolveContainer3.findViewById(android.R.id.button2);
        alertDialogHelper.negativeButton = button2;
        button2.setOnClickListener(clickDispatcher6);
        if (!TextUtils.isEmpty(alertDialogHelper.negativeText) || alertDialogHelper.negativeIcon != null) {
            alertDialogHelper.negativeButton.setText(alertDialogHelper.negativeText);
            Drawable drawable2 = alertDialogHelper.negativeIcon;
            if (drawable2 != null) {
                int i5 = alertDialogHelper.minWidth;
                drawable2.setBounds(0, 0, i5, i5);
                alertDialogHelper.negativeButton.setCompoundDrawables(alertDialogHelper.negativeIcon, null, null, null);
            }
            alertDialogHelper.negativeButton.setVisibility(0);
            i2 |= 2;
        } else {
            alertDialogHelper.negativeButton.setVisibility(8);
        }
        Button button3 = (Button) resolveContainer3.findViewById(android.R.id.button3);
        alertDialogHelper.neutralButton = button3;
        button3.setOnClickListener(clickDispatcher6);
        if (!TextUtils.isEmpty(alertDialogHelper.neutralText) || alertDialogHelper.neutralIcon != null) {
            alertDialogHelper.neutralButton.setText(alertDialogHelper.neutralText);
            Drawable drawable3 = alertDialogHelper.neutralIcon;
            if (drawable3 != null) {
                int i6 = alertDialogHelper.minWidth;
                drawable3.setBounds(0, 0, i6, i6);
                alertDialogHelper.neutralButton.setCompoundDrawables(alertDialogHelper.neutralIcon, null, null, null);
            }
            alertDialogHelper.neutralButton.setVisibility(0);
            // With only the positive and neutral buttons shown, i2 ends as 1 | 4 = 5.
            i2 |= 4;
        } else {
            alertDialogHelper.neutralButton.setVisibility(8);
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // When the theme's alertDialogCenterButtons is non-zero, only a lone visible button (i2
        // exactly 1, 2 or 4) is centered horizontally with weight 0.5; for i2 = 5 or any other mix
        // nothing changes.
        if (typedValue.data != 0) {
            if (i2 == 1) {
                View view3 = alertDialogHelper.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view3.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                view3.setLayoutParams(layoutParams);
            } else if (i2 == 2) {
                View view4 = alertDialogHelper.negativeButton;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view4.getLayoutParams();
                layoutParams2.gravity = 1;
                layoutParams2.weight = 0.5f;
                view4.setLayoutParams(layoutParams2);
            } else if (i2 == 4) {
                View view5 = alertDialogHelper.neutralButton;
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view5.getLayoutParams();
                layoutParams3.gravity = 1;
                layoutParams3.weight = 0.5f;
                view5.setLayoutParams(layoutParams3);
            }
        }
        // With no visible button the whole button container is GONE, which makes z2 false below.
        if (i2 == 0) {
            resolveContainer3.setVisibility(8);
        }
        // A customView replaces the title template and is inserted first in the title container,
        // at full width and wrapped height; the icon and title text are then left untouched.
        if (alertDialogHelper.customView != null) {
            resolveContainer.addView(alertDialogHelper.customView, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(R.id.title_template).setVisibility(8);
        } else {
            alertDialogHelper.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The title row appears only for a non-empty title with showTitle set. The icon comes
            // from the resource id in listPosition when it is non-zero, else from the icon
            // drawable; with neither, the title takes the icon's padding and the icon is GONE.
            if (!TextUtils.isEmpty(alertDialogHelper.title) && alertDialogHelper.showTitle) {
                TextView textView2 = (TextView) window.findViewById(R.id.alertTitle);
                alertDialogHelper.titleView = textView2;
                textView2.setText(alertDialogHelper.title);
                int i7 = alertDialogHelper.listPosition;
                if (i7 != 0) {
                    alertDialogHelper.iconView.setImageResource(i7);
                } else {
                    Drawable drawable4 = alertDialogHelper.icon;
                    if (drawable4 != null) {
                        alertDialogHelper.iconView.setImageDrawable(drawable4);
                    } else {
                        alertDialogHelper.titleView.setPadding(alertDialogHelper.iconView.getPaddingLeft(), alertDialogHelper.iconView.getPaddingTop(), alertDialogHelper.iconView.getPaddingRight(), alertDialogHelper.iconView.getPaddingBottom());
                        alertDialogHelper.iconView.setVisibility(8);
                    }
                }
            } else {
                // Without a title, the template, the icon and the title container are all GONE, so
                // i3 stays 0 below.
                window.findViewById(R.id.title_template).setVisibility(8);
                alertDialogHelper.iconView.setVisibility(8);
                resolveContainer.setVisibility(8);
            }
        }
        // z records whether the custom panel is visible, i3 whether the title container is (1 or
        // 0), and z2 whether the button container is. The remaining steps choose spacers,
        // dividers, list padding and scroll indicators from these three values.
        boolean z = viewGroup.getVisibility() != 8;
        if (resolveContainer != null && resolveContainer.getVisibility() != 8) {
            i3 = 1;
        }
        boolean z2 = resolveContainer3.getVisibility() != 8;
        View spacerView;
        // When there are no buttons, the content container's textSpacerNoButtons view is made
        // visible.
        if (!z2 && (spacerView = resolveContainer2.findViewById(R.id.textSpacerNoButtons)) != null) {
            spacerView.setVisibility(0);
        }
        // With a title, the scroll view clips to its padding, and the title divider is shown only
        // when there is a message or a list; without a title, textSpacerNoTitle is shown instead.
        if (i3 != 0) {
            NestedScrollView nestedScrollView2 = alertDialogHelper.scrollView;
            if (nestedScrollView2 != null) {
                nestedScrollView2.setClipToPadding(true);
            }
            View dividerView = null;
            if (alertDialogHelper.message != null || alertDialogHelper.listView != null) {
                dividerView = resolveContainer.findViewById(R.id.titleDividerNoCustom);
            }
            if (dividerView != null) {
                dividerView.setVisibility(0);
            }
        } else {
            View findViewById8 = resolveContainer2.findViewById(R.id.textSpacerNoTitle);
            if (findViewById8 != null) {
                findViewById8.setVisibility(0);
            }
        }
        AlertController.RecycleListView recycleListView = alertDialogHelper.listView;
        // The instanceof test also skips a null list. Padding changes only when the title or the
        // buttons are missing: the top uses mPaddingTopNoTitle when there is no title, and the
        // bottom uses mPaddingBottomNoButtons when there are no buttons.
        if (recycleListView instanceof AlertController.RecycleListView) {
            if (!z2 || i3 == 0) {
                recycleListView.setPadding(recycleListView.getPaddingLeft(), i3 != 0 ? recycleListView.getPaddingTop() : recycleListView.mPaddingTopNoTitle, recycleListView.getPaddingRight(), z2 ? recycleListView.getPaddingBottom() : recycleListView.mPaddingBottomNoButtons);
            }
        }
        // Scroll indicators are set only when the custom panel is GONE, on the list if there is
        // one, otherwise on the scroll view.
        if (!z) {
            ViewGroup viewGroup4 = alertDialogHelper.listView;
            if (viewGroup4 == null) {
                viewGroup4 = alertDialogHelper.scrollView;
            }
            if (viewGroup4 != null) {
                // Bit 1 (top) follows the title and bit 2 (bottom) follows the buttons, and mask 3
                // lets setScrollIndicators set or clear both; a title with no buttons gives 1, the
                // top indicator only. The separate up and down indicator views are then removed
                // from the content container.
                int i8 = (z2 ? 2 : 0) | i3;
                View findViewById9 = window.findViewById(R.id.scrollIndicatorUp);
                View findViewById10 = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap weakHashMap = TagRegistry.tags;
                ViewCompat.setScrollIndicators(viewGroup4, i8, 3);
                if (findViewById9 != null) {
                    resolveContainer2.removeView(findViewById9);
                }
                if (findViewById10 != null) {
                    resolveContainer2.removeView(findViewById10);
                }
            }
        }
        // The adapter is attached only when both the list and the adapter exist. A checkedPosition
        // above -1, such as 2, is checked and scrolled to, while -1 leaves nothing checked.
        AlertController.RecycleListView viewGroup5 = alertDialogHelper.listView;
        if (viewGroup5 != null) {
            ListAdapter listAdapter = alertDialogHelper.listAdapter;
            if (listAdapter != null) {
                viewGroup5.setAdapter(listAdapter);
                int i9 = alertDialogHelper.checkedPosition;
                if (i9 > -1) {
                    viewGroup5.setItemChecked(i9, true);
                    viewGroup5.setSelection(i9);
                }
            }
        }
    }

    /**
     * The scroll view gets each key first, and a true from executeKeyEvent consumes it; while
     * scrollView is null, as before onCreate, keys go straight to the superclass.
     */
    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Key releases follow the same routing as onKeyDown.
     */
    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    /**
     * The title is stored in the helper so onCreate can show it, and the view is updated directly
     * only once titleView has been set.
     */
    @Override // android.app.Dialog
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        AlertDialogHelper alertDialogHelper = this.controller;
        alertDialogHelper.title = charSequence;
        TextView textView = alertDialogHelper.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
