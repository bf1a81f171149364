// Stand-in for the device maker's framework extension HiLogLabel (com.hihonor.android.*, on the device only), which no registry serves: a HiLog label (type, domain, tag).
package com.hihonor.android.app;

public class HiLogLabel {
    public final int type;
    public final int domain;
    public final String tag;

    public HiLogLabel(int type, int domain, String tag) {
        this.type = type;
        this.domain = domain;
        this.tag = tag;
    }
}
