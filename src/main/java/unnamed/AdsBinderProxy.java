/*
 * Wraps an IBinder and its descriptor, handing both unchanged to the superclass while typing the
 * object as RemoteServiceInterface3.
 */
package unnamed;

import android.os.IBinder;

public final class AdsBinderProxy extends ads_mobile_sdk.zl implements RemoteServiceInterface3
{
  public AdsBinderProxy(IBinder binder, String descriptor)
  {
    super(binder, descriptor);
  }
}
