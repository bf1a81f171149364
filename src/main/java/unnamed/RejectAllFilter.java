/*
 * Filter whose match test is false for every object and context, shared as one instance.
 */
package unnamed;

public final class RejectAllFilter implements Filter {

    public static final AppSearchHelper logger = new AppSearchHelper();
    public static final RejectAllFilter INSTANCE = new RejectAllFilter();

    @Override
    public final boolean matches(Object obj, FilterContext filterContext) {
        return false;
    }
}
