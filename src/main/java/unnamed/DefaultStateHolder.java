package unnamed;

/**
 * Every new state wraps the same EmptyValue placeholder with false, and the flag argument is
 * ignored.
 */
public final class DefaultStateHolder extends BaseRequestHandler {
    public final Object cachingReturnValue = EmptyValue.INSTANCE;

    @Override // unnamed.BaseRequestHandler
    public final Meridiem newState(boolean flag) {
        return new Meridiem(this.cachingReturnValue, false);
    }

    public DefaultStateHolder(RequestContext2 requestContext2, NoArgFunction callback) {
        super(requestContext2, callback);
    }
}
