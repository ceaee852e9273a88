/*
 * Backs a grid of tool tiles built from a list of ToolsColumn models and handles every tile tap in
 * one shared listener. getView binds each model's icon and title to a recycled row and sets the
 * row's id to its position; onClick reads that position back, then branches on the model's own id.
 * Ids 1 to 8 toggle a device setting, store the new state and icon in the model and call
 * notifyDataSetChanged so the grid redraws. Ids 9 to 12 open dialogs through the FragmentManager,
 * and 13 to 18 start activities.
 */
package com.nordalin.antilemot.booster.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordalin.antilemot.booster.BackupRestoreActivity;
import com.nordalin.antilemot.booster.BatteryUsageActivity;
import com.nordalin.antilemot.booster.CacheClearActivity;
import com.nordalin.antilemot.booster.R;
import com.nordalin.antilemot.booster.SystemCleanActivity;
import com.nordalin.antilemot.booster.SystemInfoActivity;
import com.nordalin.antilemot.booster.UninstallActivity;
import com.nordalin.antilemot.booster.dialog.BrightnessDialog;
import com.nordalin.antilemot.booster.dialog.RingerDialog;
import com.nordalin.antilemot.booster.dialog.SleepDialog;
import com.nordalin.antilemot.booster.dialog.VolumeDialog;
import com.nordalin.antilemot.booster.model.ToolsColumn;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ToolsGridAdapter extends BaseAdapter implements View.OnClickListener{
	
	/**
	 * Used to inflate rows, write system settings, send broadcasts and start activities, so it
	 * must stay valid while the grid is shown.
	 */
	private Context context;
	/**
	 * Hosts the dialogs opened by ids 9 to 12.
	 */
	private FragmentManager fm;
	/**
	 * Shared with the caller; onClick changes icons and active flags in these same objects.
	 */
	private ArrayList<ToolsColumn> tools;
	
	private BluetoothAdapter bAdapter;
	private WifiManager wifiManager;

	
	public ToolsGridAdapter(Context context,ArrayList<ToolsColumn> tools,FragmentManager fm){
		this.context=context;
		this.tools=tools;
		this.fm=fm;
		// Fetched once here; only ids 1 and 2 use them, and they read the live radio state rather
		// than the model's active flag.
		bAdapter=BluetoothAdapter.getDefaultAdapter();
		wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);	
	}
	@Override
	public int getCount() {
		return tools.size();
	}
	@Override
	public ToolsColumn getItem(int pos) {
		return tools.get(pos);
	}
	/**
	 * The position itself is the id, matching the view id that getView assigns.
	 */
	public long getItemId(int pos) {
		return pos;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup root) {
		 ViewHolder holder;
	        // A null convertView means no row is available for reuse, so one is inflated with
	        // attachToRoot false because the grid adds it itself; its holder is kept in the tag
	        // for later reuse.
	        if(convertView==null){
	            convertView = LayoutInflater.from(context).inflate(R.layout.tools_grid_row, root, false);
	            holder = new ViewHolder();
	            holder.img=convertView.findViewById(R.id.imgTools);
	            holder.txt=convertView.findViewById(R.id.txtToolsTitle);
	            convertView.setTag(holder);
	        }
	        else{
	            holder = (ViewHolder) convertView.getTag();
	        }
	        // Binding runs on every call, new or recycled, so an icon changed in the model shows
	        // after notifyDataSetChanged.
	        ToolsColumn cl=tools.get(position);
	        holder.img.setImageResource(cl.getIcon());
	        holder.txt.setText(cl.getTitle());
	        // The row position doubles as the view id so onClick can find the tool
	        convertView.setId(position);
	        // Every row shares this adapter as its click listener.
	        convertView.setOnClickListener(this);
	        return convertView;
	}
	public void onClick(View v) {
		// Works only because getView set the row id to its position; a view with any other id
		// would index the wrong tool.
		int pos=v.getId();
		// Switches on the tool's id, not its position, so the grid order can change without
		// changing behaviour; ids outside 1 to 18 do nothing.
		switch (tools.get(pos).getId()){		
		case 1:
			// Bluetooth and Wi-Fi decide from the current radio state, so a tap always flips the
			// real radio; the icon records the requested state.
			if(bAdapter.isEnabled()){
				bAdapter.disable();
				tools.get(pos).setIcon(R.drawable.bluetooth_norm);
			}
			else{
				bAdapter.enable();
				tools.get(pos).setIcon(R.drawable.bluetooth_active);
			}
			notifyDataSetChanged();
			break;
		case 2:
			if(wifiManager.isWifiEnabled()){
				wifiManager.setWifiEnabled(false);
				tools.get(pos).setIcon(R.drawable.wifi_norm);
			}else{
				wifiManager.setWifiEnabled(true);
				tools.get(pos).setIcon(R.drawable.wifi_active);
			}
			notifyDataSetChanged();
			break;
		case 3:
			// For mobile data the model's active flag is the only record of state; if the
			// reflective call fails, the break leaves flag and icon unchanged and skips the
			// redraw.
			if(tools.get(pos).isActive()){
				if(!setMobileDataEnabled(context, false)) break;
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.network_norm);
			}
			else{			
				if(!setMobileDataEnabled(context, true)) break;
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.network_norm_ac);
			}
			notifyDataSetChanged();
			break;
		case 4:
			if(tools.get(pos).isActive()){
				// Sync, rotation and haptic feedback write the new value straight to the system,
				// then flip the flag and icon.
				ContentResolver.setMasterSyncAutomatically(false);
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.sync_norm);
			}else{
				ContentResolver.setMasterSyncAutomatically(true);
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.sync_active);
			}
			notifyDataSetChanged();
			break;		
		case 5:
			// Location is not switched here; both branches open the location settings screen and
			// then flip the model's flag and icon.
			if(tools.get(pos).isActive()){
				ShowDisableAlert();
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.gps_norm);
			}else{
				ShowGPSAlert();
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.gps_active);
			}
			notifyDataSetChanged();
			break;
		case 6:
			if(tools.get(pos).isActive()){
				// ACCELEROMETER_ROTATION 0 locks the screen orientation, 1 lets it follow the
				// sensor.
				Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.rotate_normal);
			}
			else{
				Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.rotate_active);
			}
			notifyDataSetChanged();
			break;
		case 7:
			if(tools.get(pos).isActive()){
				Settings.System.putInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.vibrate_norm);
			}
			else{
				Settings.System.putInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.vibrate_active);
			}
			notifyDataSetChanged();
			break;
		case 8:
			// Airplane mode goes through helpers that fall back to the system settings screen when
			// the write throws.
			if(tools.get(pos).isActive()){
				DisableAirplaneMode();
				tools.get(pos).setActive(false);
				tools.get(pos).setIcon(R.drawable.airmode_norm);
			}else{
				EnableAirplaneMode();
				tools.get(pos).setActive(true);
				tools.get(pos).setIcon(R.drawable.airmode_active);
			}
			notifyDataSetChanged();
			break;
		case 9:
				// Each dialog is shown with a fixed tag on the shared FragmentManager.
				BrightnessDialog bDialog=new BrightnessDialog();
				bDialog.show(fm, "brt");
			break;
		case 10:
			SleepDialog slDialog=new SleepDialog();
			slDialog.show(fm, "sleep");
			break;
		case 11:
			VolumeDialog vDialog = new VolumeDialog();
			vDialog.show(fm, "volume");
			break;
		case 12:
			RingerDialog rDialog=new RingerDialog();
			rDialog.show(fm, "ringer");
			break;
		case 13:
			// Ids 13 to 18 each open one activity from the adapter's context.
			Intent unis=new Intent(context,UninstallActivity.class);
			context.startActivity(unis);
			break;
		case 14:
			Intent backup=new Intent(context,BackupRestoreActivity.class);
			context.startActivity(backup);
			break;
		case 15:
			Intent battery=new Intent(context,BatteryUsageActivity.class);
			context.startActivity(battery);
			break;
		case 16:
			Intent cache=new Intent(context,CacheClearActivity.class);
			context.startActivity(cache);
			break;
		case 17:
			Intent sysClean=new Intent(context,SystemCleanActivity.class);
			context.startActivity(sysClean);
			break;
		case 18:
			Intent sys=new Intent(context,SystemInfoActivity.class);
			context.startActivity(sys);
			break;
		}
		
	}
	/**
     * Enable the Airplane Mode
     */
    private void EnableAirplaneMode() {
        try {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 1);
            // Broadcasting the change lets listeners react, with the "state" extra carrying the
            // new mode.
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", true);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // When the write fails, the user is sent to the airplane mode settings to change it by
            // hand.
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            context.startActivity(intent);
        }

    }
    /**
     * Works like EnableAirplaneMode, with the flag set to 0 and "state" false.
     */
    private void DisableAirplaneMode() {
        try {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0);
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", false);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            context.startActivity(intent);
        }
    }
	private void ShowGPSAlert(){
		Intent gps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		context.startActivity(gps);
	}
	private void ShowDisableAlert(){
		Intent gps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		context.startActivity(gps);
	}
	/**
	 * Calls ConnectivityManager's non-public setMobileDataEnabled through reflection. Any failure,
	 * including a missing method, is logged under "NTT" and returns false.
	 */
	private boolean setMobileDataEnabled(Context context, boolean enabled) {
	    try {
	    	ConnectivityManager cm = (ConnectivityManager) context
	    			 	.getSystemService(Context.CONNECTIVITY_SERVICE);
	    	  
	    	Method dataMtd = ConnectivityManager.class
	    	  .getDeclaredMethod("setMobileDataEnabled", boolean.class);
	    	 
	    	  	// The method is not public, so access checks must be turned off before invoking
	    	  	// it.
	    	  	dataMtd.setAccessible(true);
	    	  	dataMtd.invoke(cm, enabled);
	    	  	return true;
	    	  } 
	    	catch (Exception e) {
	    		// String.valueOf turns a null message into the text "null" for the log.
	    		Log.d("NTT", String.valueOf(e.getMessage()));
	    		e.printStackTrace(); 
	    	  // Some problem accessible private API
	    		return false;
	    	}
	    
	  }
	
	/**
	 * Holds a row's two child views so recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder{
		 ImageView img;
		 TextView txt;
	}
}
