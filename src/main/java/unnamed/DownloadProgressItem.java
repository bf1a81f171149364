/*
 * Recycler view holder for one download row. On bind it takes its current DownloadInfo and
 * attaches a new CrossDownloadListener to the row's download button. When the owning adapter is an
 * AiSoDldAdapter, that adapter's view model also goes to the listener, but only through a
 * WeakReference. updateProgressText fills the size label for the row.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.obs.cos.data.model.DownloadInfo;
import com.hihonor.search.R;

import java.lang.ref.WeakReference;

public final class DownloadProgressItem extends BindingViewHolder2 {
    public DownloadInfo downloadInfo;

    @Override
    public final void bind() {
        AiSoDldAdapter aiSoDldAdapter;
        DownloadInfo downloadInfo = this.downloadInfo;
        // Nothing is bound until downloadInfo has been set, and a holder shown by any other
        // adapter passes a null view model.
        if (downloadInfo != null) {
            RecyclerView.Adapter<?> bindingAdapter = getBindingAdapter();
            DownloadViewModel downloadViewModel = null;
            if (bindingAdapter instanceof AiSoDldAdapter) {
                aiSoDldAdapter = (AiSoDldAdapter) bindingAdapter;
            } else {
                aiSoDldAdapter = null;
            }
            if (aiSoDldAdapter != null) {
                downloadViewModel = aiSoDldAdapter.viewModel;
            }
            bindDownload(downloadInfo, downloadViewModel);
        }
    }

    /**
     * Detaching the listener keeps a recycled row from acting on its former download.
     */
    @Override
    public final void unbind() {
        ((DownloadItemBinding) this.getBinding()).btnDownload.setCrossDownloadListener(null);
    }

    public final void bindDownload(DownloadInfo downloadInfo2, DownloadViewModel downloadViewModel) {
        WeakReference weakReference = new WeakReference(downloadViewModel);
        this.downloadInfo = downloadInfo2;
        DownloadItemBinding downloadItemBinding = (DownloadItemBinding) this.getBinding();
        downloadItemBinding.btnDownload.setCrossDownloadListener(null);
        downloadItemBinding.btnDownload.setCrossDownloadListener(new CrossDownloadListener(downloadInfo2, this, weakReference));
    }

    public static final void updateProgressText(DownloadProgressItem item, DownloadInfo downloadInfo2, long j, boolean z) {
        // With z true the label uses the progress string built from the downloaded size j and the
        // file's total size; otherwise it shows the total size alone. Nothing is written when
        // getContext returns null.
        Context context = (Context) new WeakReference(item.getContext()).get();
        if (context != null) {
            ((DownloadItemBinding) item.getBinding()).dldSizeText.setText(z ? context.getString(R.string.dld_manager_dld_progress, AppLog.formatSize(context, j, false), AppLog.formatSize(context, downloadInfo2.getFileSize(), true)) : AppLog.formatSize(context, downloadInfo2.getFileSize(), true));
        }
    }

    public DownloadProgressItem(DownloadItemBinding binding) {
        super(binding);
    }
}
