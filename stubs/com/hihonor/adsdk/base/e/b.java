// Stand-in for the ad SDK's list-result callback (com.hihonor.adsdk.base.e, shrunk name "b" with its method "hnadsa"
// as its implementing copies write them), which no registry serves: told the list a step found. Ads are not rebuilt
// here: no step runs, so it is never told.
package com.hihonor.adsdk.base.e;

import java.util.List;

public interface b {
    void hnadsa(List list);
}
