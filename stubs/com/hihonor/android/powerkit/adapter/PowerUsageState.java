// Stand-in for the device maker's framework extension PowerUsageState (com.hihonor.android.*, on the device only), which no registry serves: the power kit usage record.
package com.hihonor.android.powerkit.adapter;

import java.util.Map;

public class PowerUsageState {
    public String a;
    public long b;
    public long c;
    public long d;
    public long e;
    public Map f;
}
