/*
 * Abstract base for DataSource2 implementations that adds no members or behaviour of its own.
 */
package unnamed;

public abstract class AbstractDataSource implements DataSource2 {}
