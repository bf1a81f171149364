/*
 * On each event, ignores the payload and dispatches code 22 through the dispatcher of the owner's
 * profile, which must be a Controller.
 */
package unnamed;

public final class ProfileOwnerListener implements Listener {
    public final ProfileOwner owner;

    public ProfileOwnerListener(ProfileOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.Listener
    public final void onEvent(Timeline2 command) {
        DataReporter dataReporter = ((Controller) ((ProfileHolder) this.owner.profile)).dispatcher;
        dataReporter.dispatch(22);
    }
}
