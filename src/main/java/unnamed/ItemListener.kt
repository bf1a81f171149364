package unnamed

/**
 * A page's list that follows the collect-lock state: BaseLocalAdapter implements it and registers with
 * CollectLockManager, and MultiModeContentObserver (kind 3) tells each registered list's page when the
 * lock changes. Used by those callers, which call no member of it.
 */
interface ItemListener
