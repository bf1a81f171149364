package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 makes a new ViewModelFactory on each call; any other kind returns the owner's fragment.
 */
public final class LazyFactory extends Lambda implements Function0 {

    public final FragmentOwner owner;

    public final int kind;

    public LazyFactory(FragmentOwner fragmentOwner, int i) {
        super(0);
        this.kind = i;
        this.owner = fragmentOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ViewModelFactory(this.owner);
            default:
                return this.owner.getFragment();
        }
    }
}
