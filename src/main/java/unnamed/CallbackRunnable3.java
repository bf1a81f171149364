package unnamed;

/**
 * One Runnable for four listener callbacks: 0 pause, 1 start, 2 cancel, any other index complete
 * (DrmEventDispatcher posts them to each DRM listener with its window index and media period).
 */
public final class CallbackRunnable3 implements Runnable {
    public final int caseIndex;
    public final DrmEventDispatcher args;
    public final TransferListener target;

    public CallbackRunnable3(final DrmEventDispatcher args, final TransferListener target, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.args = args;
        this.target = target;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                // id and info are read from args when run executes, not when the Runnable is
                // created.
                target.onPause(this.args.windowIndex, this.args.mediaPeriodId);
                return;
            case 1:
                target.onStart(this.args.windowIndex, this.args.mediaPeriodId);
                return;
            case 2:
                target.onCancel(this.args.windowIndex, this.args.mediaPeriodId);
                return;
            default:
                target.onComplete(this.args.windowIndex, this.args.mediaPeriodId);
                return;
        }
    }
}
