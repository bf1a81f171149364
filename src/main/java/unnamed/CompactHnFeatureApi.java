package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.UserHandle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import com.hihonor.search.compact.hw.MagicCompactHw;
import java.security.Provider;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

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

    Bitmap getBitmap(WallpaperManager manager);

    String getCLASS_NAME_DISPLAYSIDEREGION();

    String getCLASS_NAME_LAYOUTPARAMSEX();

    int getDialogEnterAnim();

    int getDialogExitAnim();

    int getDialogThemeIdentifier();

    String getFileSuggestPackageName();

    Object getFoldableStateListener(StateCallback callback);

    FrameworkHandle getFrameworkInstance();

    int getGestureNavigation(Context context);

    int getLauncherType(Context context);

    int getMAGIC_SDK_INT();

    SplitPadding getPendingSplitInfo(int index);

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

    Bitmap jniNoiseBitmap(Bitmap bitmap);

    void registerFoldableState(Object listener);

    Object registerSpiltInit(StateCallback callback);

    void requestVerification(Context context, VerificationInfo info, VerificationCallback callback);

    boolean scanInstallApk(String name);

    String scannerPkg();

    void setBluredBackground(View template, Bitmap bitmap);

    void setDisplaySideMode(WindowManager.LayoutParams holder, int type);

    void setHnBlurParameters(View itemView, float blurProgress, float progress, boolean state);

    ActivityOptions setLaunchWindowingMode(Context context);

    boolean setMultiFreeformMode(Activity activity, int enable, String string);

    boolean setMultiSplitScreenMode(Activity activity, int enable, String string);

    void setThreadPrioity(int parentTid, boolean group);

    void unRegisterSpiltInit(Object object);

    void unregisterFoldableState(Object listener);

    boolean isAverageNoiseSupported();

    boolean isTahitiAndCloseState();

    int getActivityWindowMode(Activity activity);

    String settingUiThemeExtraName();

    void startVibrator();

    String statusBarClickAction();

    String statusBarClickPermission();

    void fluencyDetectorEnd(int type);

    void initScreen(Activity activity, InitScreenCallback initScreenCallback, ServiceReg serviceReg);
}
