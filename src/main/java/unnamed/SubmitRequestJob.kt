package unnamed

private suspend fun TabNavigationContract.submitRequestJob(query: String?, navigationType: Boolean) {
    this.submit(QueryHolder(query, navigationType))
}
