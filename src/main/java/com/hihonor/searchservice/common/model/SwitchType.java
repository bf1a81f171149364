package com.hihonor.searchservice.common.model;

/**
 * Search switches of the search service: network access and data access.
 */
public enum SwitchType {
    NETWORK_SWITCH(1),
    DATA_ACCESS(2);

    private final int type;

    SwitchType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
