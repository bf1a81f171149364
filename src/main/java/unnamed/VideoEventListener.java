/*
 * Callbacks for video playback events: start, mute changes, pause, play and end.
 */
package unnamed;

public interface VideoEventListener {
	
	void onVideoStart();
	
	void onVideoMute(boolean mute);
	
	void onVideoPause();
	
	void onVideoEnd();

	void onVideoPlay();
}
