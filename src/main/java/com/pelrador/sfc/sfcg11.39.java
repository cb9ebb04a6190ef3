package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Custom view that overlays a tag-printing panel on its base panel. It keeps the combo boxes,
 * buttons and grid of that panel as fields so every call to TagShow can reload their contents.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public PanelWrapper _svp = null;
    public anywheresoftware.b4a.objects.collections.Map _mobject = null;
    public erppublic _erppublic = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public erpcombobox _mtagposition = null;
    public ImageViewWrapper _mtagimg = null;
    public PanelWrapper _mtagappend = null;
    public erpcombobox _mbedno = null;
    public erpcombobox _mpackageno = null;
    public erpcombobox _mtagnote = null;
    public erpcombobox _mtagnumber = null;
    public erpcombobox _mtagpatch = null;
    public erpcombobox _mtagcolor = null;
    public erpcombobox _mtagsize = null;
    public erpcombobox _mtagpackadd = null;
    public erpcombobox _mtagnumbersum = null;
    public erpcombobox _mtagmiss = null;
    public ButtonWrapper _mtagbut1 = null;
    public ButtonWrapper _mtagbut2 = null;
    public ButtonWrapper _mtagbut3 = null;
    public ButtonWrapper _mtagbut4 = null;
    public ButtonWrapper _mtagbut5 = null;
    public ButtonWrapper _mtagbut6 = null;
    public ButtonWrapper _mtagbut7 = null;
    public ButtonWrapper _mtagbut8 = null;
    public erpgrid _mtaggrid = null;
    public erpcombobox _mtagmoldno = null;
    public double _pspilloverrate = 0.0;
    public String[] _pka023ary = null;

/**
 * Resumable form of TagShow. Every local is a field so it keeps its value across each WaitFor.
 * Each case is one step. A step either sets the next state and breaks, or starts an async call and
 * returns; resume is then called again with the reply in result[0].
 */
