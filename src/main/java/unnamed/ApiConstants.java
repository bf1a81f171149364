package unnamed;

public abstract class ApiConstants {
    /**
     * Lazily created holders for the constant values 29 and 0.
     */
    public static final gv8 apiLevel29 = CommonUtils.newFlowOf(29);
    public static final gv8 zeroDp = ToStringHelper.lazyOf(0);

}
