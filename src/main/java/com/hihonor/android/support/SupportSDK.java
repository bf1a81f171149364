package com.hihonor.android.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.ui.DefaultActivity;
import com.hihonor.android.support.utils.sp.SupportSdkParamsSPUtils;

import unnamed.AppContextHolder2;

/**
 * Entry of the support (help and feedback) module: the app initialises it with its
 * {@link SupportReq}, the support screens refuse to open before that, and the about page opens
 * the support home page through {@link #launchSdk}.
 */
public final class SupportSDK {

    /** Told whether a feedback upload succeeded (and its text); none is registered by the app. */
    public interface NotifyUploadResult {
        void result(boolean isSuccess, String content);
    }

    private static volatile boolean initialized;

    private static NotifyUploadResult notifyUploadResult;

    private SupportSDK() {
    }

    /** Keeps the settings (also in preferences, for a later process) and marks the module ready. */
    public static synchronized void init(SupportReq req, Context context) {
        CoreManager.config = req;
        CoreManager.mContext = context.getApplicationContext();
        SupportSdkParamsSPUtils.saveSupportReq(context, req);
        initialized = true;
    }

    /**
     * Whether the module is ready; in a new process the request an earlier init saved in the
     * preferences is taken up again first.
     */
    public static boolean alreadyInit() {
        if (!initialized) {
            Context context = AppContextHolder2.getAppContext();
            SupportReq saved = SupportSdkParamsSPUtils.getSupportReq(context);
            if (!TextUtils.isEmpty(saved.getAppCode())) {
                init(saved, context);
            }
        }
        return initialized;
    }

    /** Opens the support home page; newTask starts it in a task of its own. */
    public static void launchSdk(Activity activity, boolean newTask) {
        Intent intent = new Intent(activity, DefaultActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /** The folder whose logs a feedback upload carries. */
    public static String getLogPath() {
        SupportReq req = CoreManager.config;
        return req == null ? null : req.getLogPath();
    }

    public static NotifyUploadResult getNotifyUploadResult() {
        return notifyUploadResult;
    }
}
