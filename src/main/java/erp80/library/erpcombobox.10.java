package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

/**
 * This is a composite input control. Repaint clears _pbase and rebuilds its children from _mstyle,
 * _mlocked, the colors, _mtext and _mliststr.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public PanelWrapper _pbase = null;
    public boolean _ischeckdrop = false;
    public int _mwidth = 0;
    public int _mheight = 0;
    public byte _mstyle = 0;
    public boolean _mlocked = false;
    public int _mtextcolor = 0;
    public int _mtextcolor2 = 0;
    public int _mbackcolor = 0;
    public float _mtextsize = 0f;
    public int _mselectedindex = 0;
    public String _mtext = "";
    public String _mtitle = "";
    public String _mcaption = "";
    public boolean _mfontbold = false;
    public int _minputtype = 0;
    public float _mradius = 0f;
    public List _mliststr = null;
    public String _mlink = "";
    public EditTextWrapper _medt = null;
    public SpinnerWrapper _mspi = null;
    public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
    public int _moptcount = 0;
    public ButtonWrapper _mbut = null;
    public LabelWrapper _mlab = null;
    public ImageViewWrapper _mimg = null;
    public erppublic _erppublic = null;

	/**
	 * This class is the repaint body as a resumable state machine. Locals live in fields, so they
	 * survive the single suspension point in style 12.
	 */
	public static class ResumableSub_Repaint extends BA.ResumableSub {
		int limit351;
		int step351;
		int _l = 0;
		int _w = 0;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _codr = null;
		anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtypeface = null;
		anywheresoftware.b4j.object.JavaObject _paint = null;
		anywheresoftware.b4j.object.JavaObject _jo = null;
		anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _topt = null;
		String _a = "";
		int _i = 0;
		boolean _resu = false;
		anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
		erp80.library.erpcombobox parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {

            switch (state) {
                case -1:
					return;

                case 0:
state = 1;
_l = 0;
_w = 0;
_codr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_mtypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if (true) break;

case 1:
this.state = 276;
this.catchState = 275;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 275;
// Old children are cleared first. Each repaint adds new views to _pbase, and without this step
// they would stack on top of the previous layout.
parent._pbase.RemoveAllViews();
if (true) break;

case 4:
this.state = 9;
if (parent._mfontbold) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_mtypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD));
 if (true) break;

case 8:
this.state = 9;
_mtypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT));
 if (true) break;

case 9:
this.state = 10;
parent._mradius = (float) (parent.__c.Min(parent._mheight*0.15,parent.__c.DipToCurrent((int) (5))));
if (true) break;

case 10:
// one layout branch per style
this.state = 265;
// Any style value outside 0 to 12, negative values included, falls through to the plain
// single-line edit at 249. That layout matches style 0.
if (parent._mstyle == 0) {
this.state = 12;
}else if (parent._mstyle == 1) {
this.state = 29;
}else if (parent._mstyle == 2) {
this.state = 51;
}else if (parent._mstyle == 3) {
this.state = 80;
}else if (parent._mstyle == 4) {
this.state = 109;
}else if (parent._mstyle == 5) {
this.state = 126;
}else if (parent._mstyle == 6) {
this.state = 148;
}else if (parent._mstyle == 7) {
this.state = 172;
}else if (parent._mstyle == 8) {
this.state = 186;
}else if (parent._mstyle == 9) {
this.state = 206;
}else if (parent._mstyle == 10) {
this.state = 208;
}else if (parent._mstyle == 11) {
this.state = 222;
}else if (parent._mstyle == 12) {
this.state = 237;
}else {
this.state = 249;
}if (true) break;

case 12:
this.state = 13;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 13:
this.state = 18;
if (parent._mlocked) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Input type 0 means no keyboard opens, so a locked box shows its text but cannot be typed into.
parent._medt.setInputType((int) (0));
if (true) break;

