/*
 * Exposes the answer text and the blocks placed over it (videos, ads, thumbnail rows, rich lists,
 * images) as separate accessibility nodes on one host view. getVisibleVirtualViews walks the image
 * container's children and turns each visible block into one or more items. Each item has a
 * rectangle in host coordinates and a character range in the answer text. Gaps of text between
 * blocks become text-range items, and everything is stored in the shared items list.
 * getVirtualViewAt hit-tests that list and onPopulateNodeForVirtualView describes an entry by id,
 * so both depend on an earlier getVisibleVirtualViews call; until then no point matches and every
 * id gets a node spanning the whole host.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.graphics.Rect;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import com.hihonor.search.feature.aiso.view.markdown.image.ImageTextFrameLayout;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownAdLayout;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout;
import com.hihonor.search.feature.aiso.view.markdown.rich.MarkdownRichLayout;
import com.hihonor.search.feature.aiso.view.markdown.video.MarkdownVideoLayout;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;

/**
 * Item ids are handed out 0, 1, 2 and so on in the order items are appended, and every branch of
 * the build adds one to the counter per item, so each id equals its index in items;
 * onPopulateNodeForVirtualView relies on that when it looks items up by position.
 */
public final class ImageTextAccessibilityHelper extends AccessibilityTouchHelper {

    /**
     * Rebuilt from scratch by every getVisibleVirtualViews call and kept in top-to-bottom build
     * order, which also decides which item wins when rectangles overlap in getVirtualViewAt.
     */
    public final ArrayList items;
    public final ImageTextFrameLayout frameLayout;
    /**
     * Origin for every bounds rectangle: window locations are measured relative to this view, and
     * its measured width and height size the full-width rows and the trailing text item.
     */
    public final View hostView;

    public ImageTextAccessibilityHelper(ImageTextFrameLayout imageTextFrameLayout, View hostView) {
        super(hostView);
        this.frameLayout = imageTextFrameLayout;
        this.hostView = hostView;
        this.items = new ArrayList();
    }

