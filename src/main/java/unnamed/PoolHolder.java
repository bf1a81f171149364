/*
 * Interface holding one shared DispatchAdapter constant, built with argument 8.
 */
package unnamed;

public interface PoolHolder {

    DispatchAdapter RETURN_POOL = new DispatchAdapter(8);

}
