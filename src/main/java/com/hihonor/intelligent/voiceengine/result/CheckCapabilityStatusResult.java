package com.hihonor.intelligent.voiceengine.result;

/**
 * The engine's answer to a capability status query, parsed from its JSON reply and handed to the caller's listener
 * (AiCapabilityEngineWrapper). None of its fields is read in the tree, so none is written.
 */
public class CheckCapabilityStatusResult {
}
