/*
 * Shared constants for a coroutine semaphore: four named marker objects and two tuning values read
 * from system properties.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreSymbols {

    /**
     * Read from a system property with a default of 100, limited to the range 1 to
     * Integer.MAX_VALUE. SEGMENT_SIZE is read the same way with a default of 16.
     */
    public static final int MAX_SPIN_CYCLES = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);

    public static final BracketedString PERMIT = new BracketedString("PERMIT");

    public static final BracketedString TAKEN = new BracketedString("TAKEN");

    public static final BracketedString BROKEN = new BracketedString("BROKEN");

    public static final BracketedString CANCELLED = new BracketedString("CANCELLED");

    public static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    
}
