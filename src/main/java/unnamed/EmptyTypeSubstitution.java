/*
 * Type enhancement that changes nothing: enhanceType returns null for every input.
 */
package unnamed;

public final class EmptyTypeSubstitution extends JavaTypeEnhancement {
  @Override
  public final String toString() {
    return "Empty TypeSubstitution";
  }

  public EmptyTypeSubstitution() {
    super();
  }

  @Override
  public final TypeProjection enhanceType(KotlinType kotlinType) {
    return null;
  }
}
