package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.lang.reflect.Method;

/**
 * Two jobs share this name in the tree: the card client's resource injection into the host
 * (ResourceInjector calls loadResources) and the media player's DRM session manager, which is
 * the library's DrmSessionManager (SessionProviderImpl implements that one).
 */
public interface ResourceLoader2 {

    /**
     * Adds the installed package's APK (its sourceDir) to the asset paths of the context's
     * resources, so that resource ids of that package resolve through them.
     */
    static void loadResources(Context context, String packageName) throws Exception {
        String sourceDir = context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
        AssetManager assets = context.getResources().getAssets();
        Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
        addAssetPath.setAccessible(true);
        addAssetPath.invoke(assets, sourceDir);
    }
}
