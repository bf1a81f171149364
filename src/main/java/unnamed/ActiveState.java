/*
 * The shared, stateless PendingState value whose text form is "Active".
 */
package unnamed;

/*
 * 介绍 激活状态
 */
public final class ActiveState implements PendingState {

    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
