/*
 * Fluent builder contract: each setter returns a builder for chaining, and build produces a
 * DisplayableItem.
 */
package unnamed;

public interface RequestBuilder2 extends RequestBuilderBase {
    RequestBuilder2 setOptions(SearchRequestState options);

    RequestBuilder2 setListener(ReleasableState listener);

    RequestBuilder2 setPriority(int priority);

    DisplayableItem build();
}
