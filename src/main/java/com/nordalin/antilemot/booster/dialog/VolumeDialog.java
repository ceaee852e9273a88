/*
 * Reuses the brightness seek-bar dialog for music stream volume, taking range and level from
 * AudioManager.
 */
package com.nordalin.antilemot.booster.dialog;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

public class VolumeDialog extends BrightnessDialog {

	@Override
	protected int getMax(){
		return audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected int getLevel(){
		return audio().getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Flag 0 sets the volume without showing any volume UI.
		audio().setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	private AudioManager audio(){
		return (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
	}
}
