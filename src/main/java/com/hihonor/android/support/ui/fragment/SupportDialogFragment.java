/*
 * Dialog fragment that builds one of several AlertDialogs, chosen by an integer type in its
 * arguments. onCreateDialog reads the type, message, button labels and an optional Serializable
 * click listener from the arguments, then builds the dialog through createDialogWithType. It turns
 * off all-caps on the buttons once the dialog is shown and sets the decor view's system UI flags
 * before returning it. Types 1 to 3 use fixed resource strings, type 4 shows the supplied message
 * with a single button, and any other type builds a dialog from the supplied message and labels.
 */
package com.hihonor.android.support.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

import unnamed.StringUtils3;

public class SupportDialogFragment extends DialogFragment {

    /**
     * Type codes read from the "type" argument; a missing type reads as 0 and so yields the
     * default dialog.
     */
    public static final int DIALOG_INTERRUPT_UPLOAD = 1;

    public static final int DIALOG_PERMISSION_GRANTED_GUIDE = 2;

    public static final int DIALOG_NETWORK_TYPE_TIPS = 3;

    public static final int DIALOG_HOTLINE_TIPS = 4;

    private int mType;

    private String mMessage;

    private String mYes;

    private String mNo;

    /**
     * Serves both buttons of the upload, network and default dialogs; it stays null when the
     * argument is missing or is not a click listener, and those buttons then only dismiss.
     */
    private DialogInterface.OnClickListener mListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            mMessage = arguments.getString("message");
            mYes = arguments.getString("yes");
            mNo = arguments.getString("no");

            Serializable listener = arguments.getSerializable("listener");
            // instanceof is false for null, so a missing listener leaves mListener unchanged.
            if (listener instanceof DialogInterface.OnClickListener) {
                mListener = (DialogInterface.OnClickListener) listener;
            }
        }
        final Dialog dialog = createDialogWithType(mType);
        try {
            // Only AlertDialogs get the show listener, because their buttons exist only once the
            // dialog is shown; an exception here is logged and the dialog is still returned.
            if (dialog instanceof  AlertDialog) {
                dialog.setOnShowListener(dialogInterface -> disableAllCapsOnButtons(dialog, dialogInterface));
            }
        } catch (Exception e) {
            StringUtils3.logError("setAllCaps failed ", e, "onCreateDialog");
        }
        // Immersive sticky full screen with hidden navigation
        dialog.getWindow().getDecorView().setSystemUiVisibility(0x1706);
        return dialog;
    }

    /**
     * Maps each type constant to its builder; unknown codes fall through to the default dialog.
     */
    private Dialog createDialogWithType(int type) {
        switch (type) {
            case DIALOG_INTERRUPT_UPLOAD:
                return createUploadInterruptDialog();
            case DIALOG_PERMISSION_GRANTED_GUIDE:
                return createPermissionGrantedGuideDialog();
            case DIALOG_NETWORK_TYPE_TIPS:
                return createNetworkTypeDialog();
            case DIALOG_HOTLINE_TIPS:
                return createHotlineDialog();
            default:
                return createDefaultDialog();
        }
    }

    private AlertDialog createUploadInterruptDialog() {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.support_log_upload_interrupt_message)
                .setPositiveButton(R.string.support_exit, mListener)
                .setNegativeButton(R.string.support_search_cancel, mListener)
                .create();
    }

    private AlertDialog createPermissionGrantedGuideDialog() {
        String message = getString(R.string.support_permission_granted_guide);
        // From Android 13 (TIRAMISU) onward the title uses a separate string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            message = getString(R.string.support_permission_granted_guide_t);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(message)
                .setMessage(R.string.support_permission_granted_guide_message)
                .setPositiveButton(R.string.support_dialog_positive_go_setting,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Opens this app's details page in system settings; the intent is
                                // limited to the com.android.settings package, and the package:
                                // URI names the calling app.
                                if (i == DialogInterface.BUTTON_POSITIVE) {
                                    final Intent intent = new Intent();
                                    intent.setPackage("com.android.settings");
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    final Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }
                        })
                .setNegativeButton(R.string.support_search_cancel, null)
                .create();
    }

    private AlertDialog createNetworkTypeDialog() {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.support_wifi_tips)
                .setPositiveButton(R.string.support_dialog_positive_ensure, mListener)
                .setNegativeButton(R.string.support_search_cancel, mListener)
                .create();
    }

    /**
     * Shows the message from the arguments with one neutral button that only dismisses.
     */
    private AlertDialog createHotlineDialog() {
        return new AlertDialog.Builder(getActivity())
                .setMessage(mMessage)
                .setNeutralButton(R.string.support_got_it, null)
                .create();
    }

    /**
     * Fallback for unknown types; the message and both button labels all come from the arguments.
     */
    private AlertDialog createDefaultDialog() {
        return new AlertDialog.Builder(getActivity()).setMessage(mMessage)
                .setPositiveButton(mYes, mListener)
                .setNegativeButton(mNo, mListener)
                .create();
    }

    /**
     * Each button lookup can return null when that button was not set up (the hotline dialog has
     * only a neutral button), so each one is checked before all-caps is turned off.
     */
    private static void disableAllCapsOnButtons(Dialog dialog, DialogInterface dialogInterface) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        final TextView imageButtonBack = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        final TextView imageButtonOk = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final TextView imageButtonNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (imageButtonBack != null) {
            imageButtonBack.setAllCaps(false);
        }
        if (imageButtonOk != null) {
            imageButtonOk.setAllCaps(false);
        }
        if (imageButtonNeutral != null) {
            imageButtonNeutral.setAllCaps(false);
        }
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        // These overrides forward lifecycle and visibility events to FragmentTrackHelper after
        // calling the framework method.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
