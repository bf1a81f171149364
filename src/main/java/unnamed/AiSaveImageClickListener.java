package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.utils.LogUtils;

/**
 * The buttons of an answer's save-as-picture dialog (AiHeadClickListener's default kind): kind 0 cancel, 1 save.
 * Written from that call: the tree holds no body for the save, so both close the dialog.
 */
public final class AiSaveImageClickListener implements DialogInterface.OnClickListener {
    public final AiHeadAdapter adapter;
    public final int kind;

    public AiSaveImageClickListener(AiHeadAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtils.INSTANCE.i("AiHeadAdpt", "save image dialog button " + kind + " floor " + adapter.floorPosition);
        dialog.dismiss();
    }
}
