/*
 * Gson-mapped value holder for two nullable network fields, with value-based equality. equals
 * compares both fields with null-safe equality. hashCode computes the state hash times 31 plus the
 * metered hash, with null counting as 0, so equal objects hash alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/** NetworkSignals represents signals from the underlying network. */
public final class NetworkSignals {
  /** State of the active network. */
  @SerializedName("active_network_state") public Integer activeNetworkState;
  /** Whether the active network is metered. */
  @SerializedName("active_network_metered") public Boolean activeNetworkMetered;

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof NetworkSignals)) return false;
    NetworkSignals other = (NetworkSignals) object;
    if (!Intrinsics.areEqual(this.activeNetworkState, other.activeNetworkState)) return false;
    if (!Intrinsics.areEqual(this.activeNetworkMetered, other.activeNetworkMetered)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: state 2 and metered true give 2*31 + Boolean.TRUE.hashCode() (1231) = 1293.
    int result = (activeNetworkState == null ? 0 : activeNetworkState.hashCode());
    result = result * 31 + (activeNetworkMetered == null ? 0 : activeNetworkMetered.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "NetworkSignals(" +
      "activeNetworkState=" + activeNetworkState +
      ", isActiveNetworkMetered=" + activeNetworkMetered +
      ")";
  }
}
