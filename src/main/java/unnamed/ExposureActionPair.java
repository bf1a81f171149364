/*
 * Immutable pair of a FileDownloadManager key and an action; the CancellableAction passed in is
 * stored in a CancellableContinuation2 field.
 */
package unnamed;

public final class ExposureActionPair {

    public final FileDownloadManager key;

    public final CancellableContinuation2 action;

    public ExposureActionPair(FileDownloadManager fileDownloadManager, CancellableAction cancellableAction) {
        this.key = fileDownloadManager;
        this.action = cancellableAction;
    }
}
