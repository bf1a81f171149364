/*
 * Function reference tied to a property holder. invoke gets the holder's lazily provided delegate,
 * casts it to this type, calls call on it with the argument and returns Unit; both getOwner and
 * getSignature return the same holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

public final class PropertyDelegate extends FunctionReference implements Function1 {

  public final PropertyHolder property;

  public PropertyDelegate(PropertyHolder property) {
    super();
    // A null holder throws here, with the parameter name in the message.
    Intrinsics.checkNotNullParameter(property, "property");
    this.property = property;
  }

  @Override
  public final KPropertyCallable getOwner() {
    return property;
  }

  @Override
  public final Object invoke(Object obj) {
    ((PropertyDelegate) property.delegate.getValue()).call(obj);
    // Whatever the delegate's call returns is dropped, and Unit is returned instead.
    return Unit.INSTANCE;
  }

  @Override
  public final AppStateItem getSignature() {
    return property;
  }
}
