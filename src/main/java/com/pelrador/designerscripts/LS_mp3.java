/*
 * Sets the B4A layout scale rate to 0.3 and then calls scaleAll on every view in the map, without
 * computing any position itself.
 */
package com.pelrador.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mp3 {

public static void LS_general(BA ba, View v, LayoutValues lv, Map tags, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) throws Exception{
	 LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
