// Stand-in for the ad SDK's obfuscated video loader com.hihonor.adsdk.common.video.g.h.d.b (no registry serves the
// SDK; ad video is not rebuilt here): a is its pre-cache step that the app's dispatch runnable runs off the caller's
// thread (loader, cache, url, headers); nothing is fetched or cached.
package com.hihonor.adsdk.common.video.g.h.d;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.Map;

public class b {
    public static void a(b loader, Cache cache, String url, Map headers) {
    }
}
