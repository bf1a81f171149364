// Stand-in for the ad SDK's ExoPlayer-based ad video player (com.hihonor.adsdk.common.video.exo, shrunk name "a" as its
// task copy writes it), which no registry serves: the player's queued steps (the static bodies a-i and the hnads*
// calls) and its state flag q. Ads are not rebuilt here: no ad video plays, so each step does nothing and the flag
// stays 0.
package com.hihonor.adsdk.common.video.exo;

public final class a {
    public static int q;

    public static void a(a player) {
    }

    public static void b(a player) {
    }

    public static void c(a player) {
    }

    public static void d(a player) {
    }

    public static void e(a player) {
    }

    public static void f(a player) {
    }

    public static void h(a player) {
    }

    public static void i(a player) {
    }

    public void hnadsa() {
    }

    public void hnadsc() {
    }

    public void hnadse() {
    }
}
