package unnamed

/** Told the outcome of a runtime permission request, by group of permissions. */
interface LocateCallbackHolder {
    /** These permissions were granted. */
    fun onSystemRequestResult(permissions: Array<String?>)

    /** These were denied and the system will not ask again. */
    fun onPermissionDenied(permissions: Array<String?>)

    /** These were denied, but a rationale may be shown and the request made again. */
    fun onRationalShow(permissions: Array<String?>)
}
