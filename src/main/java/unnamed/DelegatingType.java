/*
 * An abstract type that forwards its elements, source hash, constructor info, nullability and type
 * arguments to a delegate that the subclass supplies. Refinement goes through refineWith, which
 * refines the delegate and wraps the result in a new instance from createWithDelegate, so the
 * subclass keeps its wrapper after refinement.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public abstract class DelegatingType extends AbstractTypeDescriptor {

  public abstract AbstractTypeDescriptor getDelegate();

  public abstract DelegatingType createWithDelegate(AbstractTypeDescriptor delegate);

  @Override
  public final List getElements() {
    return getDelegate().getElements();
  }

  @Override
  public final TypeDescriptor getSourceHash() {
    return getDelegate().getSourceHash();
  }

  @Override
  public final MemberScope getConstructorInfo() {
    return getDelegate().getConstructorInfo();
  }

  @Override
  public boolean isNullable() {
    return getDelegate().isNullable();
  }

  @Override
  public TypeAttributes getTypeArguments() {
    return getDelegate().getTypeArguments();
  }

  /**
   * Takes a refiner and, like refineInternal, returns the result of refineWith.
   */
  @Override
  public KotlinType withNullability(KotlinTypeRefiner newAnnotations) {
    return refineWith(newAnnotations);
  }

  @Override
  public ResolvedType refineInternal(KotlinTypeRefiner kotlinTypeRefiner) {
    return refineWith(kotlinTypeRefiner);
  }

  /**
   * The refiner is checked with NullSafety.checkParameter before the delegate is used, and its
   * result is cast back to AbstractTypeDescriptor.
   */
  public AbstractTypeDescriptor refineWith(KotlinTypeRefiner kotlinTypeRefiner) {
    NullSafety.checkParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
    return createWithDelegate(
        (AbstractTypeDescriptor) kotlinTypeRefiner.refine(getDelegate()));
  }
}
