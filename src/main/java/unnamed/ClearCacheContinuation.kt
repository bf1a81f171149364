/*
 * Flushes pending work on the module's adapter, which must be an AdLoadViewModel.
 */
package unnamed

private suspend fun FloorModule.clearCache() {
    (getAdapter() as AdLoadViewModel).flushPending()
}
