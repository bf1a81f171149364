/*
 * Decides whether a privacy dialog can be shown now or must be kept for later. showDialogFragment
 * shows PrivacyChangeDialog only when four things hold: the context is a HomeAnimActivity, its
 * animVisible is true, its lifecycle is STARTED or RESUMED, and PrivacyControlManager reports no
 * blank click. Otherwise it stores the name and arguments and sets dialogPending. Both paths clear
 * the manager's blank-click flag at the end.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeDialog;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyJumpManager {
    public String activityName;
    public Bundle pendingArgs;
    /**
     * Null until the first call; true once a request has been stored, and false after
     * PrivacyChangeDialog has been shown.
     */
    public Boolean dialogPending;

    public final void showDialogFragment(Context context, String activityName, Bundle bundle) {
        HomeAnimActivity homeAnimActivity;
        LiveData<Boolean> liveData;
        Boolean valueOf = Boolean.valueOf(context instanceof FragmentActivity);
        boolean z = true;
        if (context instanceof HomeAnimActivity) {
            homeAnimActivity = (HomeAnimActivity) context;
        } else {
            homeAnimActivity = null;
        }
        if (valueOf && homeAnimActivity != null && (liveData = homeAnimActivity.animVisible) != null && Intrinsics.areEqual(liveData.getValue(), Boolean.TRUE)) {
            ComponentActivity activity = (ComponentActivity) context;
            // Only STARTED or RESUMED allow showing; a CREATED activity, for example, drops to the
            // deferred path.
            if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && activity.getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                z = false;
            }
            if (z) {
                PrivacyControlManager controlManager = ServiceLocator2.getPrivacyControlManager();
                controlManager.getClass();
                LogUtils.INSTANCE.i("PrivacyControlManager", StringFormat.concat("isBlankClick: ", controlManager.blankClick));
                // After a blank click the dialog is deferred instead of shown now.
                if (!controlManager.blankClick) {
                    try {
                        MutableLiveData<Boolean> mutableLiveData = ImeStatement.sharedLiveData;
                        if (mutableLiveData != null) {
                            mutableLiveData.postValue(Boolean.FALSE);
                        }
                        // Only the name "PrivacyChangeDialog" is shown here; any other name on
                        // this path is neither shown nor stored, and the pending fields stay as
                        // they were.
                        if (Intrinsics.areEqual(activityName, "PrivacyChangeDialog")) {
                            PrivacyChangeDialog privacyChangeDialog = new PrivacyChangeDialog();
                            privacyChangeDialog.setArguments(bundle);
                            FragmentManager supportFragmentManager = ((HomeAnimActivity) context).getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                            privacyChangeDialog.show(supportFragmentManager, "PrivacyChangeDialog");
                            // Sets agreed and clears dialogPending, but activityName and
                            // pendingArgs keep their earlier values.
                            ServiceLocator2.getPrivacyControlManager().agreed = true;
                            this.dialogPending = false;
                        }
                    } catch (Exception e) {
                        LogUtils.INSTANCE.e("PrivacyJumpManager", "showDialogFragment  %s", e);
                    }
                    ServiceLocator2.getPrivacyControlManager().setBlankClick(false);
                    return;
                }
            }
        }
        // Deferred path, reached when any show condition fails or a blank click was recorded; the
        // newest request overwrites any earlier pending one.
        this.activityName = activityName;
        this.dialogPending = true;
        this.pendingArgs = bundle;
        ServiceLocator2.getPrivacyControlManager().tiktokEnabled = true;
        PrivacyControlManager controlManager2 = ServiceLocator2.getPrivacyControlManager();
        controlManager2.getClass();
        LogUtils.INSTANCE.i("PrivacyControlManager", StringFormat.concat("isBlankClick: ", controlManager2.blankClick));
        boolean z2 = controlManager2.blankClick;
        LogUtils.INSTANCE.i("PrivacyJumpManager", StringUtils3.appendBooleanAndBuild(StringFormat.buildMessage("showDialogFragment innerContext:", valueOf.booleanValue(), " activityName:", activityName, " isBlankClick:"), z2, " "));
        // The flag is cleared on this path too, so one blank click defers only one request.
        ServiceLocator2.getPrivacyControlManager().setBlankClick(false);
    }
}
