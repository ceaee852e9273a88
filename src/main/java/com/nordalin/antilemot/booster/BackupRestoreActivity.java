/*
 * Extends the uninstall list so that tapping an installed app copies its package file into a
 * BoosterBackup folder on external storage. Rows after the apps list the saved backups, and
 * tapping one opens it with an install view intent. A click below apps.size() picks an app, and
 * higher positions map into backups.
 */
package com.nordalin.antilemot.booster;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class BackupRestoreActivity extends UninstallActivity {

	private File dir=new File(Environment.getExternalStorageDirectory(), "BoosterBackup");
	private File[] backups;

	@Override
	protected void load(){
		// The parent fills adapter with the app rows first, so backup names come after them. The
		// index split in onListItemClick depends on that order: with 3 apps, position 4 opens
		// backups[1].
		super.load();
		dir.mkdirs();
		backups=dir.listFiles();
		for(File f : backups){
			adapter.add(f.getName());
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if(position<apps.size()){
			backup(apps.get(position).getpName());
			load();
		}else{
			Intent install=new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(backups[position-apps.size()]), "application/vnd.android.package-archive");
			startActivity(install);
		}
	}

	private void backup(String pkg){
		try{
			FileChannel in=new FileInputStream(getPackageManager().getApplicationInfo(pkg, 0).publicSourceDir).getChannel();
			FileOutputStream out=new FileOutputStream(new File(dir, pkg+".apk"));
			in.transferTo(0, in.size(), out.getChannel());
			in.close();
			out.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
