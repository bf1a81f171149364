/*
 * Forwards a key model number and base key bytes to the superclass constructor.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class SecretKeyWrapper extends ads_mobile_sdk.k01 {

  public SecretKeyWrapper(int keyModel, byte[] baseKey) throws InvalidKeyException {
    super(keyModel, baseKey);
  }
}
