package unnamed;

/**
 * The type HnFusionView holds its dot effect under; NaviPointEffect is the one implementation.
 */
public interface NaviPointEffectBase {
}