public static class ResumableSub_TagShow extends BA.ResumableSub {
sfcg11 parent;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _w = 0;
int _t = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _tagsv = null;
flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
String _a = "";
String[] _e = null;
int _w1 = 0;
int _w2 = 0;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
float _z = 0f;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
boolean _resuboolean = false;
int _l = 0;
String[] _c = null;
float[] _d = null;
int[] _d2 = null;
int _s = 0;
anywheresoftware.b4a.objects.ButtonWrapper _mbut = null;
int _i = 0;
int _j = 0;
String _resustr = "";
erpcombobox _cob = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mbmp = null;
String _mtype = "";
String _mno = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _tposition;
String _ttagcolor;
String _tsize;
String _munit;
String _mprinttype;
int step230;
int limit230;
int step232;
int limit232;
int step251;
int limit251;
int step319;
int limit319;
int step327;
int limit327;
int step335;
int limit335;
int step352;
int limit352;
int step360;
int limit360;
int step363;
int limit363;

// Builds the tag panel on first use, then reloads its lists and totals for the current order.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Steps run in this loop until a step returns, either to wait for a reply or to finish.
    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_w = 0;
_t = 0;
break;

case 1:
// State 94 is overwritten at once. The lines that count are the jump to 3 and the catch state 93,
// which covers every step until 93 or 94 clears it.
this.state = 94;
this.catchState = 93;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 93;
_run._initialize(ba);
// The callback is asked to start the printer service before anything on the panel is built or
// loaded.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService","ErpPrinter");
break;

case 4:
// The panel and its children are built only on the first call. Later calls only detach it in step
// 40, re-attach it in step 41 and reload the data.
if (parent._mtagappend.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 40;
}break;

case 6:
this.state = 7;
parent._mtagappend.Initialize(ba,"");
_db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_db.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mtagappend.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
_tagsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll panel's height is set only after the grid is placed, at the end of the build.
_tagsv.Initialize(ba,(int) (0));
parent._mtagappend.AddView((android.view.View)(_tagsv.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
_gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
// Gestures on the overlay panel raise events with the TagAppend prefix.
_gd.SetOnGestureListener(ba,(android.view.View)(parent._mtagappend.getObject()),"TagAppend");
_a = "";
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
// Saved settings come back as one tab-separated string. With no saved value, _e stays the empty
// array created above.
_a = parent._erppublic._readini(ba,"SFCG11TAG","",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent._erppublic._appset);
break;

case 7:
this.state = 10;
if (_a.length()>0) { 
this.state = 9;
}break;

case 9:
this.state = 10;
_e = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_a);
break;

case 10:
this.state = 11;
// Entries 2, 3 and 4 are read below, so _e must have at least five entries after this call even
// when nothing was saved.
_e = parent._erppublic._redimstring(ba,_e,(int) (11));
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// The left 65% holds labels and combo boxes. The right part holds the picture and the side
// buttons. Example: width 1000 px gives _w = 650, and the picture spans 650 to 1000 minus 5dp.
_w = (int) (parent._mwidth*0.65);
_w1 = (int) (0);
_w2 = (int) (0);
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("部位"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
// Label column: x 0, 60dp wide. Its field starts at 65dp and ends at _w. Rows step down by 45dp.
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_z = (float) (0);
// The font size is worked out once, for this label in a 50x23 dp box, and reused for every label
// and field in the form.
_z = parent._erppublic._getmaxfontsize(ba,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23))),_lab.getText(),(float) (18),(int) (0),(byte) (0),(float) (30));
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
parent._mtagposition._initialize(ba,parent,"TagPosition",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagposition._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagposition._setstyle((byte) (1));
parent._mtagposition._settextsize(_z);
parent._mtagposition._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._mtagposition._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Initialize gives the wrapper a new label view. The label added before stays in the panel.
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("颜色"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
parent._mtagcolor._initialize(ba,parent,"TagColor",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagcolor._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagcolor._setstyle((byte) (1));
parent._mtagcolor._settextsize(_z);
parent._mtagcolor._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._mtagcolor._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("尺码"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
parent._mtagsize._initialize(ba,parent,"TagSize",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagsize._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagsize._setstyle((byte) (1));
parent._mtagsize._settextsize(_z);
parent._mtagsize._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._mtagsize._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
parent._mtagimg.Initialize(ba,"");
parent._mtagimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The picture sits in the right column at the top, 120dp tall, beside the first rows of fields.
_tagsv.getPanel().AddView((android.view.View)(parent._mtagimg.getObject()),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"TagClose");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"image_close").getObject());
// Close icon: a 40dp square in the top right corner, raising TagClose events.
_tagsv.getPanel().AddView((android.view.View)(_img.getObject()),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// five printer buttons share one row
_w2 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)5);
// Gaps are 5dp, so button k starts at k*_w2 + (k+1)*5dp. Example: width 1000 px at density 1 gives
// _w2 = 194, and the fifth button ends at 4*194+25+194 = 995.
parent._mtagbut1.Initialize(ba,"TagBut1");
parent._mtagbut1.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut1.setText(BA.ObjectToCharSequence("连接蓝牙"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut2.Initialize(ba,"TagBut2");
parent._mtagbut2.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut2.setText(BA.ObjectToCharSequence("断开连接"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut2.getObject()),(int) (_w2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mtagbut3.Initialize(ba,"TagBut3");
parent._mtagbut3.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut3.setText(BA.ObjectToCharSequence("搜打印机"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut3.getObject()),(int) (_w2+_w2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut7.Initialize(ba,"TagBut7");
parent._mtagbut7.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut7.setText(BA.ObjectToCharSequence("打印速度"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut7.getObject()),(int) (_w2*3+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
parent._mtagbut8.Initialize(ba,"TagBut8");
parent._mtagbut8.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut8.setText(BA.ObjectToCharSequence("打印浓度"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut8.getObject()),(int) (_w2*4+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// _w1 is the width of the right column. Buttons 5 and 6 fill it, less 5dp on each side.
_w1 = (int) (parent._mwidth-_w);
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"TagLab");
_lab.setText(BA.ObjectToCharSequence("格式"));
_lab.setTag((Object)("Format"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
parent._mtagmoldno._initialize(ba,parent,"TagMoldNo",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagmoldno._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagmoldno._setstyle((byte) (1));
parent._mtagmoldno._settextsize((float) (16));
parent._mtagmoldno._setenabled(anywheresoftware.b4a.keywords.Common.False);
parent._mtagmoldno._show();
// Fills the format combo box and waits for it to finish. Saved entry 4 is passed along with it.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._readprintmold(parent._m_bootgrid,"SFCLP",parent._m_programid,parent._mtagmoldno,_e[(int) (4)]));
this.state = 95;
return;

case 95:
this.state = 11;
// The reply to the format load is a Boolean.
_resuboolean = (Boolean) result[0];
parent._mtagbut5.Initialize(ba,"TagBut5");
parent._mtagbut5.setTextSize((float) (14*parent._erppublic._fontzoom));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut5.getObject()),(int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("床号"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mbedno._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mbedno._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mbedno._setstyle((byte) (0));
parent._mbedno._settextsize(_z);
parent._mbedno._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
parent._mbedno._show();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("备注"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnote._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagnote._getbase().getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent._mwidth*0.33+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnote._setstyle((byte) (0));
parent._mtagnote._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagnote._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("包号"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mpackageno._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mpackageno._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mpackageno._setstyle((byte) (0));
parent._mpackageno._settextsize(_z);
parent._mpackageno._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
parent._mpackageno._show();
parent._mtagpackadd._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagpackadd._getbase().getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagpackadd._setstyle((byte) (6));
parent._mtagpackadd._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagpackadd._setcaption("包号累加");
break;

case 11:
this.state = 16;
// Saved entry 2 restores the value of the pack-number field. Saved entry 3 restores the value of
// the total field in step 17.
if (_e[(int) (2)].length()>0) { 
this.state = 13;
}break;

case 13:
this.state = 16;
parent._mtagpackadd._settext(_e[(int) (2)]);
break;

case 16:
this.state = 17;
parent._mtagpackadd._show();
parent._mtagbut6.Initialize(ba,"TagBut6");
parent._mtagbut6.setTextSize((float) (14*parent._erppublic._fontzoom));
parent._mtagbut6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mtagbut6.setText(BA.ObjectToCharSequence("补打吊牌"));
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut6.getObject()),_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_w = (int) (parent._mwidth*0.74);
_l = (int) (0);
parent._mtagmiss._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagmiss._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagmiss._setstyle((byte) (0));
parent._mtagmiss._settextsize(_z);
parent._mtagmiss._setbackcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (250),(int) (128)));
parent._mtagmiss._setlocked(anywheresoftware.b4a.keywords.Common.True);
parent._mtagmiss._show();
parent._mtagnumbersum._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagnumbersum._getbase().getObject()),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnumbersum._setstyle((byte) (6));
parent._mtagnumbersum._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagnumbersum._setcaption("打总数");
break;

case 17:
this.state = 22;
if (_e[(int) (3)].length()>0) { 
this.state = 19;
}break;

case 19:
this.state = 22;
parent._mtagnumbersum._settext(_e[(int) (3)]);
break;

case 22:
this.state = 23;
parent._mtagnumbersum._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setText(BA.ObjectToCharSequence("数量"));
_lab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lab.setTextSize(_z);
_tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnumber._initialize(ba,parent,"TagNumber",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagnumber._getbase().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagnumber._setstyle((byte) (0));
parent._mtagnumber._settextsize(_z);
parent._mtagnumber._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)));
parent._mtagnumber._show();
parent._mtagpatch._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.False,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtagpatch._getbase().getObject()),(int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mtagpatch._setstyle((byte) (6));
parent._mtagpatch._settextsize((float) (18*parent._erppublic._fontzoom));
parent._mtagpatch._setcaption("补片");
parent._mtagpatch._show();
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new float[(int) (13)];
// The key font is sized so "ZZ" fits a 30dp square and is the same on every key.
_d[(int) (0)] = parent._erppublic._getmaxfontsize(ba,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),"ZZ",(float) (16),(int) (0),(byte) (0),(float) (30));
// column widths of the keypad: narrow gaps alternate with key widths
_d2 = new int[(int) (11)];
// The eleven widths add up to the full width: 6 gaps of 1%, plus 15%, 3 × 18% and 25%. Example:
// width 1000 gives 10,150,10,180,10,180,10,180,10,250,10.
_d2[(int) (0)] = (int) (parent._mwidth*0.01);
_d2[(int) (1)] = (int) (parent._mwidth*0.15);
_d2[(int) (2)] = (int) (parent._mwidth*0.01);
_d2[(int) (3)] = (int) (parent._mwidth*0.18);
_d2[(int) (4)] = (int) (parent._mwidth*0.01);
_d2[(int) (5)] = (int) (parent._mwidth*0.18);
_d2[(int) (6)] = (int) (parent._mwidth*0.01);
_d2[(int) (7)] = (int) (parent._mwidth*0.18);
_d2[(int) (8)] = (int) (parent._mwidth*0.01);
_d2[(int) (9)] = (int) (parent._mwidth*0.25);
_d2[(int) (10)] = (int) (parent._mwidth*0.01);
// Twenty labels fill 4 rows of 5 keys, read row by row. An empty label leaves a blank cell with no
// button.
_c = new String[]{"+","1","2","3","删除","-","4","5","6","清空","*","7","8","9","","/",",","0",".",""};
_s = (int) (0);
_mbut = new anywheresoftware.b4a.objects.ButtonWrapper();
// _s is raised before every cell, so starting at -1 makes the first cell read label 0.
_s = (int) (-1);
break;

case 23:
this.state = 34;
// Rows i = 1..4. Each row is 65dp tall and the next starts 70dp lower.
this.step230 = 1;
this.limit230 = (int) (4);
_i = (int) (1) ;
this.state = 96;
break;

case 25:
this.state = 26;
_l = (int) (0);
break;

case 26:
this.state = 33;
// Columns j = 0, 2, 4, 6, 8. Cell x = _l + _d2[j] and width _d2[j+1].
this.step232 = 2;
this.limit232 = (int) (9);
_j = (int) (0) ;
this.state = 98;
break;

case 28:
this.state = 29;
_s = (int) (_s+1);
break;

case 29:
this.state = 32;
if (_c[_s].length()>0) { 
this.state = 31;
}break;

case 31:
this.state = 32;
_mbut.Initialize(ba,"TagBut");
_mbut.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_mbut.setTextSize(_d[(int) (0)]);
_mbut.setText(BA.ObjectToCharSequence(_c[_s]));
_mbut.setTag((Object)("TagNumber"));
// All keys share the TagBut event and the tag "TagNumber", so a handler can tell them apart only
// by their text.
_tagsv.getPanel().AddView((android.view.View)(_mbut.getObject()),(int) (_l+_d2[_j]),_t,_d2[(int) (_j+1)],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
break;

case 32:
this.state = 99;
// _l moves past the gap and the key even for a blank cell, so the columns stay aligned in every
// row.
_l = (int) (_l+_d2[_j]+_d2[(int) (_j+1)]);
break;

case 33:
this.state = 97;
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
break;

case 34:
this.state = 35;
parent._mtagbut4.Initialize(ba,"TagBut4");
parent._mtagbut4.setTextSize((float) (20*parent._erppublic._fontzoom));
parent._mtagbut4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._mtagbut4.setText(BA.ObjectToCharSequence("打印机未连接"));
// Adding _d2[0..8] gives the x of the fifth key column. Button 4 takes that column's width from
// _d2[9].
_l = _d2[(int) (0)];
break;

case 35:
this.state = 38;
this.step251 = 1;
this.limit251 = (int) (8);
_i = (int) (1) ;
this.state = 100;
break;

case 37:
this.state = 101;
_l = (int) (_l+_d2[_i]);
break;

case 38:
this.state = 41;
// After four rows _t is 280dp below the first row, so _t-140dp is the top of row 3. The height of
// 135dp spans rows 3 and 4, where labels 14 and 19 are empty and leave the space free.
_tagsv.getPanel().AddView((android.view.View)(parent._mtagbut4.getObject()),_l,(int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),_d2[(int) (9)],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)));
parent._mtagbut4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_c = new String[(int) (12)];
java.util.Arrays.fill(_c,"");
// Both pipe lists hold two empty entries followed by twelve items. Keep the two counts equal when
// a column is added or removed.
_c[(int) (0)] = "||LP007|LP005|LP015|LP008|LP009|LP010|LP020|LP012|LP022|LP004|LP006|LP030";
_c[(int) (2)] = "||F    |F    |F    |F    |F    |F    |F    |F    |F    |F    |F    |F";
_c[(int) (8)] = "";
_sb.Initialize();
// Request layout: a leading tab, then every value separated by tabs, in this fixed order, with all
// twelve _c entries included even when empty.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(BA.NumberToString(parent._erppublic._twipstodip)).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("11").Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(parent._m_programid).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("SFCLP").Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (0)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (1)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (2)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (3)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (4)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (5)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (6)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (7)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (8)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (9)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (10)]).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_c[(int) (11)]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
this.state = 102;
return;

case 102:
this.state = 41;
_resustr = (String) result[0];
// A space is appended so the split does not drop empty fields at the end of the reply. readgrid
// reads up to index 22, so the reply must hold at least 23 fields.
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+" ");
parent._mtaggrid._initialize(ba,parent,"",anywheresoftware.b4a.keywords.Common.True,_tagsv.getObject());
_tagsv.getPanel().AddView((android.view.View)(parent._mtaggrid._getbase().getObject()),(int) (0),_t,parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)));
parent._mtaggrid._setloadmoldtype((byte) (11));
// Redraw is off while the columns are loaded and turned back on once they are all in.
parent._mtaggrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
parent._mtaggrid._setshowno(anywheresoftware.b4a.keywords.Common.True);
parent._mtaggrid._readgrid("","SFCLP",_c[(int) (1)],_c[(int) (2)],_c[(int) (3)],_c[(int) (4)],_c[(int) (5)],_c[(int) (6)],_c[(int) (7)],_c[(int) (8)],_c[(int) (9)],_c[(int) (10)],_c[(int) (11)],_c[(int) (12)],_c[(int) (13)],_c[(int) (14)],_c[(int) (15)],_c[(int) (16)],_c[(int) (17)],_c[(int) (18)],_c[(int) (22)]);
parent._mtaggrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)));
_tagsv.getPanel().setWidth(parent._mwidth);
// The scroll area ends 10dp below the bottom of the grid, so the whole grid can be scrolled into
// view.
_tagsv.getPanel().setHeight((int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The panel stays hidden until the lists below are loaded. Step 91 shows it.
parent._mtagappend.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 40:
this.state = 41;
// An Android view cannot have two parents. It must be removed before step 41 adds it to the base
// panel again, which also puts it above the other children.
parent._mtagappend.RemoveView();
break;

case 41:
this.state = 42;
parent._mbase.AddView((android.view.View)(parent._mtagappend.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
// The order field holds the index of a view in _svp. That view's tag must be an erpcombobox; any
// other tag makes the cast fail, and the failure goes to step 93.
_w = (int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))));
_cob = (erpcombobox)(parent._svp.GetView(_w).getTag());
_mbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mbmp = _cob._getbitmap();
break;

case 42:
if (_mbmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 44;
}else {
this.state = 46;
}break;

case 44:
this.state = 47;
// The picture is scaled to the image view, which is 120dp tall, keeping its proportions.
parent._mtagimg.setBitmap(_mbmp.Resize((float) (parent._mtagimg.getWidth()),(float) (parent._mtagimg.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject());
break;

case 46:
this.state = 47;
parent._mtagimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
break;

case 47:
this.state = 48;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_sb.Initialize();
// Parameters @0 and @1 come from this tab-separated string, which starts with a tab. The same
// string is sent with every later query, so _sb must not be rebuilt before step 75.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1",_sb.ToString()));
this.state = 103;
return;

case 103:
this.state = 48;
_resustr = (String) result[0];
break;

case 48:
// When tags already exist for the order, button 5 removes the last one. When none exist, it
// generates them.
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 50;
}else {
this.state = 52;
}break;

case 50:
this.state = 53;
parent._mtagbut5.setText(BA.ObjectToCharSequence("删最后1张吊牌"));
break;

case 52:
this.state = 53;
parent._mtagbut5.setText(BA.ObjectToCharSequence("自动生成吊牌"));
break;

case 53:
this.state = 54;
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
// Each distinct position is listed once, ordered by the highest LQ003 of its rows.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ004,MAX(LQ003) LQ003 FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ004 ORDER BY LQ003",_sb.ToString()));
this.state = 104;
return;

case 104:
this.state = 54;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._mtagposition._clear();
break;

case 54:
this.state = 57;
this.step319 = 1;
// Loops over query replies start at index 1, so the first list entry is never added. An empty list
// gives a limit of -1 and adds nothing.
this.limit319 = _listrs.getSize()-1;
_i = (int) (1) ;
this.state = 105;
break;

case 56:
this.state = 106;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
// Row maps are keyed by the column position as a string: "0" is the first selected column.
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._mtagposition._add(_a,_a);
break;

case 57:
this.state = 58;
parent._mtagposition._settext(_tposition);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ005,MAX(LQ003) LQ003 FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ005 ORDER BY LQ003",_sb.ToString()));
this.state = 107;
return;

case 107:
this.state = 58;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._mtagcolor._clear();
break;

case 58:
this.state = 61;
this.step327 = 1;
this.limit327 = _listrs.getSize()-1;
_i = (int) (1) ;
this.state = 108;
break;

case 60:
this.state = 109;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._mtagcolor._add(_a,_a);
break;

case 61:
this.state = 62;
parent._mtagcolor._settext(_ttagcolor);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ006,MAX(LQ003) LQ003 FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ006 ORDER BY LQ003",_sb.ToString()));
this.state = 110;
return;

case 110:
this.state = 62;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._mtagsize._clear();
break;

case 62:
this.state = 65;
this.step335 = 1;
this.limit335 = _listrs.getSize()-1;
_i = (int) (1) ;
this.state = 111;
break;

case 64:
this.state = 112;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._mtagsize._add(_a,_a);
break;

case 65:
this.state = 66;
parent._mtagsize._settext(_tsize);
parent._mtagnumber._tag2 = _munit;
parent._mtagbut5.setTag((Object)(_mprinttype));
parent._mtagbut4.setTag((Object)(0));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT KA049 FROM MOCKA WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 113;
return;

case 113:
this.state = 66;
_resustr = (String) result[0];
// A reply that is empty or not a number goes through _val before it is parsed.
parent._pspilloverrate = Double.parseDouble(parent._erppublic._val(ba,_resustr));
break;

case 66:
this.state = 91;
// The group table is rebuilt only when the rate is negative. Otherwise _pka023ary keeps the array
// a previous call left in it.
if (parent._pspilloverrate<0) { 
this.state = 68;
}break;

case 68:
this.state = 69;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LQ004,LQ005,LQ006,MAX(LQ007),MAX(LQ010) FROM SFCLQ WHERE LQ001=@0 AND LQ002=@1 GROUP BY LQ004,LQ005,LQ006",_sb.ToString()));
this.state = 114;
return;

case 114:
this.state = 69;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// five slots per position/color/size group
_w = (int) ((_listrs.getSize()-1)*5);
break;

case 69:
if (_w>0) { 
this.state = 71;
}else {
this.state = 89;
}break;

case 71:
this.state = 72;
// Each group's slots: i holds "position\tcolor\tsize", i+1 the first maximum, i+2 the second
// maximum, and i+3 the summed quantity. Slot i+4 is not written here.
parent._pka023ary = new String[_w];
java.util.Arrays.fill(parent._pka023ary,"");
// _t is reused as the reply row index, starting at 1 to match slot 0.
_t = (int) (1);
break;

case 72:
this.state = 75;
this.step352 = 5;
this.limit352 = (int) (_w-1);
_i = (int) (0) ;
this.state = 115;
break;

case 74:
this.state = 116;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_t)));
// Keys are right-trimmed and tab-joined in the same way as in step 78. Otherwise equals would
// never match.
parent._pka023ary[_i] = parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("0"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._pka023ary[(int) (_i+1)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("3"))));
parent._pka023ary[(int) (_i+2)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("4"))));
_t = (int) (_t+1);
break;

