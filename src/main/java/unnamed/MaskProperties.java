/*
 * Mask data with invert and visible flags and two dt7 references; n() returns "mask".
 */
package unnamed;

public final class MaskProperties extends ut7 implements ht7 {
    public Boolean invert;
    public Boolean visible;
    public dt7 primaryLayer;
    public dt7 secondaryLayer;

    @Override
    public final String n() {
        return "mask";
    }
}
