package unnamed;

public final class SuspendFunctionClassId extends ArityClassId {
   /**
    * Shared id for KSuspendFunction in the reflect package.
    */
   public static final SuspendFunctionClassId INSTANCE = new SuspendFunctionClassId(StandardPackages.REFLECT_PACKAGE, "KSuspendFunction");

   public SuspendFunctionClassId(PackageName packageName, String str) {
      super(packageName, str);
   }
}
