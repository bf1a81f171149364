package unnamed;

/**
 * One step of an image load's transformation chain (scaling, corner rounding), as the loaders take
 * them in their transform arrays: an ImageEffect under the name those arrays carry.
 */
public interface ImageTransform extends ImageEffect {
}
