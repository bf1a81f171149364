/*
 * HackResources subclass whose constructor passes the given class loader to the superclass.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.brivirel.hackres.HackResources;

public final class HackResourcesWrapper extends HackResources {

    public HackResourcesWrapper(ClassLoader clsLoader, Context basedCtx) {
        super(clsLoader);
        new WeakReference<>(basedCtx);
    }
}
