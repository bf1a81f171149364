package unnamed

/**
 * A delegate component of the home page: HomeActivity keeps one in homeDelegate and removes it
 * with its other components when it is destroyed.
 */
interface HomeDelegate : ActivityLifecycle2
