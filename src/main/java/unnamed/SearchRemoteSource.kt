package unnamed

/**
 * The remote search data source that ServiceLocator2.getSearchRemoteSource() hands out
 * (RemoteSearchRepo, DispatchSupplier kind 2). Its callers use the repository's own members.
 */
interface SearchRemoteSource
