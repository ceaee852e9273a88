/*
 * Lists running process names and, on a tap, asks the system to kill that package's background
 * processes, then drops the row. am and adapter are set once the activity exists and are reused by
 * every click.
 */
package com.nordalin.antilemot.booster.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ProcessFragment extends ListFragment {

	private ActivityManager am;
	private ArrayAdapter<String> adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		am=(ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		adapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		for(ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()){
			adapter.add(p.processName);
		}
		setListAdapter(adapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		String name=adapter.getItem(position);
		am.killBackgroundProcesses(name);
		// Removes by text, so the first matching row goes. The list is not reloaded from the
		// system afterward.
		adapter.remove(name);
	}
}
