/*
 * Contract for starting, stopping and muting a component and reading its state and readiness.
 */
package unnamed;

public interface ActivityCallbacks
{
    void start();
    
    void stop();
    
    void setMuted(final boolean p0);
    
    ImeStatement getState();
    
    boolean isPrepared();
}
