/*
 * Callback interface for item-collection events and for resolved class descriptors, with one
 * shared DefaultHelper held in FALLBACK.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import java.util.ArrayList;

public interface TaskListener2 {
    public static final DefaultHelper FALLBACK = new DefaultHelper();

    void onEvent(MutableItemCollection mutableItemCollection);

    void onResolved(ClassDescriptor classDescriptor, ArrayList arrayList);
}
