package unnamed;

import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;

/**
 * Calls a method of another app's content provider by its authority (the AI plugin engine's and the brain
 * app's providers hold the switches and reports that ExternalSwitchManager, CrossSwitchUpload and the AI
 * search dialogs read and write). A provider that is not installed, or that refuses the call, gives null.
 */
public abstract class ContentProviderCaller {

    public static Bundle call(String method, String authority, String arg, Bundle extras) {
        try {
            return AppContextHolder2.getAppContext().getContentResolver().call(authority, method, arg, extras);
        } catch (Exception e) {
            LogUtils.INSTANCE.i("ContentProviderCaller", "call " + method + " on " + authority + " failed: " + e.getMessage());
            return null;
        }
    }
}
