// Stand-in for the Honor voice kit / voice engine remote data class AiCapabilityEngineResult, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.voiceengine.base.remote;

public class AiCapabilityEngineResult {

}
