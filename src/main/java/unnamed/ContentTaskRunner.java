/*
 * Concrete subclass of ContentTask that passes all six constructor arguments to it unchanged and
 * adds no behavior.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class ContentTaskRunner extends ContentTask {
    public ContentTaskRunner(ViewContext viewContext, CoroutineContextElement coroutineContextElement, Annotations annotations, boolean z, int i, Action3 action3) {
        super(viewContext, coroutineContextElement, annotations, z, i, action3);
    }
}
