/*
 * Adapts a callback to two consumer interfaces. invoke only casts its argument according to kind,
 * so a wrong type throws ClassCastException and anything else has no effect.
 */
package unnamed;

public final class ConsumerAdapter2 implements Consumer2, Consumer0 {
    public final int kind;
    public final Object target;

    public ConsumerAdapter2(Object target, float scale, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object writer) {
        switch (this.kind) {
            case 0:
                ((ViewHolderEvent) writer).getClass();
                return;
            default:
                ((TargetEvent) writer).getClass();
                return;
        }
    }

}
