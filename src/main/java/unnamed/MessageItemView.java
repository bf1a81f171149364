/*
 * Binds one message search result into a card row: a title, a time, the message text with
 * highlighted matches, an avatar and a click handler. bindChildView picks the item at the given
 * position and then takes one of two paths. Items where isNewKitData is true get their title and
 * highlight ranges from the item's highlight map; other items are given the query text instead.
 * Highlights that follow a name inside "name<phone>" are moved by shiftedCopy. After binding, a
 * ViewPostTask is posted on the message or name view, or the row is measured directly when the
 * second path had neither.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.MessageItemData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.smartsearch.dev.response.HighlightItem;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageItemView extends LocalItemView {
   @Override
   public final int getFloorId() {
      // These are fixed identifiers for this floor and do not depend on any data.
      return 4;
   }

   @Override
   public final int getFloorType() {
      return 6;
   }

   @Override
   public final int getItemLayoutId(LocalCommonData suggestion) {
      // Every suggestion uses the same message card layout; the argument is only null-checked.
      Intrinsics.checkNotNullParameter(suggestion, "suggestion");
      return R.layout.item_search_card_message;
   }

   @Override
   public final String getHeaderTitle() {
      String string = this.context.getResources().getString(R.string.title_search_mms);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      return string;
   }

   @Override
   public final void onItemAttached(View parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");

      // Either view may be absent from the attached layout, so each refresh is guarded.
      MatchHighLightView msgContent = (MatchHighLightView)parent.findViewById(R.id.tvMsgContent);

      MatchHighLightView msgName = (MatchHighLightView)parent.findViewById(R.id.tvMsgName);
      if (msgContent != null) {
         msgContent.refresh();
      }

      if (msgName != null) {
         msgName.refresh();
      }

   }

   @Override
   public final void bindChildView(List localChildData, View itemView, String queryText, int position, boolean expanded, SearchResultData searchResultData) {

      Intrinsics.checkNotNullParameter(localChildData, "localChildData");
      Intrinsics.checkNotNullParameter(queryText, "queryText");
      Intrinsics.checkNotNullParameter(searchResultData, "searchResultData");
      // getOrNull yields null for an out-of-range position; that null fails the type check below
      // and is only logged.
      LocalCommonData itemData = (LocalCommonData)ListUtils.getOrNull(position, localChildData);
      if (!(itemData instanceof MessageItemData)) {
         LogUtils.INSTANCE.i("MessageItemView", "item data is not MessageItemData");
      } else {
         LogUtils logUtils = LogUtils.INSTANCE;
         logUtils.specialLog("MessageItemView", "setItemViewData, localItemData --> " + itemData);
         // The child count is captured here for the click listener, along with the position.
         int childCount = localChildData.size();
         View foundView = itemView.findViewById(R.id.tvMsgName);
         Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(...)");
         MatchHighLightView tvMsgName = (MatchHighLightView)foundView;
         foundView = itemView.findViewById(R.id.tvMsgTime);
         Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(...)");
         HwTextView tvMsgTime = (HwTextView)foundView;
         foundView = itemView.findViewById(R.id.tvMsgContent);
         Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(...)");
         MatchHighLightView tvMsgContent = (MatchHighLightView)foundView;
         foundView = itemView.findViewById(R.id.ivCardMessage);
         Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(...)");
         RoundedImageView ivCardMessage = (RoundedImageView)foundView;
         //初始化线条
         itemView.findViewById(R.id.line_view).setVisibility(View.VISIBLE);
         //为时间赋值
         MessageItemData messageItemData = (MessageItemData)itemData;
         String dateCreateDisplay = messageItemData.getDateCreateDisplay();
         // A blank or missing time hides the time view with INVISIBLE, which keeps its space in
         // the layout. A non-blank time is set both as wrapped display text and as a spoken
         // description built by TimeTalkBack.
         if (dateCreateDisplay != null && !StringsKt.isBlank(dateCreateDisplay)) {
            tvMsgTime.setVisibility(View.VISIBLE);
            String dateText = messageItemData.getDateCreateDisplay();
            if (dateText != null) {
               tvMsgTime.setContentDescription(TimeTalkBack.describe(this.context, dateText));
               tvMsgTime.setText(RuntimeChecks.wrapUnicode(dateText));
            }
         } else {
            tvMsgTime.setVisibility(View.INVISIBLE);
         }

         MatchHighLightView tmpTarget;

         // Highlight lists are keyed by field name. Each HighlightItem's position is used as an
         // index into the recipient name and phone lists.
         if (messageItemData.isNewKitData()) {
            Map<String, List<HighlightItem>> highlight = messageItemData.getHighlight();
            List<HighlightItem> nameHighlights = highlight != null ? highlight.get("messageRecipientName") : null;
            highlight = messageItemData.getHighlight();
            List<HighlightItem> phoneHighlights = highlight != null ? highlight.get("recipientPhone") : null;
            List titleHighlights = new ArrayList();
            String title;
            // Title choice: a name match wins, then a phone match. With neither, the item's own
            // title and its "title" highlights are used.
            if (nameHighlights == null || nameHighlights.isEmpty()) {
               if (phoneHighlights != null && !phoneHighlights.isEmpty()) {
                  // Only the first highlight's recipient is shown, so matches on later recipients
                  // are dropped.
                  int recipientIndex = phoneHighlights.get(0).getPosition();
                  List<String> recipientNames = messageItemData.getRecipientName();
                  String recipientName = recipientNames != null ? ListUtils.getOrNull(recipientIndex, recipientNames) : null;
                  List<String> recipientPhones = messageItemData.getRecipientPhone();
                  String recipientPhone = recipientPhones != null ? ListUtils.getOrNull(recipientIndex, recipientPhones) : null;
                  List matched = new ArrayList();
                  Iterator iterator = phoneHighlights.iterator();

                  // take the leading highlights that belong to the same recipient
                  while(iterator.hasNext()) {
                     Object next = iterator.next();
                     if (((HighlightItem)next).getPosition() != recipientIndex) {
                        break;
                     }

                     matched.add(next);
                  }

                  // Without a name at that index, no title is built and the phone highlights are
                  // discarded.
                  if (recipientName == null) {
                     title = null;
                  } else {
                     // For name "Ann" and phone "555" the title is "Ann<555>". Phone offsets 0 to
                     // 3 become 4 to 7, moved by the name's length plus one for "<".
                     title = StringFormat.concat(recipientName, "<", recipientPhone, ">");
                     Collection shifted = new ArrayList(CollectionsKt.collectionSizeOrDefault(matched, 10));
                     Iterator matchedIterator = matched.iterator();

                     // move phone highlights behind "name<"
                     while(matchedIterator.hasNext()) {
                        // The moved offsets go on copies, so the model's own highlight data keeps
                        // its offsets and a rebind moves them only once.
                        HighlightItem item = shiftedCopy((HighlightItem)matchedIterator.next(), recipientName.length() + 1);
                        shifted.add(item);
                     }

                     titleHighlights.addAll(shifted);
                  }
               } else {
                  logUtils.i("MessageItemView", "setTitle -> use default title.");
                  title = messageItemData.getTitle();
                  Map<String, List<HighlightItem>> titleHighlight = messageItemData.getHighlight();
                  if (titleHighlight != null) {
                     List<HighlightItem> defaultHighlights = titleHighlight.get("title");
                     if (defaultHighlights != null) {
                        titleHighlights.addAll((Collection)defaultHighlights);
                     }
                  }
               }
            } else {
               // The first name highlight picks the recipient. Only the leading run of name
               // highlights with that index is kept, and those offsets are left unchanged because
               // the name starts the title.
               int recipientIndex = nameHighlights.get(0).getPosition();
               List<String> recipientNames = messageItemData.getRecipientName();
               title = recipientNames != null ? ListUtils.getOrNull(recipientIndex, recipientNames) : null;
               List matched = new ArrayList();
               Iterator iterator = nameHighlights.iterator();

               while(iterator.hasNext()) {
                  Object next = iterator.next();
                  if (((HighlightItem)next).getPosition() != recipientIndex) {
                     break;
                  }

                  matched.add(next);
               }

               titleHighlights.addAll(matched);
               List phoneMatched;
               if (phoneHighlights != null) {
                  phoneMatched = new ArrayList();
                  Iterator phoneIterator = phoneHighlights.iterator();

                  // Unlike the name loop, every phone highlight with the matched index is kept,
                  // not only a leading run.
                  while(phoneIterator.hasNext()) {
                     Object next = phoneIterator.next();
                     if (((HighlightItem)next).getPosition() == recipientIndex) {
                        phoneMatched.add(next);
                     }
                  }
               } else {
                  phoneMatched = null;
               }

               if (title != null) {
                  List<String> recipientPhones = messageItemData.getRecipientPhone();
                  String recipientPhone = recipientPhones != null ? ListUtils.getOrNull(recipientIndex, recipientPhones) : null;
                  // The phone is appended only when it also matched and differs from the name, so
                  // a recipient whose name equals its number is shown once.
                  if (phoneMatched != null && !phoneMatched.isEmpty() && !Intrinsics.areEqual(title, recipientPhone)) {
                     String combined = StringFormat.concat(title, "<", recipientPhone, ">");
                     Collection shifted = new ArrayList(CollectionsKt.collectionSizeOrDefault(phoneMatched, 10));
                     Iterator matchedIterator = phoneMatched.iterator();

                     while(matchedIterator.hasNext()) {
                        HighlightItem item = shiftedCopy((HighlightItem)matchedIterator.next(), title.length() + 1);
                        shifted.add(item);
                     }

                     titleHighlights.addAll(shifted);
                     title = combined;
                  }
               } else {
                  // When there is no name at the highlighted index, title is null and tvMsgName is
                  // not updated.
                  title = null;
               }
            }

            if (title != null) {
               tvMsgName.setContentDescription(title.concat("\u3002"));
               tvMsgName.setHighlightList(titleHighlights, title, true, EllipsizeType.AUTO);
            }

            String description = messageItemData.getDescription();
            if (description != null && !StringsKt.isBlank(description)) {
               tvMsgContent.setVisibility(View.VISIBLE);
               tvMsgContent.setContentDescription(messageItemData.getDescription() + "\u3002");
               Map<String, List<HighlightItem>> descriptionHighlight = messageItemData.getHighlight();
               // Description highlights come straight from the map with no offset change, since
               // the text is shown as it is.
               List descriptionHighlights = descriptionHighlight != null ? descriptionHighlight.get("description") : null;
               String fullDescription = messageItemData.getDescription();
               tvMsgContent.setHighlightList(descriptionHighlights, fullDescription == null ? "" : fullDescription, true, EllipsizeType.AUTO);
               // tmpTarget is the view that later runs the row's ViewPostTask: the message text
               // view when it is shown, else the name view.
               tmpTarget = tvMsgContent;
            } else {
               tvMsgContent.setVisibility(View.GONE);
               tmpTarget = tvMsgName;
            }
         } else {
            // Items on this path use no highlight map; the query text goes to setKeyword for both
            // title and message.
            String title = messageItemData.getTitle();
            if (title != null) {
               tvMsgName.setContentDescription(title.concat("\u3002"));
               tvMsgName.setKeyword(queryText, title, true, null);
               tmpTarget = tvMsgName;
            } else {
               // With neither title nor message text, tmpTarget stays null and the row is measured
               // directly at the end.
               tmpTarget = null;
            }

            String description = messageItemData.getDescription();
            if (description != null && !StringsKt.isBlank(description)) {
               tvMsgContent.setVisibility(View.VISIBLE);
               tvMsgContent.setKeyword(queryText, String.valueOf(messageItemData.getDescription()), true, null);
               tmpTarget = tvMsgContent;
            } else {
               tvMsgContent.setVisibility(View.GONE);
            }
         }

         itemView.setOnClickListener(new ItemClickListener2(searchResultData, position, childCount, this, itemData, expanded));
         //加载头像
         String thumbnailUrl = messageItemData.getThumbnailUrl();
         // An empty or missing URL shows the default head drawable and clears the image view's
         // tag. Otherwise the URL is passed through buildSchema with "customcontent" and handed to
         // ImageLoader3.load, which also receives the default head drawable twice.
         if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
            String url = messageItemData.getThumbnailUrl();
            ImageLoader3.load(ivCardMessage, AppSearchHelper.buildSchema("customcontent", url == null ? "" : url, false), 0, R.drawable.ic_default_head, null,
                    R.drawable.ic_default_head, null, 0, false, null, null, new ResourceTransformer[0], null, null, null,
                    8126422);
         } else {
            ImageLoader3.loadImage(ivCardMessage, R.drawable.ic_default_head, null);
            ivCardMessage.setTag(null);
         }

         AiLog.setTag(ivCardMessage, "LOCAL_ITEM_VIEW", true);
         // post defers the task until the current main-thread message has finished, which is after
         // the text changes above. With no target, the row height is measured right away.
         if (tmpTarget != null) {
            tmpTarget.post(new ViewPostTask(itemView, 4));
         } else {
            ViewUtils2.measureWrapHeight(itemView);
         }

      }
   }

   /** A copy of the item with both offsets moved on by the given count. */
   static HighlightItem shiftedCopy(HighlightItem item, int by) {
      // Only the two offsets change. For a match at 0 to 3 moved by 4, the copy spans 4 to 7 with
      // the same text, position, score and flags. groupId and termPosition are set separately
      // because the constructor call here does not carry them.
      HighlightItem copy = new HighlightItem(item.getHitText(), item.getStartOffset() + by, item.getEndOffset() + by,
              item.getPosition(), item.getScore(), item.isPhonetic(), item.isSynonym());
      copy.setGroupId(item.getGroupId());
      copy.setTermPosition(item.getTermPosition());
      return copy;
   }

   public MessageItemView(Context context, ExposureHolder3 exposureHolder, String floorName, String floorSource, boolean enabled) {
      super(context, exposureHolder, floorName, floorSource, enabled);
   }
}