case 75:
this.state = 76;
// Quantities are grouped by the same three values in the same order as the group key above, so
// their keys can be compared.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP007,LP005,LP006,SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN SFCLP ON LP001=LJ001 AND LP002=LJ002 AND LP003=LJ012 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC004='2' GROUP BY LP007,LP005,LP006",_sb.ToString()));
this.state = 117;
return;

case 117:
this.state = 76;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 76:
this.state = 87;
this.step360 = 1;
this.limit360 = _listrs.getSize()-1;
// _t now walks the rows of the quantity reply.
_t = (int) (1) ;
this.state = 118;
break;

case 78:
this.state = 79;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_t)));
_a = parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("0"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1"))))+"\t"+parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("2"))));
break;

case 79:
this.state = 86;
// Searches the group slots in steps of 5. A quantity whose key matches no group is not added
// anywhere.
this.step363 = 5;
this.limit363 = (int) (_w-1);
_i = (int) (0) ;
this.state = 120;
break;

case 81:
this.state = 82;
break;

case 82:
this.state = 85;
if (parent._pka023ary[_i].equals(_a)) { 
this.state = 84;
}break;

case 84:
this.state = 85;
// Slot i+3 starts as an empty string. _val turns it into a number before the first add, and the
// sum is stored back as text.
parent._pka023ary[(int) (_i+3)] = BA.NumberToString(Double.parseDouble(parent._erppublic._val(ba,parent._pka023ary[(int) (_i+3)]))+Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("3"))))));
// matching group found: leave the inner loop
this.state = 86;
break;

