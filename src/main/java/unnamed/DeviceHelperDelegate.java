/*
 * Routes a broad device-feature interface to one of two implementations, picked when the class is
 * initialized: CompactHnFeatures when MagicCompat reports support, otherwise MagicCompactHw. One
 * shared object holds that choice in its delegate field and is reachable as INSTANCE, instance or
 * getInstance(). Every interface method calls the matching delegate method and returns what it
 * returns. Many methods first reject null for selected parameters through Kotlin's Intrinsics
 * checks, so such a null fails here before the delegate runs.
 */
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

public final class DeviceHelperDelegate implements CompactHnFeatureApi {

    /**
     * Chosen once, while the singleton below is constructed: CompactHnFeatures if
     * MagicCompat.isMagicSupported() is true, else MagicCompactHw. Being final, it never changes
     * afterwards, and PreloadClassesTask reads it directly.
     */
    public final CompactHnFeatureApi delegate = MagicCompat.isMagicSupported() ? CompactHnFeatures.INSTANCE : MagicCompactHw.INSTANCE;

    /**
     * Constructing this object runs the field initializer above, so the first use of the class
     * also runs the MagicCompat check.
     */
    public static final DeviceHelperDelegate INSTANCE = new DeviceHelperDelegate();

    /** The same singleton under the name most callers use. */
    public static final DeviceHelperDelegate instance = INSTANCE;

    /**
     * Returns the same object held by both static fields.
     */
    public static DeviceHelperDelegate getInstance() {
        return INSTANCE;
    }

    @Override
    public final void addWindowCenterRadioAnim(Window window) {
        this.delegate.addWindowCenterRadioAnim(window);
    }

    @Override
    public final Bitmap blurBitmap(Bitmap input, int radius) {
        // checkNotNullParameter throws with the parameter name when input is null, so the delegate
        // never sees a null bitmap; the methods below use it the same way for the parameters they
        // check.
        Intrinsics.checkNotNullParameter(input, "input");
        return this.delegate.blurBitmap(input, radius);
    }

    @Override
    public final Bitmap blurBitmap(Bitmap input, int scale, float radius, int option) {
        return this.delegate.blurBitmap(input, scale, 1.7f, option);
    }

    @Override
    public final Intent addIntentFlags(Intent intent, int flags) {
        return this.delegate.addIntentFlags(intent, 16);
    }

