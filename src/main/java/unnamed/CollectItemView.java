/*
 * Binds search result rows for items saved in the collect center app and opens them when tapped.
 * bindChildView looks up the item at the given position and picks an icon. A type code, and for
 * type "1" the file suffix of the title, decide between a bundled mipmap and the item's own
 * thumbnail. It then fills two highlight views, a source label and a creation time, and installs a
 * click listener. openCollectItem turns the item URL into an intent aimed at the collect center
 * package and starts it from the top activity. It shows a toast instead when that package is not
 * installed. The header, layout id, floor id and floor type are fixed per class rather than per
 * item.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.smartsearch.dev.response.HighlightItem;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CollectItemView extends LocalItemView {
    /**
     * Chooses the image source for an item without a dedicated type icon. A non-empty
     * thumbnailData string is loaded as base64 data. A null or empty one makes the loader use the
     * collect center package's icon under the "pms" scheme. In both cases a rounded placeholder
     * shape is shown while loading, and the same corner radius is applied to the result.
     */
    public static void loadThumbnail(HwImageView hwImageView, HnCollectItemData collectItem, float cornerRadius) {
        String thumbnailData = collectItem.getThumbnailData();
        String schema;
        if (thumbnailData != null && thumbnailData.length() != 0) {
            String base64Data = collectItem.getThumbnailData();
            // The getter is read a second time here, and a null on that read is turned into an
            // empty string instead of being passed on.
            schema = AppSearchHelper.buildSchema("base64", base64Data == null ? "" : base64Data, true);
        } else {
            schema = AppSearchHelper.buildSchema("pms", "com.hihonor.collectcenter", true);
        }
        ImageLoader3.load(hwImageView, schema, 0, 0, DrawableUtils.createShapeDrawable(R.color.magic_placeholder_inverse, cornerRadius), 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(cornerRadius)}, null, null, 7602158);
    }

    @Override
    public final String getHeaderTitle() {
        // The section header shows the installed label of the collect center package, not a string
        // resource.
        return PackageUtils.getAppLabel("com.hihonor.collectcenter");
    }

    @Override
    public final int getItemLayoutId(LocalCommonData suggestion) {
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        // Every collect suggestion uses the same row layout. The argument is only null-checked.
        return R.layout.item_search_card_collect;
    }

    @Override
    public final int getFloorId() {
        return 27;
    }

    @Override
    public final int getFloorType() {
        return 13;
    }

    public CollectItemView(Context context, ExposureHolder3 exposureHolder, String queryText, String searchType, boolean historyFlag) {
        super(context, exposureHolder, queryText, searchType, historyFlag);
    }

    /**
     * Does nothing visible on failure apart from a log line. Any exception from parsing the URL or
     * from launching is caught and logged under "CollectItemView".
     */
    public final void openCollectItem(HnCollectItemData localItemData) {
        if (PackageUtils.isPackageInstalled("com.hihonor.collectcenter")) {
            try {
                // Set before the URL is parsed. A URL that throws while parsing still leaves the
                // lock flag set to true.
                CollectLockManager.lockEnabled = true;
                // parseUri reads the URL in intent-URI form.
                Intent parseUri = Intent.parseUri(localItemData.getUrl(), Intent.URI_INTENT_SCHEME);
                if (parseUri != null) {
                    // Pins the parsed intent to the collect center package, so a URI naming
                    // another component is resolved only within that app.
                    parseUri.setPackage("com.hihonor.collectcenter");
                }
                if (parseUri != null) {
                    // FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK together start the target
                    // in a fresh task.
                    parseUri.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                if (parseUri != null) {
                    parseUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (parseUri != null) {
                    // Passed to the target activity as a boolean extra with value false.
                    parseUri.putExtra("use_transition_animation", false);
                }
                CopyOnWriteArrayList activities = ActivityStack.activities;
                // With no top activity nothing is launched and no message is shown. A top activity
                // that is not a ComponentActivity makes the cast throw, which the catch below
                // logs.
                androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) ActivityStack.getTopActivity();
                if (activity != null) {
                    ActivityLauncher activityLauncher = ActivityLauncher.INSTANCE;
                    if (parseUri == null) {
                        parseUri = new Intent();
                    }
                    ActivityLauncher.startActivityWithCallbacks(activityLauncher, parseUri, activity, 0, 0, 0, false, false, null, null, null, 1020);
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.e("CollectItemView", e.toString());
            }
        } else {
            ToastUtils2 toastUtils2 = ToastUtils2.INSTANCE;
            // Runs only when the package check fails. It shows the not_installed string as a toast
            // through the shared toast helper.
            StringHelpers.notifyWithStringResource(this.context, R.string.not_installed, "getString(...)", toastUtils2, 0);
        }
    }

    @Override
    public final void bindChildView(List localChildData, View childView, String queryText, int position, boolean historyFlag, SearchResultData searchResultData) {
        Intrinsics.checkNotNullParameter(localChildData, "localChildData");
        Intrinsics.checkNotNullParameter(queryText, "queryText");
        Intrinsics.checkNotNullParameter(searchResultData, "searchResultData");
        LocalCommonData localItemData = (LocalCommonData) ListUtils.getOrNull(position, localChildData);
        if (!(localItemData instanceof HnCollectItemData)) {
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.specialLog("CollectItemView", "setItemViewData, localItemData --> " + localItemData + "---historyFlag:" + historyFlag);
        // The list size is handed to the click listener together with the position.
        int size = localChildData.size();
        View itemLayoutView = childView.findViewById(R.id.item_view);
        Intrinsics.checkNotNullExpressionValue(itemLayoutView, "findViewById(...)");
        RelativeLayout relativeLayout = (RelativeLayout) itemLayoutView;
        View iconView = childView.findViewById(R.id.collect_iv);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        HwImageView hwImageView = (HwImageView) iconView;
        childView.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
        relativeLayout.setMinimumHeight((int) this.context.getResources().getDimension(R.dimen.ui_66_dip));
        // The corner style is read from a stored tag and resolved against the medium corner radius
        // dimension. The result rounds both the bundled icons and the thumbnail.
        Object cornerType = AiLog.getTag("LOCAL_ITEM_VIEW", true);
        HnCollectItemData hnCollectItemData = (HnCollectItemData) localItemData;
        logUtils.i("CollectItemView", StringFormat.concat("setCollectIcon, collectType : ", hnCollectItemData.getHnCollectItemType()));
        float resolveCornerRadius = DrawableUtils.resolveRadius(cornerType, (float) ResourceUtils.getDimension(R.dimen.magic_corner_radius_mediums));
        String hnCollectItemType = hnCollectItemData.getHnCollectItemType();
        if (hnCollectItemType != null) {
            // Switch on String.hashCode: 49, 51, 52 and 1568 are the hash codes of "1", "3", "4"
            // and "11". Each case confirms with equals, and a hash match with a different string
            // falls back to the thumbnail. "3" shows the video icon, "4" the audio icon and "11"
            // the apk icon. "1" is a file and is resolved by suffix, and any other type uses the
            // thumbnail.
            switch (hnCollectItemType.hashCode()) {
                case 49:
                    if (hnCollectItemType.equals("1")) {
                        String title = hnCollectItemData.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        String suffix = "";
                        // The suffix runs from the last "." of the title to its end.
                        if (StringsKt.contains(title, ".", false)) {
                            // Example: the title "Report.final.PDF" gives the suffix ".PDF". A
                            // title without a period leaves the suffix empty, and the support
                            // check below then decides the icon.
                            suffix = title.substring(title.lastIndexOf("."));
                            Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
                            logUtils.i("CollectItemView", "getSuffix, suffix : ".concat(suffix));
                        }
                        if (LocalSearchConverter2.isSupportedDocumentSuffix(suffix)) {
                            String lowerSuffix = suffix.toLowerCase(Locale.getDefault());
                            // Substring tests run in this order and the first match wins. ".docx"
                            // matches "doc", and ".et" or ".csv" get the spreadsheet icon. A
                            // suffix containing "et" that appears earlier than a later type in
                            // this chain takes the earlier icon.
                            if (StringsKt.contains(lowerSuffix, "doc", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_doc, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                break;
                            } else if (StringsKt.contains(lowerSuffix, "ppt", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_ppt, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                break;
                            } else if (StringsKt.contains(lowerSuffix, "xls", false) || StringsKt.contains(lowerSuffix, "et", false) || StringsKt.contains(lowerSuffix, "csv", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_xls, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                break;
                            } else if (StringsKt.contains(lowerSuffix, "pdf", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_pdf, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                break;
                            } else if (StringsKt.contains(lowerSuffix, "txt", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_txt, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                break;
                            } else if (StringsKt.contains(lowerSuffix, "rar", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_rar, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                break;
                            } else if (StringsKt.contains(lowerSuffix, "zip", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_zip, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                break;
                            } else if (StringsKt.contains(lowerSuffix, "7z", false)) {
                                ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_files_7z, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                                // A supported document suffix that matches none of these types
                                // falls back to the thumbnail.
                                break;
                            } else {
                                loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
                                break;
                            }
                        } else {
                            // A suffix the converter does not list as a document type, including
                            // an empty one, uses the thumbnail.
                            loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
                            break;
                        }
                    } else {
                        loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
                        break;
                    }
                case 51:
                    if (hnCollectItemType.equals("3")) {
                        ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_video, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                        break;
                    } else {
                        loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
                        break;
                    }
                case 52:
                    if (hnCollectItemType.equals("4")) {
                        ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_audio, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                        break;
                    } else {
                        loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
                        break;
                    }
                case 1568:
                    if (hnCollectItemType.equals("11")) {
                        ImageLoader3.load(hwImageView, R.mipmap.ic_hnsearch_apk, 0, 0, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(resolveCornerRadius)}, null, null, 7602174);
                        break;
                    } else {
                        loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
                        break;
                    }
                default:
                    loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
                    break;
            }
        } else {
            loadThumbnail(hwImageView, hnCollectItemData, resolveCornerRadius);
        }
        // Stores the tag on the icon after it has been loaded. The corner style for this row was
        // already read from the tag before the icon was chosen.
        AiLog.setTag(hwImageView, "LOCAL_ITEM_VIEW", true);
        View titleView = childView.findViewById(R.id.collect_title_tv);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        MatchHighLightView matchHighLightView = (MatchHighLightView) titleView;
        View contentView = childView.findViewById(R.id.collect_content_tv);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        MatchHighLightView contentHighLightView = (MatchHighLightView) contentView;
        View fromView = childView.findViewById(R.id.collect_from_tv);
        Intrinsics.checkNotNullExpressionValue(fromView, "findViewById(...)");
        TextView sourceTextView = (HwTextView) fromView;
        View timeView = childView.findViewById(R.id.collect_time_tv);
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
        TextView timeTextView = (HwTextView) timeView;
        String displayText = hnCollectItemData.getTitle();
        // The title view falls back to the content when the title is null or empty. Example: title
        // "" and content "notes" show "notes" in the title view.
        if (displayText == null || displayText.length() == 0) {
            displayText = hnCollectItemData.getContent();
        }
        if (displayText != null) {
            // The spoken description gets the ideographic full stop appended, so a screen reader
            // pauses after the title.
            matchHighLightView.setContentDescription(displayText.concat("\u3002"));
            String titleText = hnCollectItemData.getTitle();
            String highlightKey;
            // The highlight list must match the text actually shown: "title" for a non-blank
            // title, else "content", else "description". A title of spaces is shown, because it is
            // non-empty, but it is highlighted with the content key because it is blank.
            if (titleText != null && !StringsKt.isBlank(titleText)) {
                highlightKey = "title";
            } else {
                String contentText = hnCollectItemData.getContent();
                highlightKey = contentText != null && !StringsKt.isBlank(contentText) ? "content" : "description";
            }
            Map<String, List<HighlightItem>> highlight = hnCollectItemData.getHighlight();
            matchHighLightView.setHighlightList(highlight != null ? highlight.get(highlightKey) : null, displayText, true, EllipsizeType.AUTO);
        } else {
            // Null here tells the end of the method that no highlight view was bound, so it
            // measures the row at once instead of posting.
            matchHighLightView = null;
        }
        String titleForVisibility = hnCollectItemData.getTitle();
        // The second line shows only when the title is non-blank and the content is non-empty.
        // Without a title, the content already sits in the title view and is not repeated.
        contentHighLightView.setVisibility((titleForVisibility == null || StringsKt.isBlank(titleForVisibility) || hnCollectItemData.getContent() == null || hnCollectItemData.getContent().length() == 0) ? View.GONE : View.VISIBLE);
        String content = hnCollectItemData.getContent();
        // The content view is bound even when it was hidden just above, so its description and
        // highlights are ready if visibility changes.
        if (content != null) {
            contentHighLightView.setContentDescription(content.concat("\u3002"));
            String contentText = hnCollectItemData.getContent();
            String highlightKey = (contentText == null || StringsKt.isBlank(contentText)) ? "description" : "content";
            Map<String, List<HighlightItem>> highlight = hnCollectItemData.getHighlight();
            List list = highlight != null ? highlight.get(highlightKey) : null;
            // From here the deferred height pass is posted on the content view instead of the
            // title view.
            matchHighLightView = contentHighLightView;
            matchHighLightView.setHighlightList(list, content, true, EllipsizeType.AUTO);
        }
        String sourceApp = hnCollectItemData.getSourceApp();
        String dateCreateDisplay;
        String separator;
        // The separator appears only when both the source app and the date string are non-empty.
        // Example: "Browser" with a date gives "Browser | ", and "Browser" without one gives
        // "Browser".
        if (sourceApp != null && sourceApp.length() != 0 && (dateCreateDisplay = hnCollectItemData.getDateCreateDisplay()) != null && dateCreateDisplay.length() != 0) {
            separator = " | ";
        } else {
            separator = "";
        }
        sourceTextView.setText((sourceApp != null ? sourceApp : "") + separator);
        Context context = this.context;
        // The creation date is epoch milliseconds in text (as NotepadItemView reads it); one that
        // does not parse shows no time.
        String createdText = hnCollectItemData.getDateCreateDisplay();
        Long createdMillis = createdText != null ? StringsKt.toLongOrNull(createdText) : null;
        // Example: "1700000000000" is passed to formatTime as a long. "abc" or an empty string
        // yields null, and the time view is cleared.
        timeTextView.setText(createdMillis != null ? formatTime(context, createdMillis.longValue()) : "");
        // The listener receives the item, this view binder, the search result data, and the row's
        // position and list size.
        childView.setOnClickListener(new CardClickListener(localItemData, this, searchResultData, position, size, 0));
        if (matchHighLightView != null) {
            // Posting runs the height fix after the highlight view's pending layout. Without a
            // bound highlight view the wrap height is measured right away.
            matchHighLightView.post(new ItemViewRunnable(relativeLayout, 1));
        } else {
            ViewUtils2.measureWrapHeight(relativeLayout);
        }
    }
}
