/*
 * Exposes a DEFAULT_FLAG of 0. Loading the class also reads AnimUtils.linearInterpolator and
 * builds a main-looper Handler with a MessageCallback given 2.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class AnimationConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        LinearInterpolator linearInterpolator = AnimUtils.linearInterpolator;
        new Handler(Looper.getMainLooper(), new MessageCallback(2));
    }
}
