/*
 * Plays short sounds from a SoundPool keyed by ids the caller picks: addSound loads a resource
 * under an id, and playSound plays it at the current music volume unless it is muted. An id must
 * be added before it is played.
 */
package com.torvario.lib.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlay {

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private Context context;
	public boolean soundState = true;
	AudioManager mgr;

	public SoundPlay(Context c) {
		context = c;
		// At most four sounds play at once, on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int id, int soundFile) {
		soundPoolMap.put(id, soundPool.load(context, soundFile, 1));
	}

	public void playSound(int sound) {
		if (soundState) {
			float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// For example, a volume of 5 out of a maximum of 15 gives 0.33 for both channels.
			float volume = streamVolumeCurrent / streamVolumeMax;
			// Priority 1, no looping, normal playback rate.
			soundPool.play(soundPoolMap.get(sound), volume, volume, 1, 0, 1f);
		}
	}

	public void setSoundState(boolean state) {
		soundState = state;
		// Only muting pauses what is playing.
		if (!state)
			soundPool.autoPause();
	}
}
