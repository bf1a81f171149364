// Stand-in for the ad SDK's obfuscated video loader com.hihonor.adsdk.common.video.g.h.e.b (no registry serves the
// SDK; ad video is not rebuilt here): d is the step that the app's dispatch runnable runs with a result callback,
// headers and a url; the callback's type has no trace in the tree, so it is taken as an Object. Nothing is fetched.
package com.hihonor.adsdk.common.video.g.h.e;

import java.util.Map;

public class b {
    public static void d(b loader, Object callback, Map headers, String url) {
    }
}
