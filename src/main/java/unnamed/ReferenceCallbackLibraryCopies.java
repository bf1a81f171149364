package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment;

/**
 * Kinds 17 and 18 (ResultLocalFragment) of ReferenceCallback.saveBoolean, unchanged (kept
 * out of the build): no file creates ReferenceCallback with kind 17 or 18 (only 19, 20 and 21), and
 * the fragment holds no resultCallback.
 */
final class ReferenceCallbackLibraryCopies {
    public final int $wrapperType;
    public final Object receiver;

    ReferenceCallbackLibraryCopies(Object obj, int i) {
        this.$wrapperType = i;
        this.receiver = obj;
    }

  public final void saveBoolean(boolean value) {
    Object receiver = this.receiver;
    switch (this.$wrapperType) {
      case 17: {
        ResultLocalFragment fragment = (ResultLocalFragment) receiver;

        ResultLocalFragment.resultCallback(fragment, value);
        return;
      }
      default: {
        ResultLocalFragment fragment = (ResultLocalFragment) receiver;

        ResultLocalFragment.resultCallback(fragment, value);
        return;
      }
    }
  }
}