case 17:
this.state = 18;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 18:
this.state = 19;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 19:
this.state = 22;
if (parent._mlink.length()>0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 22:
this.state = 27;
if (parent._mtext.length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 27:
this.state = 265;
// Each view is inset by 1dip on every side, so it receives the panel width and height minus 2dip.
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 35;
// With a width below 62dip, the icon takes 40% of the inner width. For example, at density 1 a
// width of 50 gives (50-2)*0.4 = 19. Wider boxes use a fixed 24dip icon.
if (parent._mwidth<parent.__c.DipToCurrent((int) (62))) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (2)))*0.4);
 if (true) break;

case 34:
this.state = 35;
_w = parent.__c.DipToCurrent((int) (24));
 if (true) break;

case 35:
this.state = 36;
parent._mspi.Initialize(ba,"mSpi");
parent._mspi.setTextColor(parent._mtextcolor);
parent._mspi.setTextSize(parent._mtextsize);
parent._mspi.AddAll(parent._mliststr);
if (true) break;

case 36:
this.state = 43;
if (parent._mtext.length()>0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
// _fungetindex gives -1 for text it cannot find. In that case the spinner keeps its default
// selection, while _mselectedindex still holds -1.
parent._mselectedindex = parent._fungetindex(parent._mtext);
 if (true) break;

case 39:
this.state = 42;
if (parent._mselectedindex>-1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
parent._mspi.setSelectedIndex(parent._mselectedindex);
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
// The spinner and the edit view share the same rectangle. The edit view is added later, so it sits
// on top and shows the text, and the spinner stays underneath.
parent._pbase.AddView((android.view.View)(parent._mspi.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
// In this style the edit view is always read-only, whatever _mlocked says. Locking has no effect
// on this layout.
parent._medt.setInputType((int) (0));
parent._medt.setSingleLine(parent.__c.True);
_codr.Initialize(parent._mbackcolor,(int) (parent._mradius));
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 44:
this.state = 49;
if (parent._mtext.length()>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 49:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._mimg.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"icon_down2").getObject()));
// square icon, vertically centred at the right edge
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),(int) (parent._mwidth-_w),(int) ((parent._mheight-_w)/2.0),_w,_w);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 51:
this.state = 52;
_l = parent.__c.DipToCurrent((int) (1));
// Style 2 places the edit view, the "..." button and the title label from left to right, with 2dip
// gaps. For example, a width of 200 at density 1 gives an edit width of 58, a button at 61 that is
// 35 wide, and a label at 98 that is 102 wide.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.3);
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 52:
this.state = 57;
if (parent._mlocked) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
parent._medt.setInputType((int) (0));
 if (true) break;

case 56:
this.state = 57;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 57:
this.state = 58;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 58:
this.state = 61;
if (parent._mlink.length()>0) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 61:
this.state = 66;
if (parent._mtext.length()>0) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 66;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 66:
this.state = 67;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
// _l is the left edge of the next view: the current left, plus the view width, plus a 2dip gap.
_l = (int) (_l+_w+parent.__c.DipToCurrent((int) (2)));
if (true) break;

case 67:
this.state = 72;
// Panels wider than 80dip get a fixed 35dip button. Narrower ones give half of the inner width to
// the button.
if (parent._mwidth>parent.__c.DipToCurrent((int) (80))) { 
this.state = 69;
}else {
this.state = 71;
}if (true) break;

case 69:
this.state = 72;
_w = parent.__c.DipToCurrent((int) (35));
 if (true) break;

case 71:
this.state = 72;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 72:
this.state = 73;
parent._mbut.Initialize(ba,"mBut");
if (true) break;

case 73:
this.state = 78;
if (parent._mlocked) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
this.state = 78;
// A locked button is disabled and drawn in the second text color. Unlocked buttons use the normal
// text color.
parent._mbut.setTextColor(parent._mtextcolor2);
parent._mbut.setEnabled(parent.__c.False);
 if (true) break;

case 77:
this.state = 78;
parent._mbut.setTextColor(parent._mtextcolor);
parent._mbut.setEnabled(parent.__c.True);
 if (true) break;

