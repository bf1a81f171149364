/*
 * Checked exception for a failed AudioTrack write. It carries the error code, which is also put
 * into the message, the format being written, and whether the failure can be recovered from.
 */
package unnamed;

/** AudioTrack write 失败异常 */
public final class AudioTrackWriteException extends Exception {

    public final boolean isRecoverable;
    public final int errorCode;
    public final androidx.media3.common.Format format;

    public AudioTrackWriteException(int i, androidx.media3.common.Format format, boolean isRecoverable) {
        super(StringFormat.concat("AudioTrack write failed: ", i));
        this.isRecoverable = isRecoverable;
        this.errorCode = i;
        this.format = format;
    }
}
