/*
 * Turns each emitted transfer result into cross-device listener calls and, when a transfer
 * finishes, a finish command sent through SearchCallbackHub. The state comes from the result's
 * enum ordinal: 0 and 1 are ignored, 2 starts, 3 pauses, 4 completes and 5 fails, and any other
 * ordinal throws. The listener is read from the static TransferKit.transferConfig on each event
 * and skipped when null. The finish command is sent whether or not a listener is set.
 */
package unnamed;

import com.hihonor.obs.cos.data.model.TransferResult;
import com.hihonor.obs.crossdevice.data.Cmd;
import kotlin.Unit;

public final class TransferResultCollector implements unnamed.Emitter {

    public final Cmd cmd;
    /**
     * Passed to sendFinishCmd in the bucket name position, with path as the object name.
     */
    public final String mimeType;
    public final String path;
    /**
     * Must be non-null, because getClass is called on it before each finish command, which goes
     * through a static method.
     */
    public final SearchCallbackHub reporter;

    public TransferResultCollector(Cmd cmd, SearchCallbackHub reporter, String mimeType, String path, unnamed.Session3 callback) {
        this.cmd = cmd;
        this.reporter = reporter;
        this.mimeType = mimeType;
        this.path = path;
        this.callback = callback;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        TransferResult transferResult = (TransferResult) obj;
        int state = transferResult.component1().ordinal();
        DownloadError downloadError = transferResult.component4();
        switch (state) {
            case 0:
            case 1:
                break;
            case 2:
                CrossDeviceListener crossDeviceListener = TransferKit.transferConfig;
                if (crossDeviceListener != null) {
                    crossDeviceListener.onStart(this.cmd);
                    break;
                }
                break;
            case 3:
                CrossDeviceListener crossDeviceListener2 = TransferKit.transferConfig;
                if (crossDeviceListener2 != null) {
                    crossDeviceListener2.onPause(this.cmd);
                    break;
                }
                break;
            case 4:
                SearchCallbackHub reporter = this.reporter;
                String bucketName = this.mimeType;
                String objectName = this.path;
                unnamed.Session3 callback = this.callback;
                reporter.getClass();
                // Success reports code 0 before the listener hears of completion.
                SearchCallbackHub.sendFinishCmd(new Integer(0), bucketName, objectName, this.cmd, callback);
                CrossDeviceListener crossDeviceListener3 = TransferKit.transferConfig;
                if (crossDeviceListener3 != null) {
                    crossDeviceListener3.onComplete(this.cmd);
                    break;
                }
                break;
            case 5:
                SearchCallbackHub reporter2 = this.reporter;
                String bucketName2 = this.mimeType;
                String objectName2 = this.path;
                unnamed.Session3 callback2 = this.callback;
                reporter2.getClass();
                // Failure reports the error's code, or null when the result has no error, and the
                // listener gets the error message or null in the same way.
                SearchCallbackHub.sendFinishCmd(downloadError != null ? new Integer(downloadError.getCode()) : null, bucketName2, objectName2, this.cmd, callback2);
                CrossDeviceListener crossDeviceListener4 = TransferKit.transferConfig;
                if (crossDeviceListener4 != null) {
                    Cmd cmd = this.cmd;
                    if (downloadError != null) {
                        new Integer(downloadError.getCode());
                    }
                    crossDeviceListener4.onError(cmd, downloadError != null ? downloadError.getMessage() : null);
                    break;
                }
                break;
            default:
                // Ordinals above 5 end the collection with an exception and are not ignored.
                throw new CoroutineException(0, 0, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passed through to every finish command.
     */
    public final unnamed.Session3 callback;
}
