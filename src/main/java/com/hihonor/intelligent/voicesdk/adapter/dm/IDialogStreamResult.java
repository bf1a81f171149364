package com.hihonor.intelligent.voicesdk.adapter.dm;

/**
 * One result of a streamed dialog as the adapter hands it on (DmServiceImpl copies either engine's result into it):
 * its data and its type.
 */
public class IDialogStreamResult {
    private String data;
    private String type;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
