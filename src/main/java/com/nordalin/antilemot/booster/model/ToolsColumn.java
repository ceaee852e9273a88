/*
 * Holds one grid tile's id, title, drawable resource and on/off state. Icon and active have
 * setters, so they can change after construction; id and title stay fixed.
 */
package com.nordalin.antilemot.booster.model;

public class ToolsColumn {

	private int id;
	private String title;
	private int icon;
	private boolean active;

	public ToolsColumn(int id,String title,int icon,boolean active){
		this.id=id;
		this.title=title;
		this.icon=icon;
		this.active=active;
	}
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon=icon;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active=active;
	}
}
