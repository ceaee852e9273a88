/*
 * Lists installed apps with their memory figure in KB and, on a tap, starts the system delete flow
 * for that package. load runs on every resume, so removals show up. apps and adapter stay
 * index-aligned, which the subclass also relies on.
 */
package com.nordalin.antilemot.booster;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nordalin.antilemot.booster.apps.AppInfo;
import com.nordalin.antilemot.booster.apps.PInfo;

import java.util.ArrayList;

public class UninstallActivity extends ListActivity {

	protected ArrayList<PInfo> apps;
	protected ArrayAdapter<String> adapter;

	@Override
	protected void onResume() {
		super.onResume();
		load();
	}

	protected void load(){
		apps=new AppInfo(this).getInstalledApps(false);
		adapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for(PInfo p : apps){
			adapter.add(p.getAppName()+" ("+p.getMem()/1024+" KB)");
		}
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// position indexes apps directly because row i was built from apps[i].
		startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:"+apps.get(position).getpName())));
	}
}
