/*
 * Adapts a ReadableProperty to the getter interface: invoking it reads the property's value for
 * the given receiver, and both getGetter and getSetter return that same property.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class PropertyGetter extends KPropertyImpl.Getter implements KPropertyGetter {
   public final ReadableProperty property;

   public PropertyGetter(ReadableProperty property) {
      super();
      Intrinsics.checkNotNullParameter(property, "property");
      this.property = property;
   }

   @Override
   public final KPropertyImpl getGetter() {
      return this.property;
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.property.get(receiver);
   }

   @Override
   public final AppStateItem getSetter() {
      return this.property;
   }
}
