/*
 * Callback for a component that accepts a replacement DrawableResources shape model.
 */
package unnamed;

public interface ShapeAppearanceSetter {
  void setShapeAppearanceModel(DrawableResources drawableResources);
}