case 85:
this.state = 121;
break;

case 86:
this.state = 119;
break;

case 87:
this.state = 90;
break;

case 89:
this.state = 90;
// No groups leaves a zero-length array instead of the one from a previous call.
parent._pka023ary = new String[(int) (0)];
java.util.Arrays.fill(parent._pka023ary,"");
break;

case 90:
this.state = 91;
break;

case 91:
this.state = 94;
parent._mtagappend.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Totals are refreshed only after all fields are filled. The callback is then asked to check the
// printer connection and to take the back key.
parent._subrefreshsum(parent._mtagnumber._gettext(),parent._mtagpatch._gettext());
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","CheckPrintConnect",parent);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
break;

case 93:
this.state = 94;
this.catchState = 0;
// Any failure after step 3 is logged here, and the sub then finishes normally through step 94.
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 94:
this.state = -1;
this.catchState = 0;
// The caller always receives True, whether the steps completed or an exception was logged.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 96:
this.state = 34;
if ((this.step230 > 0 && _i <= this.limit230) || (this.step230 < 0 && _i >= this.limit230)) this.state = 25;
break;

case 97:
this.state = 96;
_i = _i + this.step230 ;
break;

case 98:
this.state = 33;
if ((this.step232 > 0 && _j <= this.limit232) || (this.step232 < 0 && _j >= this.limit232)) this.state = 28;
break;