case 78:
this.state = 265;
parent._mbut.setPadding(new int[]{parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2))});
// The button text size comes from _getmaxfontsize for the "..." label inside the button box. The
// fixed 16 and _mtextsize are passed through as they stand.
parent._mbut.setTextSize(parent._erppublic._getmaxfontsize(ba,_w,parent._mheight,"...",(float) (16),(int) (0),(byte) (0),parent._mtextsize));
parent._mbut.setText(BA.ObjectToCharSequence("..."));
parent._mbut.setSingleLine(parent.__c.True);
parent._erppublic._setbuttontintlist(ba,parent._mbut,parent.__c.Colors.RGB((int) (235),(int) (235),(int) (235)),parent.__c.Colors.White,parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.LightGray,parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._pbase.AddView((android.view.View)(parent._mbut.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
_l = (int) (_l+_w+parent.__c.DipToCurrent((int) (2)));
parent._mlab.Initialize(ba,"");
parent._mlab.setTextColor(parent._mtextcolor);
parent._mlab.setTextSize(parent._mtextsize);
parent._mlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._mlab.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._mlab.setText(BA.ObjectToCharSequence(parent._mtitle));
// The label takes whatever width is left after the button: the full width minus _l.
parent._pbase.AddView((android.view.View)(parent._mlab.getObject()),_l,parent.__c.DipToCurrent((int) (1)),(int) (parent._mwidth-_l),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 80:
this.state = 81;
if (true) break;

case 81:
this.state = 86;
// The button is 35dip wide, or half of the inner width on panels narrower than 60dip.
if (parent._mwidth<parent.__c.DipToCurrent((int) (60))) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 85:
this.state = 86;
_w = parent.__c.DipToCurrent((int) (35));
 if (true) break;

case 86:
this.state = 87;
// The edit width is the full width minus 4dip minus the button. For example, a width of 200 at
// density 1 gives 161, and the button then starts at 163 and ends at 198.
_l = (int) (parent._mwidth-parent.__c.DipToCurrent((int) (4))-_w);
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 87:
this.state = 92;
if (parent._mlocked) { 
this.state = 89;
}else {
this.state = 91;
}if (true) break;

case 89:
this.state = 92;
parent._medt.setInputType((int) (0));
 if (true) break;

case 91:
this.state = 92;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 92:
this.state = 93;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 93:
this.state = 96;
if (parent._mlink.length()>0) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 96:
this.state = 101;
if (parent._mtext.length()>0) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 101;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 101:
this.state = 102;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),_l,parent._mheight-parent.__c.DipToCurrent((int) (2)));
_l = (int) (_l+parent.__c.DipToCurrent((int) (2)));
parent._mbut.Initialize(ba,"mBut");
if (true) break;

case 102:
this.state = 107;
if (parent._mlocked) { 
this.state = 104;
}else {
this.state = 106;
}if (true) break;

case 104:
this.state = 107;
parent._mbut.setTextColor(parent._mtextcolor2);
parent._mbut.setEnabled(parent.__c.False);
 if (true) break;

case 106:
this.state = 107;
parent._mbut.setTextColor(parent._mtextcolor);
parent._mbut.setEnabled(parent.__c.True);
 if (true) break;

case 107:
this.state = 265;
parent._mbut.setPadding(new int[]{parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2))});
parent._mbut.setTextSize(parent._erppublic._getmaxfontsize(ba,_w,parent._mheight,"...",(float) (16),(int) (0),(byte) (0),parent._mtextsize));
parent._mbut.setText(BA.ObjectToCharSequence("..."));
parent._mbut.setSingleLine(parent.__c.True);
parent._erppublic._setbuttontintlist(ba,parent._mbut,parent.__c.Colors.RGB((int) (235),(int) (235),(int) (235)),parent.__c.Colors.White,parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.LightGray,parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._pbase.AddView((android.view.View)(parent._mbut.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 109:
this.state = 110;
// The label gets 60% of the inner width and the edit view gets the remaining 40%. For example, a
// width of 102 at density 1 gives an edit width of 40 at x=1 and a label 60 wide at x=42.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (2)))*0.6);
_l = (int) (parent._mwidth-parent.__c.DipToCurrent((int) (2))-_w);
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 110:
this.state = 115;
if (parent._mlocked) { 
this.state = 112;
}else {
this.state = 114;
}if (true) break;

case 112:
this.state = 115;
parent._medt.setInputType((int) (0));
 if (true) break;

case 114:
this.state = 115;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 115:
this.state = 116;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 116:
this.state = 119;
if (parent._mlink.length()>0) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 119:
this.state = 124;
if (parent._mtext.length()>0) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 124;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 124:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),_l,parent._mheight-parent.__c.DipToCurrent((int) (2)));
_l = (int) (_l+parent.__c.DipToCurrent((int) (2)));
parent._mlab.Initialize(ba,"");
parent._mlab.setTextColor(parent._mtextcolor);
parent._mlab.setTextSize(parent._mtextsize);
parent._mlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._mlab.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._mlab.setText(BA.ObjectToCharSequence(parent._mtitle));
parent._pbase.AddView((android.view.View)(parent._mlab.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 126:
this.state = 127;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
if (true) break;

case 127:
this.state = 132;
if (parent._mlocked) { 
this.state = 129;
}else {
this.state = 131;
}if (true) break;

case 129:
this.state = 132;
parent._medt.setInputType((int) (0));
 if (true) break;

case 131:
this.state = 132;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 132:
this.state = 133;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._medt.setForceDoneButton(parent.__c.True);
 if (true) break;

case 133:
this.state = 138;
if (parent._mtext.length()>0) { 
this.state = 135;
}if (true) break;

case 135:
this.state = 138;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 138:
this.state = 139;
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 139:
this.state = 146;
// The icon width has three tiers. Narrow panels use half of the inner width. Short panels use the
// height minus 4dip. Otherwise it is a fixed 30dip.
if (parent._mwidth<parent.__c.DipToCurrent((int) (60))) { 
this.state = 141;
}else if (parent._mheight<parent.__c.DipToCurrent((int) (34))) {
this.state = 143;
}else {
this.state = 145;
}if (true) break;

case 141:
this.state = 146;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 143:
this.state = 146;
_w = (int) (parent._mheight-parent.__c.DipToCurrent((int) (4)));
 if (true) break;

case 145:
this.state = 146;
_w = parent.__c.DipToCurrent((int) (30));
 if (true) break;

case 146:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),(int) (parent._mwidth-_w),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._mimg.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"icon_setdate").getObject()));
// The "icon_setdate" image stays enabled only while the box is unlocked.
parent._mimg.setEnabled(parent.__c.Not(parent._mlocked));
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),(int) (parent._mwidth-_w),(int) ((parent._mheight-_w)/2.0),_w,_w);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 148:
this.state = 149;
parent._mchk.Initialize(ba,"mChk");
parent._mchk.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._mchk.setTextColor(parent._mtextcolor);
parent._mchk.setSingleLine(parent.__c.True);
parent._mchk.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._mchk.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._mchk.setEnabled(parent.__c.Not(parent._mlocked));
if (true) break;

