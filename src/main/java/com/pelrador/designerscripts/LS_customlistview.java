/*
 * Applies the same scaling as the switch layouts: rate 0.3 is set, then the views map is scaled.
 */
package com.pelrador.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_customlistview {
public static void LS_general (LinkedHashMap <String, ViewWrapperAndAnchor> views, int width, int height, float scale) { 
// This order matters, since scaleAll uses the rate set here.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
