/*
 * A constraint check that applies to job specs requiring a METERED network and reads the tracker's
 * NetworkCapabilityState.
 */
package unnamed;

public final class MeteredNetworkConstraint extends ConstraintCheck {
    static {
        DataSourceImpl.makeLogTag("NetworkMeteredCtrlr");
    }

    public MeteredNetworkConstraint(ConstraintSource tracker) {
        super(tracker);
    }

    @Override
    public final boolean isStateMatch(Object obj) {
        NetworkCapabilityState state = (NetworkCapabilityState) obj;
        // Returns false only when the network is both connected and metered. Connected and
        // unmetered gives true, and disconnected gives true.
        return (state.connected && state.metered) ? false : true;
    }

    @Override
    public final boolean matchesWorkSpec(JobSpec workSpec) {
        return workSpec.constraints.networkType == NetworkRequirement.METERED;
    }
}