case 149:
this.state = 166;
// Numeric text counts as checked unless _val gives "0". Any other text counts as checked only when
// it is "Y" in either case. An empty string therefore leaves the box unchecked.
if (parent.__c.IsNumber(parent._mtext)) { 
this.state = 151;
}else {
this.state = 159;
}if (true) break;

case 151:
this.state = 152;
if (true) break;

case 152:
this.state = 157;
if (!parent._erppublic._val(ba,parent._mtext).equals(BA.NumberToString(0))) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
parent._mchk.setChecked(parent.__c.True);
 if (true) break;

case 156:
this.state = 157;
parent._mchk.setChecked(parent.__c.False);
 if (true) break;

case 157:
this.state = 166;
 if (true) break;

case 159:
this.state = 160;
if (true) break;

case 160:
this.state = 165;
if ((parent._mtext.toUpperCase().equals("Y"))) { 
this.state = 162;
}else {
this.state = 164;
}if (true) break;

case 162:
this.state = 165;
parent._mchk.setChecked(parent.__c.True);
 if (true) break;

case 164:
this.state = 165;
parent._mchk.setChecked(parent.__c.False);
 if (true) break;

case 165:
this.state = 166;
 if (true) break;

case 166:
this.state = 167;
parent._pbase.AddView((android.view.View)(parent._mchk.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
 if (true) break;

case 167:
this.state = 170;
if (parent._mcaption.length()>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
parent._mchk.setText(BA.ObjectToCharSequence(parent._mcaption));
// The caption's text size is fitted to the panel width minus 35dip, which leaves room for the
// check mark. Without a caption, no text or text size is set.
parent._mchk.setTextSize(parent._erppublic._getmaxfontsize(ba,parent._mwidth-parent.__c.DipToCurrent((int) (35)),parent._mheight,parent._mcaption,parent._mtextsize,(int) (0),(byte) (0),parent._mtextsize));
 if (true) break;

case 170:
this.state = 265;
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
// Style 6 returns straight out of the machine here. The listener setup at 265 therefore never runs
// for the check box layout. Setting state to 265 just before has no effect because nothing resumes
// this run.
return;

case 172:
this.state = 173;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.TOP);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 173:
this.state = 178;
if (parent._mlocked) { 
this.state = 175;
}else {
this.state = 177;
}if (true) break;

case 175:
this.state = 178;
parent._medt.setInputType((int) (0));
 if (true) break;

case 177:
this.state = 178;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 178:
this.state = 179;
// This style is multi-line with top gravity and no wrapping, so long lines scroll sideways rather
// than breaking.
parent._medt.setSingleLine(parent.__c.False);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.view.View)(parent._medt.getObject())));
// 0x02000000: no full-screen editor in landscape
_jo.RunMethod("setImeOptions",new Object[]{(Object)(33554432)});
parent._medt.setWrap(parent.__c.False);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 179:
this.state = 184;
if (parent._mtext.length()>0) { 
this.state = 181;
}if (true) break;

