/*
 * Html tag handler that turns <a> elements into clickable, link-colored ranges. Each open and
 * close of a tag named a, in any case, records output offsets in tagLocalMap keyed by the tag
 * string. The closing html tag then puts two spans over every recorded range: a ClickableLinkSpan,
 * whose callback carries the map entry, service info, dialog and activity, and a color span. Every
 * tag event is logged.
 */
package unnamed;

import kotlin.Pair;

import android.text.Editable;
import android.text.Html;

import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xml.sax.XMLReader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LinkTagHandler implements Html.TagHandler {
    public final androidx.activity.ComponentActivity topAct;
    public final Map tagLocalMap;
    public final EnhancedServiceInfo enhancedMessage;
    public final YOYOAISearchAuthDialog dialog;

    public LinkTagHandler(LinkedHashMap linkedHashMap, androidx.activity.ComponentActivity topAct, EnhancedServiceInfo enhancedServiceInfo, YOYOAISearchAuthDialog authDialog) {
        this.tagLocalMap = linkedHashMap;
        this.topAct = topAct;
        this.enhancedMessage = enhancedServiceInfo;
        this.dialog = authDialog;
    }

    @Override // android.text.Html.TagHandler
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        int defaultFlag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
        Map tagLocalMap = this.tagLocalMap;
        // Each captured value is required; a null one throws NullPointerException on the first
        // tag, before any logging.
        Intrinsics.checkNotNullParameter(tagLocalMap, "$tagLocalMap");
        androidx.activity.ComponentActivity topAct = this.topAct;
        Intrinsics.checkNotNullParameter(topAct, "$topAct");
        EnhancedServiceInfo enhancedMessage = this.enhancedMessage;
        Intrinsics.checkNotNullParameter(enhancedMessage, "$enhancedMessage");
        YOYOAISearchAuthDialog authDialog = this.dialog;
        Intrinsics.checkNotNullParameter(authDialog, "this$0");
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("YOYOAISearchAuthDialog", opening + " " + tag + " " + output);
        // Keys are the tag string as written, so a repeated <a> overwrites the earlier range, and
        // a and A keep separate entries.
        if (tag != null) {
            String lowerCase = tag.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (StringsKt.equals(lowerCase, "a", false)) {
                if (opening) {
                    // Opening stores start and end at the current output length; for example,
                    // after "Read " that is (5, 5).
                    tagLocalMap.put(tag, new Pair(Integer.valueOf(output.length()), Integer.valueOf(output.length())));
                    logUtils.i("YOYOAISearchAuthDialog", StringFormat.concat("open:", tagLocalMap.get(tag)));
                } else {
                    // A close with no recorded open changes nothing. Otherwise the start is kept
                    // and the end moved; for example, (5, 5) becomes (5, 10) once "terms" follows.
                    Pair exposurePage = (Pair) tagLocalMap.getOrDefault(tag, null);
                    if (exposurePage != null) {
                        tagLocalMap.put(tag, new Pair(exposurePage.getFirst(), Integer.valueOf(output.length())));
                    }
                    logUtils.i("YOYOAISearchAuthDialog", StringFormat.concat("close:", tagLocalMap.get(tag)));
                }
            }
        }
        // Runs after the a-tag step, so a tag that is neither a nor a closing html does nothing
        // beyond the log line.
        if (tag != null) {
            String lowerCase2 = tag.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            if (StringsKt.equals(lowerCase2, "html", false) && !opening) {
                // Once the whole document is parsed, every recorded link range gets its click and style spans
                for (Map.Entry entry : (Set<Map.Entry>) tagLocalMap.entrySet()) {
                    MultiActionCallback callback = new MultiActionCallback(entry, enhancedMessage, authDialog, topAct, 3);
                    ClickableLinkSpan clickSpan = new ClickableLinkSpan(topAct, callback);
                    int intValue = ((Number) ((Pair) entry.getValue()).getFirst()).intValue();
                    int intValue2 = ((Number) ((Pair) entry.getValue()).getSecond()).intValue();
                    // An entry opened but never closed still has start equal to end, so its spans
                    // cover no characters.
                    output.setSpan(clickSpan, intValue, intValue2, 34);
                    Pair exposurePage2 = (Pair) entry.getValue();
                    output.setSpan(SpanStyles.linkColorSpan(topAct), ((Number) exposurePage2.getFirst()).intValue(), ((Number) exposurePage2.getSecond()).intValue(), 34);
                    LogUtils.INSTANCE.i("YOYOAISearchAuthDialog", String.valueOf(entry));
                }
            }
        }
    }
}
