/*
 * Receives each download state emitted for one task and updates that task's list row. Every state
 * goes to the download button. A progress state also finds the in-progress item with the same task
 * id in the view model's list, records the downloaded size on it, and sets the total size if that
 * is still zero. It then shows both sizes through the progress string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.web.domain.model.FileDld;
import com.hihonor.search.feature.web.domain.model.FileDldIng;
import com.hihonor.search.feature.web.domain.model.IFile;
import com.hihonor.search.filedld.entity.DldState;
import com.hihonor.search.filedld.entity.WithProgress;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DownloadStateCollector implements FlowCollector<DldState> {
   public final DownloadViewHolder holder;
   public final DldListAdapter owner;
   public final String taskId;

   public DownloadStateCollector(final DownloadViewHolder holder, final DldListAdapter owner, final String taskId) {
      this.holder = holder;
      this.owner = owner;
      this.taskId = taskId;
   }

   @Override
   public Object emit(final DldState value, final Continuation<? super Unit> continuation) {
      DldState state = value;
      LogUtils logUtils = LogUtils.INSTANCE;
      Objects.toString(state);
      DownloadViewHolder holder = this.holder;
      holder.getBinding().btnDownload.setDldState(state);
      if (state instanceof WithProgress) {
         FileDldIng downloading = null;
         DldListAdapter owner = this.owner;
         // When the adapter or its view model is missing, the list item is not updated, but the
         // size text below is still refreshed.
         if (owner != null) {
            FileDownloadViewModel viewModel = owner.viewModel;
            if (viewModel != null) {
               Iterator iterator = ((Iterable)(List)viewModel.itemsFlow.getValue()).iterator();
               Object match = null;
               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  FileDld file = (FileDld)item;
                  // Only the first item that is an IFile with an equal task id is taken. Later
                  // items with the same id are ignored.
                  if (file instanceof IFile && Intrinsics.areEqual(((IFile)file).getTaskId(), this.taskId)) {
                     match = item;
                     break;
                  }
               }

               // An item that matches but is not a FileDldIng is left unchanged.
               if (match instanceof FileDldIng) {
                  downloading = (FileDldIng)match;
               }
            }
         }

         if (downloading != null) {
            downloading.setDownloadSize(((WithProgress)state).getDldSize());
         }

         Object[] args = new Object[2];
         Context context = holder.itemView.getContext();
         TextView sizeView = holder.getBinding().tvFileSize;
         // Throws if the row's view has no context.
         Intrinsics.checkNotNull(context);
         WithProgress progress = (WithProgress)state;
         args[0] = AppLog.formatSize(context, progress.getDldSize(), false);
         args[1] = AppLog.formatSize(context, progress.getTotalSize(), true);
         sizeView.setText(context.getString(R.string.dld_manager_dld_progress, args));
         // Fills the size only while it is still zero, so a size that is already known is never
         // overwritten by a later progress state.
         if (downloading != null && downloading.getFileSize() == 0L) {
            downloading.setFileSize(progress.getTotalSize());
         }
      }

      // Completes without suspending.
      return Unit.INSTANCE;
   }
}
