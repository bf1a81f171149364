/*
 * Holds one keyword with its start and end offsets, a pos string and a list of subwords. The
 * keyword is required. The constructor turns a pos that TextUtils.isEmpty reports as empty into
 * "", and a null subword list into Collections.emptyList(), which cannot be modified. The getters
 * repeat the same substitutions.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.TextUtils;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Collections;
import java.util.List;

/**
 * Keyword
 *
 */
public class Keyword implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final String keyword;

    private final int startOffset;

    private final int endOffset;

    private final String pos;

    private final List<String> subwords;

    public Keyword(String keyword, int startOffset, int endOffset, String pos, List<String> subwords) {
        this.keyword = ApiTypeHelper.requireNonNull(keyword, this, "keyword");
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.pos = TextUtils.isEmpty(pos) ? "" : pos;
        // A non-null list is stored by reference, not copied.
        this.subwords = subwords == null ? Collections.emptyList() : subwords;
    }

    /**
     * Short form: pos becomes "" and subwords an empty list.
     */
    public Keyword(String keyword, int startOffset, int endOffset) {
        this(keyword, startOffset, endOffset, "", Collections.emptyList());
    }

    public int getEndOffset() {
        return this.endOffset;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public String getPos() {
        return TextUtils.isEmpty(pos) ? "" : pos;
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    public List<String> getSubwords() {
        return subwords == null ? Collections.emptyList() : subwords;
    }
}
