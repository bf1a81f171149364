package unnamed

/**
 * The local search data source that ServiceLocator2.getDispatcherProvider() hands out
 * (LocalRepository, DispatchSupplier kind 3). Its callers use the repository's own members.
 */
interface DispatcherProvider
