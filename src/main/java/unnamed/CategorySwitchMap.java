/*
 * Builds, once when the class loads, a table sized to the number of Category constants that maps
 * ordinals 0 through 12 to the int labels 1 through 13, so a Category ordinal can be turned into a
 * small int label.
 */
package unnamed;

public abstract class CategorySwitchMap {
    // Maps each enum ordinal to its switch case label
    public static final int[] $SwitchMap$unnamed$Category;

    static {
        // The array length follows Category.values(), so any slot that is not written keeps the
        // int default 0. Each store has its own try, so a NoSuchFieldError in one store does not
        // skip the stores after it.
        int[] map = new int[Category.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[12] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Category = map;
    }
}
