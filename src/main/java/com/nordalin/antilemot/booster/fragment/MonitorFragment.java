/*
 * Fills the plain text view that is its whole layout with total and available RAM plus total and
 * free space on the data partition. It refreshes each time the page resumes.
 */
package com.nordalin.antilemot.booster.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MonitorFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new TextView(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityManager.MemoryInfo mi=new ActivityManager.MemoryInfo();
		((ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
		StatFs stat=new StatFs(Environment.getDataDirectory().getPath());
		((TextView)getView()).setText("RAM total: "+mi.totalMem/1048576+" MB\nRAM available: "+mi.availMem/1048576
				+" MB\nStorage total: "+stat.getTotalBytes()/1048576+" MB\nStorage free: "+stat.getAvailableBytes()/1048576+" MB");
	}
}
