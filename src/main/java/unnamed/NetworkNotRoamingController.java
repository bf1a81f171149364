/*
 * Constraint controller for work needing a non-roaming network. meetsCriteria picks work specs
 * that require NOT_ROAMING, and isExcluded reports true unless the tracked network state is both
 * connected and not roaming.
 */
package unnamed;

public final class NetworkNotRoamingController extends ListenerCallback {
    static {
        DataSourceImpl.tagFor("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean meetsCriteria(WorkItemSpec workSpec) {
        return workSpec.constraints.requiredNetwork == NetworkRequirement.NOT_ROAMING;
    }

    @Override
    public final boolean isExcluded(Object obj) {
        NetworkCapabilityState networkCapabilityState = (NetworkCapabilityState) obj;
        return !networkCapabilityState.connected || !networkCapabilityState.notRoaming;
    }

    public NetworkNotRoamingController(StateTracker constraintTracker) {
        super(constraintTracker);
    }
}
