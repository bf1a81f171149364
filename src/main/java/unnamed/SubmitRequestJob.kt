/*
 * Wraps the query and navigation flag in a QueryHolder and sends it.
 */
package unnamed

private suspend fun TabNavigationContract.submitRequestJob(query: String?, navigationType: Boolean) {
    this.send(QueryHolder(query, navigationType))
}
