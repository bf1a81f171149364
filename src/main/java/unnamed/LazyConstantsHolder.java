package unnamed;

import kotlin.Lazy;

public abstract class LazyConstantsHolder {
   /**
    * Built on first getValue, not at class load.
    */
   public static final Lazy lazyConstants = LazyFactory.create(HosCallClientProvider.instance);
}
