/*
 * TagContentListener that only stores a BaseTagFragment and an int type given at construction;
 * nothing else happens in it.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.BaseTagFragment;

public final class TagFragmentListener implements TagContentListener {
    public final int type;
    public final BaseTagFragment fragment;

    public TagFragmentListener(BaseTagFragment baseTagFragment, int type) {
        this.type = type;
        this.fragment = baseTagFragment;
    }
}
