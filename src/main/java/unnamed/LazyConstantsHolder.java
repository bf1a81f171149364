package unnamed;

public abstract class LazyConstantsHolder {
   /**
    * Built on first getValue, not at class load.
    */
   public static final LazyValue lazyConstants = LazyFactory.create(HosCallClientProvider.instance);
}
