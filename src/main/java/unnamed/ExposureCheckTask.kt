/*
 * Runs the owner's exposure check on invoke for every kind, and does nothing while exposureChecker
 * is null.
 */
package unnamed

class ExposureCheckTask(
    private val kind: Int,
    private val owner: BannerViewHolder2
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> owner.exposureChecker?.checkExposure()
            else -> owner.exposureChecker?.checkExposure()
        }
    }
}
