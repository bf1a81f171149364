/*
 * Carries one user query into query understanding: a request id, the raw query text, two boolean
 * flags, an integer understand type, a business id and a free-form argument map. Lombok supplies
 * the accessors, equals, hashCode and toString over all of these fields.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.ShortUidUtil;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serial;
import java.util.HashMap;
import java.util.Map;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class QueryRequest implements JsonSerializable {
    @Serial
    private static final long serialVersionUID = 0L;

    private String requestId;

    private String originalQuery;

    private boolean isSplitPhoto;

    private boolean isCollectorNeedMemory;

    private int queryUnderstandType;

    private String businessId;

    private Map<String, Object> args;

    public QueryRequest() {
        requestId = ShortUidUtil.generateShortUuid();
    }

    public QueryRequest(String requestId, String originalQuery, boolean isSplitPhoto, boolean isCollectorNeedMemory,
                        int queryUnderstandType, String businessId, Map<String, Object> args) {
        this.requestId = ShortUidUtil.generateShortUuid();
        // The argument overwrites the id generated just above, so this constructor keeps whatever
        // id the caller passes, null included.
        this.requestId = requestId;
        this.originalQuery = originalQuery;
        this.isSplitPhoto = isSplitPhoto;
        this.isCollectorNeedMemory = isCollectorNeedMemory;
        this.queryUnderstandType = queryUnderstandType;
        this.businessId = businessId;
        this.args = args;
    }

    public QueryRequest(String originalQuery) {
        this.requestId = ShortUidUtil.generateShortUuid();
        this.originalQuery = originalQuery;
        // Only this constructor starts args as an empty map; the no-arg one leaves it null, and
        // the full one stores the map it is given.
        args = new HashMap<>();
    }
}
