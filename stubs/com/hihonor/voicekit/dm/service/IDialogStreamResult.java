// Stand-in for the device maker's voice kit / voice engine remote data class IDialogStreamResult, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.voicekit.dm.service;

public class IDialogStreamResult {
    public String data;
    public String type;
}
