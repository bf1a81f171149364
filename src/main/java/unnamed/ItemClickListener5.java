/*
 * Click handler that shares one set of fields between two kinds of click. A file search result
 * opens the tapped local file and reports the click, and an ad download button reports an ad jump.
 * Each constructor fixes kind and stores its arguments in the generic Object fields, and onClick
 * casts them back according to kind, so what each field holds depends on the constructor that set
 * it. Each branch opens and closes an instrumentation click event around its work.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.net.URLDecoder;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener5  implements View.OnClickListener{

    /**
     * The binder or item view whose methods the click calls; its type follows kind.
     */
    public final Object owner;
    public final int position;
    /**
     * Kind 1 stores the child view here, and kind 3 stores the log tag string.
     */
    public final Object view;
    public final Object item;
    public final int size;
    /**
     * Kind 1 stores the search result here, and kind 3 stores an Integer that goes on to the ad
     * report.
     */
    public final Object payload;
    /**
     * Fixed by whichever constructor is used, and read only by the switch in onClick.
     */
    public final int kind;

    public ItemClickListener5(FileItemView fileItemView, SearchResultData searchResultData, int position, int size, View view, DocumentItemData localItemData) {
        this.kind = 1;
        this.owner = fileItemView;
        this.payload = searchResultData;
        this.position = position;
        this.size = size;
        this.view = view;
        this.item = localItemData;
    }

    /**
     * The tag argument ends up in view and num ends up in payload, so for kind 3 the field names
     * do not describe their contents.
     */
    public ItemClickListener5(RecommendAdDownloadBinder recommendAdDownloadBinder, int position, RecommendADItemData value, int size, Integer num, String tag) {
        this.kind = 3;
        this.owner = recommendAdDownloadBinder;
        this.position = position;
        this.item = value;
        this.size = size;
        this.payload = num;
        this.view = tag;
    }

    @Override
    public final void onClick(View view) {

        // Kind 1 is a file item and any other kind, 3 included, the ad button; the uncreated kinds
        // 0 (a collect item) and 2 (an activity card) are in ItemClickListener5LibraryCopies.java.
        switch (kind) {

        default:
            RecommendAdDownloadBinder binder = (RecommendAdDownloadBinder) owner;
            int position1 = this.position;
            RecommendADItemData value1 = (RecommendADItemData) item;
            int size1 = this.size;
            Integer num1 = (Integer) payload;
            String tag1 = (String) this.view;
            NBSActionInstrumentation.onClickEventEnter(view);
            Intrinsics.checkNotNullParameter(binder, "this$0");
            Intrinsics.checkNotNullParameter(value1, "$value");
            Intrinsics.checkNotNullParameter(tag1, "$tag");
            PictureTextExpressAdWrapper adWrapper = value1.getAdWrapper();
            BaseExpressAd expressAd;
            String appPackage;
            // If the wrapper, its express ad or its package name is null, the package falls back
            // to the empty string for the report.
            if (adWrapper == null || (expressAd = adWrapper.pictureTextExpressAd) == null || (appPackage = expressAd.getAppPackage()) == null) {
                appPackage = "";
            }
            // The same package is read again but left null when absent, so the installed check
            // receives null rather than the empty string.
            String packageName = null;
            PictureTextExpressAdWrapper adWrapper1 = value1.getAdWrapper();
            if (adWrapper1 != null) {
                BaseExpressAd expressAd1 = adWrapper1.pictureTextExpressAd;
                if (expressAd1 != null) {
                    packageName = expressAd1.getAppPackage();
                }
            }
            // The last argument is "8" when the package is installed and "10" otherwise; position,
            // size and num pass through unchanged.
            RecomBaseViewHolder.reportAdJumpHidden(position1, appPackage, value1, size1, num1, PackageUtils.isPackageInstalled(packageName) ? "8" : "10");
            LogUtils.INSTANCE.i(tag1, CommonUtils.concatIntStringString("AD btn click ", position1, " ", value1.getTitle()));
            NBSActionInstrumentation.onClickEventExit();
            break;

        case 1:
            FileItemView fileItemView = (FileItemView) owner;
            SearchResultData searchResultData2 = (SearchResultData) payload;
            int position3 = this.position;
            int size3 = this.size;
            View localChildView2 = (View) this.view;
            DocumentItemData localItemData = (DocumentItemData) item;
            NBSActionInstrumentation.onClickEventEnter(localChildView2);
            Intrinsics.checkNotNullParameter(fileItemView, "this$0");
            String fileProviderUri = fileItemView.fileProviderUri;
            Intrinsics.checkNotNullParameter(searchResultData2, "$searchResultData");
            Intrinsics.checkNotNullParameter(localChildView2, "$localChildView");
            Intrinsics.checkNotNullParameter(localItemData, "$localItemData");

            // The throttle is checked against the view passed to onClick; a true result counts as
            // a double click, which is logged and ends the handler with no navigation and no
            // reports.
            if (ClickThrottle.allowClick(view,  false)) {
                LogUtils.INSTANCE.i("FileItemView", "isDoubleClick");
                NBSActionInstrumentation.onClickEventExit();
            } else {
                LogUtils.INSTANCE.i("FileItemView", "click file to jump");
                CopyOnWriteArrayList activities = ActivityStack.activities;
                android.app.Activity topActivity = ActivityStack.getTopActivity();
                // With no top activity no file is opened, but the click is still reported and
                // performFileClick still runs.
                if (topActivity != null) {
                    LogUtils.INSTANCE.specialLog("FileItemView", StringUtils3.concat("path : ", localItemData.getPath()));
                    String path = localItemData.getPath();
                    if (path != null) {
                        // Any failure while decoding or opening is logged and swallowed, so the
                        // reporting below still runs.
                        try {
                            // A path under the item view's file-provider prefix (case-sensitive
                            // match) is cut to the part after it and URL-decoded as UTF-8; for
                            // example, prefix "P/" and path "P/a%20b.pdf" give "a b.pdf".
                            if (StringsKt.startsWith(path, fileProviderUri, false)) {
                                String substring = path.substring(fileProviderUri.length());
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                path = URLDecoder.decode(substring, "utf-8");
                            }
                            LogUtils.INSTANCE.specialLog("FileItemView", "realPath : " + path);
                            FileUtils3.openFile(topActivity, Uri.parse(path).toString() );
                        } catch (Throwable th3) {
                            LogUtils.INSTANCE.e("FileItemView", th3);
                        }
                    }
                }
                // Both reports run whether or not the file opened: one takes the floor and item
                // positions, the other the whole result, the position and the size.
                fileItemView.reportBrainClick(searchResultData2.getFloorPosition(), position3, "");
                fileItemView.reportClick(searchResultData2, position3, size3, null, null, null);
                LogUtils.INSTANCE.i("FileItemView", CommonUtils.newBuilderWithParts("addFileItemView floorPos", searchResultData2.getFloorPosition(), ",itemPos", position3, ",localItemDataSize").append(size3).toString());

                // Gets the stored child view, the same view that opened the instrumentation event
                // above.
                fileItemView.performFileClick(localChildView2);
                NBSActionInstrumentation.onClickEventExit();

            }
            break;

        }

    }
}
