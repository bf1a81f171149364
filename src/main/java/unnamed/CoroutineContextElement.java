/*
 * Function descriptor that also reports an inline flag, its owning class descriptor and a source.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface CoroutineContextElement extends FunctionDescriptor {
    boolean isInline();

    CardInfoContract getClassDescriptor();

    SearchFloor getSource();
}
