/*
 * Collects the installed apps that are neither flagged as system packages nor this app itself,
 * turning each into a PInfo with its label, package name, version, icon and the byte size of its
 * APK file.
 */
package com.nordalin.antilemot.booster.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppInfo {

	private PackageManager pm;

	public AppInfo(Context context) {
		// Taken from the application context rather than the passed context.
		pm = context.getApplicationContext().getPackageManager();
	}

	private ArrayList<PInfo> getPackages() {
		return getInstalledApps(false);
	}

	public ArrayList<PInfo> getInstalledApps(boolean getSysPackages) {
		ArrayList<PInfo> res = new ArrayList<PInfo>();
		List<PackageInfo> packs = pm.getInstalledPackages(0);
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				continue;
			}
			if (p.packageName.equalsIgnoreCase("com.nordalin.antilemot.booster")) {
				continue;
			} else {
				PInfo info = new PInfo();
				info.setAppName(p.applicationInfo.loadLabel(pm).toString());
				info.setpName(p.packageName);

				info.setVersionName(p.versionName);
				info.setVersionCode(p.versionCode);
				info.setIcon(p.applicationInfo.loadIcon(pm));

				// publicSourceDir is the APK's path; File.length gives its size in bytes, or 0 if
				// the file cannot be read.
				File file = new File(p.applicationInfo.publicSourceDir);

				long size = file.length();

				info.setMem(size);

				res.add(info);
			}

		}
		return res;
	}

}
