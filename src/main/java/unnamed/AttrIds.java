package unnamed;

public abstract class AttrIds {
    /**
     * Each array lists attribute resource ids, and its order sets the index used when styled
     * attributes are read.
     */
    public static final int[] attrsPrimary = {2130968654, 2130968670, 2130968671, 2130968749, 2130969806, 2130970098, 2130970202, 2130970486, 2130970682};
    public static final int[] attrsSecondary = {2130969197, 2130969198};
    public static final int[] attrsTertiary = {2130968651, 2130968684, 2130968726, 2130968727, 2130969197, 2130969198, 2130970321};
    public static final int[] attrsQuaternary = {2130968849, 2130968850, 2130969197, 2130969198, 2130969199};

    /**
     * ShimmerFrameLayout's attributes (index 0 duration, 1 background colour, 2 height, 3 width,
     * 4 colours array, 5 positions array, 6 padding) and ShimmerFgLinearLayout's (0 colours, 1 positions).
     * Their attribute ids are not in the tree and the generated layouts set none of them, so the arrays
     * are empty: obtainStyledAttributes then gives every index its default (the views' own values).
     */
    public static final int[] attrsOfferDeco = {};
    public static final int[] attrsShimmer = {};

    /**
     * StreamTextView's attributes: 0 line background colour, 1 span padding, 2 gradient colours
     * array, 3 gradient stops array, 4 span corner radius.
     */
    public static final int[] streamTextView = com.hihonor.search.R.styleable.StreamTextView;
}
