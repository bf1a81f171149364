/*
 * Builds and caches startup components listed in a Bundle. discoverInitializers keeps the keys
 * whose value matches the androidx_startup string and whose class is a ComponentFactory.
 * initializeComponent then creates each of them after its dependencies, depth first. Results are
 * stored in the initialized map, so each class is created at most once per AppInitializer. The
 * process-wide instance comes from getInstance, and a shared set of classes still being built
 * detects dependency cycles.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.hihonor.search.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Volatile so the unlocked first read in getInstance sees a fully constructed object.
     */
    public static volatile AppInitializer instance;
    public static final Object LOCK = new Object();
    public final Context context;
    /**
     * Classes accepted from the Bundle; entries are only ever added.
     */
    public final HashSet discovered;
    /**
     * Maps each built class to the object its factory's create returned.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Stores the application context rather than the caller's own context.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = (String) it.next();
                    // Keys with a different or absent value are skipped. A matching key must be a
                    // loadable class name, otherwise the ClassNotFoundException is wrapped in
                    // CoroutineException.
                    if (string.equals(bundle.getString(next, null))) {
                        Class<ComponentFactory> cls = ComponentFactory.class;
                        Class<?> cls2 = Class.forName(next);
                        // Loadable classes that are not ComponentFactory types are silently
                        // ignored.
                        if (cls.isAssignableFrom(cls2)) {
                            this.discovered.add(cls2);
                        }
                    }
                }
                Iterator it2 = this.discovered.iterator();
                while (it2.hasNext()) {
                    // HashSet iteration order is unspecified, so ordering between components comes
                    // only from their declared dependencies.
                    initializeComponent(hashSet, (Class) it2.next());
                }
            } catch (ClassNotFoundException e) {
                throw new CoroutineException(e);
            }
        }
    }

    public final Object initializeComponent(HashSet hashSet, Class cls) {
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // The set holds the classes on the current dependency path, so meeting one again means
            // a cycle, e.g. A needs B and B needs A. In a nested call this exception is caught by
            // the caller's catch and arrives wrapped in CoroutineException.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            if (this.initialized.containsKey(cls)) {
                return this.initialized.get(cls);
            }
            try {
                hashSet.add(cls);
                // Requires a no-argument constructor; any reflection or creation failure is
                // wrapped in CoroutineException.
                ComponentFactory componentFactory = (ComponentFactory) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                List<Class> dependencies = componentFactory.dependencies();
                if (!dependencies.isEmpty()) {
                    for (Class<?> cls2 : dependencies) {
                        if (!this.initialized.containsKey(cls2)) {
                            // Dependencies are built before create runs. For A depending on B, the
                            // path goes {A}, then {A, B}; B is created and cached, the path drops
                            // back to {A}, and then A is created.
                            initializeComponent(hashSet, cls2);
                        }
                    }
                }
                Object create = componentFactory.create(this.context);
                hashSet.remove(cls);
                this.initialized.put(cls, create);
                return create;
            } catch (Throwable e) {
                throw new CoroutineException(e);
            }
        } finally {
            Trace.endSection();
        }
    }
}
