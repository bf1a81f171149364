/*
 * Toast helpers in which the show overloads all funnel into showToast, which launches a coroutine
 * on the main dispatcher with a ToastContinuation. displayToast keeps one system toast at a time:
 * it cancels the stored toast, stores the new one in the delegate and in currentToast, then shows
 * it. Each delegate is read and written through a KProperty entry from toastProperties.
 */
package unnamed;

import android.widget.Toast;

import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ToastUtils2 {
    /**
     * Index 0 describes toastSystem and index 1 sToast, and displayToast reads and writes only
     * index 0, through toastSystemDelegate.
     */
    public static final KProperty[] toastProperties =
            {ProviderLoader.provider.mutableProperty1(new MutablePropertyReference1Impl(ToastUtils2.class, "toastSystem", "getToastSystem()Landroid/widget/Toast;", 0)), ProviderLoader.provider.mutableProperty1(new MutablePropertyReference1Impl(ToastUtils2.class, "sToast", "getSToast()Landroid/widget/Toast;", 0))};
    public static final ToastUtils2 INSTANCE = new ToastUtils2();
    public static final WallpaperTaskHolder toastSystemDelegate = new WallpaperTaskHolder(4);
    public static final WallpaperTaskHolder sToastDelegate = new WallpaperTaskHolder(4);

    public static void showToast(int i, String str) {
        try {
            // Each call makes a new scope on Dispatchers.Main, so the toast work runs on the UI
            // thread whatever thread calls, and launch failures are only logged.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToastContinuation(str, i, null));
        } catch (Exception e) {
            LogUtils.INSTANCE.e(e);
        }
    }

    public static void displayToast(ToastUtils2 toastUtils, String str) {
        try {
            Toast value = (Toast) toastSystemDelegate.getValue(toastProperties[0]);
            if (value != null) {
                // Cancelling the previous toast first keeps messages from queueing up behind one
                // another.
                value.cancel();
            }
            Toast makeText = Toast.makeText(AppContextHolder2.getAppContext(), str, Toast.LENGTH_SHORT);
            toastSystemDelegate.setValue(toastProperties[0], makeText);
            currentToast = makeText;
            // Reads back through the delegate, so it shows whatever the delegate holds after
            // setValue.
            Toast value2 = (Toast) toastSystemDelegate.getValue(toastProperties[0]);
            if (value2 != null) {
                value2.show();
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e(e);
        }
    }

    /** The toast shown last, so a screen can cancel it when it goes. */
    public static Toast currentToast;

    public static void show(int duration, String text) {
        showToast(duration, text);
    }

    /**
     * Same as show with the arguments swapped; both go to showToast(int, String).
     */
    public static void showToast(String text, int duration) {
        showToast(duration, text);
    }

    public static void showShortToast(String text, int duration) {
        showToast(Toast.LENGTH_SHORT, text);
    }

    /**
     * Only creates a short toast from a string resource, and the caller must call show.
     */
    public static Toast makeText(int resId) {
        return Toast.makeText(AppContextHolder2.getAppContext(), resId, Toast.LENGTH_SHORT);
    }
}
