package unnamed;

import java.util.HashMap;

/**
 * Holds a map and counters; initialValue is always zero.
 */
public final class CounterHolder {

    public final Integer initialValue;
    public int hitCount;

    public int missCount;
    public int errorCount;
    public final HashMap privateMap;
public CounterHolder(){
    privateMap=new HashMap<>();
    initialValue=0;
}
}
