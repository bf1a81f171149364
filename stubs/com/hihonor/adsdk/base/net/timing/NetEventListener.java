// Stand-in for the ad SDK's HTTP call timing listener (com.hihonor.adsdk.base.net.timing), which no registry serves:
// the ad SDK's analytics are not rebuilt, so no timing is recorded (okhttp's EventListener does nothing).
package com.hihonor.adsdk.base.net.timing;

import okhttp3.EventListener;

public class NetEventListener extends EventListener {
}
