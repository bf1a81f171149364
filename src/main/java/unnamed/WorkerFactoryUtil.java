/*
 * Creates a ListenableWorker from its class name by reflection. It returns null when the class
 * can't be loaded or constructed, and throws when the instance has already been used.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

/**
 * 按类名反射创建 ListenableWorker
 *
 */
public final class WorkerFactoryUtil {
    
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");
    
    public static ListenableWorker createWorker2(Context appContext,
        String workerClassName,
        WorkerParameters workerParameters) {
        ListenableWorker worker = null;
        Class<? extends ListenableWorker> clazz = null;
        try {
            // asSubclass makes a class that is not a ListenableWorker fail here too; the error is
            // logged and clazz stays null.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            Logger.get().error(TAG, StringUtils3.concat("Invalid class: ", workerClassName), throwable);
        }
        if (clazz != null) {
            try {
                // The class must declare a constructor taking exactly Context and
                // WorkerParameters. Any other constructor shape, an access error, or an exception
                // thrown inside the constructor is logged and leaves worker null.
                Constructor<? extends ListenableWorker> constructor = clazz.getDeclaredConstructor(Context.class,
                    WorkerParameters.class);
                worker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable throwable) {
                Logger.get().error(TAG, StringUtils3.concat("Could not instantiate ", workerClassName),
                    throwable);
            }
        }
        // A worker whose used flag is already set is rejected, because createWorker must return an
        // unused instance.
        if (worker != null && worker.isUsed()) {
            String message = String.format(
                "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has " +
                    "already been invoked. createWorker() must always return a new instance of a " +
                    "ListenableWorker.",
                WorkerFactoryUtil.class.getName(),
                workerClassName);
            throw new IllegalStateException(message);
        }
        // Null means loading or construction failed, and callers must handle it.
        return worker;
    }
}
