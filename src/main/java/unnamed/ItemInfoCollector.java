/*
 * Collects values from a flow for one game item. kind, fixed at construction, decides whether the
 * emitted value is read as AppInstallInfo (0) or as a String (any other value). Both paths hide
 * the snapshots for the item at position and return Unit without suspending.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.utils.LogUtils;

import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ItemInfoCollector implements Emitter {
   public final int kind;
   public final GameSnapshotsHolder holder;
   public final int position;
   public final ItemInfo item;

   public ItemInfoCollector(GameSnapshotsHolder holder, int position, ItemInfo item, int kind) {
      super();
      this.kind = kind;
      this.holder = holder;
      this.position = position;
      this.item = item;
   }

   @Override
   public final Object emit(Object info, Continuation completion) {
      Unit result;
      switch(this.kind) {
      case 0: {
         // For kind 0, any emitted value that is not an AppInstallInfo throws ClassCastException
         // here.
         AppInstallInfo installInfo = (AppInstallInfo)info;
         LogUtils logUtils = LogUtils.INSTANCE;
         Objects.toString(installInfo);
         int snapshotsType = GameSnapshotsHolder.TYPE_SNAPSHOTS;
         this.holder.hideSnapshots(this.position, this.item);
         result = Unit.INSTANCE;
         break;
      }
      default: {
         String isInstalling = (String)info;
         LogUtils logUtils = LogUtils.INSTANCE;
         int snapshotsType = GameSnapshotsHolder.TYPE_SNAPSHOTS;
         this.holder.hideSnapshots(this.position, this.item);
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
