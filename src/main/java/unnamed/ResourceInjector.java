/*
 * Runs ResourceLoader2.loadResources for a context at most once per ResourcesImpl object behind
 * its Resources. The static, synchronized injectResources first asks CardClient whether the new
 * plugin loading mode is on; if it is, nothing is loaded and the result is true. Otherwise it
 * reads the private mResourcesImpl field through reflection, caching that Field in
 * ReflectionCache. Each impl it has loaded into is recorded in sInjectedResources. True means
 * loaded now or earlier; false means a step failed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.brivirel.card.sdk.CardClient;

import com.hihonor.servicecore.utils.ProcessUtils;

public abstract class ResourceInjector {
    /**
     * Weak keys let an impl object be garbage-collected once nothing else refers to it, so this
     * set does not keep it alive.
     */
    public static final Set sInjectedResources = Collections.newSetFromMap(new WeakHashMap());
    /**
     * Null until the first call; the first context's answer then applies to every later call in
     * the process.
     */
    public static Boolean sUseNewPluginLoadingMode = null;

    public static synchronized boolean injectResources(Context context) {
        Object obj;
        Object obj2 = null;
        if (sUseNewPluginLoadingMode == null) {
            sUseNewPluginLoadingMode = Boolean.valueOf(CardClient.isUsedNewPluginLoadingMode(context));
        }
        if (sUseNewPluginLoadingMode.booleanValue()) {
            Log.i("ResourceInjector", "Do not inject resource");
            return true;
        }
        Log.i("ResourceInjector", "inject resource to host");
        Resources resources = context.getResources();
        try {
            // The Field lookup happens once and is then reused; a missing field or blocked access
            // yields null, and the method returns false.
            if (ReflectionCache.resourcesImplField == null) {
                ReflectionCache.resourcesImplField = Resources.class.getDeclaredField("mResourcesImpl");
                ReflectionCache.resourcesImplField.setAccessible(true);
            }
            obj = ReflectionCache.resourcesImplField.get(resources);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            obj = null;
        }
        if (obj == null) {
            context.toString();
            return false;
        } else if (sInjectedResources.contains(obj)) {
            context.toString();
            return true;
        } else {
            String processName = ProcessUtils.INSTANCE.getCurrentProcessName(context);
            if (TextUtils.isEmpty(processName)) {
                return false;
            }
            try {
                // The lookup's only effect is that a process name with no matching package makes
                // the method return false.
                String sourceDir = context.getPackageManager().getApplicationInfo(processName, 0).sourceDir;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            try {
                // A failed load returns false and nothing is recorded, so a later call can try
                // again.
                ResourceLoader2.loadResources(context, processName);
            } catch (Exception e2) {
                return false;
            }
            Resources resources2 = context.getResources();
            try {
                // The impl is read again after loading, and that object is the one recorded, so a
                // later call with this context returns true early.
                if (ReflectionCache.resourcesImplField == null) {
                    ReflectionCache.resourcesImplField = Resources.class.getDeclaredField("mResourcesImpl");
                    ReflectionCache.resourcesImplField.setAccessible(true);
                }
                obj2 = ReflectionCache.resourcesImplField.get(resources2);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
            if (obj2 == null) {
                context.toString();
                return false;
            }
            sInjectedResources.add(obj2);
            return true;
        }
    }
}