case 181:
this.state = 184;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 184:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 186:
this.state = 187;
if (true) break;

case 187:
this.state = 192;
// This is the same spinner-plus-edit layout as style 1. The differences are a 30dip icon with a
// 60dip threshold, and the edit view here follows _mlocked for its input type.
if (parent._mwidth<parent.__c.DipToCurrent((int) (60))) { 
this.state = 189;
}else {
this.state = 191;
}if (true) break;

case 189:
this.state = 192;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 191:
this.state = 192;
_w = parent.__c.DipToCurrent((int) (30));
 if (true) break;

case 192:
this.state = 193;
parent._mspi.Initialize(ba,"mSpi");
parent._mspi.setTextColor(parent._mtextcolor);
parent._mspi.setTextSize(parent._mtextsize);
parent._mspi.AddAll(parent._mliststr);
parent._pbase.AddView((android.view.View)(parent._mspi.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 193:
this.state = 198;
if (parent._mlocked) { 
this.state = 195;
}else {
this.state = 197;
}if (true) break;

case 195:
this.state = 198;
parent._medt.setInputType((int) (0));
 if (true) break;

case 197:
this.state = 198;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 198:
this.state = 199;
parent._medt.setSingleLine(parent.__c.True);
_codr.Initialize(parent._mbackcolor,(int) (parent._mradius));
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 199:
this.state = 204;
if (parent._mtext.length()>0) { 
this.state = 201;
}if (true) break;

case 201:
this.state = 204;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 204:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._mimg.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"icon_down2").getObject()));
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),(int) (parent._mwidth-_w),(int) ((parent._mheight-_w)/2.0),_w,_w);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 206:
this.state = 265;
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
// This image frame uses a literal 1 px corner radius and a 1dip border. The other styles use
// _mradius for the radius and a 1 px border.
_codr.Initialize2(parent._mbackcolor,(int) (1),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
// Style 9 returns here too, skipping the click, long-click and touch wiring at 265. That wiring
// targets _medt, which this style never initializes.
return;

case 208:
this.state = 209;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
// Password mode is set before the input type, and setInputType is then called with either 0 or
// _minputtype.
parent._medt.setPasswordMode(parent.__c.True);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 209:
this.state = 214;
if (parent._mlocked) { 
this.state = 211;
}else {
this.state = 213;
}if (true) break;

case 211:
this.state = 214;
parent._medt.setInputType((int) (0));
 if (true) break;

case 213:
this.state = 214;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 214:
this.state = 215;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 215:
this.state = 220;
if (parent._mtext.length()>0) { 
this.state = 217;
}if (true) break;

case 217:
this.state = 220;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 220:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 222:
this.state = 223;
// _moptcount is refreshed from the list on every repaint of this style.
parent._moptcount = parent._mliststr.getSize();
// There is one equal slot per list item across the inner width. For example, 302 px wide with 3
// items gives (302-2)/3 = 100 px each, placed at 1, 101 and 201. An empty list makes the division
// produce infinity, but the loop then runs zero times, so no view uses that width.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (2)))/(double)parent._moptcount);
_l = parent.__c.DipToCurrent((int) (1));
_topt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_a = "";
if (true) break;

case 223:
this.state = 230;
step351 = 1;
limit351 = parent._moptcount-1;
_i = (int) (0) ;
this.state = 277;
if (true) break;

case 225:
this.state = 226;
// Each Initialize creates a new radio button. That lets this single wrapper be reused on every
// pass, while the panel keeps the views already added.
_topt.Initialize(ba,"mOpt");
_topt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
_topt.setTextColor(parent._mtextcolor);
_topt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
_topt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
_topt.setEnabled(parent.__c.Not(parent._mlocked));
_a = BA.ObjectToString(parent._mliststr.Get(_i));
_topt.setText(BA.ObjectToCharSequence(_a));
_topt.setTextSize(parent._erppublic._getmaxfontsize(ba,parent._mwidth-parent.__c.DipToCurrent((int) (35)),parent._mheight,_a,parent._mtextsize,(int) (0),(byte) (0),parent._mtextsize));
parent._pbase.AddView((android.view.View)(_topt.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
if (true) break;

case 226:
this.state = 229;
// The match is exact and case-sensitive, with no trimming. If the list repeats the text, every
// matching button is checked.
if (parent._mtext.equals(_a)) { 
this.state = 228;
}if (true) break;

case 228:
this.state = 229;
_topt.setChecked(parent.__c.True);
 if (true) break;

case 229:
this.state = 278;
_l = _l+_w;
 if (true) break;

case 230:
this.state = 235;
// A panel border is drawn only when the back color differs from RGB(237,237,237). With exactly
// that color, the panel has no background.
if (parent._mbackcolor!=parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237))) { 
this.state = 232;
}else {
this.state = 234;
}if (true) break;

case 232:
this.state = 235;
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 234:
this.state = 235;
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 235:
this.state = 265;
// The option-button style also leaves here, so the _medt listeners at 265 are never attached for
// it.
return;

case 237:
this.state = 238;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.TOP);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 238:
this.state = 243;
if (parent._mlocked) { 
this.state = 240;
}else {
this.state = 242;
}if (true) break;

