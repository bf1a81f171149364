package com.hihonor.intelligent.voiceengine.result;

/**
 * The engine's answer to a capability status query, parsed from its JSON reply and handed to the caller's listener
 * (AiCapabilityEngineWrapper). None of its fields is read in the tree, so none is written. Written from its callers.
 */
public class CheckCapabilityStatusResult {
}
