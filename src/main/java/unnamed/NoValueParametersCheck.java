/*
 * A check entry that accepts a function descriptor only when the function declares no value
 * parameters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class NoValueParametersCheck extends EnumEntryBase {
   public static final NoValueParametersCheck NO_VALUE_PARAMETERS = new NoValueParametersCheck("must have no value parameters", 1, 0);

   @Override
   public boolean isApplicable(FunctionDescriptor functionDescriptor) {
      Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
      // Receivers are not value parameters, so an extension function with no other parameters
      // still passes.
      return functionDescriptor.getValueParameters().isEmpty();
   }

   public NoValueParametersCheck(final String name, final int ordinal, final int value) {
      super(name, ordinal, value);
   }
}
