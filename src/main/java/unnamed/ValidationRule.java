/*
 * Rule with a fixed description that decides, per function descriptor, whether it applies and what
 * its title is.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface ValidationRule {
    String getDescription();

    boolean isApplicable(FunctionDescriptor context2);

    String resolveTitle(FunctionDescriptor context2);
}