case 99:
this.state = 98;
_j = _j + this.step232 ;
break;

case 100:
this.state = 38;
if ((this.step251 > 0 && _i <= this.limit251) || (this.step251 < 0 && _i >= this.limit251)) this.state = 37;
break;

case 101:
this.state = 100;
_i = _i + this.step251 ;
break;

case 105:
this.state = 57;
if ((this.step319 > 0 && _i <= this.limit319) || (this.step319 < 0 && _i >= this.limit319)) this.state = 56;
break;

case 106:
this.state = 105;
_i = _i + this.step319 ;
break;

case 108:
this.state = 61;
if ((this.step327 > 0 && _i <= this.limit327) || (this.step327 < 0 && _i >= this.limit327)) this.state = 60;
break;

case 109:
this.state = 108;
_i = _i + this.step327 ;
break;

case 111:
this.state = 65;
if ((this.step335 > 0 && _i <= this.limit335) || (this.step335 < 0 && _i >= this.limit335)) this.state = 64;
break;

case 112:
this.state = 111;
_i = _i + this.step335 ;
break;

case 115:
this.state = 75;
if ((this.step352 > 0 && _i <= this.limit352) || (this.step352 < 0 && _i >= this.limit352)) this.state = 74;
break;

case 116:
this.state = 115;
_i = _i + this.step352 ;
break;

case 118:
this.state = 87;
if ((this.step360 > 0 && _t <= this.limit360) || (this.step360 < 0 && _t >= this.limit360)) this.state = 78;
break;

case 119:
this.state = 118;
_t = _t + this.step360 ;
break;

case 120:
this.state = 86;
if ((this.step363 > 0 && _i <= this.limit363) || (this.step363 < 0 && _i >= this.limit363)) this.state = 81;
break;

case 121:
this.state = 120;
_i = _i + this.step363 ;
break;
}
        }
        catch (Exception e0) {
            // With no catch state set, the exception leaves the sub. Otherwise control moves to
            // the catch step, which logs the error.
            if (this.catchState == 0) {
                throw e0;
            }
            // Once catchState is 93, any failure in a later step lands in step 93. That step logs
            // it, and the sub still ends through step 94 returning True.
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
}
}
