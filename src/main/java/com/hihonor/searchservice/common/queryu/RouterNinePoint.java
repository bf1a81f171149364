/*
 * Holds four string fields and keeps them from reading as null. Both constructors turn null into
 * "", and the hand-written getters do the same for values later set to null through the Lombok
 * setters. Lombok's @Getter generates no getters for these four fields because explicit ones
 * exist.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import lombok.Getter;
import lombok.Setter;

import java.io.Serial;

@Getter
@Setter
public class RouterNinePoint implements JsonSerializable {
    @Serial
    private static final long serialVersionUID = 0L;

    private String intentCode;

    private String intentName;

    private String dataFrom;

    private String modelName;

    /**
     * QueryUnderstandResult uses this no-arg form when no routerNinePoint was set.
     */
    public RouterNinePoint() {
        this.intentCode = "";
        this.intentName = "";
        this.dataFrom = "";
        this.modelName = "";
    }

    public RouterNinePoint(String intentCode, String intentName, String dataFrom, String modelName) {
        this.intentCode = intentCode == null ? "" : intentCode;
        this.intentName = intentName == null ? "" : intentName;
        this.dataFrom = dataFrom == null ? "" : dataFrom;
        this.modelName = modelName == null ? "" : modelName;
    }

    public String getIntentCode() {
        return intentCode == null ? "" : intentCode;
    }

    public String getIntentName() {
        return intentName == null ? "" : intentName;
    }

    public String getDataFrom() {
        return dataFrom == null ? "" : dataFrom;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }
}