    @Override
    public final void changeHwcTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate.changeHwcTheme(context);
    }

    @Override
    public final String dataPrivacyActivityName() {
        return this.delegate.dataPrivacyActivityName();
    }

    @Override
    public final void enableG2RoundCorner(GradientDrawable drawable) {
        this.delegate.enableG2RoundCorner(drawable);
    }

    @Override
    public final String fileProviderUri() {
        return this.delegate.fileProviderUri();
    }

    @Override
    public final void fluencyDetectorBegin(int type, View view, String scene, long time, int flag) {
        // Only view is checked; a null scene is passed on to the delegate as given.
        Intrinsics.checkNotNullParameter(view, "view");
        this.delegate.fluencyDetectorBegin(type, view, scene, time, flag);
    }

    @Override
    public final String galleryDetailActivityName() {
        return this.delegate.galleryDetailActivityName();
    }

    @Override
    public final String galleryHomeActivityName() {
        return this.delegate.galleryHomeActivityName();
    }

    @Override
    public final int getActivityCloseEnter() {
        return this.delegate.getActivityCloseEnter();
    }

    @Override
    public final int getActivityCloseExit() {
        return this.delegate.getActivityCloseExit();
    }

    @Override
    public final int getActivityOpenEnter() {
        return this.delegate.getActivityOpenEnter();
    }

    @Override
    public final int getActivityOpenExit() {
        return this.delegate.getActivityOpenExit();
    }

    @Override
    public final Bitmap getBitmap(WallpaperManager manager) {
        return this.delegate.getBitmap(manager);
    }

    @Override
    public final String getCLASS_NAME_DISPLAYSIDEREGION() {
        return this.delegate.getCLASS_NAME_DISPLAYSIDEREGION();
    }

    @Override
    public final String getCLASS_NAME_LAYOUTPARAMSEX() {
        return this.delegate.getCLASS_NAME_LAYOUTPARAMSEX();
    }

    @Override
    public final int getDialogEnterAnim() {
        return this.delegate.getDialogEnterAnim();
    }

    @Override
    public final int getDialogExitAnim() {
        return this.delegate.getDialogExitAnim();
    }

    @Override
    public final int getDialogThemeIdentifier() {
        return this.delegate.getDialogThemeIdentifier();
    }

    @Override
    public final String getFileSuggestPackageName() {
        return this.delegate.getFileSuggestPackageName();
    }

    @Override
    public final Object getFoldableStateListener(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        // The result is typed Object, the same type that registerFoldableState and
        // unregisterFoldableState accept.
        return this.delegate.getFoldableStateListener(callback);
    }

    @Override
    public final FrameworkHandle getFrameworkInstance() {
        return this.delegate.getFrameworkInstance();
    }

    @Override
    public final int getGestureNavigation(Context context) {
        // Unlike the other methods here that take a Context, this one does not check it, so a null
        // context reaches the delegate.
        return this.delegate.getGestureNavigation(context);
    }

    @Override
    public final int getLauncherType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.getLauncherType(context);
    }

    @Override
    public final int getMAGIC_SDK_INT() {
        return this.delegate.getMAGIC_SDK_INT();
    }

    @Override
    public final SplitPadding getPendingSplitInfo(int index) {
        return this.delegate.getPendingSplitInfo(index);
    }

    @Override
    public final String getProperties(String key, String value) {
        return this.delegate.getProperties(key, value);
    }

    @Override
    public final boolean getPropertiesBoolean(String key, boolean defaultValue) {
        return this.delegate.getPropertiesBoolean(key, defaultValue);
    }

    @Override
    public final int getPropertiesInt(String key, int defaultValue) {
        return this.delegate.getPropertiesInt(key, defaultValue);
    }

    @Override
    public final int getRenderThreadTid() {
        return this.delegate.getRenderThreadTid();
    }

    @Override
    public final int getScreenReaderStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.getScreenReaderStatus(context);
    }

    @Override
    public final int getThemeIconColorIdentifier(Context context, int icon) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.getThemeIconColorIdentifier(context, -1);
    }

    @Override
    public final String getThemeIconRadiusIdentifier(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.getThemeIconRadiusIdentifier(context, "");
    }

    @Override
    public final int getThemeStyleIdentifier(Context context, String name, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        // name and type are not checked and go to the delegate with the context.
        return this.delegate.getThemeStyleIdentifier(context, name, type);
    }

    @Override
    public final UserHandle getUserHandle(int userId) {
        return this.delegate.getUserHandle(userId);
    }

    @Override
    public final List getUserProfile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.getUserProfile(context);
    }

    @Override
    public final int getWallPaperCloseEnter() {
        return this.delegate.getWallPaperCloseEnter();
    }

    @Override
    public final int getWallpaperCloseExit() {
        return this.delegate.getWallpaperCloseExit();
    }

    @Override
    public final int getWallpaperOpenExit() {
        return this.delegate.getWallpaperOpenExit();
    }

    @Override
    public final void hwKeyStoreProviderInstall() {
        this.delegate.hwKeyStoreProviderInstall();
    }

    @Override
    public final boolean isAbove10Rom() {
        return this.delegate.isAbove10Rom();
    }

    @Override
    public final boolean isAbove9Rom() {
        return this.delegate.isAbove9Rom();
    }

    @Override
    public final boolean isFoldingScreenFold() {
        return this.delegate.isFoldingScreenFold();
    }

    @Override
    public final boolean isFoldingScreenFull() {
        return this.delegate.isFoldingScreenFull();
    }

    @Override
    public final boolean isFoldingScreenFullAndPortrait(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.isFoldingScreenFullAndPortrait(context);
    }

    @Override
    public final boolean isJudgeFolded() {
        return this.delegate.isJudgeFolded();
    }

    @Override
    public final boolean isNotch() {
        return this.delegate.isNotch();
    }

    @Override
    public final boolean isWifiOnly(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.isWifiOnly(context);
    }

    @Override
    public final boolean judgeIsFoldScreen() {
        return this.delegate.judgeIsFoldScreen();
    }

    @Override
    public final boolean judgeIsVerticalFoldScreen() {
        return this.delegate.judgeIsVerticalFoldScreen();
    }

    @Override
    public final Integer myUserId() {
        return this.delegate.myUserId();
    }

    @Override
    public final Provider newHwKeyStoreProviderInstance() {
        return this.delegate.newHwKeyStoreProviderInstance();
    }

    @Override
    public final ByteChunkReader newKVDatabase(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both context and path are rejected when null, before the delegate runs.
        Intrinsics.checkNotNullParameter(path, "path");
        return this.delegate.newKVDatabase(context, path);
    }

    @Override
    public final PopupWindow newPopupWindow(View parent, View view, boolean outsideTouchable, boolean focusable, boolean touchable, int popupWidth, int popupHeight) {
        // Only parent is checked; view may be null when it reaches the delegate.
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.delegate.newPopupWindow(parent, view, true, focusable, touchable, popupWidth, popupHeight);
    }

    @Override
    public final Bitmap jniNoiseBitmap(Bitmap bitmap) {
        return this.delegate.jniNoiseBitmap(bitmap);
    }

    @Override
    public final void registerFoldableState(Object listener) {
        this.delegate.registerFoldableState(listener);
    }

    @Override
    public final Object registerSpiltInit(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        // Returns an Object, the same type that unRegisterSpiltInit takes.
        return this.delegate.registerSpiltInit(callback);
    }

    @Override
    public final void requestVerification(Context context, VerificationRequest info, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only context is checked; info and callback are passed on unchecked, and the method
        // itself returns nothing.
        this.delegate.requestVerification(context, info, callback);
    }

    @Override
    public final boolean scanInstallApk(String name) {
        return this.delegate.scanInstallApk(name);
    }

    @Override
    public final String scannerPkg() {
        return this.delegate.scannerPkg();
    }

    @Override
    public final void setBluredBackground(View template, Bitmap bitmap) {
        // bitmap is checked but template is not, so a null view still reaches the delegate.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.delegate.setBluredBackground(template, bitmap);
    }

    @Override
    public final void setDisplaySideMode(WindowManager.LayoutParams holder, int type) {
        this.delegate.setDisplaySideMode(holder, 1);
    }

    @Override
    public final void setHnBlurParameters(View itemView, float blurProgress, float progress, boolean state) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.delegate.setHnBlurParameters(itemView, 0.03f, 0.03f, state);
    }

    @Override
    public final ActivityOptions setLaunchWindowingMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.delegate.setLaunchWindowingMode(context);
    }

    @Override
    public final boolean setMultiFreeformMode(Activity activity, int enable, String string) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // enable is an int rather than a boolean, and string may be null; both go to the delegate
        // as given.
        return this.delegate.setMultiFreeformMode(activity, enable, string);
    }

    @Override
    public final boolean setMultiSplitScreenMode(Activity activity, int enable, String string) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return this.delegate.setMultiSplitScreenMode(activity, enable, string);
    }

    @Override
    public final void setThreadPrioity(int parentTid, boolean group) {
        this.delegate.setThreadPrioity(parentTid, group);
    }

    @Override
    public final void unRegisterSpiltInit(Object object) {
        this.delegate.unRegisterSpiltInit(object);
    }

    @Override
    public final void unregisterFoldableState(Object listener) {
        this.delegate.unregisterFoldableState(listener);
    }

    @Override
    public final boolean isAverageNoiseSupported() {
        return this.delegate.isAverageNoiseSupported();
    }

    @Override
    public final boolean isTahitiAndCloseState() {
        return this.delegate.isTahitiAndCloseState();
    }

    @Override
    public final int getActivityWindowMode(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return this.delegate.getActivityWindowMode(activity);
    }

    @Override
    public final String settingUiThemeExtraName() {
        return this.delegate.settingUiThemeExtraName();
    }

    @Override
    public final void startVibrator() {
        this.delegate.startVibrator();
    }

    @Override
    public final String statusBarClickAction() {
        return this.delegate.statusBarClickAction();
    }

    @Override
    public final String statusBarClickPermission() {
        return this.delegate.statusBarClickPermission();
    }

    @Override
    public final void fluencyDetectorEnd(int type) {
        this.delegate.fluencyDetectorEnd(type);
    }

    @Override
    public final void initScreen(Activity activity, Object initScreenCallback, Object serviceReg) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // initScreenCallback and serviceReg are typed Object and forwarded without checks; only
        // activity must be non-null.
        this.delegate.initScreen(activity, initScreenCallback, serviceReg);
    }

}
