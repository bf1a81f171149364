package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class ub2 (no registry serves the SDK): only the members its
 * callers use. Three values of the SDK ({@code n}, {@code p}, {@code r}) that ConfigHolder7 lists; they hold nothing.
 */
public class ub2 {
    public static final ub2 n = new ub2();
    public static final ub2 p = new ub2();
    public static final ub2 r = new ub2();
}
