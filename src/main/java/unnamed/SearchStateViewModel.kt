package unnamed

/**
 * The result page's search state model (NewResultFragment's activity-scoped searchStateViewModel)
 * is the activity's search word model, HomeViewModel2: requestSearchWord hands a word to the search
 * (its fetchEvents), as the home page's callers use it.
 */
typealias SearchStateViewModel = HomeViewModel2
