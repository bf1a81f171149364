/*
 * Fixes both search bounds at zero. evaluate, derivative and derivativeAt return RootSolver's
 * cached values cachedA, cachedC and cachedB, ignoring their arguments.
 */
package unnamed;

public final class ZeroMetricsSpec extends RootSolver {
    @Override // unnamed.RootSolver
    public final float getLowerBound() {
        return 0.0f;
    }

    @Override // unnamed.RootSolver
    public final float getUpperBound() {
        return 0.0f;
    }

    @Override // unnamed.RootSolver
    public final float evaluate(float param) {
        return this.cachedA;
    }

    @Override // unnamed.RootSolver
    public final float derivative(float x) {
        return this.cachedC;
    }

    @Override // unnamed.RootSolver
    public final float derivativeAt(float value) {
        return this.cachedB;
    }

    public ZeroMetricsSpec(ShadowVertex shadowVertex) {
        super(shadowVertex);
    }
}
