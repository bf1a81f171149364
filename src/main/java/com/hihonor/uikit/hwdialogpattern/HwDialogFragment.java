/*
 * DialogFragment that, when shown, looks for an anchor tag in the host activity's view tree and
 * passes it to the DialogEx class when the dialog starts. show searches the decor view of the
 * activity given through setActivity. It copies the first tagged anchor view id and its
 * follow-hand flag into the fragment arguments. onStart reads them back and, for an AlertDialog,
 * passes them reflectively to DialogEx.setAnchorViewInfo. setActivity must be called before show
 * for any anchor to be found.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.lang.reflect.Method;

/**
 * dialog extension interface
 *
 */
public class HwDialogFragment extends DialogFragment {
    /**
     * onStart skips the anchor call when the reflective lookup of this class's method returns
     * null.
     */
    private static final String dialogExClassName = "com.hihonor.android.widget.DialogEx";
    /**
     * Argument keys written by findAndStoreAnchor and read back in onStart.
     */
    private static final String anchorViewIdKey = "anchor_view_id";
    private static final String enableFollowHandKey = "enable_follow_hand";
    private Activity activity;
    /**
     * While false, onStart stops the fragment instead of starting it, until enableStart is called.
     */
    private boolean startEnabled = true;

    /**
     * Does nothing without an activity or a window. getIdentifier returns 0 for a missing name, so
     * the tree search runs only when both tag key ids resolve in the androidhnext package.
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
            if (anchorLayoutId != 0 && enableFollowHandId != 0) {
                View rootView = activity.getWindow().getDecorView();
                findAndStoreAnchor(rootView, anchorLayoutId, enableFollowHandId);
            }
        }
    }

    /**
     * Display the dialog, after reading the anchor information from the activity's views.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag The tag for this fragment.
     *
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Arguments are written before super.show because onStart reads them once the dialog
        // starts.
        applyAnchorFromResources();
        super.show(manager, tag);
    }

    /**
     * Display the dialog attached to a transaction.
     *
     * @param transaction An existing transaction in which to add the fragment.
     * @param tag The tag for this fragment.
     *
     * @return Returns the identifier of the committed transaction.
     *
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        applyAnchorFromResources();
        return super.show(transaction, tag);
    }

    /**
     * Depth-first, pre-order search: a parent is checked before its children, and children are
     * checked in index order. It stops at the first view that carries an anchor tag and returns
     * true, so callers up the recursion stop too. The anchor tag must be an Integer and the
     * follow-hand tag a Boolean, or the casts throw ClassCastException; a missing follow-hand tag
     * counts as false.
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
            // Attaches a new bundle when none exists so the values reach onStart.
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
        // Runs onStart immediately rather than waiting for the next lifecycle callback.
        onStart();
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // Only an AlertDialog gets anchor handling; any other dialog, or a null one, starts
        // normally.
        if (!(dialog instanceof AlertDialog)) {
            super.onStart();
            return;
        }
        if (!startEnabled) {
            // DialogFragment.onStop hides the dialog, so it stays hidden while start is disabled.
            onStop();
            return;
        }

        BaseBundle arguments = getArguments();
        int anchorViewId = -1;

        if (getArguments() != null) {
            anchorViewId = arguments.getInt(anchorViewIdKey, -1);
        }

        // -1 means no anchor was stored, so a real id of -1 would be skipped. The method is static
        // (null receiver) and receives the dialog, the id, and the follow-hand flag, which
        // defaults to false.
        if (anchorViewId != -1) {
            Method method = HwReflectUtil.getMethod("setAnchorViewInfo",
                new Class[] {Dialog.class, int.class, boolean.class},
                dialogExClassName);
            if (method != null) {
                HwReflectUtil.invokeMethod(null, method, new Object[] {dialog, anchorViewId,
                        arguments.getBoolean(enableFollowHandKey, false)});
            }
        }
        super.onStart();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
