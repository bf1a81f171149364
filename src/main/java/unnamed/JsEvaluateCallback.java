/*
 * Receives JavaScript evaluation results as strings and handles them by type. Type 1 passes the
 * result to BrainMapH5JsMethods.onDownloadResult, types 2 and 3 log it under the WebDetailActivity
 * tag, and 0, 4 and any other type ignore it.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.hihonor.search.feature.mainpage.presentation.page.web.BrainMapH5JsMethods;
import com.hihonor.search.utils.LogUtils;

public final class JsEvaluateCallback implements ValueCallback {
    public final int type;

    public JsEvaluateCallback(int i) {
        this.type = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The result must be a String, or this cast throws.
        String str = (String) obj;
        switch (this.type) {
            case 0:
                return;
            case 1:
                BrainMapH5JsMethods.onDownloadResult(str);
                return;
            case 2:
                LogUtils.INSTANCE.i("WebDetailActivity", StringUtils3.concat("evaluateJavascript ", str));
                return;
            case 3:
                // Differs from type 2 only by the colon in the log text.
                LogUtils.INSTANCE.i("WebDetailActivity", StringUtils3.concat("evaluateJavascript: ", str));
                return;
            case 4:
                return;
            default:
                return;
        }
    }
}
