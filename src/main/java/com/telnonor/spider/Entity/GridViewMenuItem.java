/*
 * Holds one grid menu entry: an id, a display name, and a resource id looked up from a resource
 * name when constructed.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.global.FeatureFunction;

import java.io.Serializable;

/**
 * 网格视图菜单的单个菜单项
 */
public class GridViewMenuItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int resource_id;
	public String menu_name;
	
	public GridViewMenuItem(int id, String resourceName, String menu_name) {
		this.id = id;
		// 资源名称转换成相应的资源ID
		if ((resourceName != null) && (!resourceName.equals(""))) {
			this.resource_id = FeatureFunction.getSourceIdByName(resourceName);
		}
		// 菜单名称
		this.menu_name = menu_name;
	}

	public GridViewMenuItem() {	}
}
