package unnamed;

import java.util.List;

/**
 * One-shot coroutine body that saves the captured switch list; it never suspends.
 */
public final class ItemsCoroutine extends rt8 implements u33 {
    public final List items;

    @Override
    public final ui1 create(Object value, ui1 continuation) {
        return new ItemsCoroutine(this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ItemsCoroutine coroutine = (ItemsCoroutine) create((fk1) scope, (ui1) continuation);
        wl9 unit = wl9.a;
        // The result is discarded and unit returned, because the body completes without
        // suspending.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        gk1 suspended = gk1.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any work is done.
        pq0.V(result);
        CrossAiSwitchManager.INSTANCE.getClass();
        CrossAiSwitchManager.saveSwitchList(this.items);
        return wl9.a;
    }

    public ItemsCoroutine(List items, ui1 continuation) {
        super(2, continuation);
        this.items = items;
    }
}
