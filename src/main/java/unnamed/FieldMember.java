/*
 * Reads a reflected field's value as a call that takes no parameter types, taking the target
 * object from the arguments when a receiver is bound.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

/**
 * 필드 접근을 위한 멤버 호출 메커니즘
 */
public abstract class FieldMember extends BaseMethodInvoker {
   public FieldMember(final Field field, boolean syntheticField) {
      super(field, field.getGenericType(), syntheticField ? field.getDeclaringClass() : null, new Type[0]);
   }

   @Override
   public Object call(Object[] args) throws IllegalAccessException {
      Intrinsics.checkNotNullParameter(args, "args");
      this.checkArguments(args);
      // With no receiver, null is passed to Field.get, which reads a static field.
      return ((Field)this.member).get(this.receiver != null ? ArraysKt.firstOrNull(args) : null);
   }
}
