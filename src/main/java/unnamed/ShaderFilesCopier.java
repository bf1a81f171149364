/*
 * Holds the application's asset manager and offers two static helpers: one copies an input stream
 * into a file of fixed name inside a given directory, the other picks a cache file name from
 * SearchConfig's count and name prefix. Neither helper reads the instance's fields.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.res.AssetManager;

import com.hihonor.search.HnSearchApplication;
import com.hihonor.search.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ShaderFilesCopier {
    public final AssetManager assets;

    /**
     * Fails at once when the context is null or gives no asset manager.
     */
    public ShaderFilesCopier(HnSearchApplication hnSearchApplication) {
        Intrinsics.checkNotNullParameter(hnSearchApplication, "context");
        AssetManager assets = hnSearchApplication.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        this.assets = assets;
    }

    /**
     * The destination name is fixed whatever the caller passes; the output is opened before the
     * try, so a FileNotFoundException reaches the caller, while read and write errors are only
     * logged.
     */
    public static final void access$copyFiles(ShaderFilesCopier shaderFilesCopier, InputStream inputStream, File file) throws FileNotFoundException {
        LogUtils.INSTANCE.i("ShaderFilesCopier", "copy files, desFileName = com.android.skia.pre_shaders_cache");
        File file2 = new File(file, "com.android.skia.pre_shaders_cache");
        File parentFile = file2.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        OutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            byte[] bArr = new byte[4096];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                } else if (read == 0) {
                    read = inputStream.read();
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(read);
                } else {
                    fileOutputStream.write(bArr, 0, read);
                }
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e(e);
        } finally {
            // Both streams are closed here whether or not copying succeeded.
            FileUtils3.closeSafely(fileOutputStream, null, null, 3);
            FileUtils3.closeSafely(inputStream, null, null, 3);
        }
    }

    public static final String access$getCacheFileName(ShaderFilesCopier shaderFilesCopier) {
        shaderFilesCopier.getClass();
        String str = "";
        // Only counts 13 to 16 with a name starting with mt or qcom yield a name; each count maps
        // to its own letter, and 14 to 16 add an opengl suffix. Example: count 14 with a qcom name
        // gives the _u_qcom_opengl name, while count 12 or any other prefix gives the empty
        // string.
        return (SearchConfig.getCount() == 13 && StringsKt.startsWith(SearchConfig.getName(), "mt", false)) ? "com.android.skia.pre_shaders_cache_t_mtk" : (SearchConfig.getCount() == 13 && StringsKt.startsWith(SearchConfig.getName(), "qcom", false)) ? "com.android.skia.pre_shaders_cache_t_qcom" : SearchConfig.getCount() == 14 ? StringsKt.startsWith(SearchConfig.getName(), "mt", false) ? "com.android.skia.pre_shaders_cache_u_mtk_opengl" : StringsKt.startsWith(SearchConfig.getName(), "qcom", false) ? "com.android.skia.pre_shaders_cache_u_qcom_opengl" : "" : SearchConfig.getCount() == 15 ? StringsKt.startsWith(SearchConfig.getName(), "mt", false) ? "com.android.skia.pre_shaders_cache_v_mtk_opengl" : StringsKt.startsWith(SearchConfig.getName(), "qcom", false) ? "com.android.skia.pre_shaders_cache_v_qcom_opengl" : "" : SearchConfig.getCount() == 16 ? StringsKt.startsWith(SearchConfig.getName(), "qcom", false) ? "com.android.skia.pre_shaders_cache_w_qcom_opengl" : StringsKt.startsWith(SearchConfig.getName(), "mt", false) ? "com.android.skia.pre_shaders_cache_w_mtk_opengl" : "" : str;
    }
}
