/*
 * Empty AwarenessFence subclass that inherits all fields and parcel writing.
 */
package com.hihonor.awareness.client;

import com.hihonor.awareness.client.serviceInterface.AwarenessFence;

public class FenceBuilder$FingerprintFence extends AwarenessFence {
}
