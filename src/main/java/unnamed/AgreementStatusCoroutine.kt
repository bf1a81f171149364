/*
 * Returns true only when the agreement signing status is exactly true; null counts as false.
 */
package unnamed

suspend fun SearchAppInstallManager.Agreementstatus(): Boolean {
    return taskHelper.getAgreementSigningStatus() == true
}