case 240:
this.state = 243;
parent._medt.setInputType((int) (0));
 if (true) break;

case 242:
this.state = 243;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 243:
this.state = 244;
parent._medt.setSingleLine(parent.__c.False);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.view.View)(parent._medt.getObject())));
// 0x02000000: no full-screen editor in landscape
_jo.RunMethod("setImeOptions",new Object[]{(Object)(33554432)});
parent._medt.setWrap(parent.__c.False);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 244:
this.state = 247;
if (parent._mtext.length()>0) { 
this.state = 246;
}if (true) break;

case 246:
this.state = 247;
// Style 12 never calls setText. The text goes only to _getimgfromrtf. The machine suspends here
// and resumes at 279 once "complete" fires, before the edit view is added to the panel.
parent.__c.WaitFor("complete", ba, this, parent._getimgfromrtf(parent._mwidth,parent._mheight,parent._mtext));
this.state = 279;
return;

case 247:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 249:
this.state = 250;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 250:
this.state = 255;
if (parent._mlocked) { 
this.state = 252;
}else {
this.state = 254;
}if (true) break;

case 252:
this.state = 255;
parent._medt.setInputType((int) (0));
 if (true) break;

case 254:
this.state = 255;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 255:
this.state = 256;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 256:
this.state = 259;
if (parent._mlink.length()>0) { 
this.state = 258;
}if (true) break;

