/*
 * Mutable box holding one AwarenessRequest that any holder can read or replace.
 */
package unnamed;

import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;

public final class AwarenessRequestHolder {
    public AwarenessRequest mRequest;
}
