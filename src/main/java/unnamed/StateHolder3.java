/*
 * Records into a SparseBooleanBuilder each index reported as enabled. Disabled reports add
 * nothing.
 */
package unnamed;

public final class StateHolder3
{
  public final SparseBooleanBuilder helper = new SparseBooleanBuilder(0);
  
  public final void notifyChanged(int index, boolean enabled)
  {
    SparseBooleanBuilder builder = helper;
    if (enabled) {
      builder.add(index);
    } else {
      builder.getClass();
    }
  }
}
