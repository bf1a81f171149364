package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

/**
 * The title of a ValidationRule for a function (used by EnumEntryBase.resolveTitle, its one caller): the rule's
 * description when the rule does not hold for the function, null when it holds.
 */
public final class TitleResolver {
    public static String resolveTitle(ValidationRule rule, FunctionDescriptor functionDescriptor) {
        return rule.isApplicable(functionDescriptor) ? null : rule.getDescription();
    }
}
