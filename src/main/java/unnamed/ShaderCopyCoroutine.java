/*
 * Coroutine body that copies a shader cache file from the app's assets into device-protected
 * storage, skipping the copy when a config flag is set, the asset name is empty, or checks on
 * existing files say no copy is needed. create binds a new instance to the same ShaderFilesCopier
 * and stores the scope in L$0; invoke builds one and runs invokeSuspend with Unit at once. Every
 * failure is caught and logged, and the result is always Unit, so callers never see an error.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import com.hihonor.search.utils.LogUtils;

import java.io.File;
import java.io.InputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShaderCopyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /* synthetic */ public Object L$0;
    public final /* synthetic */ ShaderFilesCopier this$0;

    public ShaderCopyCoroutine(ShaderFilesCopier shaderFilesCopier, Continuation continuation) {
        super(2, continuation);
        this.this$0 = shaderFilesCopier;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShaderCopyCoroutine shaderCopyCoroutine = new ShaderCopyCoroutine(this.this$0, continuation);
        shaderCopyCoroutine.L$0 = obj;
        return shaderCopyCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShaderCopyCoroutine) create((CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object resultValue;
        String[] list;
        AssetManager assets;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;

        try {
            LogUtils.INSTANCE.i("ShaderFilesCopier", "copy shader start" + " shaderConfigClosed = " + ((Boolean) SearchConfig.versionLazy.getValue()).booleanValue() + ", vulkan: false");
            // A true flag ends the work at once; the log calls it shaderConfigClosed.
            if (((Boolean) SearchConfig.versionLazy.getValue()).booleanValue()) {
                return Unit.INSTANCE;
            }
            String occurrenceFileName = ShaderFilesCopier.access$getCacheFileName(this.this$0);
            // An empty asset name aborts with an error log; early returns like this one sit inside
            // the try and so bypass the failure logging below.
            if (occurrenceFileName.length() == 0) {
                LogUtils.INSTANCE.e("ShaderFilesCopier", "copy files failed copyFileName = " + occurrenceFileName);
                return Unit.INSTANCE;
            }
            Context appContext = AppContextHolder2.getAppContext();
            // Every file touched below lives under the device-protected storage context, not the
            // ordinary one.
            Context createDeviceProtectedStorageContext = appContext.createDeviceProtectedStorageContext();
            // When getCount() is exactly 13 (logged as the ROM version), a non-empty code cache
            // directory stops the copy; a null or empty listing lets it go on.
            if (SearchConfig.getCount() == 13 && ((list = createDeviceProtectedStorageContext.getCodeCacheDir().list()) != null && list.length != 0)) {
                LogUtils.INSTANCE.e("ShaderFilesCopier", "copy files failed, cache dir is not empty, romVersion " + SearchConfig.getCount());
                return Unit.INSTANCE;
            }
            File filesDir = createDeviceProtectedStorageContext.getFilesDir();
            assets = this.this$0.assets;
            // From 14 up, an existing pre-shaders file is compared with the asset: if the stream's
            // available() count equals the file length the copy is skipped, otherwise the old
            // shaders cache is deleted. closeFinally closes this first stream on both paths.
            if (SearchConfig.getCount() >= 14) {
                File file = new File(filesDir, "com.android.skia.pre_shaders_cache");
                if (file.exists()) {
                    InputStream inputStreamOpen = assets.open("shader" + File.separator + occurrenceFileName);
                    int iAvailable;
                    try {
                        iAvailable = inputStreamOpen.available();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(inputStreamOpen, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(inputStreamOpen, null);
                    if (iAvailable == file.length()) {
                        LogUtils.INSTANCE.e("ShaderFilesCopier", "The files are the same size, No need to copy file, romVersion " + SearchConfig.getCount());
                        return Unit.INSTANCE;
                    }
                    FileUtils3.deleteFile(new File(createDeviceProtectedStorageContext.getCacheDir(), "com.android.skia.shaders_cache"));
                }
            }
            // A new stream is opened for the copy; the shaders cache is deleted here too, which
            // covers versions below 14 and a missing pre-shaders file, and copyFiles then writes
            // into filesDir.
            InputStream inputStreamOpen2 = assets.open("shader" + File.separator + occurrenceFileName);
            Intrinsics.checkNotNullExpressionValue(inputStreamOpen2, "open(...)");
            FileUtils3.deleteFile(new File(createDeviceProtectedStorageContext.getCacheDir(), "com.android.skia.shaders_cache"));
            Intrinsics.checkNotNull(filesDir);
            ShaderFilesCopier.access$copyFiles(this.this$0, inputStreamOpen2, filesDir);
            LogUtils.INSTANCE.i("ShaderFilesCopier", "copy files end");
            resultValue = Unit.INSTANCE;
        } catch (Throwable th) {
            resultValue = ResultKt.createFailure(th);
        }
        Throwable thExceptionOrNull = ResultValue.exceptionOrNull(resultValue);
        if (thExceptionOrNull != null) {
            LogUtils.INSTANCE.e("ShaderFilesCopier", "copy error", thExceptionOrNull);
        }
        return Unit.INSTANCE;
    }
}
