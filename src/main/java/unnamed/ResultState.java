package unnamed;

/**
 * Type that ResultListener3 names (as a field, parameter or cast); written from its uses: no member of it is called.
 */
public interface ResultState {

    /** The ad card flow failed (SearchFlowHandler kind 2); reason tells where ("catch": an exception caught in the flow). */
    final class Error implements ResultState {
        public final String reason;

        public Error(String reason) {
            this.reason = reason;
        }
    }
}
