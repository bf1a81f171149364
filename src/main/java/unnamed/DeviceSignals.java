/*
 * Gson-mapped bundle of device readings: battery, browser, memory, network and Play Store groups,
 * plus a build name and free data-partition space. The constructor creates each group with zero or
 * null readings, so all five group fields start non-null and the two top-level scalars start null.
 * equals, hashCode and toString cover all seven fields in declaration order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSignals {
    @SerializedName("battery")
    public final BatterySignals batterySignals;
    @SerializedName("browser")
    public final BrowserSignals browserSignals;
    /**
     * Unlike the other groups this field is not final and can be replaced; hashCode dereferences
     * it, so it must not be set to null.
     */
    @SerializedName("android_mem_info")
    public MemorySignals memorySignals;
    @SerializedName("network")
    public final NetworkSignals networkSignals;
    @SerializedName("play_store")
    public final PlayStoreSignals playStoreSignals;
    /**
     * Null until set; hashCode counts null as 0.
     */
    @SerializedName("build")
    public String buildName;
    /**
     * Boxed so an unknown amount can stay null; Gson writes it under
     * remaining_data_partition_space.
     */
    @SerializedName("remaining_data_partition_space")
    public Long remainingDataPartitionSpaceKilobytes;

    /**
     * Battery starts as not charging at level 0.0; every other reading starts null.
     */
    public DeviceSignals() {
        BatterySignals batterySignals = new BatterySignals();
        batterySignals.charging = false;
        batterySignals.batteryLevel = 0.0;
        BrowserSignals browserSignals = new BrowserSignals();
        browserSignals.customTabsCapable = null;
        MemorySignals memorySignals = new MemorySignals();
        memorySignals.runtimeFreeMemory = null;
        memorySignals.runtimeMaxMemory = null;
        memorySignals.runtimeTotalMemory = null;
        memorySignals.webviewCount = null;
        NetworkSignals networkSignals = new NetworkSignals();
        networkSignals.activeNetworkState = null;
        networkSignals.activeNetworkMetered = null;
        PlayStoreSignals playStoreSignals = new PlayStoreSignals();
        playStoreSignals.playStoreVersion = null;
        this.batterySignals = batterySignals;
        this.browserSignals = browserSignals;
        this.memorySignals = memorySignals;
        this.networkSignals = networkSignals;
        this.playStoreSignals = playStoreSignals;
        this.buildName = null;
        this.remainingDataPartitionSpaceKilobytes = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceSignals)) {
            return false;
        }
        DeviceSignals deviceSignals = (DeviceSignals) obj;
        // Compares all seven fields null-safely; the group types need their own equals for their
        // contents to be compared.
        return Intrinsics.areEqual(this.batterySignals, deviceSignals.batterySignals) && Intrinsics.areEqual(this.browserSignals, deviceSignals.browserSignals) && Intrinsics.areEqual(this.memorySignals, deviceSignals.memorySignals) && Intrinsics.areEqual(this.networkSignals, deviceSignals.networkSignals) && Intrinsics.areEqual(this.playStoreSignals, deviceSignals.playStoreSignals) && Intrinsics.areEqual(this.buildName, deviceSignals.buildName) && Intrinsics.areEqual(this.remainingDataPartitionSpaceKilobytes, deviceSignals.remainingDataPartitionSpaceKilobytes);
    }

    @Override
    public final int hashCode() {
        int result = (this.networkSignals.hashCode() + ((this.memorySignals.hashCode() + ((this.browserSignals.hashCode() + (this.batterySignals.hashCode() * 31)) * 31)) * 31)) * 31;
        result = (this.playStoreSignals.hashCode() + result) * 31;
        // Null scalars add 0 here and at the return.
        result = (result + (this.buildName == null ? 0 : this.buildName.hashCode())) * 31;
        return result + (this.remainingDataPartitionSpaceKilobytes != null ? this.remainingDataPartitionSpaceKilobytes.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds a data-class style string, DeviceSignals(batterySignals=..., ...), using each
        // value's own toString; nulls print as null.
        BatterySignals batterySignals = this.batterySignals;
        BrowserSignals browserSignals = this.browserSignals;
        MemorySignals memorySignals = this.memorySignals;
        NetworkSignals networkSignals = this.networkSignals;
        PlayStoreSignals playStoreSignals = this.playStoreSignals;
        String str = this.buildName;
        Long l = this.remainingDataPartitionSpaceKilobytes;
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceSignals(batterySignals=");
        sb.append(batterySignals);
        sb.append(", browserSignals=");
        sb.append(browserSignals);
        sb.append(", memorySignals=");
        sb.append(memorySignals);
        sb.append(", networkSignals=");
        sb.append(networkSignals);
        sb.append(", playStoreSignals=");
        sb.append(playStoreSignals);
        sb.append(", buildName=");
        sb.append(str);
        sb.append(", remainingDataPartitionSpaceKilobytes=");
        sb.append(l);
        sb.append(")");
        return sb.toString();
    }
}
