/*
 * Shows a seek bar in an alert dialog, starting at the current brightness and writing every change
 * straight back. getMax, getLevel and onProgressChanged are the hooks a subclass overrides to
 * drive another setting with the same dialog.
 */
package com.nordalin.antilemot.booster.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.SeekBar;

public class BrightnessDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		SeekBar bar=new SeekBar(getActivity());
		bar.setMax(getMax());
		bar.setProgress(getLevel());
		bar.setOnSeekBarChangeListener(this);
		return new AlertDialog.Builder(getActivity()).setView(bar).create();
	}

	protected int getMax(){
		return 255;
	}

	protected int getLevel(){
		// Falls back to 255, the top of the bar, when the setting is absent.
		return Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
	}

	public void onStartTrackingTouch(SeekBar bar) {}

	public void onStopTrackingTouch(SeekBar bar) {}
}
