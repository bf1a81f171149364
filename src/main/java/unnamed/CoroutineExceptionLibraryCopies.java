package unnamed;

/**
 * Kept out of the build by hand (build-excludes.txt). A member of
 * CoroutineException, unchanged: invokeUnchecked, a decompiled library helper that no file calls; it named
 * MultiKindFactory (a union of Media3 / ExoPlayer / ads SDK internals that nothing constructs), which
 * kept CoroutineException and its 25 users out of the build.
 */
final class CoroutineExceptionLibraryCopies {
    /**
     * Any Exception from createPrimitive is rethrown unchecked, with the original as cause.
     */
    public static Object invokeUnchecked(MultiKindFactory multiKindFactory) {
        try {
            return multiKindFactory.createPrimitive();
        } catch (Exception e) {
            throw new CoroutineException(e);
        }
    }
}
