/*
 * LayoutInflater factory that steps in only for WebView tags, returning a tagged FrameLayout when
 * no WebView provider can be found. Otherwise both onCreateView overloads return null, which
 * leaves creation to the inflater's normal path.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFactory implements LayoutInflater.Factory2 {
   @Override
   public final View onCreateView(String name, Context context, AttributeSet attrs) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      return null;
   }

   @Override
   public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      // Only the bare tag name "WebView" matches, so a fully qualified tag falls through to null.
      if (Intrinsics.areEqual("WebView", name)) {
         boolean hasWebView = false;

         // Any Throwable from the provider lookup is logged under "WebActivityUtil" and treated
         // the same as having no provider.
         try {
            if (WebView.getCurrentWebViewPackage() != null) {
               hasWebView = true;
            }
         } catch (Throwable e) {
            LogUtils utils = LogUtils.INSTANCE;
            String message = e.getMessage();
            utils.e("WebActivityUtil", message != null ? message : "WebView init error");
         }

         if (!hasWebView) {
            // No WebView provider is available, so a placeholder layout takes its place
            View view = new FrameLayout(context, attrs);
            // The placeholder keeps the XML attributes and carries the tag "fake webView".
            view.setTag("fake webView");
            return view;
         }
      }

      return null;
   }
}