    @Override
    public final int getVirtualViewAt(float f, float f2) {
        // First pass clears the view_selected tag on each item that carries a view, so a view
        // marked by an earlier hit is unmarked before the new one is chosen.
        Iterator it = items.iterator();
        ViewRegionInfo viewRegionInfo;
        while (it.hasNext()) {
            VirtualItem virtualItem = (VirtualItem) it.next();
            if (virtualItem instanceof ViewRegionInfo) {
                viewRegionInfo = (ViewRegionInfo) virtualItem;
            } else {
                viewRegionInfo = null;
            }
            if (viewRegionInfo != null) {
                View view = viewRegionInfo.view;
                if (view != null) {
                    view.setTag(R.id.view_selected, Boolean.FALSE);
                }
            }
        }
        // Second pass returns the first item, in build order, whose bounds contain the point
        // truncated to int. The video control rectangles are added before the whole-video
        // rectangle, so a touch on the play button resolves to the control rather than the video
        // description. Empty rectangles, such as the (-1,-1,-1,-1) list placeholders and the
        // zeroed hidden controls, never contain a point.
        for (VirtualItem virtualItem2 : (ArrayList<VirtualItem>) items) {
            if (virtualItem2.bounds.contains((int) f, (int) f2)) {
                if (virtualItem2 instanceof ViewRegionInfo) {
                    viewRegionInfo = (ViewRegionInfo) virtualItem2;
                } else {
                    viewRegionInfo = null;
                }
                // Only items built with a view, which here are the rich list entries, get the
                // selected tag; the others just return their id.
                if (viewRegionInfo != null) {
                    View view2 = viewRegionInfo.view;
                    if (view2 != null) {
                        view2.setTag(R.id.view_selected, Boolean.TRUE);
                    }
                }
                return virtualItem2.id;
            }
        }
        // -1 means no item covers the point, which is also the result before items has been built.
        return -1;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Both the output list and items are emptied first, so a missing answer text leaves no
        // virtual views at all.
        arrayList.clear();
        items.clear();
        ImageTextFrameLayout imageTextFrameLayout = this.frameLayout;
        StreamTextView streamTextView = imageTextFrameLayout.answerText;
        // Every text range below indexes into this view's text, so without it there is nothing to
        // expose.
        if (streamTextView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = streamTextView.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // The answer text's top margin is the base offset added to each block's own top margin;
        // blocks are placed by margins, not by measured child positions. Example: answer margin 24
        // and image margin 300 give a block top of 324.
        int i = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
        ViewGroup viewGroup = imageTextFrameLayout.imageContainer;
        View view = this.hostView;
        if (viewGroup != null) {
            int i2 = 0;
            int childCount = viewGroup.getChildCount();
            // i3 is the next id to assign and starts at 0; it moves on by one for each appended
            // item.
            int i3 = 0;
            while (i2 < childCount) {
                View childAt = viewGroup.getChildAt(i2);
                MarkdownAdLayout markdownAdLayout = childAt instanceof MarkdownAdLayout ? (MarkdownAdLayout) childAt : null;
                MarkdownVideoLayout markdownVideoLayout = childAt instanceof MarkdownVideoLayout ? (MarkdownVideoLayout) childAt : null;
                ThumbnailView thumbnailView = childAt instanceof ThumbnailView ? (ThumbnailView) childAt : null;
                MarkdownRichLayout markdownRichLayout = childAt instanceof MarkdownRichLayout ? (MarkdownRichLayout) childAt : null;
                // A video needs visibility, a non-zero span height and at least one child, and
                // then yields exactly four items: play, pause, volume and the whole video, in that
                // order.
                if (markdownVideoLayout != null && markdownVideoLayout.getVisibility() == View.VISIBLE && markdownVideoLayout.getSpan().height != 0 && markdownVideoLayout.getChildCount() > 0) {
                    LayoutParamsBase layoutParamsBase = markdownVideoLayout.getSpan();
                    ViewGroup.LayoutParams layoutParams2 = markdownVideoLayout.getLayoutParams();
                    if (!(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
                        layoutParams2 = null;
                    }
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                    int i4 = i + (marginLayoutParams2 != null ? marginLayoutParams2.topMargin : 0);
                    Rect rect = new Rect();
                    Rect rect2 = new Rect();
                    Rect rect3 = new Rect();
                    AiVideoHolder aiVideoHolder = markdownVideoLayout.holder;
                    // Without a holder the three control rectangles stay (0,0,0,0), so only the
                    // whole-video item can be hit, though the controls still use up their ids.
                    if (aiVideoHolder != null) {
                        int[] iArr = new int[2];
                        view.getLocationInWindow(iArr);
                        View imageView = aiVideoHolder.playImage;
                        if (imageView.getVisibility() == View.VISIBLE) {
                            int[] iArr2 = new int[2];
                            imageView.getLocationInWindow(iArr2);
                            // Control bounds come from the absolute distance between the control's
                            // and the host's window locations; a hidden control gets a zero
                            // rectangle so it is never hit.
                            int abs = Math.abs(iArr2[0] - iArr[0]);
                            int abs2 = Math.abs(iArr2[1] - iArr[1]);
                            rect.set(abs, abs2, imageView.getWidth() + abs, imageView.getHeight() + abs2);
                        } else {
                            rect.set(0, 0, 0, 0);
                        }
                        View imageView2 = aiVideoHolder.pauseImage;
                        if (imageView2.getVisibility() == View.VISIBLE) {
                            int[] iArr3 = new int[2];
                            imageView2.getLocationInWindow(iArr3);
                            int abs3 = Math.abs(iArr3[0] - iArr[0]);
                            int abs4 = Math.abs(iArr3[1] - iArr[1]);
                            rect2.set(abs3, abs4, imageView2.getWidth() + abs3, imageView2.getHeight() + abs4);
                        } else {
                            rect2.set(0, 0, 0, 0);
                        }
                        View imageView3 = aiVideoHolder.voiceImage;
                        if (imageView3.getVisibility() == View.VISIBLE) {
                            int[] iArr4 = new int[2];
                            imageView3.getLocationInWindow(iArr4);
                            int abs5 = Math.abs(iArr4[0] - iArr[0]);
                            int abs6 = Math.abs(iArr4[1] - iArr[1]);
                            rect3.set(abs5, abs6, imageView3.getWidth() + abs5, imageView3.getHeight() + abs6);
                        } else {
                            rect3.set(0, 0, 0, 0);
                        }
                    }
                    // All four video items share the video span's start and end, so they map to
                    // the same range of the answer text.
                    int i5 = i3 + 1;
                    int i6 = layoutParamsBase.start;
                    int i7 = layoutParamsBase.end;
                    String string = imageTextFrameLayout.getContext().getResources().getString(R.string.feeds_video_play);
                    items.add(new ViewRegionInfo(i3, rect, i6, i7, string, true, null));
                    int i8 = i5 + 1;
                    int i9 = layoutParamsBase.start;
                    int i10 = layoutParamsBase.end;
                    String string2 = imageTextFrameLayout.getContext().getResources().getString(R.string.aiso_stop_description);
                    items.add(new ViewRegionInfo(i5, rect2, i9, i10, string2, true, null));
                    int i11 = i8 + 1;
                    int i12 = layoutParamsBase.start;
                    int i13 = layoutParamsBase.end;
                    String string3 = imageTextFrameLayout.getContext().getResources().getString(R.string.feeds_video_volume);
                    items.add(new ViewRegionInfo(i8, rect3, i12, i13, string3, true, null));
                    i3 = i11 + 1;
                    // The whole-video rectangle covers the host's full width from the block top
                    // down by the span height; top 324 and height 400 give (0,324,width,724).
                    Rect rect4 = new Rect(0, i4, view.getMeasuredWidth(), layoutParamsBase.height + i4);
                    int i14 = layoutParamsBase.start;
                    int i15 = layoutParamsBase.end;
                    String string4 = imageTextFrameLayout.getContext().getResources().getString(R.string.video_des);
                    items.add(new ViewRegionInfo(i11, rect4, i14, i15, string4, true, null));
                }
                // An ad needs visibility and a non-zero span height; it may first add a text item
                // for the gap above it, then one item that describes the ad.
                if (markdownAdLayout != null && markdownAdLayout.getVisibility() == View.VISIBLE && markdownAdLayout.getSpan().height != 0) {
                    BlankLineSpan blankLineSpan = markdownAdLayout.getSpan();
                    ViewGroup.LayoutParams layoutParams3 = markdownAdLayout.getLayoutParams();
                    if (!(layoutParams3 instanceof ViewGroup.MarginLayoutParams)) {
                        layoutParams3 = null;
                    }
                    ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
                    int i16 = i + (marginLayoutParams3 != null ? marginLayoutParams3.topMargin : 0);
                    // The last item built so far marks where the preceding content ends; with no
                    // items yet, a fallback item whose bounds end at the answer text's top margin
                    // is used.
                    VirtualItem virtualItem = (VirtualItem) CollectionsKt.lastOrNull(items);
                    if (virtualItem == null) {
                        virtualItem = new VirtualItem(-1, 0, 0, new Rect(0, 0, 0, i));
                    }
                    int i17 = virtualItem.end;
                    int i18 = i3;
                    // Text between the previous item and this block becomes its own item unless it is blank
                    if (virtualItem.bounds.bottom != i16) {
                        Object obj;
                        // subSequence throws if the range is reversed or runs past the text; the
                        // failure is turned into null, which is not FALSE, so no gap item is
                        // added.
                        try {
                            obj = StringsKt.isBlank(streamTextView.getText().subSequence(i17, blankLineSpan.start));
                        } catch (Throwable th) {
                            obj = ResultKt.createFailure(th);
                        }
                        if ((obj instanceof kotlin.Result.Failure)) {
                            obj = null;
                        }
                        // Only a definite not-blank result adds the gap item; a blank gap or a
                        // failed read is skipped without using an id.
                        if (Boolean.FALSE.equals(obj)) {
                            int i19 = i3 + 1;
                            items.add(new RangeVirtualItem(i3, i17, blankLineSpan.start, new Rect(0, virtualItem.bounds.bottom, view.getMeasuredWidth(), i16)));
                            i18 = i19;
                        }
                    }
                    String string4;
                    // The spoken ad text depends on the style type. Type 0 uses the title, the ad
                    // label and the no-image description, and type 1 swaps in the single-image
                    // description. Type 2 adds the multi-image description and three
                    // description/price pairs, and any other value leaves the text empty.
                    int i20 = markdownAdLayout.getAdStyleType();
                    if (i20 != 0) {
                        if (i20 != 1) {
                            if (i20 != 2) {
                                string4 = "";
                            } else {
                                ItemNamisoAdBinding binding = markdownAdLayout.getBinding();
                                TextView textView22;
                                CharSequence text;
                                // Each missing binding, view or text becomes an empty string, so
                                // the comma separators stay in place and a label can read like
                                // "title, label, , ".
                                if (binding == null || (textView22 = binding.tvTitle) == null || (text = textView22.getText()) == null) {
                                    text = "";
                                }
                                String string5 = imageTextFrameLayout.getContext().getString(R.string.ad_icon);
                                ItemNamisoAdBinding binding2 = markdownAdLayout.getBinding();
                                TextView textView21;
                                CharSequence text2;
                                if (binding2 == null || (textView21 = binding2.tvMultiImageDes) == null || (text2 = textView21.getText()) == null) {
                                    text2 = "";
                                }
                                ItemNamisoAdBinding binding3 = markdownAdLayout.getBinding();
                                TextView textView20;
                                CharSequence text3;
                                if (binding3 == null || (textView20 = binding3.tvMultiImageDesc1) == null || (text3 = textView20.getText()) == null) {
                                    text3 = "";
                                }
                                ItemNamisoAdBinding binding4 = markdownAdLayout.getBinding();
                                TextView textView19;
                                CharSequence text4;
                                if (binding4 == null || (textView19 = binding4.tvMultiImagePrice1) == null || (text4 = textView19.getText()) == null) {
                                    text4 = "";
                                }
                                ItemNamisoAdBinding binding5 = markdownAdLayout.getBinding();
                                TextView textView18;
                                CharSequence text5;
                                if (binding5 == null || (textView18 = binding5.tvMultiImageDesc2) == null || (text5 = textView18.getText()) == null) {
                                    text5 = "";
                                }
                                ItemNamisoAdBinding binding6 = markdownAdLayout.getBinding();
                                TextView textView17;
                                CharSequence text6;
                                if (binding6 == null || (textView17 = binding6.tvMultiImagePrice2) == null || (text6 = textView17.getText()) == null) {
                                    text6 = "";
                                }
                                ItemNamisoAdBinding binding7 = markdownAdLayout.getBinding();
                                TextView textView16;
                                CharSequence text7;
                                if (binding7 == null || (textView16 = binding7.tvMultiImageDesc3) == null || (text7 = textView16.getText()) == null) {
                                    text7 = "";
                                }
                                ItemNamisoAdBinding binding8 = markdownAdLayout.getBinding();
                                TextView textView15;
                                CharSequence text8;
                                if (binding8 == null || (textView15 = binding8.tvMultiImagePrice3) == null || (text8 = textView15.getText()) == null) {
                                    text8 = "";
                                }
                                // Order for type 2 is title, ad label, multi-image description,
                                // then description and price for the first, second and third
                                // product.
                                string4 = text + ", " + string5 + ", " + text2 + ", " + text3 + ", " + text4 + ", " + text5
                                        + ", " + text6 + ", " + text7 + ", " + text8;
                            }
                        } else {
                            ItemNamisoAdBinding binding9 = markdownAdLayout.getBinding();
                            TextView textView14;
                            CharSequence text9;
                            if (binding9 == null || (textView14 = binding9.tvTitle) == null || (text9 = textView14.getText()) == null) {
                                text9 = "";
                            }
                            String string6 = imageTextFrameLayout.getContext().getString(R.string.ad_icon);
                            ItemNamisoAdBinding binding10 = markdownAdLayout.getBinding();
                            TextView textView13;
                            CharSequence text10;
                            if (binding10 == null || (textView13 = binding10.tvSingleImageDes) == null || (text10 = textView13.getText()) == null) {
                                text10 = "";
                            }
                            string4 = text9 + ", " + string6 + ", " + text10;
                        }
                    } else {
                        ItemNamisoAdBinding binding11 = markdownAdLayout.getBinding();
                        TextView textView12;
                        CharSequence text11;
                        if (binding11 == null || (textView12 = binding11.tvTitle) == null || (text11 = textView12.getText()) == null) {
                            text11 = "";
                        }
                        String string7 = imageTextFrameLayout.getContext().getString(R.string.ad_icon);
                        ItemNamisoAdBinding binding12 = markdownAdLayout.getBinding();
                        TextView textView11;
                        CharSequence charSequence;
                        if (binding12 == null || (textView11 = binding12.tvNoImageDes) == null || (charSequence = textView11.getText()) == null) {
                            charSequence = "";
                        }
                        string4 = text11 + ", " + string7 + ", " + charSequence;
                    }
                    // The ad item takes the id after any gap item, covers the full host width from
                    // its top down by the span height, and carries the ad span's start and end.
                    i3 = i18 + 1;
                    items.add(new ViewRegionInfo(i18, new Rect(0, i16, view.getMeasuredWidth(), blankLineSpan.height + i16), blankLineSpan.start, blankLineSpan.end, string4, true, null));
                }
                // Thumbnail rows give one item per visible child of the expected thumbnail type;
                // other children are skipped and use no id.
                if (thumbnailView != null && thumbnailView.getVisibility() == View.VISIBLE && thumbnailView.getSpan().height != 0) {
                    LayoutParamsBase span = thumbnailView.getSpan();
                    int childCount2 = thumbnailView.getChildCount();
                    for (int i25 = 0; i25 < childCount2; i25++) {
                        View childAt2 = thumbnailView.getChildAt(i25);
                        if (!(childAt2 instanceof ThumbnailView2)) {
                            childAt2 = null;
                        }
                        ThumbnailView2 thumbnailView2 = (ThumbnailView2) childAt2;
                        if (thumbnailView2 != null && thumbnailView2.getVisibility() == View.VISIBLE) {
                            int[] iArr5 = new int[2];
                            thumbnailView2.getLocationInWindow(iArr5);
                            int[] iArr6 = new int[2];
                            view.getLocationInWindow(iArr6);
                            // Here bounds use the signed difference between the child's and the
                            // host's window locations, so a child left of or above the host gets a
                            // negative offset.
                            Rect rect5 = new Rect(iArr5[0] - iArr6[0], iArr5[1] - iArr6[1], thumbnailView2.getWidth() + (iArr5[0] - iArr6[0]), thumbnailView2.getHeight() + (iArr5[1] - iArr6[1]));
                            int i26 = i3 + 1;
                            int i27 = span.start;
                            int i28 = span.end;
                            CharSequence contentDescription = thumbnailView2.getContentDescription();
                            String obj2;
                            // Without a content description, the child's 1-based index among all
                            // children (2 for the second child) and the aiso_thumbnail_description
                            // string go to CommonUtils.formatCopy to build the label.
                            if (contentDescription == null || (obj2 = contentDescription.toString()) == null) {
                                obj2 = CommonUtils.formatCopy(new Object[]{Integer.valueOf(i25 + 1)}, 1, imageTextFrameLayout.getContext().getString(R.string.aiso_thumbnail_description), "format(...)");
                            }
                            items.add(new ViewRegionInfo(i3, rect5, i27, i28, obj2, true, null));
                            i3 = i26;
                        }
                    }
                }
                // With a LinearLayoutManager a rich list adds leading placeholders, visible slots
                // and trailing placeholders that together come to its item count, so the ids it
                // uses follow the adapter size rather than how many rows are on screen.
                if (markdownRichLayout != null) {
                    RichLayoutBinding binding13 = markdownRichLayout.getBinding();
                    RecyclerView recyclerView = binding13 != null ? binding13.rvList : null;
                    LayoutParamsBase layoutParamsBase2 = markdownRichLayout.getSpan();
                    if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && layoutParamsBase2.height != 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (!(layoutManager instanceof LinearLayoutManager)) {
                            layoutManager = null;
                        }
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // Without a LinearLayoutManager, first, last and count are all 0, which
                        // gives a single slot for child 0.
                        int findFirstVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
                        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                        if (!(layoutManager2 instanceof LinearLayoutManager)) {
                            layoutManager2 = null;
                        }
                        LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
                        int findLastVisibleItemPosition = linearLayoutManager2 != null ? linearLayoutManager2.findLastVisibleItemPosition() : 0;
                        RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                        if (!(layoutManager3 instanceof LinearLayoutManager)) {
                            layoutManager3 = null;
                        }
                        LinearLayoutManager linearLayoutManager3 = (LinearLayoutManager) layoutManager3;
                        int itemCount = linearLayoutManager3 != null ? linearLayoutManager3.getItemCount() : 0;
                        // Items scrolled out of view get empty placeholders so ids stay aligned with positions
                        for (int i29 = 0; i29 < findFirstVisibleItemPosition; i29++) {
                            Rect rect6 = new Rect(-1, -1, -1, -1);
                            int i30 = i3 + 1;
                            int i31 = layoutParamsBase2.start;
                            int i32 = layoutParamsBase2.end;
                            items.add(new ViewRegionInfo(i3, rect6, i31, i32, "", true, null));
                            i3 = i30;
                        }
                        // Visible positions are read as RecyclerView children 0 to last minus
                        // first. Example: first 2, last 4 and count 7 give two leading
                        // placeholders, three visible slots and two trailing placeholders, seven
                        // items in all.
                        for (int i33 = 0; i33 < (findLastVisibleItemPosition - findFirstVisibleItemPosition) + 1; i33++) {
                            View childAt3 = recyclerView.getChildAt(i33);
                            // Only visible ExposureConstraintLayout children get real bounds and a
                            // description; anything else becomes an empty placeholder so the slot
                            // still takes an id.
                            if ((childAt3 instanceof ExposureConstraintLayout) && childAt3.getVisibility() == View.VISIBLE) {
                                int[] iArr7 = new int[2];
                                childAt3.getLocationInWindow(iArr7);
                                int[] iArr8 = new int[2];
                                view.getLocationInWindow(iArr8);
                                Rect rect7 = new Rect(iArr7[0] - iArr8[0], iArr7[1] - iArr8[1], childAt3.getWidth() + (iArr7[0] - iArr8[0]), childAt3.getHeight() + (iArr7[1] - iArr8[1]));
                                int i34 = i3 + 1;
                                int i35 = layoutParamsBase2.start;
                                int i36 = layoutParamsBase2.end;
                                CharSequence contentDescription2 = childAt3.getContentDescription();
                                String obj3;
                                if (contentDescription2 == null || (obj3 = contentDescription2.toString()) == null) {
                                    obj3 = CommonUtils.formatCopy(new Object[]{Integer.valueOf(i33 + 1)}, 1, imageTextFrameLayout.getContext().getString(R.string.aiso_thumbnail_description), "format(...)");
                                }
                                // The child view is stored with the item so getVirtualViewAt can
                                // set its view_selected tag; the fallback label numbers the slot
                                // within the visible range, not the adapter position.
                                items.add(new ViewRegionInfo(i3, rect7, i35, i36, obj3, true, childAt3));
                                i3 = i34;
                            } else {
                                Rect rect8 = new Rect(-1, -1, -1, -1);
                                int i37 = i3 + 1;
                                int i38 = layoutParamsBase2.start;
                                int i39 = layoutParamsBase2.end;
                                items.add(new ViewRegionInfo(i3, rect8, i38, i39, "", true, null));
                                i3 = i37;
                            }
                        }
                        for (int i40 = findLastVisibleItemPosition + 1; i40 < itemCount; i40++) {
                            Rect rect9 = new Rect(-1, -1, -1, -1);
                            int i41 = i3 + 1;
                            int i42 = layoutParamsBase2.start;
                            int i43 = layoutParamsBase2.end;
                            items.add(new ViewRegionInfo(i3, rect9, i42, i43, "", true, null));
                            i3 = i41;
                        }
                    }
                }
                // Images follow the same gap-then-block pattern as ads, but the image item's click
                // flag comes from supportImageJump instead of always being true.
                MarkdownImageLayout markdownImageLayout2 = childAt instanceof MarkdownImageLayout ? (MarkdownImageLayout) childAt : null;
                if (markdownImageLayout2 != null && markdownImageLayout2.getVisibility() == View.VISIBLE && markdownImageLayout2.getSpan().height != 0) {
                    ImageSpan2 imageSpan2 = markdownImageLayout2.getSpan();
                    ViewGroup.LayoutParams layoutParams4 = markdownImageLayout2.getLayoutParams();
                    if (!(layoutParams4 instanceof ViewGroup.MarginLayoutParams)) {
                        layoutParams4 = null;
                    }
                    ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams4;
                    int i44 = i + (marginLayoutParams4 != null ? marginLayoutParams4.topMargin : 0);
                    // As for ads, the last item built so far, or a fallback ending at the answer
                    // text's top margin, marks where the gap begins.
                    VirtualItem virtualItem2 = (VirtualItem) CollectionsKt.lastOrNull(items);
                    if (virtualItem2 == null) {
                        virtualItem2 = new VirtualItem(-1, 0, 0, new Rect(0, 0, 0, i));
                    }
                    int i45 = virtualItem2.end;
                    int i46 = i3;
                    // Text between the previous item and this block becomes its own item unless it is blank
                    if (virtualItem2.bounds.bottom != i44) {
                        Object obj4;
                        try {
                            obj4 = StringsKt.isBlank(streamTextView.getText().subSequence(i45, imageSpan2.start));
                        } catch (Throwable th2) {
                            obj4 = ResultKt.createFailure(th2);
                        }
                        if ((obj4 instanceof kotlin.Result.Failure)) {
                            obj4 = null;
                        }
                        if (Boolean.FALSE.equals(obj4)) {
                            int i47 = i3 + 1;
                            items.add(new RangeVirtualItem(i3, i45, imageSpan2.start, new Rect(0, virtualItem2.bounds.bottom, view.getMeasuredWidth(), i44)));
                            i46 = i47;
                        }
                    }
                    int i48 = i46 + 1;
                    MarkdownImageLayout markdownImageLayout3 = (MarkdownImageLayout) childAt;
                    String string8 = imageTextFrameLayout.getContext().getString(R.string.image_des);
                    TextView tvTitle = markdownImageLayout3.getTvTitle();
                    CharSequence titleText;
                    if (tvTitle == null || (titleText = tvTitle.getText()) == null) {
                        titleText = "";
                    }
                    // The description joins the image_des string and the title with a comma, so an
                    // image without a title ends in ", ".
                    items.add(new ViewRegionInfo(i46, new Rect(0, i44, view.getMeasuredWidth(), imageSpan2.height + i44), imageSpan2.start, imageSpan2.end, string8 + ", " + titleText, markdownImageLayout2.supportImageJump, null));
                    i3 = i48;
                }
                i2++;
            }
        }
        // After all blocks, text below the last item becomes one trailing text item, unless the
        // last item already reaches the host's measured bottom.
        VirtualItem virtualItem3 = (VirtualItem) CollectionsKt.lastOrNull(items);
        Rect rect10;
        if (virtualItem3 == null || (rect10 = virtualItem3.bounds) == null || rect10.bottom != view.getMeasuredHeight()) {
            Rect rect11;
            // Its range runs from the last item's end (0 with no items) to the text length, and
            // its rectangle runs from the last item's bottom (or the top margin) to the host
            // bottom. End 320, length 500, bottom 524 and height 800 give range 320 to 500 over
            // (0,524,width,800), and using items.size() as the id keeps id equal to position.
            items.add(new RangeVirtualItem(items.size(), virtualItem3 != null ? virtualItem3.end : 0, streamTextView.getText().length(), new Rect(0, (virtualItem3 != null && (rect11 = virtualItem3.bounds) != null) ? rect11.bottom : i, view.getMeasuredWidth(), view.getMeasuredHeight())));
        }
        // Ids are reported in build order, which is also index order.
        Iterator it2 = items.iterator();
        while (it2.hasNext()) {
            arrayList.add(Integer.valueOf(((VirtualItem) it2.next()).id));
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int i, int i2) {
        // No virtual view handles actions here; returning false reports every requested action as
        // unhandled.
        return false;
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilityNodeBuilder) {
        String str;
        CharSequence contentDescription;
        // Ids are looked up as positions in items, which is valid because ids were assigned in
        // build order; an unknown id falls through to the whole-host node below.
        VirtualItem virtualItem = (VirtualItem) ListUtils.getOrNull(i, items);
        if (virtualItem != null) {
            if (virtualItem instanceof RangeVirtualItem) {
                try {
                    StreamTextView streamTextView = frameLayout.answerText;
                    CharSequence text = streamTextView != null ? streamTextView.getText() : null;
                    // Text items read their characters only from a Spanned answer text; plain
                    // text, a missing view or a bad range gives an empty description.
                    if (!(text instanceof Spanned)) {
                        text = null;
                    }
                    Spanned spanned = (Spanned) text;
                    if (spanned == null || (str = spanned.subSequence(((RangeVirtualItem) virtualItem).start, ((RangeVirtualItem) virtualItem).end).toString()) == null) {
                        str = "";
                    }
                    accessibilityNodeBuilder.setContentDescription(str);
                } catch (Throwable e) {
                    accessibilityNodeBuilder.setContentDescription("");
                }
            } else if (virtualItem instanceof ViewRegionInfo) {
                ViewRegionInfo viewRegionInfo = (ViewRegionInfo) virtualItem;
                accessibilityNodeBuilder.setContentDescription(viewRegionInfo.description);
                // The click action is offered only for enabled entries; every ViewRegionInfo built
                // above passes true except images, which pass supportImageJump.
                if (viewRegionInfo.enabled) {
                    accessibilityNodeBuilder.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                }
            } else {
                accessibilityNodeBuilder.setContentDescription("");
            }
            // Bounds are the host-relative rectangles from the build pass, so placeholders report
            // (-1,-1,-1,-1) and hidden video controls report a zero rectangle.
            accessibilityNodeBuilder.setBoundsInParent(virtualItem.bounds);
            return;
        }
        // Fallback node for an id with no item: the answer text's own content description over the
        // host's full measured size.
        View view = frameLayout.answerText;
        if (view == null || (contentDescription = view.getContentDescription()) == null) {
            contentDescription = "";
        }
        accessibilityNodeBuilder.setContentDescription(contentDescription);
        View view2 = hostView;
        accessibilityNodeBuilder.setBoundsInParent(new Rect(0, 0, view2.getMeasuredWidth(), view2.getMeasuredHeight()));
    }
}
