/*
 * Scales the views of this layout in two steps: a scale rate of 0.3 is set, then scaleAll runs.
 */
package com.pelrador.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_b4xswitchon {
public static void LS_general (LinkedHashMap <String, ViewWrapperAndAnchor> views, int width, int height, float scale) { 
// Setting the rate before scaling gives scaleAll its factor.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
