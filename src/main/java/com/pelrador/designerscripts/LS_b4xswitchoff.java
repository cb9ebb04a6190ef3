/*
 * Scales one layout's views: it sets a scale rate, then applies scaling to the views held in the
 * map.
 */
package com.pelrador.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_b4xswitchoff {
public static void LS_general (LinkedHashMap <String, ViewWrapperAndAnchor> views, int width, int height, float scale) { 
// The rate comes first because scaleAll reads it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
