/*
 * Adds listeners to, and sets a mode on, the object held in b, calling b() before each change.
 */
package unnamed;

public final class ListenerAdapter extends ads_mobile_sdk.fr0 {
   public final void addListener(ads_mobile_sdk.zd1 listener) {
      b();
      ads_mobile_sdk.ae1 message = (ads_mobile_sdk.ae1)this.b;
      IndexableList list = ads_mobile_sdk.ae1.q(message);
      // If a is false, the result of expandList is stored through r. The next q call then returns
      // that list, and it receives the listener.
      if (!((ads_mobile_sdk.AdFlag) list).a) {
         ads_mobile_sdk.ae1.r(message, ImageUtils2.expandList(list));
      }

      ads_mobile_sdk.ae1.q(message).add(listener);
   }

   public final void setMode(int mode) {
      b();
      ads_mobile_sdk.ae1.s((ads_mobile_sdk.ae1)this.b, mode);
   }

   public ListenerAdapter(ads_mobile_sdk.hr0 defaultInstance) {
      super(defaultInstance);
   }
}
