package unnamed

/**
 * An entry of the best-search apps floor (BestSearchAppAdapter): a local app (AppResultItem) or an
 * app's sub-service (AppSubService).
 */
interface AppItem
