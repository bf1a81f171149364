package unnamed;

/**
 * Mutable holder; every field is null until a caller assigns it.
 */
public final class ComponentHolder {
    public NavigatorImpl navigator;
    public HashCombiner screenState;
    public DataSourceImpl dataSource;
    public OnItemSelectListener eventSink;
    public SettingsStoreImpl settingsStore;
    public v82 nullSafety;
    public TypeRegistry resultHandler;
}
