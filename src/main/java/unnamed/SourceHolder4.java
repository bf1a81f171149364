/*
 * Wraps a NegFeedbackManager2 as a SourceListener, keeping it in a final field.
 */
package unnamed;

public final class SourceHolder4 implements SourceListener {
    public final NegFeedbackManager2 source;

    public SourceHolder4(NegFeedbackManager2 negFeedbackManager2) {
        this.source = negFeedbackManager2;
    }
}
