package erp80.library;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public boolean _mshowcheckbox = false;
    public boolean[] _mcheckary = null;
    public CompoundButtonWrapper.CheckBoxWrapper _mcheckall = null;
    public Object _mnewdialog = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erpminlistview _mlistview = null;
    public String _thewincaption = "";
    public LabelWrapper _mselectlab = null;
    public String _showmoldno = "";
    public String _showgridname = "";
    public String _showgridjoin = "";
    public String _showgridwhere = "";
    public String _showgridorder = "";
    public String _showgridunion = "";
    public String _showgridasname = "";
    public String _showmoldsysmdb = "";
    public String _theobjname = "";
    public String _theconnstr = "";
    public int _theshowtype = 0;
    public int _showgridrecncount = 0;
    public String _thesqlreturn = "";
    public boolean _thereturnall = false;
    public String _justgridjoin = "";
    public String _justgridwhere = "";
    public long _showlastlocate = 0L;
    public InputDialog.CustomLayoutDialog _detailsdialog = null;
    public String _mselectvalue = "";
    public boolean _firstnowhere = false;
    public erppublic._ftypereturn _mreturvalue = null;
    public erppublic _erppublic = null;

    public static class ResumableSub_OpenShow extends BA.ResumableSub {
        public ResumableSub_OpenShow(erp80.library.erpopengrid parent,String _moldno,String _gridname,
                                     String _sqltopcommand,String _sqllistfiels,String _sqljoin,String _sqlwhere,String _sqlorder,
                                     String _sqlreturn, String _objname, int _showtype, boolean _showcheckbox,
                                     String _title, String _connstr, boolean _inquiresscheme, boolean _allreture,
                                     String _sqlunion, erppublic._ftypereturn _returvalue) {
            this.parent = parent;
            this._moldno = _moldno;
            this._gridname = _gridname;
            this._sqltopcommand = _sqltopcommand;
            this._sqllistfiels = _sqllistfiels;
            this._sqljoin = _sqljoin;
            this._sqlwhere = _sqlwhere;
            this._sqlorder = _sqlorder;
            this._sqlreturn = _sqlreturn;
            this._objname = _objname;
            this._showtype = _showtype;
            this._showcheckbox = _showcheckbox;
            this._title = _title;
            this._connstr = _connstr;
            this._inquiresscheme = _inquiresscheme;
            this._allreture = _allreture;
            this._sqlunion = _sqlunion;
            this._returvalue = _returvalue;
        }
        erp80.library.erpopengrid parent;
        String _moldno;
        String _gridname;
        String _sqltopcommand;
        String _sqllistfiels;
        String _sqljoin;
        String _sqlwhere;
        String _sqlorder;
        String _sqlreturn;
        String _objname;
        int _showtype;
        boolean _showcheckbox;
        String _title;
        String _connstr;
        boolean _inquiresscheme;
        boolean _allreture;
        String _sqlunion;
        erppublic._ftypereturn _returvalue;
        JavaObject _jo = null;
        JavaObject _window = null;
        ColorDrawable _cdr = null;
        PanelWrapper _dialogbackground = null;
        ColorDrawable _cd = null;
        boolean _mnomustgridwhere = false;
        int _result = 0;
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 50;
                        this.catchState = 49;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 49;
                        continue;
                    case 4:
                        state = 13;
                        if (_returvalue==null) {
                            state = 6;
                        }
                        else {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 13;
                        parent._mreturvalue.Initialize();
                        continue;
                    case 8:
                        state = 9;
                        continue;
                    case 9:
                        state = 12;
                        if (!_returvalue.IsInitialized) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        _returvalue.Initialize();
                        continue;
                    case 12:
                        state = 13;
                        parent._mreturvalue = _returvalue;
                        continue;
                    case 13:
                        state = 14;
                        parent._mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(Bitmap) (Common.Null),true);
                        parent._mheight = erppublic._freeeditheight;
                        parent._mwidth = erppublic._freeeditwidth;
                        parent._detailsdialog.SetSize(parent._mwidth,parent._mheight);
                        _jo = new JavaObject();
                        _jo = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._mnewdialog));
                        _window = new JavaObject();
                        _window = (JavaObject) (_jo.RunMethodJO("getWindow",(Object[]) (Common.Null)));
                        _cdr = new ColorDrawable();
                        _cdr.Initialize(Colors.Transparent,Common.DipToCurrent((int) (8)));
                        _window.RunMethod("setBackgroundDrawable",new Object[]{_cdr.getObject()});
                        Common.WaitFor("dialog_ready", ba, this, parent._mnewdialog);
                        state = 51;
                        return;
                    case 14:
                        state = 25;
                        if (_moldno.length()>0) {
                            state = 16;
                        }
                        else {
                            state = 24;
                        }
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 22;
                        if (_moldno.substring((int) (0),(int) (1)).equals("!")) {
                            state = 19;
                        }
                        else {
                            state = 21;
                        }
                        continue;
                    case 19:
                        state = 22;
                        parent._showmoldno = _moldno.substring((int) (1));
                        _mnomustgridwhere = true;
                        continue;
                    case 21:
                        state = 22;
                        parent._showmoldno = _moldno;
                        continue;
                    case 22:
                        state = 25;
                        continue;
                    case 24:
                        state = 25;
                        parent._showmoldno = "";
                        continue;
                    case 25:
                        state = 26;
                        parent._showgridname = _gridname;
                        parent._showgridjoin = _sqljoin;
                        parent._showgridwhere = _sqlwhere;
                        parent._showgridorder = _sqlorder;
                        parent._showgridunion = _sqlunion;
                        parent._theobjname = _objname;
                        parent._thesqlreturn = _sqlreturn;
                        parent._thereturnall = _allreture;
                        parent._theconnstr = _connstr;
                        parent._theshowtype = _showtype;
                        continue;
                    case 26:
                        state = 29;
                        if (Bit.And(_showtype,(int) (32))==32) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        parent._firstnowhere = true;
                        continue;
                    case 29:
                        state = 32;
                        if (Bit.And(_showtype,(int) (16))==16) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 35;
                        if (Bit.And(_showtype,(int) (8))==8) {
                            state = 34;
                        }
                        continue;
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 38;
                        if (Bit.And(_showtype,(int) (4))==4) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 38;
                        continue;
                    case 38:
                        state = 41;
                        if (Bit.And(_showtype,(int) (2))==2) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 41;
                        continue;
                    case 41:
                        state = 42;
                        _showtype = Bit.And(_showtype,(int) (1));
                        parent._mshowcheckbox = _showcheckbox;
                        parent._initpopup();
                        Common.WaitFor("complete", ba, this, parent._subparatoary(_sqltopcommand,_sqllistfiels,_inquiresscheme,_mnomustgridwhere));
                        state = 52;
                        return;
                    case 42:
                        state = 47;
                        if (_result==-1) {
                            state = 44;
                        }
                        else {
                            state = 46;
                        }
                        continue;
                    case 44:
                        state = 47;
                        Common.ReturnFromResumableSub(this,parent._mselectvalue);
                        return;
                    case 46:
                        state = 47;
                        Common.ReturnFromResumableSub(this,"");
                        return;
                    case 47:
                        state = 50;
                        continue;
                    case 49:
                        state = 50;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        Common.ReturnFromResumableSub(this,"");
                        return;
                    case 50:
                        state = -1;
                        this.catchState = 0;
                        continue;
                    case 51:
                        state = 14;
                        _dialogbackground = (PanelWrapper) result[0];
                        parent._mwidth = _dialogbackground.getWidth();
                        parent._mheight = _dialogbackground.getHeight();
                        _cd = new ColorDrawable();
                        _cd.Initialize(Colors.White,Common.DipToCurrent((int) (8)));
                        _dialogbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
                        parent._mbase.Initialize(ba,"");
                        parent._mbase.setWidth(parent._mwidth);
                        parent._mbase.setHeight(parent._mheight);
                        parent._mbase.setVisible(true);
                        _mnomustgridwhere = false;
                        parent._thewincaption = _title;
                        continue;
                    case 52:
                        state = 42;
                        _result = (Integer) result[0];
                        parent._repaint(true);
                        _dialogbackground.AddView((android.view.View)(parent._mbase.getObject()),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
                        Common.WaitFor("dialog_result", ba, this, parent._mnewdialog);
                        state = 53;
                        return;
                    case 53:
                        state = 42;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
        }
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        public ResumableSub_Repaint(erp80.library.erpopengrid parent,boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }
        erp80.library.erpopengrid parent;
        boolean _firsttime;
        erprun _run = null;
        String _result = "";
        boolean _resuboolean = false;
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 22;
                        this.catchState = 21;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 21;
                        continue;
                    case 4:
                        state = 16;
                        if (!_firsttime) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _run = new erprun();
                        _run._initialize(ba);
                        continue;
                    case 7:
                        state = 12;
                        if (parent._justgridwhere.length()>0) {
                            state = 9;
                        }
                        else {
                            state = 11;
                        }
                        continue;
                    case 9:
                        state = 12;
                        Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb,(byte) 1,"SELECT COUNT(-1) FROM "+parent._showgridname+" "+parent._showgridasname+" WITH(NOLOCK) "+parent._justgridjoin+parent._justgridwhere,""));
                        state = 23;
                        return;
                    case 11:
                        state = 12;
                        Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb,(byte) 1,"SELECT COUNT(-1) FROM "+parent._showgridname,""));
                        state = 24;
                        return;
                    case 12:
                        state = 15;
                        if (_result.length()>0) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        parent._showgridrecncount = (int) Double.parseDouble(erppublic._val(ba,_result));
                        continue;
                    case 15:
                        state = 16;
                        parent._showlastlocate = 0L;
                        continue;
                    case 16:
                        state = 19;
                        if (parent._mshowcheckbox) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        parent._mcheckary = new boolean[parent._showgridrecncount];
                        parent._mcheckall.setChecked(false);
                        parent._mselectlab.setTag((Object)(0));
                        parent._mselectlab.setText(BA.ObjectToCharSequence("已选"+BA.NumberToString(0)+"条"));
                        continue;
                    case 19:
                        state = 22;
                        parent._mlistview._clear();
                        parent._mlistview._setgridrecncount(parent._showgridrecncount);
                        Common.WaitFor("complete", ba, this, parent._mloaddate(erppublic._pagelistcount,false));
                        state = 25;
                        return;
                    case 21:
                        state = 22;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 22:
                        state = -1;
                        this.catchState = 0;
                        continue;
                    case 23:
                        state = 12;
                        _result = (String) result[0];
                        continue;
                    case 24:
                        state = 12;
                        _result = (String) result[0];
                        continue;
                    case 25:
                        state = 22;
                        _resuboolean = (Boolean) result[0];
                        parent._mlistview._setwaitrefresh((int) (-1));
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
        }
    public static class ResumableSub_ShowAbout extends BA.ResumableSub {
        public ResumableSub_ShowAbout(erp80.library.erpopengrid parent) {
            this.parent = parent;
        }
        erp80.library.erpopengrid parent;
        String _value = "";
        erprun _run = null;
        String _resustr = "";
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 14;
                        this.catchState = 13;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 13;
                        _value = BA.ObjectToString(parent._mlistview._getitemvalue(parent._mlistview._getselecteditem()));
                        continue;
                    case 4:
                        state = 11;
                        if (_value.length()>0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _run = new erprun();
                        _run._initialize(ba);
                        Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ShowAbout","\t"+_value+"\t"+parent._showgridname));
                        state = 15;
                        return;
                    case 7:
                        state = 10;
                        if (_resustr.length()>0) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_resustr),BA.ObjectToCharSequence("关于信息"),ba);
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 14:
                        state = -1;
                        this.catchState = 0;
                        continue;
                    case 15:
                        state = 7;
                        _resustr = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
        }
    public static class ResumableSub_ShowFilter extends BA.ResumableSub {
        public ResumableSub_ShowFilter(erp80.library.erpopengrid parent) {
            this.parent = parent;
        }
        erp80.library.erpopengrid parent;
        int limit100;
        int limit150;
        int limit45;
        int step100;
        int step150;
        int step45;
        int _t = 0;
        int _t2 = 0;
        int _h = 0;
        int _l = 0;
        int _w1 = 0;
        int _w2 = 0;
        int _w3 = 0;
        int _z = 0;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        PanelWrapper _p = null;
        String[] _c = null;
        String[] _ml005 = null;
        String _a = "";
        String _b = "";
        Map _temprs = null;
        List _listrs = null;
        int _i = 0;
        ButtonWrapper _but = null;
        ColorDrawable _bd = null;
        LabelWrapper _lab = null;
        ColorDrawable _bd2 = null;
        String _mtag = "";
        CompoundButtonWrapper.CheckBoxWrapper _chk = null;
        erpcombobox _spi1 = null;
        erpcombobox _spi2 = null;
        erpcombobox _cob = null;
        CanvasWrapper _can = null;
        Reflection _reflector = null;
    }
}
