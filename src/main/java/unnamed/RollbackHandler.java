/*
 * Handler bound to the given Looper that serves one HwRollbackRuleDetector. On message code 1 it
 * logs the multi-scroll timeout and calls the detector's static a with the owner and 0. It ignores
 * all other message codes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.widget.HwRollbackRuleDetector;

public final class RollbackHandler extends Handler {
        final HwRollbackRuleDetector this$0;

        public RollbackHandler(HwRollbackRuleDetector this$0, Looper looper) 
        {
            // The looper decides which thread runs handleMessage.
            super(looper);
            this.this$0 = this$0;
        }

        @Override
        public void handleMessage(Message msg) 
        {
            switch (msg.what) 
            {
                // multi-scroll timeout
                case 1:
                    HnLogger.debug(HwRollbackRuleDetector.a(), "MULTI_SCROLL_TIMEOUT_EVENT");
                    HwRollbackRuleDetector.a(this$0, 0);
                    break;
            }
        }
    }
