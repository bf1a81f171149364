/*
 * A reflected property whose LazyPropertyAccessor is created on first use by LazyFactory(this, 0).
 * getPropertyAccessor, getCallback and invoke then share that accessor, and invoke forwards its
 * two arguments to the accessor's call. PUBLICATION mode lets several threads run the factory at
 * once, but every caller sees the first value published.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public class LazyCallerProperty extends KPropertyImpl implements Function2 {
   public final Lazy lazyImpl;

   public LazyCallerProperty(KDeclarationContainerImpl container, PropertyDescriptor descriptor) {
      super(container, descriptor);
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      this.lazyImpl = LazyKt.lazy(mode, new LazyFactory(this, 0));
      LazyKt.lazy(mode, new LazyFactory(this, 1));
   }

   @Override
   public final KPropertyImpl.Getter getPropertyAccessor() {
      // The cast requires the factory to produce a LazyPropertyAccessor; any other type throws
      // ClassCastException here.
      LazyPropertyAccessor accessor = (LazyPropertyAccessor) this.lazyImpl.getValue();
      return accessor;
   }

   @Override
   public final CompositeCallback getCallback() {
      LazyPropertyAccessor accessor = (LazyPropertyAccessor) this.lazyImpl.getValue();
      return accessor;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Object result = ((LazyPropertyAccessor) this.lazyImpl.getValue()).call(obj, obj2);
      return result;
   }
}
