/*
 * FrameworkHandle implementation that returns fixed, fully qualified class name strings under
 * com.hihonor.android, plus the framework SDK version. getSdkVersion reads
 * Build.VERSION.MAGIC_SDK_INT inside a try and captures any failure as a Kotlin Result.Failure. It
 * then logs either the error or the value, and falls back to -1 when the read failed.
 */
package unnamed;

import com.hihonor.android.os.Build;
import com.hihonor.search.utils.LogUtils;
import kotlin.Result;
import kotlin.ResultKt;

public final class ReflectionClassNames extends FrameworkHandle {
    @Override
    public final String getActivityManagerClass() {
        return "com.hihonor.android.app.ActivityManagerEx";
    }

    @Override
    public final String getBasePackage() {
        return "com.hihonor.android";
    }

    @Override
    public final String getBuildClass() {
        return "com.hihonor.android.os.Build";
    }

    @Override
    public final String getDisplaySideRegionClass() {
        return "com.hihonor.android.view.DisplaySideRegionEx";
    }

    @Override
    public final String getFoldScreenManagerClass() {
        return "com.hihonor.android.fsm.HwFoldScreenManagerEx";
    }

    @Override
    public final String getPicAverageNoisesClass() {
        return "com.hihonor.android.hwpicaveragenoises.HwPicAverageNoises";
    }

    @Override
    public final int getSdkVersion() {
        Object obj;
        try {
            obj = Integer.valueOf(Build.VERSION.MAGIC_SDK_INT);
        } catch (Throwable th) {
            // Any Throwable, including an Error such as a missing class or field at run time,
            // becomes a failure value instead of propagating.
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (exceptionOrNull != null) {
            LogUtils.INSTANCE.e("MagicCompactUtil", "VERSION_CODES init error", exceptionOrNull);
        }
        // Runs only on success and logs the value read at debug level.
        if (!(obj instanceof Result.Failure)) {
            int intValue = ((Number) obj).intValue();
            LogUtils.INSTANCE.d("MagicCompactUtil", "VERSION_CODES MAGIC_SDK_INT:%s", Integer.valueOf(intValue));
        }
        if (obj instanceof Result.Failure) {
            // Returns -1 when the version could not be read; on success the value read is returned
            // unchanged.
            obj = Integer.valueOf(-1);
        }
        return ((Number) obj).intValue();
    }

    @Override
    public final String getWallpaperManagerClass() {
        return "com.hihonor.android.app.WallpaperManagerEx";
    }

    @Override
    public final String getWindowManagerClass() {
        return "com.hihonor.android.view.WindowManagerEx";
    }
}
