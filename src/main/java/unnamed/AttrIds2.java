/*
 * Gathers attribute id arrays for styled views: two come from the generated styleable resources
 * and four are listed inline.
 */
package unnamed;

public abstract class AttrIds2 {

    /** TagsView's and VerticalProgressBar's attributes (an attribute a layout leaves out reads its default). */
    public static final int[] TagsView = com.hihonor.search.R.styleable.TagsView;

    public static final int[] VerticalProgressBar = com.hihonor.search.R.styleable.VerticalProgressBar;

    /**
     * Each inline array is in ascending order, and values read with one are indexed by their
     * position within it, so inserting or reordering an entry shifts every index its readers use;
     * 2130970419 appears both here and in indicatorAttrIds.
     */
    public static final int[] roundedAttrIds = {
        2130968645,
        2130968685,
        2130968686,
        2130968788,
        2130968924,
        2130968969,
        2130969074,
        2130970218,
        2130970377,
        2130970401,
        2130970417,
        2130970418,
        2130970419
    };
    public static final int[] toolbarAttrIds = {
        16843037,
        2130970268,
        2130970269,
        2130970270,
        2130970271,
        2130970272,
        2130970273,
        2130970274,
        2130970275,
        2130970276,
        2130970277,
        2130970278,
        2130970279,
        2130970280
    };
    public static final int[] shadowAttrIds = {
        2130970476,
        2130970477,
        2130970478,
        2130970479,
        2130970480,
        2130970481,
        2130970482,
        2130970483,
        2130970484
    };
    public static final int[] indicatorAttrIds = {
        2130968990,
        2130970066,
        2130970085,
        2130970235,
        2130970236,
        2130970304,
        2130970419
    };
}
