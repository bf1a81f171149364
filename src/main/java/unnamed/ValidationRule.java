package unnamed;

/**
 * Only the description is independent of context. Applicability and title are decided for each
 * Context2.
 */
public interface ValidationRule {
    String getDescription();

    boolean isApplicable(Context2 context2);

    String resolveTitle(Context2 context2);
}
