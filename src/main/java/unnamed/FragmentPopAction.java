package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Pops fragment records through the wrapped manager's J, always with popFlags 1.
 */
public final class FragmentPopAction implements PopAction {
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final int popId;
    public final int popFlags;

    /**
     * 弹出对应的fragment
     * @param manager fragment 管理器
     * @param popId 待弹出的fragment id
     */
    public FragmentPopAction(androidx.fragment.app.FragmentManager manager, int popId) {
        this.fragmentManager = manager;
        this.popId = popId;
        this.popFlags = 1;
    }
    @Override
    public boolean execute(ArrayList records, ArrayList isRecordPop) {
        androidx.fragment.app.FragmentManager manager = this.fragmentManager;
        Fragment fragment = manager.getPrimaryNavigationFragment();
        // Returns false only when manager.s is non-null, popId is negative and the child manager's
        // popBackStackImmediate() is true. In every other case J decides.
        if (!(fragment == null || this.popId >= 0 || !fragment.getChildFragmentManager().popBackStackImmediate())) {
            return false;
        }
        return manager.J(
                records,
                isRecordPop,
                this.popId,
                this.popFlags
        );
    }
}