case 258:
this.state = 259;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 259:
this.state = 264;
if (parent._mtext.length()>0) { 
this.state = 261;
}if (true) break;

case 261:
this.state = 264;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 264:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

// Every branch that reaches this state has called _medt.Initialize during this run, so Target
// always refers to the edit view just added to _pbase.
case 265:
this.state = 266;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(parent._medt.getObject());
_reflector.SetOnClickListener(ba,"mEdt_Click");
_reflector.SetOnLongClickListener(ba,"mEdt_LongClick");
if (true) break;

case 266:
this.state = 273;
// The touch listener is added only when _ischeckdrop is set and the style is 7. All other styles
// get click and long-click only.
if (parent._ischeckdrop) { 
this.state = 268;
}if (true) break;

case 268:
this.state = 269;
if (true) break;

case 269:
this.state = 272;
if (parent._mstyle==7) { 
this.state = 271;
}if (true) break;

case 271:
this.state = 272;
_reflector.SetOnTouchListener(ba,"mEdt_Touch");
 if (true) break;

case 272:
this.state = 273;
 if (true) break;

case 273:
this.state = 276;
 if (true) break;

case 275:
this.state = 276;
// catchState is reset before logging, so an exception thrown by _logerror2 itself is rethrown
// rather than looping back into this branch.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 276:
this.state = -1;
this.catchState = 0;
if (true) break;

case 277:
this.state = 230;
// These two states form the counted loop from 0 to _moptcount-1 in steps of 1. State 278 advances
// _i, and state 277 tests it before each pass of state 225.
if ((step351 > 0 && _i <= limit351) || (step351 < 0 && _i >= limit351)) {
this.state = 225;
}if (true) break;

case 278:
this.state = 277;
_i = _i + step351;
 if (true) break;

case 279:
this.state = 247;
// The first value raised with "complete" is read as a Boolean. A non-Boolean result makes the cast
// throw, and the failure is handled by the catch state.
_resu = (Boolean) result[0];
 if (true) break;
            }
            } catch (Exception e) {
                // An exception with catchState 0 is rethrown to the caller. Otherwise it is stored
                // for LastException and the machine jumps to the catch state. So any failure after
                // state 1 ends the repaint through the logging branch instead of propagating.
                if (catchState == 0)
                    throw e;
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
	}

	public static class ResumableSub_SetLayout extends BA.ResumableSub {
		int limit78;
		int step78;
		int _w = 0;
		int _l = 0;
		boolean _resu = false;
		int _i = 0;
		CompoundButtonWrapper.RadioButtonWrapper _topt = null;
		erpcombobox parent;
		int _left;
		int _top;
		int _width;
		int _height;

		/**
		 * This stores the requested bounds for the layout pass.
		 */
		public ResumableSub_SetLayout(erpcombobox parent, int left, int top, int width, int height) {
			this.parent = parent;
			_left = left;
			_top = top;
			_width = width;
			_height = height;
		}
	}
}
