/*
 * DialogFragment from the androidx library that gives its AlertDialog anchor information through
 * the DialogEx class, found by reflection. Anchor data comes from two sources. show searches the
 * decor view of the activity set through setActivity for a tagged anchor id and stores it in the
 * arguments. setAnchorView stores a view and optional coordinates directly. onStart passes each
 * source it finds to DialogEx, then starts the dialog, unless disableStart has put the start on
 * hold.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.lang.reflect.Method;

/**
 * DialogFragment that passes anchor information for its AlertDialog to DialogEx.
 *
 * @see com.hihonor.uikit.hwdialogpattern.HwDialogFragment
 *
 */
public class HwDialogFragmentX extends DialogFragment {
    /**
     * onStart skips each DialogEx call whose reflective method lookup returns null.
     */
    private static final String dialogExClassName = "com.hihonor.android.widget.DialogEx";
    /**
     * Argument keys shared by findAndStoreAnchor, which writes them, and onStart, which reads
     * them.
     */
    private static final String anchorViewIdKey = "anchor_view_id";
    private static final String enableFollowHandKey = "enable_follow_hand";
    /**
     * View anchor set by the caller. It is kept across starts and is applied on each start while
     * it is not null.
     */
    private View anchorView;
    /**
     * Recommended x and y coordinates; -1 in both means none were given.
     */
    private int anchorParamOne = -1;
    private int anchorParamTwo = -1;
    private Activity activity;
    /**
     * While false, onStart stops the fragment instead of starting it, until enableStart runs.
     */
    private boolean startEnabled = true;

    /**
     * Returns at once when setActivity was never called. Otherwise it resolves both tag key ids by
     * name in the androidhnext package and searches the window's decor view.
     */
    private void applyAnchorFromResources() {
        if (activity == null) {
            return;
        }
        if (activity.getWindow() != null) {
            int anchorLayoutId = activity.getResources().getIdentifier(
                    "magic_dialog_anchor_view_id", "id", "androidhnext");
            int enableFollowHandId = activity.getResources().getIdentifier(
                    "magic_dialog_enable_follow_hand", "id", "androidhnext");
            View rootView = activity.getWindow().getDecorView();
            findAndStoreAnchor(rootView, anchorLayoutId, enableFollowHandId);
        }
    }

    /**
     * Set the anchor View for the dialog box.
     *
     * @param anchorView The anchor View for the dialog box.
     */
    public void setAnchorView(View anchorView) {
        // Leaves any earlier coordinates in place; only the three-argument overload changes them.
        this.anchorView = anchorView;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Arguments are filled before super.show because onStart reads them once the dialog
        // starts.
        applyAnchorFromResources();
        super.show(fragmentManager, tag);
    }

    /**
     * Set the anchor View and the X-axis and Y-axis values passed along with it.
     * When both values are -1, only the anchor View is passed.
     *
     * @param anchorView The anchor View for the dialog box.
     * @param recommendX The value for the X-axis.
     * @param recommendY The value for the Y-axis.
     */
    public void setAnchorView(View anchorView, int recommendX, int recommendY) {
        this.anchorView = anchorView;
        // -1 for both coordinates selects the two-argument DialogEx.setAnchorView in onStart. Any
        // other pair, even one with a single -1, selects the four-argument form.
        this.anchorParamOne = recommendX;
        this.anchorParamTwo = recommendY;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        applyAnchorFromResources();
        return super.show(transaction, tag);
    }

    /**
     * Pre-order, depth-first search: a parent's tag is read before its children's, and children
     * are visited in index order. The first match stores the id and flag and returns true, which
     * ends every enclosing loop. The anchor tag must be an Integer and the follow-hand tag a
     * Boolean, or the casts throw ClassCastException; a missing follow-hand tag means false.
     */
    private boolean findAndStoreAnchor(View parent, int anchorLayoutId, int enableFollowHandId) {
        if (parent == null) {
            return false;
        }

        Object value = parent.getTag(anchorLayoutId);
        if (value != null) {
            int anchorViewId = (Integer) value;
            value = parent.getTag(enableFollowHandId);
            boolean enableFollowHand = false;

            if (value != null) {
                enableFollowHand = (boolean) value;
            }
            Bundle arguments = getArguments();
            // Creates and attaches a bundle when none was set so the values reach onStart.
            if (arguments == null) {
                arguments = new Bundle();
                setArguments(arguments);
            }
            arguments.putInt(anchorViewIdKey, anchorViewId);
            arguments.putBoolean(enableFollowHandKey, enableFollowHand);
            return true;
        }

        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (findAndStoreAnchor(vg.getChildAt(i), anchorLayoutId, enableFollowHandId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void disableStart() {
        startEnabled = false;
    }

    public void enableStart() {
        startEnabled = true;
        // Starts immediately instead of waiting for the next lifecycle start.
        onStart();
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // Only an AlertDialog takes the anchor path; other dialogs, or null, start normally.
        if (!(dialog instanceof AlertDialog)) {
            super.onStart();
            return;
        }
        if (!startEnabled) {
            // DialogFragment.onStop hides the dialog, keeping it out of view while start is
            // disabled.
            onStop();
            return;
        }

        BaseBundle arguments = getArguments();
        int anchorViewId = -1;

        if (getArguments() != null) {
            anchorViewId = arguments.getInt(anchorViewIdKey, -1);
        }

        // -1 means no tag was found. The call is static (null receiver) and passes the dialog, the
        // id and the follow-hand flag, which defaults to false.
        if (anchorViewId != -1) {
            Method method = HwReflectUtil.getMethod("setAnchorViewInfo",
                new Class[] {Dialog.class, int.class, boolean.class},
                dialogExClassName);
            if (method != null) {
                HwReflectUtil.invokeMethod(null, method, new Object[] {dialog, anchorViewId,
                        arguments.getBoolean(enableFollowHandKey, false)});
            }
        }
        // Runs after the tag-based call, so a tag found in the activity and a view given through
        // setAnchorView can both be applied in one start.
        if (anchorView != null) {
            if (anchorParamOne == -1 && anchorParamTwo == -1) {
                Method method = HwReflectUtil.getMethod("setAnchorView", new Class[] {Dialog.class, View.class},
                        dialogExClassName);
                if (method != null) {
                    HwReflectUtil.invokeMethod(null, method, new Object[] {dialog, anchorView});
                }
            } else {
                Method method = HwReflectUtil.getMethod("setAnchorView",
                        new Class[] {Dialog.class, View.class, int.class, int.class}, dialogExClassName);
                if (method != null) {
                    HwReflectUtil.invokeMethod(null, method, new Object[] {dialog, anchorView,
                        anchorParamOne, anchorParamTwo});
                }
            }
        }
        super.onStart();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
