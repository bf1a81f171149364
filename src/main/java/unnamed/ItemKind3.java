package unnamed;

/**
 * Six distinct instances that are told apart only by identity.
 */
public final class ItemKind3 extends TextBindingAdapter {
    public static final ItemKind3 ITEM_1 = new ItemKind3();
    public static final ItemKind3 ITEM_2 = new ItemKind3();
    public static final ItemKind3 ITEM_3 = new ItemKind3();
    public static final ItemKind3 ITEM_4 = new ItemKind3();
    public static final ItemKind3 ITEM_5 = new ItemKind3();
    public static final ItemKind3 VALUE = new ItemKind3();
}
