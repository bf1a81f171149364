package unnamed

/**
 * An item or card whose exposure is tracked: exposureStatus is true once it has been reported as
 * exposed, so it is reported only once.
 */
interface ExposureAware {
    var exposureStatus: Boolean
        get() = false
        set(value) {}
}
