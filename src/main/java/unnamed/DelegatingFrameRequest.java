/*
 * Subclass of the SDK adapter that only passes its host to the superclass constructor.
 */
package unnamed;

public final class DelegatingFrameRequest extends ads_mobile_sdk.AdsBaseAdapter {

	public DelegatingFrameRequest(ads_mobile_sdk.AdsHost frameCallback) {
		super(frameCallback);
	}
}
