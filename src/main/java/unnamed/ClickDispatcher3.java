package unnamed;

import android.view.View;

import com.hihonor.android.support.adapter.FileListAdapter;

/**
 * One click listener for several owners; kind picks the handler. Kind 10: the feedback page's
 * "add picture" footer (FileListAdapter.onAddPhotoClick). The other kinds its callers create (5 track
 * selection rows, 6 and 7 text-field end icons) are parts of library copies that no file of the
 * build holds, and are not written.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 10) {
            FileListAdapter.onAddPhotoClick((FileListAdapter) target, view);
            return;
        }
        throw new UnsupportedOperationException("ClickDispatcher3 kind " + kind + " is not written");
    }
}
