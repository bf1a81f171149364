/*
 * Gradient element with the tag name "linearGradient" whose start and end coordinates are held as
 * FontSize values.
 */
package unnamed;

public final class LinearGradientElement
  extends GradientBase
{
  public FontSize endX;
  public FontSize endY;
  public FontSize startX;
  public FontSize startY;
  
  @Override
  public final String getTagName()
  {
    return "linearGradient";
  }
}
