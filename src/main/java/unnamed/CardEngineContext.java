/*
 * Lazily builds, once per process, a context and class loader for the engine package. Both getters
 * use double-checked locking on sLock with volatile fields. getClassLoader calls getEngineContext
 * while already holding sLock, which works because Java monitors are reentrant. If creation fails,
 * the fields stay null and later calls try again. After a success, the first result is returned on
 * every later call, whatever context is passed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.lang.reflect.Field;

public abstract class CardEngineContext {
    public static volatile ClassLoader sClassLoader;
    public static volatile AppContextWrapper sEngineContext;
    public static final Object sLock = new Object();

    public static ClassLoader getClassLoader(Context context) {
        // This is the fast path without locking. The second check inside the lock keeps two
        // threads from both creating the loader.
        if (sClassLoader == null) {
            synchronized (sLock) {
                if (sClassLoader == null) {
                    Log.d("CardUtils", "sClassLoader is null, start create");
                    Context engineContext = getEngineContext(context);
                    // A null engine context leaves sClassLoader null, so the next call tries
                    // again.
                    if (engineContext != null) {
                        sClassLoader = engineContext.getClassLoader();
                        Log.d("CardUtils", "getClassLoader sClassLoader= " + sClassLoader);
                        if (sClassLoader != null) {
                            Log.d("CardUtils", "getClassLoader sClassLoader hashCode= " + sClassLoader.hashCode());
                        }
                    } else {
                        Log.d("CardUtils", "getClassLoader failed: engineContext is null");
                    }
                }
            }
        }
        return sClassLoader;
    }

    public static Context getEngineContext(Context context) {
        if (sEngineContext == null) {
            synchronized (sLock) {
                if (sEngineContext == null) {
                    // With a null context nothing can be created; the method logs and returns the
                    // still-null field.
                    if (context != null) {
                        Context packageContext = null;
                        try {
                            // Switches to the application context when one exists. Otherwise it
                            // keeps the caller's context and logs its package name.
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null) {
                                context = applicationContext;
                            } else {
                                Log.w("CardUtils", "Failed getApplicationContext: " + context.getPackageName());
                            }
                            Log.w("CardUtils", "check context: " + true);
                            // getApplicationInfo throws NameNotFoundException when the engine
                            // package is not installed. The outer catch logs it, packageContext
                            // stays null and nothing is cached.
                            ApplicationInfo engineInfo = context.getPackageManager().getApplicationInfo("com.hihonor.quickengine", 0);
                            // Only a package flagged as a system app is accepted. Otherwise the
                            // SecurityException is caught by the outer handler and no context is
                            // created.
                            if ((engineInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                throw new SecurityException("engine package is not a system app");
                            }
                            packageContext = context.createPackageContext("com.hihonor.quickengine", 3);
                            try {
                                // Reads the hidden mPackageInfo object of the new context by
                                // reflection and sets its mRegisterPackage field to false. Any
                                // failure here is caught by the inner handlers, so a created
                                // packageContext is still cached.
                                Field declaredField = CardEngineContext.class.getClassLoader().loadClass("android.app.ContextImpl").getDeclaredField("mPackageInfo");
                                declaredField.setAccessible(true);
                                Object obj = declaredField.get(packageContext);
                                Class<?> loadClass = CardEngineContext.class.getClassLoader().loadClass("android.app.LoadedApk");
                                Log.d("CardUtils", "change LoadedApk.mRegisterPackage value");
                                Field declaredField2 = loadClass.getDeclaredField("mRegisterPackage");
                                declaredField2.setAccessible(true);
                                declaredField2.setBoolean(obj, false);
                                Log.d("CardUtils", "getEngineContext register success");
                            } catch (ClassNotFoundException e) {
                                Log.e("CardUtils", "getEngineContext ClassNotFoundException", e);
                            } catch (NoSuchFieldException e) {
                                Log.e("CardUtils", "getEngineContext NoSuchFieldException", e);
                            } catch (IllegalAccessException e) {
                                Log.e("CardUtils", "getEngineContext IllegalAccessException", e);
                            } catch (Exception e) {
                                Log.e("CardUtils", "getEngineContext Exception", e);
                            }
                        } catch (Exception e) {
                            Log.e("CardUtils", "getEngineContext error: ", e);
                        }
                        // Runs whenever createPackageContext returned a context, whatever happened
                        // in the reflection step.
                        try {
                            if (packageContext != null) {
                                sEngineContext = new AppContextWrapper(packageContext);
                            } else {
                                Log.e("CardUtils", "getEngineContext: null of packageContext");
                            }
                        } catch (Exception e) {
                            Log.e("CardUtils", "getEngineContext ContextWrapper error: ", e);
                        }
                    } else {
                        Log.d("CardUtils", "Failed to create context");
                    }
                }
            }
        }
        // Returns null until a creation attempt succeeds.
        return sEngineContext;
    }
}
