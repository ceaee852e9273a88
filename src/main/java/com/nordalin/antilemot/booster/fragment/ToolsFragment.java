/*
 * Builds the tools grid as eighteen ToolsColumn entries handed to ToolsGridAdapter along with the
 * fragment manager. Ids 1 to 8 are toggles whose icon reflects device state read once when the
 * view is created. Ids 9 to 18 are action tiles. Ids follow grid order, so a tile's position is
 * its id minus one.
 */
package com.nordalin.antilemot.booster.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.nordalin.antilemot.booster.R;
import com.nordalin.antilemot.booster.adapter.ToolsGridAdapter;
import com.nordalin.antilemot.booster.model.ToolsColumn;

import java.util.ArrayList;

public class ToolsFragment extends Fragment {

	private ArrayList<ToolsColumn> tools=new ArrayList<ToolsColumn>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ContentResolver cr=getActivity().getContentResolver();
		add(1, "Bluetooth", BluetoothAdapter.getDefaultAdapter().isEnabled(), R.drawable.bluetooth_active, R.drawable.bluetooth_norm);
		add(2, "Wi-Fi", ((WifiManager)getActivity().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled(), R.drawable.wifi_active, R.drawable.wifi_norm);
		// Reads the raw global key; a missing value counts as off.
		add(3, "Mobile data", Settings.Global.getInt(cr, "mobile_data", 0)==1, R.drawable.network_norm_ac, R.drawable.network_norm);
		add(4, "Sync", ContentResolver.getMasterSyncAutomatically(), R.drawable.sync_active, R.drawable.sync_norm);
		add(5, "GPS", Settings.Secure.isLocationProviderEnabled(cr, LocationManager.GPS_PROVIDER), R.drawable.gps_active, R.drawable.gps_norm);
		// System settings store these flags as integers, and only the value 1 counts as on.
		add(6, "Auto-rotate", Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION, 0)==1, R.drawable.rotate_active, R.drawable.rotate_normal);
		add(7, "Vibrate", Settings.System.getInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0)==1, R.drawable.vibrate_active, R.drawable.vibrate_norm);
		add(8, "Airplane mode", Settings.System.getInt(cr, Settings.System.AIRPLANE_MODE_ON, 0)==1, R.drawable.airmode_active, R.drawable.airmode_norm);
		String[] titles={"Brightness", "Sleep", "Volume", "Ringer", "Uninstall", "Backup", "Battery", "Cache", "System clean", "System info"};
		int[] icons={R.drawable.brightness, R.drawable.sleep, R.drawable.volume, R.drawable.ringer, R.drawable.uninstall,
				R.drawable.backup, R.drawable.battery, R.drawable.cache, R.drawable.clean, R.drawable.sysinfo};
		// Action tiles take ids 9 to 18 in title order, so "Backup" at index 5 is id 14. They are
		// never active, and 0 fills the unused active icon slot.
		for(int i=0;i<titles.length;i++){
			add(9+i, titles[i], false, 0, icons[i]);
		}
		GridView grid=new GridView(getActivity());
		grid.setNumColumns(3);
		grid.setAdapter(new ToolsGridAdapter(getActivity(), tools, getFragmentManager()));
		return grid;
	}

	/**
	 * Stores the icon matching the current state, for example wifi_active when Wi-Fi is on, and
	 * keeps the flag alongside it.
	 */
	private void add(int id,String title,boolean active,int activeIcon,int icon){
		tools.add(new ToolsColumn(id, title, active ? activeIcon : icon, active));
	}
}
