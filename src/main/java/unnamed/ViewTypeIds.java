package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app database (DispatchSupplier kind 20) and its sub-service DAO (kind 21), each built on first
 * use.
 */
public abstract class ViewTypeIds {

    public static final Lazy FIRST_VIEW_TYPE = LazyKt.lazy(new DispatchSupplier(20));

    public static final Lazy SECOND_VIEW_TYPE = LazyKt.lazy(new DispatchSupplier(21));
}
