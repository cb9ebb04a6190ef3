package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

import java.util.Arrays;

/**
 * Holds the make-hour panel and its controls as fields so they survive between calls and are built
 * only once.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public PanelWrapper _mmakehour = null;
    public ButtonWrapper _mmakehouropen = null;
    public ButtonWrapper _mmakehournew = null;
    public ButtonWrapper _mmakehouredit = null;
    public ButtonWrapper _mmakehoursave = null;
    public ButtonWrapper _mmakehourcancel = null;
    public erpcombobox _jt004 = null;
    public erpcombobox _jt005 = null;
    public ButtonWrapper _mmakehourget = null;
    public erpcombobox _mmakehourcheck1 = null;
    public erpcombobox _mmakehourcheck2 = null;
    public erpgrid _mpsjt = null;
    public String[] _mgridary = null;
    public String[] _m_arylimit = null;
    public erppublic _erppublic = null;

    // Builds the make-hour panel on first use, then shows it and reports the back key to the caller.
    public static class ResumableSub_ShowMakeHour extends BA.ResumableSub {
        public ResumableSub_ShowMakeHour(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _w = 0;
        int _t = 0;
        int _l = 0;
        float _z = 0f;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
        anywheresoftware.b4a.objects.ScrollViewWrapper _tagsv = null;
        flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
        String _a = "";
        String[] _e = null;
        int _w1 = 0;
        int _w2 = 0;
        anywheresoftware.b4a.objects.LabelWrapper _lab = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this,null);
                            return;

                        case 0:
                            this.state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _w = 0;
                            _t = 0;
                            _l = 0;
                            _z = 0f;
                            if (true) break;

                        case 1:
                            this.state = 20;
                            // From here on any exception jumps to state 19, which logs it and
                            // falls through to state 20. The caller therefore gets True even when
                            // building or showing failed.
                            this.catchState = 19;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 19;
                            _run._initialize(ba);

                        case 4:
                            this.state = 17;
                            // The widgets are held in fields, so the panel is built only once.
                            // Later calls reuse it.
                            if (parent._mmakehour.IsInitialized()==parent.__c.False) {
                                this.state = 6;
                                if (true) break; }
                            else {
                                this.state = 16;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            parent._mmakehour.Initialize(ba,"");
                            _db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
                            // This gives an opaque white background with 5 dip rounded corners.
                            _db.Initialize(parent.__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehour.setBackground(_db.getObject());
                            _tagsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
                            _tagsv.Initialize(ba,(int) (0));
                            parent._mmakehour.AddView((android.view.View)(_tagsv.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
                            _gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
                            // Gesture events from the panel are raised under the "MakeHour" prefix
                            // on this class.
                            _gd.SetOnGestureListener(ba,(android.view.View)(parent._mmakehour.getObject()),"MakeHour");
                            _a = "";
                            _e = new String[(int) (0)];
                            Arrays.fill(_e,"");
                            // The saved value is read from the internal files directory. A tab
                            // separated line fills the two check boxes, first field to
                            // _mmakehourcheck1 and second to _mmakehourcheck2.
                            _a = parent._erppublic._readini(ba,"MPSG11HOUR","",parent.__c.File.getDirInternal(),parent._erppublic._appset /*String*/ );

                        case 7:
                            this.state = 10;
                            if (_a.length()>0) {
                                this.state = 9;
                            }if (true) break;

                        case 9:
                            this.state = 10;
                            // saved settings are tab separated
                            _e = parent.__c.Regex.Split(parent.__c.TAB,_a);
                            if (true) break;

                        case 10:
                            this.state = 11;
                            // _e[0] and _e[1] are read below, so this must leave at least two
                            // entries. When the ini value is empty, _e still has zero entries at
                            // this point.
                            _e = parent._erppublic._redimstring(ba,_e,(int) (2));
                            _t = parent.__c.DipToCurrent((int) (5));
                            // The three columns take 20%, 45% and 35% of the width. For example,
                            // 1000 px gives 200, 450 and 350 px, with each control 5 dip to the
                            // right of the one before.
                            _w = (int) (parent._mwidth*0.2);
                            _w1 = (int) (0);
                            _w1 = (int) (parent._mwidth*0.45);
                            _w2 = (int) (0);
                            _w2 = (int) (parent._mwidth*0.35);
                            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
                            _lab.Initialize(ba,"");
                            _lab.setText(BA.ObjectToCharSequence("生产日期"));
                            _lab.setTextColor(parent.__c.Colors.Black);
                            _tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w,parent.__c.DipToCurrent((int) (40)));
                            // The size is fitted once, to the first caption, and reused for both
                            // labels and all combos so the rows match.
                            _z = (float) (parent._erppublic._getmaxfontsize(ba,_w,parent.__c.DipToCurrent((int) (23)),_lab.getText(),(float) (14),(int) (0),(byte) (0),(float) (20)));
                            _lab.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.RIGHT,parent.__c.Gravity.CENTER_VERTICAL));
                            _lab.setTextSize(_z);
                            parent._jt004._initialize(ba,parent,"",parent.__c.True,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._jt004._getbase().getObject()),(int) (_w+parent.__c.DipToCurrent((int) (5))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (40)));
                            parent._jt004._setstyle((byte) (5));
                            parent._jt004._settextsize(_z);
                            // The production date is shown and entered as year-month-day.
                            parent._jt004._setformat("yyyy-MM-dd");
                            parent._jt004._show();
                            parent._mmakehourcheck1._initialize(ba,parent,"",parent.__c.False,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourcheck1._getbase().getObject()),(int) (_w+_w1+parent.__c.DipToCurrent((int) (10))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w2,parent.__c.DipToCurrent((int) (40)));
                            parent._mmakehourcheck1._setstyle((byte) (6));
                            parent._mmakehourcheck1._settextsize(_z);
                            parent._mmakehourcheck1._setcaption("抓非0数");
                            parent._mmakehourcheck1._settext(_e[(int) (0)]);
                            parent._mmakehourcheck1._show();
                            // Rows step by 45 dip for 40 dip high controls, leaving a 5 dip gap.
                            _t = (int) (_t+parent.__c.DipToCurrent((int) (45)));
                            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
                            _lab.Initialize(ba,"");
                            _lab.setText(BA.ObjectToCharSequence("出勤班别"));
                            _lab.setTextColor(parent.__c.Colors.Black);
                            _lab.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.RIGHT,parent.__c.Gravity.CENTER_VERTICAL));
                            _lab.setTextSize(_z);
                            _tagsv.getPanel().AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w,parent.__c.DipToCurrent((int) (40)));
                            parent._jt005._initialize(ba,parent,"JT005",parent.__c.True,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._jt005._getbase().getObject()),(int) (_w+parent.__c.DipToCurrent((int) (5))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (40)));
                            parent._jt005._setstyle((byte) (2));
                            parent._jt005._settextsize(_z);
                            parent._jt005._setopen("0:AMSG01:AMSUA");
                            parent._jt005._show();
                            parent._mmakehourcheck2._initialize(ba,parent,"",parent.__c.False,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourcheck2._getbase().getObject()),(int) (_w+_w1+parent.__c.DipToCurrent((int) (10))),(int) (_t+parent.__c.DipToCurrent((int) (5))),_w2,parent.__c.DipToCurrent((int) (40)));
                            parent._mmakehourcheck2._setstyle((byte) (6));
                            parent._mmakehourcheck2._settextsize(_z);
                            parent._mmakehourcheck2._setcaption("按机台抓");
                            parent._mmakehourcheck2._settext(_e[(int) (1)]);
                            parent._mmakehourcheck2._show();
                            _t = (int) (_t+parent.__c.DipToCurrent((int) (45)));
                            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
                            _img.Initialize(ba,"mMakeHourClose");
                            _img.setGravity(parent.__c.Gravity.FILL);
                            _img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"image_close").getObject()));
                            _tagsv.getPanel().AddView((android.view.View)(_img.getObject()),(int) (parent._mwidth-parent.__c.DipToCurrent((int) (40))),(int) (0),parent.__c.DipToCurrent((int) (40)),parent.__c.DipToCurrent((int) (40)));
                            // six buttons share one row
                            _w1 = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (35)))/(double)6);
                            // A 5 dip left margin plus five 5 dip gaps uses 30 dip, leaving 5 dip
                            // at the right. For example, a width of 1000 px at density 1 gives
                            // (1000 - 35) / 6 = 160 px per button.
                            _l = parent.__c.DipToCurrent((int) (5));
                            parent._mmakehouropen.Initialize(ba,"mMakeHourOpen");
                            parent._mmakehouropen.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehouropen.setText(BA.ObjectToCharSequence("打开"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehouropen.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehournew.Initialize(ba,"mMakeHourNew");
                            parent._mmakehournew.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehournew.setText(BA.ObjectToCharSequence("新建"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehournew.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            if (true) break;

                        case 11:
                            this.state = 14;
                            // The third character of _m_arylimit[0] gates the New button, and any
                            // value other than "Y" disables it. The string needs at least three
                            // characters, or substring throws and the build ends in state 19.
                            if ((parent._m_arylimit[(int) (0)].substring((int) (2),(int) (3)).equals("Y")==parent.__c.False)) {
                                this.state = 13;
                            }if (true) break;

                        case 13:
                            this.state = 14;
                            parent._mmakehournew.setEnabled(parent.__c.False);
                            if (true) break;

                        case 14:
                            this.state = 17;
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehouredit.Initialize(ba,"mMakeHourEdit");
                            parent._mmakehouredit.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehouredit.setText(BA.ObjectToCharSequence("修改"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehouredit.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            // Only Open and Cancel are enabled from the start. New depends on the
                            // limit flag above, and Edit, Save and Get start disabled.
                            parent._mmakehouredit.setEnabled(parent.__c.False);
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehoursave.Initialize(ba,"mMakeHourSave");
                            parent._mmakehoursave.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehoursave.setText(BA.ObjectToCharSequence("保存"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehoursave.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            parent._mmakehoursave.setEnabled(parent.__c.False);
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehourcancel.Initialize(ba,"mMakeHourCancel");
                            parent._mmakehourcancel.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehourcancel.setText(BA.ObjectToCharSequence("取消"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourcancel.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            _l = (int) (_l+_w1+parent.__c.DipToCurrent((int) (5)));
                            parent._mmakehourget.Initialize(ba,"mMakeHourGet");
                            parent._mmakehourget.setTextSize((float) (parent._erppublic._fontzoom /*float*/ *14));
                            parent._mmakehourget.setText(BA.ObjectToCharSequence("抓取"));
                            _tagsv.getPanel().AddView((android.view.View)(parent._mmakehourget.getObject()),_l,(int) (_t+parent.__c.DipToCurrent((int) (5))),_w1,parent.__c.DipToCurrent((int) (50)));
                            parent._mmakehourget.setEnabled(parent.__c.False);
                            _t = (int) (_t+parent.__c.DipToCurrent((int) (60)));
                            parent._mpsjt._initialize(ba,parent,"MPSJT",parent.__c.True,_tagsv.getObject());
                            _tagsv.getPanel().AddView((android.view.View)(parent._mpsjt._getbase().getObject()),(int) (0),_t,parent._mwidth,parent._mheight);
                            parent._mpsjt._setloadmoldtype((byte) (10));
                            // Redraw is off only while readgrid loads the layout. Keep the off/on
                            // pair around that call.
                            parent._mpsjt._setredraw(parent.__c.False);
                            parent._mpsjt._setshowno(anywheresoftware.b4a.keywords.Common.True);
                            // This reads _mgridary indices 1 to 18 and 22, so the array needs at
                            // least 23 entries.
                            parent._mpsjt._readgrid("MPSG11","MPSJT",parent._mgridary[(int) (1)],parent._mgridary[(int) (2)],parent._mgridary[(int) (3)],parent._mgridary[(int) (4)],parent._mgridary[(int) (5)],parent._mgridary[(int) (6)],parent._mgridary[(int) (7)],parent._mgridary[(int) (8)],parent._mgridary[(int) (9)],parent._mgridary[(int) (10)],parent._mgridary[(int) (11)],parent._mgridary[(int) (12)],parent._mgridary[(int) (13)],parent._mgridary[(int) (14)],parent._mgridary[(int) (15)],parent._mgridary[(int) (16)],parent._mgridary[(int) (17)],parent._mgridary[(int) (18)],parent._mgridary[(int) (22)]);
                            parent._mpsjt._setredraw(parent.__c.True);
                            // _t now marks the bottom of the grid.
                            _t = (int) (_t+parent._mheight);
                            _tagsv.getPanel().setWidth(parent._mwidth);
                            // The scroll content ends 10 dip below the grid. The grid is a full
                            // _mheight tall below the header rows, so the content is taller than
                            // the view and scrolls.
                            _tagsv.getPanel().setHeight((int) (_t+parent.__c.DipToCurrent((int) (10))));
                            // The panel is built hidden. Both the build path and the reuse path
                            // meet at state 17, which attaches and shows it.
                            parent._mmakehour.setVisible(parent.__c.False);
                            if (true) break;

                        case 16:
                            this.state = 17;
                            parent._mmakehour.RemoveView();
                            if (true) break;

                        case 17:
                            this.state = 20;
                            parent._mbase.AddView((android.view.View)(parent._mmakehour.getObject()),(int) (0),(int) (0),parent._mwidth,parent._mheight);
                            parent._mmakehour.setVisible(parent.__c.True);
                            // This runs on every show, whether the panel was just built or reused,
                            // so the grid always opens with its text cleared.
                            parent._mpsjt._clearalltext((int) (1));
                            // This tells the caller, through its <eventname>_SetValue sub, to
                            // route the back key to this panel while it is showing.
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(parent.__c.KeyCodes.KEYCODE_BACK));
                            if (true) break;

                        case 19:
                            this.state = 20;
                            // Resetting catchState before logging means an exception thrown while
                            // logging is rethrown by the catch below, instead of looping back into
                            // state 19.
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            if (true) break;

                        case 20:
                            this.state = -1;
                            this.catchState = 0;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                            return;

                        default:
                            break;
                    }
                }
                catch (Exception e0) {
                    // A catchState of 0 means no handler is active, so the exception leaves the
                    // resumable sub.
                    if (catchState == 0)
                        throw e0;
                    else {
                        state = catchState;
                        ba.setLastException(e0);
                    }
                }
            }
        }
    }
}
