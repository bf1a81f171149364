package unnamed;

/**
 * One Runnable for four listener callbacks: 0 pause, 1 start, 2 cancel, any other index complete.
 */
public final class CallbackRunnable3 implements Runnable {
    public final int caseIndex;
    public final DrmEventDispatcher args;
    public final DrmEventListener target;

    public CallbackRunnable3(final DrmEventDispatcher args, final DrmEventListener target, final int caseIndex) {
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
                target.onPause(this.args.id, this.args.info);
                return;
            case 1:
                target.onStart(this.args.id, this.args.info);
                return;
            case 2:
                target.onCancel(this.args.id, this.args.info);
                return;
            default:
                target.onComplete(this.args.id, this.args.info);
                return;
        }
    }
}
