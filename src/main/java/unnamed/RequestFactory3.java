/*
 * Single-method factory that builds a RequestResult for a given DataSource4.
 */
package unnamed;

public interface RequestFactory3 {
    RequestResult create(DataSource4 dataSourceType);
}
