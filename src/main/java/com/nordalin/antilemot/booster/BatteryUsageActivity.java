/*
 * Reads the sticky battery-changed broadcast without registering a receiver, and shows level,
 * charging, health, temperature and voltage as one text view.
 */
package com.nordalin.antilemot.booster;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

public class BatteryUsageActivity extends Activity {

	private static final String[] HEALTH={"", "Unknown", "Good", "Overheat", "Dead", "Over voltage", "Failure", "Cold"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent b=registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		TextView txt=new TextView(this);
		// Level is scaled to a percent: level 50 on scale 200 gives 25%. Temperature arrives in
		// tenths of a degree, so 312 shows 31.2 C. The health extra is used directly as an index
		// into HEALTH.
		txt.setText("Level: "+b.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)*100/b.getIntExtra(BatteryManager.EXTRA_SCALE, 100)+"%"
				+"\nCharging: "+(b.getIntExtra(BatteryManager.EXTRA_STATUS, 0)==BatteryManager.BATTERY_STATUS_CHARGING)
				+"\nHealth: "+HEALTH[b.getIntExtra(BatteryManager.EXTRA_HEALTH, 1)]
				+"\nTemperature: "+b.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)/10f+" C"
				+"\nVoltage: "+b.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)+" mV");
		setContentView(txt);
	}
}
