/*
 * Abstract sink with a suspending handler for an ad adapter, plus input acceptance and reset.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ResultSink3 {

    public abstract Object handle(AdAdapter adAdapter, Continuation continuation2);

    public abstract void accept(SinkInput input);

    public abstract void reset();

}
