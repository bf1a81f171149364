// Stand-in for the ad SDK's slot-load callback (com.hihonor.adsdk.base.callback, shrunk name "e" as the loader's task
// copies write it), which no registry serves: handed to the slot loader; the copies call none of its members. Ads are
// not rebuilt here: no ad loads, so it is never called.
package com.hihonor.adsdk.base.callback;

public interface e {
}
