package unnamed;

public final class StatefulDrawableWrapper extends qt5 {
    /**
     * Always true, so the framework passes view state changes to this drawable.
     */
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawableWrapper(qa8 model) {
        super(model);
    }
}
