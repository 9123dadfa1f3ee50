/*
 * Picks a density-specific TMX file path pattern. It also provides linear searches by name over
 * lists of TMX object groups, objects, object properties, tile sets and layers parsed by
 * AndEngine.
 */
package com.selrelin.headerstonehenge.tools;

import android.content.Context;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXProperties;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTileSet;

/**
 * TMX tools
 * 
 */
public class TMXUtils {

	private static final String TMX_PREFIX_PATH = "tmx";

	public static String getSuitableTMX(Context context) {
		Resolution resolution = CameraHelper.findVirtualResolution(context);
		// The "_m" default covers any bucket not matched below. The %1$s placeholder is left for
		// the caller to fill with a map name via String.format; for example, "level1" on HDPI
		// yields "tmx/level1_h.tmx".
		String tmx = "tmx/%1$s_m.tmx";
		if(resolution == Resolution.XLARGE){
			tmx = "tmx/%1$s_large.tmx";
		}else if(resolution == Resolution.HDPI){
			tmx = "tmx/%1$s_h.tmx";
		}else if(resolution == Resolution.MDPI){
			tmx = "tmx/%1$s_m.tmx";
		}else if(resolution == Resolution.LDPI){
			tmx = "tmx/%1$s_l.tmx";
		}
		return tmx;
	}
	
	/**
	 * Returns the first group whose name equals grpName, or null when none matches or the list is
	 * empty. grpName must be non-null because equals is called on it; a group with a null name
	 * simply does not match.
	 */
	public static TMXObjectGroup findTMXGroup(ArrayList<TMXObjectGroup> tmxGroups, String grpName) {
		TMXObjectGroup tmxGroup = null;
		for (int i = 0; i < tmxGroups.size(); i++) {
			TMXObjectGroup obj = tmxGroups.get(i);
			String objectName = obj.getName();
			if(grpName.equals(objectName)){
				tmxGroup = obj;
				break;
			}
		}
		return tmxGroup;
	}
	
	/**
	 * Same first-match rule as findTMXGroup, with null when nothing matches.
	 */
	public static TMXObject findTMXObject(ArrayList<TMXObject> tmxObjects, String objName) {
		TMXObject tmxObj = null;
		for (int i = 0; i < tmxObjects.size(); i++) {
			TMXObject obj = tmxObjects.get(i);
			String objectName = obj.getName();
			if(objName.equals(objectName)){
				tmxObj = obj;
				break;
			}
		}
		return tmxObj;
	}
	
	/**
	 * Unlike findTMXObject, this collects every match in list order. It returns an empty list
	 * rather than null when nothing matches.
	 */
	public static ArrayList<TMXObject> findTMXObjects(ArrayList<TMXObject> tmxObjects, String objName) {
		ArrayList<TMXObject> tmxObjs = new ArrayList<TMXObject>();
		for (int i = 0; i < tmxObjects.size(); i++) {
			TMXObject obj = tmxObjects.get(i);
			String objectName = obj.getName();
			if(objName.equals(objectName)){
				tmxObjs.add(obj);
			}
		}
		return tmxObjs;
	}
	
	/**
	 * TMXProperties is walked by index like a list. The first property with the given name wins,
	 * and null is returned otherwise.
	 */
	public static TMXObjectProperty findTMXObjProperties(TMXProperties<TMXObjectProperty> tmxObjProperties, String pName) {
		TMXObjectProperty tmxOP = null;
		for (int i = 0; i < tmxObjProperties.size(); i++) {
			TMXObjectProperty op = tmxObjProperties.get(i);
			String propertyName = op.getName();
			if(pName.equals(propertyName)){
				tmxOP = op;
				break;
			}
		}
		return tmxOP;
	}
	
	/**
	 * The first tile set whose name equals the argument wins; null otherwise.
	 */
	public static TMXTileSet findTMXTileSet(ArrayList<TMXTileSet> tmxTileSets, String name) {
		TMXTileSet tmxTS = null;
		for (int i = 0; i < tmxTileSets.size(); i++) {
			TMXTileSet ts = tmxTileSets.get(i);
			if(name.equals(ts.getName())){
				tmxTS = ts;
				break;
			}
		}
		return tmxTS;
	}
	
	/**
	 * The first layer with a matching name wins; null otherwise.
	 */
	public static TMXLayer findTMXLayer(ArrayList<TMXLayer> tmxLayers, String name) {
		TMXLayer tmxLayer = null;
		for (int i = 0; i < tmxLayers.size(); i++) {
			TMXLayer layer = tmxLayers.get(i);
			if(name.equals(layer.getName())){
				tmxLayer = layer;
				break;
			}
		}
		return tmxLayer;
	}

}
