/*
 * Key that equals only other StrictKey instances that BaseKey also judges equal; its hash code is
 * BaseKey's.
 */
package unnamed;

public final class StrictKey extends BaseKey {

  @Override
  public boolean equals(Object obj) {
    return obj instanceof StrictKey && super.equals(obj);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
