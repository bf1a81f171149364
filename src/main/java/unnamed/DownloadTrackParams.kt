package unnamed

/**
 * The fields of one cross-device download report (TrackingReporter2.reportDownloadTrack, event
 * 881301010086): tp_id H53 or H02, click type 15 or 0, the session, the download status, the file's
 * type and size, the request ids, the device, and the optional sub_tp_id, duration and error message.
 */
class DownloadTrackParams(
    @JvmField val useH53TpId: Boolean,
    @JvmField val useClickType15: Boolean,
    @JvmField val sessionId: String?,
    @JvmField val downloadStatus: String?,
    @JvmField val fileType: String?,
    @JvmField val reqId: String?,
    @JvmField val webReqId: String?,
    @JvmField val fileSize: Long,
    @JvmField val deviceType: String?,
    @JvmField val deviceName: String?,
    @JvmField val subTpId: String?,
    @JvmField val duration: String?,
    @JvmField val errorMsg: String?
)
