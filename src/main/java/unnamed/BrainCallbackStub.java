/*
 * Base for binder callbacks registered under the com.hihonor.brain.IBrainCallback descriptor,
 * holding an onward callback that can be set and cleared; onTimeout only logs.
 */
package unnamed;

public abstract class BrainCallbackStub extends BaseBinderStub {
    protected BrainCallbackStub resultCallback;

    public void clearResultCallback() {
        this.resultCallback = null;
    }

    public void onTimeout() {
        AppLog.log("BrainCallback", "onTimeout");
    }

    public void setResultCallback(BrainCallbackStub brainCallbackStub) {
        this.resultCallback = brainCallbackStub;
    }

    public BrainCallbackStub() {
        attachInterface(this, "com.hihonor.brain.IBrainCallback");
    }
}
