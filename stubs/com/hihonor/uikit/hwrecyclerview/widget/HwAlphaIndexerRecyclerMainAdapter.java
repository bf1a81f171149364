// Stand-in for the device maker's uikit HwAlphaIndexerRecyclerMainAdapter, which no registry serves: the adapter of
// an alphabet-indexed list; it keeps each row's sort text with its index letter (the first letter in upper case,
// "#" for a text that starts with no letter, "" for an empty text) for the tree's SortItemComparator.
package com.hihonor.uikit.hwrecyclerview.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class HwAlphaIndexerRecyclerMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A row of the list, sorted by its text. */
    public interface SortItem {
        String getSortText();
    }

    private final Map<String, String> sortIndexMap = new HashMap<>();
    private final boolean alphaIndexEnabled;

    public HwAlphaIndexerRecyclerMainAdapter(List<? extends SortItem> items, boolean alphaIndexEnabled) {
        this.alphaIndexEnabled = alphaIndexEnabled;
        for (SortItem item : items) {
            String text = item.getSortText();
            if (text != null) {
                sortIndexMap.put(text, text.isEmpty() ? ""
                        : Character.isLetter(text.charAt(0)) ? text.substring(0, 1).toUpperCase(Locale.ROOT) : "#");
            }
        }
    }

    public static Map getSortIndexMap(HwAlphaIndexerRecyclerMainAdapter adapter) {
        return adapter.sortIndexMap;
    }

    public static boolean isAlphaIndexEnabled(HwAlphaIndexerRecyclerMainAdapter adapter) {
        return adapter.alphaIndexEnabled;
    }

    /** Orders two index texts the way Chinese readers expect. */
    public static int compareChineseStrings(HwAlphaIndexerRecyclerMainAdapter adapter, String first, String second) {
        return Collator.getInstance(Locale.CHINA).compare(first, second);
    }
}
