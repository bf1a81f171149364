/*
 * Immutable lookup key made of a string and two flags, with equals and hashCode over all three
 * fields.
 */
package unnamed;

import android.text.TextUtils;

public final class TextFlagsKey {
  public final String key;
  public final boolean primary;
  public final boolean secondary;
  public TextFlagsKey(String key, boolean primary, boolean secondary) {
    this.key = key;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final boolean equals(Object x) {
    if (this == x)
      return true;
    // The exact-class check means a subclass instance is never equal to this key.
    if (x != null && x.getClass() == TextFlagsKey.class) {
      TextFlagsKey key = (TextFlagsKey)x;
      // TextUtils.equals counts two null keys as equal.
      if (!TextUtils.equals(this.key, key.key))
        return false;
      if (this.primary != key.primary)
        return false;
      if (this.secondary != key.secondary)
        return false;
      return true;
    } 
    return false;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the hash values the Java Boolean class uses for true and false.
    return (StringHelpers.hashCombine(this.key, 31, 31) + (this.primary ? 1231 : 1237)) * 31 + (this.secondary ? 1231 : 1237);
  }
}
