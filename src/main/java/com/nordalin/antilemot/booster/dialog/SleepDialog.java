/*
 * Lets the user pick a screen-off timeout from six fixed choices and writes it to system settings.
 */
package com.nordalin.antilemot.booster.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;

import java.util.Arrays;

public class SleepDialog extends DialogFragment implements DialogInterface.OnClickListener {

	/**
	 * These are milliseconds, paired by index with NAMES. They are boxed so that Arrays.asList
	 * yields a searchable list of values; an int[] would become a one-element list.
	 */
	private static final Integer[] TIMES={15000, 30000, 60000, 120000, 300000, 600000};
	private static final String[] NAMES={"15 s", "30 s", "1 min", "2 min", "5 min", "10 min"};

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int now=Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
		// indexOf gives -1 when the current timeout is not one of the choices, and then no item is
		// checked. For example, 300000 checks "5 min".
		return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(NAMES, Arrays.asList(TIMES).indexOf(now), this).create();
	}

	public void onClick(DialogInterface dialog, int which) {
		Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, TIMES[which]);
		dialog.dismiss();
	}
}
