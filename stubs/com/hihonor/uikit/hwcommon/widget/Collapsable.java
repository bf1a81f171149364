// Stand-in for the device maker's uikit Collapsable, which no registry serves: the collapsable-view contract.
package com.hihonor.uikit.hwcommon.widget;

public interface Collapsable {
    void collapse();

    boolean isExpanded();
}
