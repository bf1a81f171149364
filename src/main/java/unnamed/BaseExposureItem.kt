package unnamed

/**
 * Base of the data items whose exposure the home page tracks (AppSubService extends it and keeps
 * its own exposureStatus); no caller uses a member of the base itself.
 */
open class BaseExposureItem
