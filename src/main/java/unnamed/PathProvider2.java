/*
 * Lottie content element that also exposes its outline as an Android Path.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import android.graphics.Path;

public interface PathProvider2 extends Content {
    Path getPath();
}
