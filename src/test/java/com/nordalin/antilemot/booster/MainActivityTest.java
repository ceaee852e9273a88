/*
 * Robolectric tests that drive the app through MainActivity's pager. page returns a fragment by
 * position after idling the main looper. tap clicks a tools tile by id and returns its model.
 * dialog follows a tap to the newest alert dialog, and screen follows it to the started activity,
 * built and set up for inspection. write puts three-byte files under external storage, which the
 * backup and clean tests measure.
 */
package com.nordalin.antilemot.booster;

import static android.provider.Settings.System.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.media.AudioManager;
import android.os.*;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.nordalin.antilemot.booster.fragment.*;
import com.nordalin.antilemot.booster.model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Application app=RuntimeEnvironment.getApplication();
	private ContentResolver cr=app.getContentResolver();
	private MainActivity main;

	/**
	 * Builds the activity once per test and moves the pager to the tools page. Idling afterward
	 * lets posted fragment work finish before lookup.
	 */
	private Fragment page(int i){
		if(main==null){
			main=Robolectric.setupActivity(MainActivity.class);
			((ViewPager)main.findViewById(R.id.pager)).setCurrentItem(2);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Position follows the fragment manager's list, which the tests expect to be monitor,
		// process, tools.
		return main.getSupportFragmentManager().getFragments().get(i);
	}

	private ToolsColumn tap(int id){
		GridView grid=(GridView)page(2).getView();
		// Tile ids start at 1, so id maps to adapter position id-1.
		grid.getAdapter().getView(id-1, null, grid).performClick();
		// Idles again so work posted by the click completes before the item is read.
		page(2);
		return (ToolsColumn)grid.getItemAtPosition(id-1);
	}

	private ShadowAlertDialog dialog(int id){
		tap(id);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	private Intent started(){
		return shadowOf(app).getNextStartedActivity();
	}

	private View screen(int id) throws Exception{
		tap(id);
		Intent i=started();
		// The started intent names the target class, and the activity is built with that intent.
		Class<Activity> c=(Class<Activity>)Class.forName(i.getComponent().getClassName());
		return shadowOf(Robolectric.buildActivity(c, i).setup().get()).getContentView();
	}

	private String text(View v){
		return ((TextView)v).getText().toString();
	}

	private File write(String name) throws Exception{
		File f=new File(Environment.getExternalStorageDirectory(), name);
		f.getParentFile().mkdirs();
		return Files.write(f.toPath(), "abc".getBytes()).toFile();
	}

	@Test
	public void startsOnMonitorProcessAndEighteenTools(){
		assertTrue(page(0) instanceof MonitorFragment && page(1) instanceof ProcessFragment && page(2) instanceof ToolsFragment);
		// Eight toggle tiles plus ten action tiles.
		assertEquals(18, ((GridView)page(2).getView()).getCount());
		assertEquals("System info", tap(18).getTitle());
	}

	@Test
	public void monitorShowsStorage(){
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 250);
		// At the shadow's default 4096-byte block size, 1000 blocks truncates to 3 MB and 250
		// available blocks to 0 MB.
		assertTrue(text(page(0).getView()).endsWith("\nStorage total: 3 MB\nStorage free: 0 MB"));
	}

	@Test
	public void tappingAProcessEndsIt(){
		ShadowActivityManager am=shadowOf(app.getSystemService(ActivityManager.class));
		am.setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.a", 1, null)));
		ListView list=((ListFragment)page(1)).getListView();
		list.performItemClick(null, 0, 0);
		// The shadow records the package passed to killBackgroundProcesses.
		assertEquals("com.a", am.getBackgroundPackage());
		assertEquals(0, list.getCount());
	}

	@Test
	public void toggleTilesSwitchFromTheDeviceState(){
		putInt(cr, HAPTIC_FEEDBACK_ENABLED, 1);
		// Tile 3, mobile data, still reads inactive after one tap.
		assertFalse(tap(3).isActive());
		for(int id=1;id<=8;id++){
			// Taps each toggle once. GPS is expected to start location settings as the first
			// started activity, rotation to flip from 0 to 1, and haptic feedback, preset to 1, to
			// flip to 0.
			tap(id);
		}
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", started().getAction());
		assertEquals(1, getInt(cr, ACCELEROMETER_ROTATION, 0));
		assertEquals(0, getInt(cr, HAPTIC_FEEDBACK_ENABLED, 1));
	}

	@Test
	public void dialogTilesSetBrightnessSleepVolumeAndRinger(){
		((SeekBar)dialog(9).getView()).setProgress(100);
		// Item 4 is "5 min", so the timeout becomes 300000 ms.
		dialog(10).clickOnItem(4);
		((SeekBar)dialog(11).getView()).setProgress(5);
		// Item 1 is Vibrate.
		dialog(12).clickOnItem(1);
		AudioManager audio=app.getSystemService(AudioManager.class);
		assertEquals(100, getInt(cr, SCREEN_BRIGHTNESS, 0));
		assertEquals(300000, getInt(cr, SCREEN_OFF_TIMEOUT, 0));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
	}

	@Test
	public void appScreensUninstallAndBackUpTheTappedApp() throws Exception{
		PackageInfo p=new PackageInfo();
		p.packageName="com.x";
		p.applicationInfo=new ApplicationInfo();
		// Points the fake package at a three-byte file so the backup copy has a known size.
		p.applicationInfo.publicSourceDir=write("x.apk").getPath();
		shadowOf(app.getPackageManager()).installPackage(p);
		((ListView)screen(13)).performItemClick(null, 0, 0);
		assertEquals("package:com.x", started().getDataString());
		ListView backup=(ListView)screen(14);
		// Row 0 backs up com.x and reloads, so with one app row, row 1 is the new backup. Tapping
		// it opens the install intent.
		backup.performItemClick(null, 0, 0);
		backup.performItemClick(null, 1, 0);
		// Three bytes on the opened file shows that the whole package was copied.
		assertEquals(3, new File(started().getData().getPath()).length());
	}

	@Test
	public void infoScreensShowTheBatteryAndTheDevice() throws Exception{
		// The broadcast is sticky so that the activity's null-receiver registration returns it.
		// Status 2 means charging, and with no scale extra the default 100 turns level 50 into
		// 50%.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("status", 2));
		assertTrue(text(screen(15)).startsWith("Level: 50%\nCharging: true"));
		assertTrue(text(screen(18)).contains("\nSDK: 35\n"));
	}

	@Test
	public void cleanScreensDeleteWhatTheyFound() throws Exception{
		File cache=write("Android/data/com.x/cache/a");
		File tmp=write("b.tmp");
		File keep=write("c.txt");
		// Clicking the cache screen's button deletes the Android/data cache file.
		screen(16).performClick();
		View clean=screen(17);
		// Only b.tmp counts: the cache file is already gone and c.txt does not match, leaving 3
		// bytes.
		assertEquals("Clear 3 bytes", text(clean));
		clean.performClick();
		// Both junk files must be gone while c.txt remains.
		assertFalse(cache.exists() || tmp.exists() || !keep.exists());
	}
}
