/*
 * Maps font-weight names and numeric strings to integer weights, filled once when the class loads.
 * Names such as bolder, lighter and most numeric strings go in through StringUtils2 pair helpers
 * rather than direct puts, giving 13 entries, which matches the initial capacity.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeights {

    public static final HashMap WEIGHTS_BY_NAME = new HashMap<>(13);

    static {
        WEIGHTS_BY_NAME.put("normal", 400);
        WEIGHTS_BY_NAME.put("bold", 700);
        StringUtils2.putPair(1, WEIGHTS_BY_NAME, "bolder", -1, "lighter");
        StringUtils2.putPair(100, WEIGHTS_BY_NAME, "100", 200, "200");
        WEIGHTS_BY_NAME.put("300", 300);
        WEIGHTS_BY_NAME.put("400", 400);
        StringUtils2.putPair(500, WEIGHTS_BY_NAME, "500", 600, "600");
        StringUtils2.putBoxedPair(WEIGHTS_BY_NAME, "700", 700, 800, "800");
        WEIGHTS_BY_NAME.put("900", 900);
    }
}
