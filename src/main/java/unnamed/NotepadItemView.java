/*
 * Binds a note search result into a memo card and opens the note in the notepad app. bindChildView
 * picks the item at the given index and fills the title, description and time views along one of
 * two paths. New-kit data draws title and description from stored highlight lists, shifting
 * description ranges to match trimmed text. Other data highlights the query keyword and formats a
 * numeric creation time. It then sets the time view's top margin, a click listener, the icon and,
 * per view mode, the minimum height. openInNotepad builds the note's intent, launches it from the
 * top activity and saves history.
 */
package unnamed;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.smartsearch.dev.response.HighlightItem;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class NotepadItemView extends LocalItemView {
    /**
     * The flag true and both page strings go straight to LocalItemView. Context, pageId and
     * pageName are checked non-null, while exposureHolder is not checked and may be null.
     */
    public NotepadItemView(Context context, ExposureHolder3 exposureHolder, String str, String str2) {
        super(context, exposureHolder, str, str2, true);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "pageId");
        Intrinsics.checkNotNullParameter(str2, "pageName");
    }

    /**
     * Requires the notepad package to be installed, otherwise only a not-installed toast is shown.
     * New-kit data parses its stored URI with the intent scheme, and other data uses its stored
     * Intent. Either may yield null, in which case no extras or flags are set. Any exception, such
     * as a malformed URI or a failed launch, is logged and returns before history is saved.
     */
    public final void openInNotepad(LocalCommonData localCommonData, String str) {
        if (PackageUtils.isPackageInstalled("com.hihonor.notepad")) {
            try {
                Intent intent = localCommonData.isNewKitData() ? Intent.parseUri(localCommonData.getIntentUri(), Intent.URI_INTENT_SCHEME) : localCommonData.getIntent();
                if (intent != null) {
                    intent.putExtra("query", str);
                }
                if (intent != null) {
                    // FLAG_ACTIVITY_CLEAR_TASK needs FLAG_ACTIVITY_NEW_TASK to take effect.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (intent != null) {
                    intent.putExtra("use_transition_animation", false);
                }
                // Launching needs an activity as host; with none, the intent is dropped.
                androidx.activity.ComponentActivity currentActivity = ActivityStack.getTopComponentActivity();
                if (currentActivity != null) {
                    ActivityLauncher activityLauncher = ActivityLauncher.INSTANCE;
                    // An intent that could not be built is replaced by an empty Intent here, so
                    // launch always gets a non-null one.
                    if (intent == null) {
                        intent = new Intent();
                    }
                    ActivityLauncher.launch(activityLauncher, intent, currentActivity, 0, 0, 0, false, false, null, null, null, 1020);
                }
                String string = this.context.getString(R.string.app_notes_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // History is saved even when there is no current activity and nothing was
                // launched.
                // Mask 500 of the decompiled default call leaves only the title, package and isCamera given.
                saveHistory(string, "com.hihonor.notepad", "", true);
                return;
            } catch (Exception e) {
                LogUtils.INSTANCE.e("NotepadItemView", e.toString());
                return;
            }
        }
        // Reached only when the notepad package is not installed.
        StringHelpers.notifyWithStringResource(this.context, R.string.not_installed, "getString(...)", ToastUtils2.INSTANCE, 0);
    }

    @Override // unnamed.LocalItemView
    public final int getFloorId() {
        return 3;
    }

    @Override // unnamed.LocalItemView
    public final int getFloorType() {
        return 8;
    }

    @Override // unnamed.LocalItemView
    public int getItemLayoutId(LocalCommonData localCommonData) {
        Intrinsics.checkNotNullParameter(localCommonData, "suggestion");
        // Every suggestion uses the same memo layout, whatever its data.
        return R.layout.item_search_card_memo;
    }

    @Override // unnamed.LocalItemView
    public final String getHeaderTitle() {
        String string = this.context.getString(R.string.app_notes_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // unnamed.LocalItemView
    public final void onItemAttached(View view) {
        Intrinsics.checkNotNullParameter(view, "parent");
        MatchHighLightView matchHighLightView = (MatchHighLightView) view.findViewById(R.id.tvMemoDesc);
        MatchHighLightView matchHighLightView2 = (MatchHighLightView) view.findViewById(R.id.tvMemoName);
        if (matchHighLightView != null) {
            matchHighLightView.refresh();
        }
        if (matchHighLightView2 != null) {
            matchHighLightView2.refresh();
        }
    }

    @Override // unnamed.LocalItemView
    public final void bindChildView(List<? extends LocalCommonData> list, View view, String str, int i, boolean z, SearchResultData searchResultData) {
        String str2;
        Intrinsics.checkNotNullParameter(list, "localChildData");
        Intrinsics.checkNotNullParameter(str, "queryText");
        Intrinsics.checkNotNullParameter(searchResultData, "searchResultData");
        // An index outside the list yields null and the bind returns early, leaving the views as a
        // previous bind left them.
        LocalCommonData localCommonData = (LocalCommonData) ListUtils.getOrNull(i, list);
        if (localCommonData == null) {
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.specialLog("NotepadItemView", "setItemViewData, localItemData --> " + localCommonData + "---historyFlag:" + z);
        // The list size goes to the click listener together with the index.
        int size = list.size();
        View itemViewById = view.findViewById(R.id.item_view);
        Intrinsics.checkNotNullExpressionValue(itemViewById, "findViewById(...)");
        RelativeLayout relativeLayout = (RelativeLayout) itemViewById;
        View nameViewById = view.findViewById(R.id.tvMemoName);
        Intrinsics.checkNotNullExpressionValue(nameViewById, "findViewById(...)");
        MatchHighLightView matchHighLightView = (MatchHighLightView) nameViewById;
        View timeViewById = view.findViewById(R.id.tvMemoTime);
        Intrinsics.checkNotNullExpressionValue(timeViewById, "findViewById(...)");
        HwTextView hwTextView = (HwTextView) timeViewById;
        // Cleared first so a reused view shows no stale time when this item has none, or when its
        // time fails to format or parse.
        hwTextView.setText("");
        View imageViewById = view.findViewById(R.id.ivCardMemo);
        Intrinsics.checkNotNullExpressionValue(imageViewById, "findViewById(...)");
        HwImageView hwImageView = (HwImageView) imageViewById;
        View descViewById = view.findViewById(R.id.tvMemoDesc);
        Intrinsics.checkNotNullExpressionValue(descViewById, "findViewById(...)");
        MatchHighLightView matchHighLightView2 = (MatchHighLightView) descViewById;
        view.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
        String title2 = localCommonData.getTitle();
        // A missing title is only logged; the title view then keeps its earlier text and content
        // description.
        if (title2 == null || title2.length() == 0) {
            logUtils.i("NotepadItemView", "MemoCardAdapter name or data isNullOrEmpty ");
        }
        String description = localCommonData.getDescription();
        // Description is shown only if non-blank after trimming, otherwise hidden with GONE.
        matchHighLightView2.setVisibility(((description == null || (str2 = StringsKt.trim(description).toString()) == null || str2.length() <= 0) ? 0 : 1) != 0 ? View.VISIBLE : View.GONE);
        View postView;
        if (localCommonData.isNewKitData()) {
            String title3 = localCommonData.getTitle();
            if (title3 != null) {
                matchHighLightView.setContentDescription(title3.concat("。"));
                Map<String, List<HighlightItem>> highlight = localCommonData.getHighlight();
                matchHighLightView.setHighlightList(highlight != null ? highlight.get("title") : null, title3, true, EllipsizeType.AUTO);
            }
            Map<String, List<HighlightItem>> highlight2 = localCommonData.getHighlight();
            List<HighlightItem> list2 = highlight2 != null ? highlight2.get("description") : null;
            String rawDescription = localCommonData.getDescription() != null ? localCommonData.getDescription() : "";
            // Replacing one character with one keeps the length, so positions in rawDescription
            // still line up with descriptionText until the leading whitespace is dropped.
            String descriptionText = StringsKt.replace(rawDescription, "\n", " ", false);
            int length = descriptionText.length();
            int i2 = 0;
            // drop leading whitespace
            while (true) {
                if (i2 >= length) {
                    // Empty or all-whitespace text becomes empty, which makes the shift equal to
                    // the whole raw length.
                    descriptionText = "";
                    break;
                } else {
                    if (!CharsKt.isWhitespace(descriptionText.charAt(i2))) {
                        descriptionText = descriptionText.subSequence(i2, descriptionText.length()).toString();
                        break;
                    }
                    i2++;
                }
            }
            // shift highlight ranges by the number of removed characters
            int length2 = rawDescription.length() - descriptionText.length();
            // The shifted ranges go on copies, so the items returned by getHighlight keep their
            // offsets and a rebind of the same data (or another view binding it) shifts them once.
            if (list2 != null) {
                List<HighlightItem> shiftedList = new ArrayList<>(list2.size());
                for (HighlightItem highlightItem : list2) {
                    shiftedList.add(MessageItemView.shiftedCopy(highlightItem, -length2));
                }
                list2 = shiftedList;
            }
            // The description view shows the start-trimmed text with newlines flattened, while its
            // content description below trims both ends of the original text.
            matchHighLightView2.setHighlightList(list2, descriptionText, true, EllipsizeType.AUTO);
            String description2 = localCommonData.getDescription();
            matchHighLightView2.setContentDescription((description2 != null ? StringsKt.trim(description2).toString() : "") + "。");
            String dateCreateDisplay = localCommonData.getDateCreateDisplay();
            // A missing creation time leaves the time view empty.
            if (dateCreateDisplay != null) {
                try {
                    // Formatting failures are logged and leave the time line empty (it is cleared above).
                    hwTextView.setText(RuntimeChecks.wrapUnicode(dateCreateDisplay));
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("NotepadItemView", e.toString());
                }
            }
            // The task queued at the end is posted on the description view for new-kit data and on
            // the title view otherwise.
            postView = matchHighLightView2;
        } else {
            String title4 = localCommonData.getTitle();
            postView = matchHighLightView;
            if (title4 != null) {
                matchHighLightView.setContentDescription(title4.concat("。"));
                // Without stored highlights, the title is highlighted by matching the query text.
                matchHighLightView.setKeyword(str, title4, true, null);
            }
            String dateCreateDisplay2 = localCommonData.getDateCreateDisplay();
            if (dateCreateDisplay2 != null) {
                try {
                    // PC mode shows the stored text as is. Otherwise the text must parse as a
                    // millisecond count, which is formatted in the default time zone; text that is
                    // not a whole number leaves the time view empty.
                    if (DeviceUtil2.isPcMode()) {
                        hwTextView.setText(dateCreateDisplay2);
                    } else {
                        Number timestamp = StringsKt.toLongOrNull(dateCreateDisplay2);
                        if (timestamp != null) {
                            hwTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(timestamp.longValue())));
                        }
                    }
                } catch (Exception e2) {
                    LogUtils.INSTANCE.e("NotepadItemView", e2.toString());
                }
            }
        }
        // Read after both paths have set the description's visibility, so the margin matches what
        // is actually shown.
        int defaultShowMax = matchHighLightView2.getVisibility() == View.VISIBLE ? getDefaultShowMax() : getLineMax();
        ViewGroup.LayoutParams layoutParams = hwTextView.getLayoutParams();
        // Layouts without margin support leave the margin unchanged.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = defaultShowMax;
            hwTextView.setLayoutParams(marginLayoutParams);
        }
        LogUtils.INSTANCE.i("NotepadItemView", StringFormat.concat(" holder height:", view.getHeight()));
        // Each bind sets a new listener in place of any earlier one. It carries this item, the
        // query, the history flag, the results, the index and the list size.
        view.setOnClickListener(new NotepadClickListener(this, localCommonData, str, z, searchResultData, i, size, view));
        // A thumbnail that is null, empty, or ends in "/null" or "/" falls back to the notepad app
        // icon through the pms scheme; otherwise the thumbnail goes through the customcontent
        // scheme. For example, "x/null" gives the app icon.
        String iconUri = (localCommonData.getThumbnailUrl() == null || localCommonData.getThumbnailUrl().length() == 0 || StringsKt.endsWith(localCommonData.getThumbnailUrl(), "/null", false) || StringsKt.endsWith(localCommonData.getThumbnailUrl(), "/", false)) ? AppSearchHelper.buildSchema("pms", "com.hihonor.notepad", true) : AppSearchHelper.buildSchema("customcontent", localCommonData.getThumbnailUrl(), true);
        float cornerRadius = DrawableUtils.resolveRadius(AiLog.getTag("LOCAL_ITEM_VIEW", true), (float) ResourceUtils.getDimension(R.dimen.magic_corner_radius_mediums));
        // Mask 30 of the decompiled default call leaves only the colour and the radii given.
        GradientDrawable placeholder = DrawableUtils.drawable(R.color.magic_placeholder_inverse, new float[]{cornerRadius});
        // View mode 0 loads with the rounded placeholder drawable and a corner-radius effect; the
        // other modes use the default icon drawable and fixed 9 dip rounded corners.
        if (getViewMode() == 0) {
            ImageLoader3.load(hwImageView, iconUri, 0, 0, placeholder, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new CornerRadiusEffect(getViewMode() == 2 ? ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_9_dip) : cornerRadius)}, null, null, 7602158);
        } else {
            ImageLoader3.load(hwImageView, iconUri, 0, R.drawable.bg_matchpage_icon_default, null, 0, null, 0, false, null, null, new ResourceTransformer[0], new ImageEffect[]{new ImageTransformDefault(1), new RoundedCornerTransformation(ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_9_dip))}, null, null, 7602166);
        }
        // View mode 2 skips the image tag, the minimum height and the posted task.
        if (getViewMode() != 2) {
            AiLog.setTag(hwImageView, "LOCAL_ITEM_VIEW", true);
            // Only view mode 1 sets a minimum height: 96 dip with a visible description, 72 dip
            // without.
            if (getViewMode() == 1) {
                if (matchHighLightView2.getVisibility() == View.VISIBLE) {
                    relativeLayout.setMinimumHeight((int) this.context.getResources().getDimension(R.dimen.ui_96_dip));
                } else {
                    relativeLayout.setMinimumHeight((int) this.context.getResources().getDimension(R.dimen.ui_72_dip));
                }
            }
            // Posted so it runs on the UI thread after the current bind has finished.
            postView.post(new ItemViewRunnable(relativeLayout, 4));
        }
    }
}
