// Stand-in for the device maker's AI plugin engine dialog stream result (com.hihonor.aipluginengine), which no registry serves: one streamed piece of a dialog answer, its data and its type.
package com.hihonor.aipluginengine.dm.service;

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
