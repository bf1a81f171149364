/*
 * Holds the two span providers, FIRST then SECOND, in one fixed array.
 */
package unnamed;

public abstract class DefaultSpans {
    public static final SignatureHash[] types;

    static {
        types = new SignatureHash[]{SpanProviders.FIRST, SpanProviders.SECOND};
    }
}
