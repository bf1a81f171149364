package unnamed;

/**
 * Component that supplies a configuration object.
 */
public interface DataSourceProvider extends BaseComponent {
    MemberScopeInterface getConfig();
}
