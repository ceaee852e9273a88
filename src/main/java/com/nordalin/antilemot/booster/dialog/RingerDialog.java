/*
 * Offers Silent, Vibrate and Normal as a single-choice list, applies the picked ringer mode, then
 * closes.
 */
package com.nordalin.antilemot.booster.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class RingerDialog extends DialogFragment implements DialogInterface.OnClickListener {

	private AudioManager am;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		am=(AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
		// am is set here before any click can arrive. The item order matches the ringer mode
		// values 0 to 2, so the current mode is the checked index and onClick passes the index
		// through as the mode.
		return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(new String[]{"Silent", "Vibrate", "Normal"}, am.getRingerMode(), this).create();
	}

	public void onClick(DialogInterface dialog, int which) {
		am.setRingerMode(which);
		dialog.dismiss();
	}
}
