/*
 * Glide model loader that turns string models carrying a scheme and a trailing flag segment into
 * bitmap loads. handles accepts four schemes, and buildLoadData picks the fetcher. pms, base64 and
 * apkFilepath models get a LocalIconFetcher with the scheme, a package name or path, and the flag.
 * Every other model is rewritten to a plain URI for a LocalUriFetcher. The full model string is
 * the cache key, so the same target with a different flag is cached separately.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class LocalUriModelLoader implements ModelLoader<String, Bitmap> {
    public static Function0 factory = new DialogFactory(21);

    @Override
    public final boolean handles(String model) {
        String modelString = model;
        Intrinsics.checkNotNullParameter(modelString, "model");

        Uri uri = Uri.parse(modelString);

        return Intrinsics.areEqual(uri.getScheme(), "pms") ||
                Intrinsics.areEqual(uri.getScheme(), "base64") ||
                Intrinsics.areEqual(uri.getScheme(), "customcontent") ||
                Intrinsics.areEqual(uri.getScheme(), "apkFilepath");
    }

    @Override
    public final ModelLoader.LoadData<Bitmap> buildLoadData(String model, int outWidth, int outHeight, Options options) {
        String modelString = model;
        Intrinsics.checkNotNullParameter(modelString, "model");
        Intrinsics.checkNotNullParameter(options, "options");

        LogUtils utility = LogUtils.INSTANCE;
        utility.specialLog("LocalDateLoader", "buildLoadData, model : " + modelString);

        // The prefix tests use startsWith on the raw string, so the branch follows the model's
        // first characters rather than its parsed scheme.
        boolean startsWithPms = StringsKt.startsWith(modelString, "pms", false);
        String packageName = "";
        ModelLoader.LoadData<Bitmap> finalLoadData;

        // Any other scheme, such as customcontent, is treated as custom. "custom" is removed and
        // everything from the last "/" is dropped before parsing the URI.
        if (!startsWithPms && !StringsKt.startsWith(modelString, "base64", false) && !StringsKt.startsWith(modelString, "apkFilepath", false)) {
            String customErrorUri = modelString;

            // A model without any "/" gives itself as the last segment; the flag is true only when
            // the text after the final "/" is exactly "true".
            String lastSegment = StringsKt.substringAfterLast(modelString, "/", modelString);
            boolean isFrom = Intrinsics.areEqual(lastSegment, "true");

            String processedUri2 = StringsKt.replace(customErrorUri, "custom", "", false);

            String beforeSlash2 = StringsKt.substringBeforeLast(processedUri2, "/", processedUri2);
            String pathSeg2 = beforeSlash2;

            Uri uri = Uri.parse(pathSeg2);

            ObjectKey fetcherKey = new ObjectKey(modelString);

            Intrinsics.checkNotNull(uri);

            LocalUriFetcher imageFetcher = new LocalUriFetcher(isFrom, uri);

            finalLoadData = new ModelLoader.LoadData<>(fetcherKey, imageFetcher);


        } else {
            // A null scheme becomes an empty string before it reaches the icon fetcher.
            String scheme = Uri.parse(modelString).getScheme();

            if (scheme == null) {

                scheme = "";
            }

            if (Intrinsics.areEqual("pms", scheme)) {
                String authority = Uri.parse(modelString).getAuthority();
                packageName = authority != null ? authority : "";

            } else {
                // 处理其他情况 (非 pms)
                String scheme2 = scheme;
                if (Intrinsics.areEqual("apkFilepath", scheme2)) {

                    // The APK path is sliced by fixed offset from after the prefix up to the last
                    // "/", which comes before the flag; the path itself holds slashes.
                    packageName = modelString.substring(14, modelString.lastIndexOf("/"));
                    Intrinsics.checkNotNullExpressionValue(packageName, "substring(...)");


                } else {

                    String fallbackPackageName;
                    // The base64 form uses offset 9 for its prefix; its data may hold "/".
                    fallbackPackageName = modelString.substring(9, modelString.lastIndexOf("/"));
                    Intrinsics.checkNotNullExpressionValue(fallbackPackageName, "substring(...)");

                    packageName = fallbackPackageName;
                }
            }
            String lastSegment2 = StringsKt.substringAfterLast(modelString, "/", modelString);
            boolean isFrom2 = Intrinsics.areEqual(lastSegment2, "true");

            ObjectKey fetcherKey2 = new ObjectKey(modelString);

            LocalIconFetcher imageFetcher2 = new LocalIconFetcher(scheme, packageName, isFrom2);

            finalLoadData = new ModelLoader.LoadData<>(fetcherKey2, imageFetcher2);
        }
        return finalLoadData;
    }
}
