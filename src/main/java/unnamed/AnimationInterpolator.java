/*
 * Interface with a running flag, a factor and a float interpolation.
 */
package unnamed;

public interface AnimationInterpolator {
    boolean isRunning();

    float getFactor();

    float getInterpolation(float input);
}
