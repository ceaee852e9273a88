/*
 * Shows the main layout and fills its pager with tab pages from TabAdapter, which gets the support
 * fragment manager that holds those pages.
 */
package com.nordalin.antilemot.booster;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.nordalin.antilemot.booster.adapter.TabAdapter;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		((ViewPager)findViewById(R.id.pager)).setAdapter(new TabAdapter(getSupportFragmentManager()));
	}
}
