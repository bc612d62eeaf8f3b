/*
 * Reads share settings out of the game's JSON once, at construction.
 */
package com.lannoria.plugin.model.share;

import org.json.JSONObject;

/**
 * 分享参数，由游戏传来的分享JSON构建
 */
public class ZGShareInfo {
	private int way;
	private int scene;
	private String path;
	private String url;
	private String title;
	private String descrption;

	public ZGShareInfo(JSONObject json) {
		// Missing numbers become 0 and missing strings "". Example: the example's JSON gives way
		// 0, scene 0, and empty path and descrption.
		way = json.optInt("way");
		scene = json.optInt("scene");
		path = json.optString("path");
		url = json.optString("url");
		title = json.optString("title");
		descrption = json.optString("description");
	}

	public int getWay() {
		return way;
	}

	public int getScene() {
		return scene;
	}

	public String getPath() {
		return path;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getDescrption() {
		return descrption;
	}
}
