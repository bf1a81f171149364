package unnamed;

public abstract class FontAttributeKeys {

    /**
     * Key set for font attributes; the order of the four names is kept as given.
     */
    public static final SJsonKey FONT_KEYS = SJsonKey.L("fFamily", "fName", "fStyle", "ascent");
}
