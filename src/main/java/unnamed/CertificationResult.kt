package unnamed

/**
 * The device certification's answer: the token it issued (null when the response carried none).
 * DeviceTokenRepository builds it from the response data, TokenStore reads
 * the token, SuccessResult2 holds it.
 */
class CertificationResult(@JvmField val token: String?)
