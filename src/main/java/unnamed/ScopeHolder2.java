/*
 * DatabaseFactory subtype that only carries one CardInfoContract reference set at construction.
 */
package unnamed;

public final class ScopeHolder2 extends DatabaseFactory {
    public final CardInfoContract scope;

    public ScopeHolder2(CardInfoContract cardInfoContract) {
        this.scope = cardInfoContract;
    }
}
