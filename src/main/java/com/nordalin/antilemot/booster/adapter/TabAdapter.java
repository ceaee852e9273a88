/*
 * Supplies the three pages of a swiping tab pager: position 0 builds a MonitorFragment, 1 a
 * ProcessFragment and 2 a ToolsFragment, each created fresh on request.
 */
package com.nordalin.antilemot.booster.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nordalin.antilemot.booster.fragment.MonitorFragment;
import com.nordalin.antilemot.booster.fragment.ProcessFragment;
import com.nordalin.antilemot.booster.fragment.ToolsFragment;

public class TabAdapter extends FragmentStatePagerAdapter{

	public TabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		Fragment frag = null;
		if(index == 0){
			frag=new MonitorFragment();
		}
		if(index == 1){
			frag=new ProcessFragment();
		}
		if(index == 2){
			frag=new ToolsFragment();
		}
		return frag;
	}

	@Override
	public int getCount() {
		// Must match the three indexes handled in getItem; any other index would get null.
		return 3;
	}
}
