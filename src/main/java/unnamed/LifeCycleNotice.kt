package unnamed

/**
 * The notice the search pages observe on LiveEventBus's "hn_search_life_cycle_notice" channel;
 * the result page only observes its arrival.
 */
class LifeCycleNotice
