/*
 * Holds the state used to build an AppCompat alert dialog: layout resource IDs read once from the
 * theme's alertDialogStyle, the text, icon and click message of each of the three buttons, and the
 * views that are filled in later. The constructor reads the style and turns off the window title.
 * setButton stores a button's text and wraps its listener in a Message from a handler bound to the
 * dialog. The static helpers scan a view tree for text editors, toggle scroll indicators and
 * choose which container view to use.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import com.networkbench.R;

public final class AlertDialogHelper {

    /**
     * Layout resource IDs are set in the constructor and are 0 when the style leaves an attribute
     * unset.
     */
    public final int layoutRes;
    public final int listLayoutRes;
    public final int multiChoiceLayoutRes;
    public final int singleChoiceLayoutRes;
    public final int listItemLayoutRes;
    /**
     * True when the style does not set the attribute.
     */
    public final boolean showTitle;

    public View customView;

    public CharSequence title;
    public CharSequence message;

    public AlertController.RecycleListView listView;
    public View customTitleView;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public NestedScrollView scrollView;

    public int listPosition = 0;
    public int checkedItem;
    public Drawable icon;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public final int minWidth;

    public final AppCompatDialog dialog;

    public final Context context;

    public boolean cancelled = false;
    public final Window window;

    public ListAdapter listAdapter;
    public final ButtonClickHandler buttonHandler = new ButtonClickHandler(this, 0);
    /**
     * Starts at -1, which is below any valid list position.
     */
    public int checkedPosition = -1;

    public final DialogMessageHandler dialogHandler;

    /**
     * Returns true when the view or any descendant reports itself as a text editor. The search
     * goes depth first, visits each group's children from last to first and stops at the first
     * match. A view that is neither an editor nor a group gives false. For example, a layout
     * holding a TextView and then an EditText returns true on its first child check, which is the
     * EditText.
     */
    public static boolean canTextInput(View view) {
        boolean isEditText = false;
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            while (true) {
                if (childCount > 0) {
                    int i = childCount - 1;
                    if (canTextInput(viewGroup.getChildAt(i))) {
                        isEditText = true;
                        break;
                    }
                    childCount = i;
                } else {
                    break;
                }
            }
        }
        return isEditText;
    }

    /**
     * Stores the text and click message of one standard button and clears that button's icon. A
     * null listener leaves the message null. Otherwise the message comes from the dialog's
     * handler, with what set to whichButton and obj set to the listener. Any constant other than
     * BUTTON_POSITIVE, BUTTON_NEUTRAL or BUTTON_NEGATIVE throws IllegalArgumentException.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = null;
        if (listener != null) {
            msg = dialogHandler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE: {
                positiveText = text;
                positiveMessage = msg;
                positiveIcon = null;
                break;
            }
            case DialogInterface.BUTTON_NEUTRAL: {
                neutralText = text;
                neutralMessage = msg;
                neutralIcon = null;
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                negativeText = text;
                negativeMessage = msg;
                negativeIcon = null;
                break;
            }
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Creates a new helper for managing {@code AlertDialog} construction.
     *
     * @param context Context to get resources from
     * @param dialog  The dialog whose content is built by this helper.
     * @param window  The {@code Window} of that dialog.
     */
    public AlertDialogHelper(Context context, AppCompatDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.dialogHandler = new DialogMessageHandler(dialog);

        // The array is indexed by position within AttributeIds.progressAttrIds, not by attribute
        // ID, so each index read below must match that array's order.
        TypedArray attributes = context.obtainStyledAttributes(null, AttributeIds.progressAttrIds, R.attr.alertDialogStyle, 0);
        this.layoutRes = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.listLayoutRes = attributes.getResourceId(4, 0);
        this.multiChoiceLayoutRes = attributes.getResourceId(5, 0);
        this.singleChoiceLayoutRes = attributes.getResourceId(7, 0);
        this.listItemLayoutRes = attributes.getResourceId(3, 0);
        this.showTitle = attributes.getBoolean(6, true);
        this.minWidth = attributes.getDimensionPixelSize(1, 0);
        // Recycling hands the TypedArray back for reuse, so no attribute may be read after this
        // line.
        attributes.recycle();

        /* Never request a window title */
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public Drawable positiveIcon;

    public Drawable negativeIcon;

    public Drawable neutralIcon;

    /**
     * Shows each indicator only while the view can still scroll that way, -1 meaning up and 1
     * meaning down. INVISIBLE keeps the indicator's space in the layout. A null indicator is
     * skipped.
     */
    public static void updateScrollIndicators(final View scrollView, View indicatorUp,
                                              View indicatorDown) {
        if (indicatorUp != null) {
            indicatorUp.setVisibility(scrollView.canScrollVertically(-1)
                    ? View.VISIBLE : View.INVISIBLE);
        }

        if (indicatorDown != null) {
            indicatorDown.setVisibility(scrollView.canScrollVertically(1)
                    ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Returns the fallback when preferred is null. Otherwise it detaches the fallback from its
     * parent and returns preferred, so only one of them stays in the layout. A ViewStub is
     * inflated and the inflated view is returned, and if both arguments are null the result is
     * null.
     */
    public static ViewGroup resolveContainer(View preferred, View fallback) {
        if (preferred == null) {
            return fallback instanceof ViewStub
                    ? (ViewGroup) ((ViewStub) fallback).inflate()
                    : (ViewGroup) fallback;
        } else {
            if (fallback != null) {
                final ViewParent parent = fallback.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(fallback);
                }
            }
            return preferred instanceof ViewStub
                    ? (ViewGroup) ((ViewStub) preferred).inflate()
                    : (ViewGroup) preferred;
        }
    }
}
