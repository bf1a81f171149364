/*
 * Single-method callback that receives a result as an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultCallback {
  void onResult(Bundle bundle);
}
