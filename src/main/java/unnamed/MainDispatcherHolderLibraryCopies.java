/*
 * Chooses the main coroutine dispatcher once, when the class is initialised. It reads the fast
 * service loader property, collects the dispatcher factories into a list, and takes the factory
 * with the highest type. That factory then builds the dispatcher from the whole list. If no
 * factory exists, or the chosen one throws or returns null, initialisation ends with
 * IllegalStateException, so every use of the class fails.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// Kept out of the build by hand (build-excludes.txt). MainDispatcherHolder's static initializer,
// unchanged: a decompiled copy of kotlinx-coroutines' main-dispatcher loader (service-loader
// factories, the fast-service-loader property) over shrunk helpers no file holds (SystemPropsHolder,
// MapFactory.factories, OnceSequence, MainDispatcher). The served kotlinx-coroutines-android does that
// work: MainDispatcherHolder reads Dispatchers.getMain().
abstract class MainDispatcherHolderLibraryCopies {
    static MainDispatcher mainDispatcher;

    static {
        int initValue = SystemPropsHolder.initValue;
        Object obj;
        MainDispatcher dispatcher;
        String systemProp = null;
        try {
            // Under a security manager getProperty may throw SecurityException. It is swallowed
            // and systemProp stays null.
            systemProp = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (systemProp != null) {
            Boolean.parseBoolean(systemProp);
        }
        Iterator iterator = MapFactory.factories();
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        ItemSequence sequence = new MultiSourceIterable(iterator, 4);
        // The sequence is wrapped in a OnceSequence unless it already is one, then copied into
        // list. The list is walked here to choose a factory and is also handed to that factory.
        List list = SequenceUtilsKt.toList(!(sequence instanceof OnceSequence) ? new OnceSequence(sequence) : sequence);
        Iterator it = ((Iterable) list).iterator();
        if (!it.hasNext()) {
            obj = null;
        } else {
            Object next = it.next();
            if (!it.hasNext()) {
                obj = next;
            } else {
                // The loop keeps the factory with the largest type. Because the test is a strict
                // less-than, the first of equal types wins: with types 1, 3, 3 the first 3 is
                // kept.
                int type = ((MethodInvoker2) next).getType();
                do {
                    Object next2 = it.next();
                    int type2 = ((MethodInvoker2) next2).getType();
                    if (type < type2) {
                        next = next2;
                        type = type2;
                    }
                } while (it.hasNext());
                obj = next;
            }
        }
        // obj is null only when the list is empty; a single entry is taken without comparing
        // types.
        MethodInvoker2 methodInvoker2 = (MethodInvoker2) obj;
        found:
        {
            if (methodInvoker2 != null) {
                try {
                    dispatcher = methodInvoker2.call(list);
                } catch (Throwable th) {
                    // A factory that throws is treated like one that returns null; both reach the
                    // exception below.
                    methodInvoker2.getName();
                    dispatcher = null;
                }
                if (dispatcher != null) {
                    // A labelled break leaves the block, so the throw runs only when no dispatcher
                    // was made.
                    mainDispatcher = dispatcher;
                    break found;
                }
            }
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
    }
}
