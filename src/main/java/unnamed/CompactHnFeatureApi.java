package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.UserHandle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import java.security.Provider;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The device feature calls the app makes on Honor / Magic devices. Two implementations:
 * CompactHnFeatures (Magic SDK present) and MagicCompactHw (the other framework); DeviceHelperDelegate
 * picks one and forwards every member. The members are those all three declare.
 */
public interface CompactHnFeatureApi {
    void addWindowCenterRadioAnim(Window window);

    Bitmap blurBitmap(Bitmap input, int radius);

    Bitmap blurBitmap(Bitmap input, int scale, float radius, int option);

    Intent addIntentFlags(Intent intent, int flags);

    void changeHwcTheme(Context context);

    String dataPrivacyActivityName();

    void enableG2RoundCorner(GradientDrawable drawable);

    String fileProviderUri();

    void fluencyDetectorBegin(int type, View view, String scene, long time, int flag);

    String galleryDetailActivityName();

    String galleryHomeActivityName();

    int getActivityCloseEnter();

    int getActivityCloseExit();

    int getActivityOpenEnter();

    int getActivityOpenExit();

    /** The wallpaper as a bitmap, or null when it can't be read (no permission, not a bitmap). */
    default Bitmap getBitmap(WallpaperManager manager) {
        try {
            Drawable drawable = manager == null ? null : manager.getDrawable();
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    String getCLASS_NAME_DISPLAYSIDEREGION();

    String getCLASS_NAME_LAYOUTPARAMSEX();

    int getDialogEnterAnim();

    int getDialogExitAnim();

    int getDialogThemeIdentifier();

    String getFileSuggestPackageName();

    Object getFoldableStateListener(Function0<Unit> callback);

    FrameworkHandle getFrameworkInstance();

    int getGestureNavigation(Context context);

    int getLauncherType(Context context);

    int getMAGIC_SDK_INT();

    /** The framework's pending split-screen info; none unless an implementation reads it. */
    default SplitPadding getPendingSplitInfo(int index) {
        return null;
    }

    String getProperties(String key, String value);

    boolean getPropertiesBoolean(String key, boolean defaultValue);

    int getPropertiesInt(String key, int defaultValue);

    int getRenderThreadTid();

    int getScreenReaderStatus(Context context);

    int getThemeIconColorIdentifier(Context context, int icon);

    String getThemeIconRadiusIdentifier(Context context, String name);

    int getThemeStyleIdentifier(Context context, String name, String type);

    UserHandle getUserHandle(int userId);

    List getUserProfile(Context context);

    int getWallPaperCloseEnter();

    int getWallpaperCloseExit();

    int getWallpaperOpenExit();

    void hwKeyStoreProviderInstall();

    boolean isAbove10Rom();

    boolean isAbove9Rom();

    boolean isFoldingScreenFold();

    boolean isFoldingScreenFull();

    boolean isFoldingScreenFullAndPortrait(Context context);

    boolean isJudgeFolded();

    boolean isNotch();

    boolean isWifiOnly(Context context);

    boolean judgeIsFoldScreen();

    boolean judgeIsVerticalFoldScreen();

    Integer myUserId();

    Provider newHwKeyStoreProviderInstance();

    ByteChunkReader newKVDatabase(Context context, String path);

    PopupWindow newPopupWindow(View parent, View view, boolean outsideTouchable, boolean focusable, boolean touchable, int popupWidth, int popupHeight);

    /** The bitmap with the framework's noise effect; unchanged where the noise engine is missing. */
    default Bitmap jniNoiseBitmap(Bitmap bitmap) {
        if (bitmap == null || !isAverageNoiseSupported()) {
            return bitmap;
        }
        try {
            Object result = Class.forName(getFrameworkInstance().getPicAverageNoisesClass())
                    .getMethod("jniNoiseBitmap", Bitmap.class).invoke(null, bitmap);
            return result instanceof Bitmap ? (Bitmap) result : bitmap;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return bitmap;
        }
    }

    void registerFoldableState(Object listener);

    Object registerSpiltInit(Function0<Unit> callback);

    void requestVerification(Context context, VerificationRequest request, Function1<Boolean, Unit> callback);

    boolean scanInstallApk(String name);

    String scannerPkg();

    void setBluredBackground(View template, Bitmap bitmap);

    /** Sets the window's display side mode through the framework's LayoutParamsEx; ignored where it is missing. */
    default void setDisplaySideMode(WindowManager.LayoutParams holder, int type) {
        try {
            Class<?> paramsEx = Class.forName(getCLASS_NAME_LAYOUTPARAMSEX());
            Object params = paramsEx.getConstructor(WindowManager.LayoutParams.class).newInstance(holder);
            paramsEx.getMethod("setDisplaySideMode", int.class).invoke(params, type);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no display side region on this device
        }
    }

    void setHnBlurParameters(View itemView, float blurProgress, float progress, boolean state);

    ActivityOptions setLaunchWindowingMode(Context context);

    boolean setMultiFreeformMode(Activity activity, int enable, String string);

    boolean setMultiSplitScreenMode(Activity activity, int enable, String string);

    void setThreadPrioity(int parentTid, boolean group);

    void unRegisterSpiltInit(Object object);

    void unregisterFoldableState(Object listener);

    /** Asks the framework's average-noise class (as servicecore ImageUtils does); false where it is missing. */
    default boolean isAverageNoiseSupported() {
        try {
            Object supported = Class.forName(getFrameworkInstance().getPicAverageNoisesClass())
                    .getMethod("isAverageNoiseSupported").invoke(null);
            return Boolean.TRUE.equals(supported);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return false;
        }
    }

    /** The fold screen's display mode from the framework's fold screen manager; 0 where it is missing. */
    default int getDisplayMode() {
        try {
            Object mode = Class.forName(getFrameworkInstance().getFoldScreenManagerClass())
                    .getMethod("getDisplayMode").invoke(null);
            return mode instanceof Integer ? (Integer) mode : 0;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    boolean isTahitiAndCloseState();

    int getActivityWindowMode(Activity activity);

    String settingUiThemeExtraName();

    void startVibrator();

    String statusBarClickAction();

    String statusBarClickPermission();

    void fluencyDetectorEnd(int type);

    /**
     * Registers the activity with the device's screen adaptation (the config and the callback that it
     * reports to); a framework without that service registers nothing.
     */
    default void initScreen(Activity activity, Object config, Object callback) {
    }
}
