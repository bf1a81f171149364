// Stand-in for the device maker's voice kit / voice engine remote data class CheckCapabilityStatusRequest, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.voiceengine.base.request;

import java.util.ArrayList;

public class CheckCapabilityStatusRequest {
    public ArrayList capabilityNames;
}
