/*
 * Exposes one DataSourceImpl, built with argument 18, as an implicitly static final interface
 * constant.
 */
package unnamed;

public interface ConfigHolder5 {
    DataSourceImpl config = new DataSourceImpl(18) ;
}
