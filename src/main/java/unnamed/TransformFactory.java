/*
 * Factory that creates a DataSource3 from a given ContextConfig.
 */
package unnamed;

public interface TransformFactory {
    DataSource3 create(ContextConfig config);
}
