/*
 * Declares access to a static flag, an owning keyframe animation and a parameter list.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface Valued {
    public boolean isStatic();

    public BaseKeyframeAnimation getOwner();

    public List getParameters();
}
