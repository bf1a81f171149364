/*
 * A Kotlin no-argument function that detaches the progress and result listeners from one of the
 * owner's COS transfer tasks, picked by the index given at construction. A task that is null is
 * skipped.
 */
package unnamed;

import com.tencent.cos.xml.transfer.COSXMLTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerClearer implements Function0 {
   public final int index;
   public final CosUploadOwner owner;

   public ListenerClearer(CosUploadOwner owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Returned in both branches so the function works as a Kotlin () -> Unit.
      Unit unit = Unit.INSTANCE;
      int index = this.index;
      CosUploadOwner owner = this.owner;
      // Index 0 (the download) clears the download task; any other index the upload task.
      switch (index) {
         case 0: {
            COSXMLTask task = owner.downloadTask;
            if (task != null) {
               task.setCosXmlProgressListener(null);
            }
            // The field is read again before each call rather than reusing task.
            COSXMLTask sameTask = owner.downloadTask;
            if (sameTask != null) {
               sameTask.setCosXmlResultListener(null);
            }
            return unit;
         }
         default: {
            COSXMLTask task = owner.uploadTask;
            if (task != null) {
               task.setCosXmlProgressListener(null);
            }
            COSXMLTask sameTask = owner.uploadTask;
            if (sameTask != null) {
               sameTask.setCosXmlResultListener(null);
            }
            return unit;
         }
      }
   }
}
