package unnamed;

public abstract class SharedDispatcherHolder {
    /**
     * One static value shared by every user of this holder.
     */
    public static final LazyValue sharedPool = StringHelpers.createLazy(3);
}
