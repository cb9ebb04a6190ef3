/*
 * Lays out the main screen: a list panel over most of the height, a bottom bar under it, and four
 * equal buttons with labels across that bar. Later steps read back sizes set by earlier ones, so
 * the order of the statements matters.
 */
package com.pelrador.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laymain {

public static void LS_general(BA ba, View v, LayoutValues lv, Map tags, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) throws Exception{
	 // Only the scale rate is set here. Every position below is computed directly from width and
	 // height, with no scaleAll call.
	 LayoutBuilder.setScaleRate(0.3);
// bottom bar and list panel span the full width; the list takes the top 93%
views.get("pbot").vw.setLeft((int)(0d));
views.get("pbot").vw.setWidth((int)((width)*1.0d-0));
views.get("listpanel").vw.setLeft((int)(0d));
views.get("listpanel").vw.setWidth((int)((width)*1.0d-0));
views.get("listpanel").vw.setTop((int)(0d));
views.get("listpanel").vw.setHeight((int)((height)*0.93d-0));
// bottom bar sits one dip below the list and fills the remaining height
views.get("pbot").vw.setTop((int)(views.get("listpanel").vw.getTop()+views.get("listpanel").vw.getHeight()+scale*1.0d));
views.get("pbot").vw.setHeight((int)((height)*1.0d-(views.get("listpanel").vw.getTop()+views.get("listpanel").vw.getHeight()+scale*1.0d)));
// four quarter-width buttons centred at 12.5%, 37.5%, 62.5% and 87.5% of the width
views.get("pbot1").vw.setHeight((int)(views.get("pbot").vw.getHeight()));
views.get("pbot1").vw.setWidth((int)((width)*0.25d));
views.get("lblbot1").vw.setWidth((int)(views.get("pbot1").vw.getWidth()));
views.get("lblbot1").vw.setHeight((int)(views.get("pbot1").vw.getHeight()));
// Left is the centre minus half the width, using integer halving. With width 480, each button is
// 120 wide, so pbot1 to pbot4 start at 0, 120, 240 and 360.
views.get("pbot1").vw.setLeft((int)((width)*0.125d-(views.get("pbot1").vw.getWidth())/2));
views.get("pbot2").vw.setHeight((int)(views.get("pbot").vw.getHeight()));
views.get("pbot2").vw.setWidth((int)((width)*0.25d));
// The labels copy pbot1's size, which matches every button because all buttons use width*0.25 and
// pbot's height.
views.get("lblbot2").vw.setWidth((int)(views.get("pbot1").vw.getWidth()));
views.get("lblbot2").vw.setHeight((int)(views.get("pbot1").vw.getHeight()));
views.get("pbot2").vw.setLeft((int)((width)*0.375d-(views.get("pbot2").vw.getWidth())/2));
views.get("pbot3").vw.setHeight((int)(views.get("pbot").vw.getHeight()));
views.get("pbot3").vw.setWidth((int)((width)*0.25d));
views.get("lblbot3").vw.setHeight((int)(views.get("pbot1").vw.getHeight()));
views.get("lblbot3").vw.setWidth((int)(views.get("pbot1").vw.getWidth()));
views.get("pbot3").vw.setLeft((int)((width)*0.625d-(views.get("pbot3").vw.getWidth())/2));
views.get("pbot4").vw.setHeight((int)(views.get("pbot").vw.getHeight()));
views.get("pbot4").vw.setWidth((int)((width)*0.25d));
views.get("lblbot4").vw.setHeight((int)(views.get("pbot1").vw.getHeight()));
views.get("lblbot4").vw.setWidth((int)(views.get("pbot1").vw.getWidth()));
views.get("pbot4").vw.setLeft((int)((width)*0.875d-(views.get("pbot4").vw.getWidth())/2));
}
}
