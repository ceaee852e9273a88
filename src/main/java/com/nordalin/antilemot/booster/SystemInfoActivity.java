/*
 * Shows the device maker, model, Android release, SDK level, total RAM and screen size in pixels
 * as a single text view.
 */
package com.nordalin.antilemot.booster;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class SystemInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.MemoryInfo mi=new ActivityManager.MemoryInfo();
		((ActivityManager)getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(mi);
		DisplayMetrics dm=getResources().getDisplayMetrics();
		TextView txt=new TextView(this);
		// totalMem is in bytes, and dividing by 1048576 truncates to whole megabytes, so
		// 3221225472 shows 3072 MB.
		txt.setText("Manufacturer: "+Build.MANUFACTURER+"\nModel: "+Build.MODEL+"\nAndroid: "+Build.VERSION.RELEASE
				+"\nSDK: "+Build.VERSION.SDK_INT+"\nRAM: "+mi.totalMem/1048576+" MB"
				+"\nScreen: "+dm.widthPixels+" x "+dm.heightPixels);
		setContentView(txt);
	}
}
