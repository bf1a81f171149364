package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The same property serves as both getter and setter; invoke reads it on the given receiver.
 */
public final class PropertyGetter extends PropertyBase implements KPropertyGetter {
   public final ReadableProperty property;

   public PropertyGetter(ReadableProperty property) {
      super();
      Intrinsics.checkNotNullParameter(property, "property");
      this.property = property;
   }

   @Override
   public final KPropertyType getGetter() {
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
