/*
 * Shares one primary and one secondary SDK helper, created when the interface initializes.
 */
package unnamed;

public interface SdkHelpers {
    public static final PrimarySdkHelper primaryHelper = new PrimarySdkHelper();
    public static final SecondarySdkHelper secondaryHelper = new SecondarySdkHelper();
}
