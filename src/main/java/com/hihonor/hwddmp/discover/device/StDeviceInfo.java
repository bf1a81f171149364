/*
 * Subclass of DeviceInfo whose device-id hash and address accessors throw a NullPointerException
 * (what `throw null` does) when called.
 */
package com.hihonor.hwddmp.discover.device;

import com.hihonor.hwddmp.discover.DeviceInfo;

import java.util.List;

public class StDeviceInfo extends DeviceInfo {
    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final String getDevIdHash() {
        throw null;
    }

    @Override // com.hihonor.hwddmp.discover.DeviceInfo
    public final List getConnectAddrs() {
        throw null;
    }
}
