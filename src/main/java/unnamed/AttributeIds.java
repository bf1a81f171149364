package unnamed;

/**
 * Styleable attribute id table; order sets each attribute's index.
 */
public abstract class AttributeIds {
    public static final int[] attributeIds = {16843071, 16843072, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773,
            2130968774, 2130968945, 2130968946, 2130968948, 2130968949, 2130968951};
}
