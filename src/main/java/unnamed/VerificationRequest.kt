package unnamed

/**
 * The titles of the device's identity check dialog for each way of passing it (VerificationManager puts
 * each non-null one into the dialog's title template).
 */
class VerificationRequest {
    var pinTitle: String? = null
    var passwordTitle: String? = null
    var patternTitle: String? = null
    var faceTitle: String? = null
    var fingerTitle: String? = null
    var faceFingerTitle: String? = null
}
