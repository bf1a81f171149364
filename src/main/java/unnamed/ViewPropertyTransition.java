/*
 * Applies one animated value to one View property on each call, the property fixed by the type
 * code given at construction. The value comes from the inherited computeValue, which receives the
 * parent value, frame delta, view and keyframe map. The method returns the inherited
 * shouldContinue flag.
 */
package unnamed;

import android.view.View;

/**
 * 按类型把计算值设置到 {@link View#setAlpha(float)} 等属性设置方法的类
 */
public final class ViewPropertyTransition extends ViewPropertyBase {
    @Override
    public final boolean applyToView(float parent, long deltaFrame, View view, MotionKeyframeMap attribute) {
        // Each branch calls computeValue exactly once, so any work it does happens once per
        // applyToView call whatever the type.
        switch (type) {
            /**
             * {@link View#setRotation(float)}
             */
            case TYPE_ROTATION:
                view.setRotation(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setRotationX(float)}
             */
            case TYPE_ROTATION_X:
                view.setRotationX(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setRotationY(float)}
             */
            case TYPE_ROTATION_Y:
                view.setRotationY(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setTranslationX(float)}
             */
            case TYPE_TRANSLATION_X:
                view.setTranslationX(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setTranslationY(float)}
             */
            case TYPE_TRANSLATION_Y:
                view.setTranslationY(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setScaleX(float)}
             */
            case TYPE_SCALE_X:
                view.setScaleX(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setScaleY(float)}
             */
            case TYPE_SCALE_Y:
                view.setScaleY(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setAlpha(float)}
             */
            case TYPE_ALPHA:
                view.setAlpha(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setElevation(float)}
             */
            case TYPE_ELEVATION:
                view.setElevation(computeValue(parent, deltaFrame, view, attribute));
                break;
            /**
             * {@link View#setTranslationZ(float)}
             */
            case TYPE_TRANSLATION_Z:
            // TYPE_TRANSLATION_Z shares the default branch, so any code outside 0 to 8, such as 10
            // or -1, also ends up setting translation Z.
            default:
                view.setTranslationZ(computeValue(parent, deltaFrame, view, attribute));
                break;
        }
        // This method does not assign shouldContinue itself; whatever value the base class or
        // computeValue left is returned.
        return shouldContinue;
    }

    /**
     * Property code taken from the constants below, 0 through 9, and fixed for the object's life.
     */
    public final int type;

    /**
     * No range check is made; an unknown code still gives a working object that drives translation
     * Z.
     */
    public ViewPropertyTransition(int type) {
        this.type = type;
    }

    /**
     * 属性类型
     */
    private static final int TYPE_ROTATION = 2;
    /**
     * The switch is keyed on these values, so renumbering them changes which property an existing
     * type code drives.
     */
    private static final int TYPE_ROTATION_X = 3;
    private static final int TYPE_ROTATION_Y = 4;
    private static final int TYPE_TRANSLATION_X = 7;
    private static final int TYPE_TRANSLATION_Y = 8;
    private static final int TYPE_TRANSLATION_Z = 9;
    private static final int TYPE_SCALE_X = 5;
    private static final int TYPE_SCALE_Y = 6;
    private static final int TYPE_ALPHA = 0;
    private static final int TYPE_ELEVATION = 1;
}
