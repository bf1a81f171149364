// Stand-in for the device maker's framework extension AnimSceneEx (com.hihonor.android.*, on the device only), which no registry serves: the system animation-scene parameters; the framework has none, so each lookup answers null and the caller keeps its own default.
package com.hihonor.android.content.res;

import android.content.Context;

public final class AnimSceneEx {
    private AnimSceneEx() {
    }

    public static Object getParameter(Context context, String xmlName, String scene, String module, String name,
            int type) {
        return null;
    }
}
