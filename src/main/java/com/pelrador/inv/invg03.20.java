package com.pelrador.inv;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import erp80.library.erpcombobox;
import erp80.library.erprun;

/**
 * Form logic for the INVG03 screen: the image menu, the form layout loaded from SYSSB, and the
 * program's application type from ADMMP.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public String _mgridjoina = "";
	public String _mopenfields = "";
	public String[] _mopennameary = null;
	public int _mopennamelen = 0;
	public PanelWrapper _svp = null;
	public List _m_objary = null;
	public Map _mobject = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String[] _mapprovedxy = null;
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public erppublic _erppublic = null;
	
	/**
	 * Image menu handler. Item id 0 picks an image for field CB038, id 1 clears it, and any other
	 * id does nothing. Each WaitFor returns here, and the result arrives in result[0].
	 */
	public static class ResumableSub_CmsalMenu_ItemClicked extends BA.ResumableSub {
		public ResumableSub_CmsalMenu_ItemClicked(invg03 parent, MenuItemWrapper _item) {
			this.parent = parent;
			this._item = _item;
		}
		invg03 parent;
		MenuItemWrapper _item;
		String _mfields = "";
		String _a = "";
		String _b = "";
		RuntimePermissions _rp = null;
		boolean _resuboolean = false;
		StringBuilderWrapper _sb = null;
		erppublic._ftypeparameter _result = null;
		erpcombobox _cob = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    _mfields = "";
                    _a = "";
                    _b = "";
                    if (true) break;

                case 1:
                    this.state = 38;
                    // Any exception from here on goes to state 37, where it is logged and the
                    // handler ends quietly. With catchState 0 an exception is rethrown to the
                    // caller.
                    this.catchState = 37;
                    this.state = 3;
                    if (true) break;

                case 3:
                    this.state = 4;
                    this.catchState = 37;
                    if (true) break;

                case 4:
                    this.state = 35;
                    switch (BA.switchObjectToInt(_item.getId(),0,1)) {
                        case 0:
                            this.state = 6;
                            break;
                        case 1:
                            this.state = 28;
                            break;
                    }
                    if (true) break;

                case 6:
                    this.state = 7;
                    _rp = new RuntimePermissions();
                    // Asks the caller's "<eventname>_GetValue" sub for storage permission. The
                    // reply is read back as a Boolean in state 39.
                    Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback,parent._meventname + "_GetValue","Permissions","android.permission.WRITE_EXTERNAL_STORAGE"));
                    this.state = 39;
                    return;
                case 39:
                    this.state = 7;
                    _resuboolean = ((Boolean) result[0]).booleanValue();
                    if (true) break;

                case 7:
                    this.state = 10;
                    // A denied permission ends the handler before any file is requested or the
                    // field is touched.
                    if (_resuboolean == true);
                    else this.state = 9;
                    if (true) break;

                case 9:
                    this.state = 10;
                    return;
                case 10:
                    this.state = 11;
                    _a = BA.ObjectToString(_item.getTitle());
                    if (true) break;

                case 11:
                    this.state = 16;
                    // Both title branches set the same field and file name. The file is named
                    // after the CB001 value, so "A100" gives "A100.jpg".
                    if ((_a).equals(("\u9009\u62e9\u56fe\u5f62"))) { 
                        this.state = 13;
                    }
                    else {
                        this.state = 15;
                    }
                    if (true) break;

                case 13:
                    this.state = 16;
                    _mfields = "CB038";
                    _b = BA.ObjectToString(parent._getobjectvalue("CB001",(byte) (0)))+".jpg";
                    if (true) break;

                case 15:
                    this.state = 16;
                    _mfields = "CB038";
                    _b = BA.ObjectToString(parent._getobjectvalue("CB001",(byte) (0)))+".jpg";
                    if (true) break;

                case 16:
                    this.state = 17;
                    _sb = new StringBuilderWrapper();
                    _sb.Initialize();
                    // Every request field is preceded by a tab: the internal directory, the MIME
                    // filter, the menu title, then the suggested file name.
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(File.getDirInternal());
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("image/*");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_a);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_b);
                    Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback,parent._meventname + "_GetValue","GetFile",_sb.ToString()));
                    this.state = 40;
                    return;
                case 40:
                    this.state = 17;
                    _result = (erppublic._ftypeparameter) result[0];
                    if (true) break;

                case 17:
                    this.state = 26;
                    // An empty Para0 means no file came back, so the field keeps its current
                    // image.
                    if (_result.Para0.length()>0) { 
                        this.state = 19;
                    }
                    if (true) break;

                case 19:
                    this.state = 20;
                    if (true) break;

                case 20:
                    this.state = 25;
                    if ((_mfields).equals("CB038")) { 
                        this.state = 22;
                    }
                    else {
                        this.state = 24;
                    }
                    if (true) break;

                case 22:
                    this.state = 25;
                    // _mobject maps a field name to a child index of _svp. That view's tag holds
                    // the erpcombobox that shows the image.
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    // Para2 is replaced by what _checkimgsize returns for this file with the
                    // 1000000 limit. The bitmap below is then loaded from that directory.
                    _result.Para2 = parent._checkimgsize(_result.Para2,_result.Para3,true,(int) (1000000));
                    if (true) break;

                case 24:
                    this.state = 25;
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    _result.Para2 = parent._checkimgsize(_result.Para2,_result.Para3,true,(int) (1000000));
                    if (true) break;

                case 25:
                    this.state = 26;
                    // _tag4 stores the image directory beside the file name set as text. Both come
                    // from the same result, so they stay in step.
                    _cob._tag4 = _result.Para2;
                    _cob._settext(_result.Para3);
                    _cob._setback(BA.ObjectToString(Common.Null));
                    _cob._setbitmap(Common.LoadBitmap(_result.Para2,_result.Para3));
                    if (true) break;

                case 26:
                    this.state = 35;
                    if (true) break;

                case 28:
                    this.state = 29;
                    _a = BA.ObjectToString(_item.getTitle());
                    if (true) break;

                case 29:
                    this.state = 34;
                    if ((_a).equals(("\u5220\u9664\u56fe\u5f62"))) { 
                        this.state = 31;
                    }
                    else {
                        this.state = 33;
                    }
                    if (true) break;

                case 31:
                    this.state = 34;
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    if (true) break;

                case 33:
                    this.state = 34;
                    _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
                    if (true) break;

                case 34:
                    this.state = 35;
                    _cob._settext("");
                    // Clearing sets empty text and a wrapper around a null bitmap, which removes
                    // the picture.
                    _cob._setbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)));
                    if (true) break;

                case 35:
                    this.state = 38;
                    if (true) break;

                case 37:
                    this.state = 38;
                    this.catchState = 0;
                    parent._erppublic._logerror2(ba,Common.LastException(ba));
                    if (true) break;

                case 38:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
            }
          } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
          }
        }
    }
}

	
	/**
	 * Loads the INVG03 layout from SYSSB and then the grid field list. Returns true when the grid
	 * request completes and false after logging an exception.
	 */
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(invg03 parent) {
			this.parent = parent;
		}
		invg03 parent;
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;

                case 0:
                    this.state = 1;
                    _sb = new StringBuilderWrapper();
                    _run = new erprun();
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    if (true) break;

                case 1:
                    this.state = 10;
                    this.catchState = 9;
                    this.state = 3;
                    if (true) break;

                case 3:
                    this.state = 4;
                    this.catchState = 9;
                    _run._initialize(ba);
                    // _m_objary is emptied before the query, so a failed or empty lookup leaves no
                    // old objects.
                    parent._m_objary.Initialize();
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVG03");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(0));
                    // Column keys "0" to "5" below follow this SELECT order, SB004 to SB017.
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
                    this.state = 11;
                    return;
                case 11:
                    this.state = 4;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    if (true) break;

                case 4:
                    this.state = 7;
                    // Only row index 1 is read. Index 0 is never used as data, so a list of one
                    // entry counts as no layout. In that case the layout fields keep their earlier
                    // values.
                    if (_listrs.getSize()>1) { 
                        this.state = 6;
                    }
                    if (true) break;

                case 6:
                    this.state = 7;
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
                    // The leading space keeps the join text apart from whatever the caller puts
                    // before it.
                    parent._mgridjoina = " " + BA.ObjectToString(_temprs.Get((Object)("0")));
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(parent._m_bootgrid)).Append(".GroupNo,");
                    _sb.Append(BA.ObjectToString(parent._m_bootgrid)).Append(".Creator,");
                    // With _m_bootgrid "G" and SB005 "1", this gives
                    // "G.GroupNo,G.Creator,G.FLag1".
                    _sb.Append(BA.ObjectToString(parent._m_bootgrid)).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                    parent._mopenfields = _sb.ToString();
                    // Two commas are put in front, so names start at index 2. "A,B" splits to
                    // ["","","A","B"], which gives _mopennamelen 3, the highest index.
                    parent._mopennameary = Regex.Split(",",",,"+ BA.ObjectToString(_temprs.Get((Object)("2"))));
                    parent._mopennamelen = parent._mopennameary.length -1;
                    parent._m_objary.Initialize();
                    // SB010 holds one object definition per line, split on Chr(10).
                    parent._m_objary.AddAll(Common.ArrayToList(Regex.Split(BA.ObjectToString(Common.Chr(10)),BA.ObjectToString(_temprs.Get((Object)("3"))))));
                    parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
                    parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
                    if (true) break;

                // The grid request runs whether or not a layout row was found.
                case 7:
                    this.state = 10;
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(parent._erppublic._twipstodip));
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(parent._m_programid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVCD");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(1));
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(parent._m_programid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVCC");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(1));
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(parent._m_programid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("INVCG");
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(BA.NumberToString(1));
                    Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
                    this.state = 12;
                    return;
                case 12:
                    this.state = 10;
                    _resustr = (String) result[0];
                    // The space is added so that a trailing empty field after the last Chr(8) is
                    // kept and the field count stays the same. "a\bb\b" becomes ["a","b"," "].
                    parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr + " ");
                    Common.ReturnFromResumableSub(this,true);
                    return;

                case 9:
                    this.state = 10;
                    this.catchState = 0;
                    parent._erppublic._logerror2(ba,Common.LastException(ba));
                    Common.ReturnFromResumableSub(this,false);
                    return;
                case 10:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
            }
          } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
          }
        }
    }
}

	
	
	/**
	 * Looks up the application type of a program and module from ADMMP, counting only rows where
	 * MP005 is "Y". MP004 goes out through _mpara.ReturnStr, and the return value is MP003
	 * converted with _val. There is no catch here, so a failed query reaches the caller.
	 */
	public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(invg03 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
			this.parent = parent;
			this._mprogramid = _mprogramid;
			this._mmodulename = _mmodulename;
			this._mpara = _mpara;
		}
		invg03 parent;
		String _mprogramid;
		String _mmodulename;
		erppublic._ftypereturn _mpara;
		erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		StringBuilderWrapper _sb = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;

                case 0:
                    this.state = 1;
                    _run = new erprun();
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    _sb = new StringBuilderWrapper();
                    _run._initialize(ba);
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_mprogramid);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append(_mmodulename);
                    _sb.Append(BA.ObjectToString(Common.Chr(9))).Append("Y");
                    // Sorting by MP007 descending means the row read at index 1 is the one with
                    // the highest MP007.
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                    this.state = 7;
                    return;
                case 7:
                    this.state = 1;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    if (true) break;

                case 1:
                    this.state = 6;
                    // Fewer than two entries means no data row. ReturnStr is then cleared and the
                    // shared default _applicatype is returned.
                    if (_listrs.getSize()<2) { 
                        this.state = 3;
                    }
                    else {
                        this.state = 5;
                    }
                    if (true) break;

                case 3:
                    this.state = 6;
                    _mpara.ReturnStr = "";
                    Common.ReturnFromResumableSub(this,parent._erppublic._applicatype);
                    return;
                case 5:
                    this.state = 6;
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
                    _mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
                    Common.ReturnFromResumableSub(this,parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
                    return;
                case 6:
                    this.state = -1;
                    Common.ReturnFromResumableSub(this,null);
                    return;
            }
        }
    }
}

}
