/*
 * Passes each audio focus change code reported by the AudioManager straight to
 * AudioManagerUtils.handleFocusChange, unchanged.
 */
package unnamed;

import android.media.AudioManager;

import com.hihonor.feed.utils.AudioManagerUtils;

// 监听音频焦点抢占的回调类
public final class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

  @Override
  public final void onAudioFocusChange(int change) {
    AudioManagerUtils.handleFocusChange(change);
  }
}
