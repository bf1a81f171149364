package unnamed;

import java.util.HashMap;

/**
 * Lookup of aspect ratio alignments by their {@code String} names.
 */
public abstract class AspectRatioAlignments {

    /**
     * Aspect ratio alignments mapped to their {@code String} names.
     */
    public static final HashMap ALIGNMENT_BY_NAME = new HashMap<>(10);

    static {
        // Names match exactly, including case, and get returns null for any name not listed. The
        // map is raw, so callers must cast the value to AspectAlign.
        ALIGNMENT_BY_NAME.put("none", AspectAlign.none);
        ALIGNMENT_BY_NAME.put("xMinYMin", AspectAlign.xMinYMin);
        ALIGNMENT_BY_NAME.put("xMidYMin", AspectAlign.xMidYMin);
        ALIGNMENT_BY_NAME.put("xMaxYMin", AspectAlign.xMaxYMin);
        ALIGNMENT_BY_NAME.put("xMinYMid", AspectAlign.xMinYMid);
        ALIGNMENT_BY_NAME.put("xMidYMid", AspectAlign.xMidYMid);
        ALIGNMENT_BY_NAME.put("xMaxYMid", AspectAlign.xMaxYMid);
        ALIGNMENT_BY_NAME.put("xMinYMax", AspectAlign.xMinYMax);
        ALIGNMENT_BY_NAME.put("xMidYMax", AspectAlign.xMidYMax);
        ALIGNMENT_BY_NAME.put("xMaxYMax", AspectAlign.xMaxYMax);
    }
}
