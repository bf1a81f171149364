/*
 * Turns the storage SDK's upload outcome into a TransferResult for the channel held in callback.
 * Each callback logs, builds the result, sends it, deletes the encrypted file through the tracker
 * and then closes the channel. That order means the result is sent before the channel ends. The
 * callback field must be an UploadResultChannel, or both methods throw ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.hihonor.obs.cos.data.model.TransferResult;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

public final class ObjectUploadListener implements CosXmlResultListener {
    public final CoroutineScope2 callback;
    public final File file;
    public final ValueHolder2 tracker;
    public final FloatHolder transferInfo;

    public ObjectUploadListener(CoroutineScope2 callback, File file, ValueHolder2 tracker, FloatHolder transferInfo) {
        this.callback = callback;
        this.file = file;
        this.tracker = tracker;
        this.transferInfo = transferInfo;
    }

    @Override // com.tencent.cos.xml.listener.CosXmlResultListener
    public final void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
        Log.e("ObjectTransfer", "upload fail: " + cosXmlClientException + ", " + cosXmlServiceException);
        // Failure reports the last progress held in transferInfo instead of a fixed value;
        // File.length gives 0 if the file no longer exists.
        TransferResult result = new TransferResult(TransferState.FAIL, this.transferInfo.value, this.file.length(), CosErrorUtils.toErrorMessage(cosXmlClientException, cosXmlServiceException), null, 16, null);
        UploadResultChannel channel = (UploadResultChannel) this.callback;
        channel.sendResult(result);
        ObjectUploadCoroutine.deleteEncryptedFile(this.tracker);
        channel.close(null);
    }

    @Override // com.tencent.cos.xml.listener.CosXmlResultListener
    public final void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        Log.i("ObjectTransfer", "upload onSuccess");
        // Success always reports progress 1.0 and no error message.
        TransferResult result = new TransferResult(TransferState.SUCCESS, 1.0f, this.file.length(), null, null, 16, null);
        UploadResultChannel channel = (UploadResultChannel) this.callback;
        channel.sendResult(result);
        ObjectUploadCoroutine.deleteEncryptedFile(this.tracker);
        channel.close(null);
    }
}
