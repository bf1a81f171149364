/*
 * Calls the getResources method of android.app.ResourcesManager by reflection to build resources
 * for an APK path plus library paths. The class and method lookups are stored in static fields
 * after the first call, so later calls only invoke, and lookup or invocation failures propagate as
 * checked exceptions.
 */
package unnamed;

import android.content.res.CompatibilityInfo;
import android.content.res.Configuration;
import android.os.IBinder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ResourcesManagerReflection {
    public static Class resourcesManagerClass;
    public static Method resourcesMethod;
    public static Field cachedField;
    public static Method cachedMethod;
    public static Method getResourcesMethod;


    public static Object getResources(Object resourcesManager,String apkAbsPath, String[] libAbsPaths)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {

        if (resourcesManagerClass == null) {
            resourcesManagerClass = Class.forName("android.app.ResourcesManager");
        }

        if (getResourcesMethod == null) {
            getResourcesMethod = resourcesManagerClass.getDeclaredMethod("getResources",
                    IBinder.class, String.class, String[].class,
                    String[].class, String[].class, int.class,
                    Configuration.class, CompatibilityInfo.class, ClassLoader.class);
        }
        // Only the APK path and libAbsPaths are supplied, as the String and the third String[]
        // argument. The binder, the other arrays, the configuration, compatibility info and class
        // loader are null, and the int is 0. resourcesManager is the receiver, so it must be a
        // ResourcesManager instance.
        return getResourcesMethod.invoke(resourcesManager,
                (IBinder) null, apkAbsPath,(String[]) null,(String[]) null, libAbsPaths,
                 0,(Configuration) null,(CompatibilityInfo) null, (ClassLoader) null);
    }
}
