/*
 * Fills an icon menu with one entry per grid column, giving each column's title, width and whether
 * it is shown, then refreshes the menu. subloadfiles starts a resumable state machine that first
 * reads the grid's column names, titles, widths and attributes from the enclosing object. It then
 * asks erprun for a per-user saved layout, and falls back to a shared layout when fewer than two
 * rows come back. Every path turns its columns into tab-separated records, and a final loop
 * converts each record into a menu item. Each database wait suspends the machine and later resumes
 * it with the row list in result[0]. Exceptions raised after setup are logged rather than
 * propagated.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import erp80.library.erpiconmenu;
import erp80.library.erprun;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * This returns as soon as the first database wait is reached, and the menu is filled only when
     * that call completes, so callers cannot assume the menu is ready on return.
     */
    public void  _subloadfiles(erpiconmenu _iconmenu1) throws Exception{
    ResumableSub_subLoadFiles __ref = new ResumableSub_subLoadFiles(this,_iconmenu1);
    __ref.resume(ba, null);
    }
    /**
     * Every counter, bound and intermediate value is a field because resume exits at each WaitFor
     * and is re-entered later through the switch on state.
     */
    public static class ResumableSub_subLoadFiles extends BA.ResumableSub {
		public ResumableSub_subLoadFiles(com.pelrador.mps.erpgrid2 parent,erpiconmenu _iconmenu1) {
			this.parent = parent;
			this._iconmenu1 = _iconmenu1;
		}
		/**
		 * Each limit and step pair holds a For loop's bound and increment, fixed when the loop is
		 * entered and compared in that loop's check state.
		 */
		int limit101;
		int limit105;
		int limit116;
		int limit26;
		int limit76;
		int limit82;
		int limit86;
		int step101;
		int step105;
		int step116;
		int step26;
		int step76;
		int step82;
		int step86;
		com.pelrador.mps.erpgrid2 parent;
		erpiconmenu _iconmenu1;
		erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		int _j = 0;
		int _y = 0;
		int _w = 0;
		double _s = 0;
		String _a = "";
		String _b = "";
		/**
		 * Records have the form field name, title, width, attribute, type, length, joined by tabs,
		 * and every path builds this same layout so the final loop can split them uniformly.
		 */
		anywheresoftware.b4a.objects.collections.List _mlist = null;
		int _defaarycount = 0;
		String[] _defaary = null;
		String[] _c = null;
		int _z = 0;
		/**
		 * Holds six slots per grid column starting at index 1, in the order title, width, field
		 * name, attribute, type, length; slot 0 is never filled.
		 */
		String[] _fieldswidthary = null;
		int _i = 0;
		/**
		 * Row 0 is never read and data rows start at index 1; each row is a map keyed by column
		 * position written as a string.
		 */
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		int _x = 0;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
				return;
			case 0:
state = 1;
this._run = new erprun();
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_j = (int) (0);
_y = (int) (0);
_w = 0;
_s = 0;
_a = "";
_b = "";
_mlist = new anywheresoftware.b4a.objects.collections.List();
if (true) break;

case 1:
state = 105;
// From here on, catchState 104 sends any exception to the logging state instead of letting it
// leave resume.
this.catchState = 104;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 104;
_defaarycount = (int) (6);
// default columns: name at odd index, tab-separated column definition after it
_defaary = new String[]{"","CompanyNo","CompanyNo,公司编号,0,S,H,20".replace(",", "\t"),"GroupNo","GroupNo,群编号,0,S,H,20".replace(",", "\t"),"Creator","Creator,创建人,0,S,H,20".replace(",", "\t"),"CreateDate","CreateDate,创建日期,0,S,E,17".replace(",", "\t"),"Modifier","Modifier,修改人,0,S,H,20".replace(",", "\t"),"EditDate","EditDate,修改日期,0,S,E,17".replace(",", "\t")};
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_z = (int) (0);
// _c[0] is never used below, and column index z starts at 1 so the same z also reads the parent's
// per-column arrays.
_c = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),parent._m_gridfieldname);
// For example, four split pieces give three columns, y = 18, a 19-slot array, and groups starting
// at 1, 7 and 13.
_y = (int) ((_c.length-1)*6);
_fieldswidthary = new String[(int) (_y+1)];
java.util.Arrays.fill(_fieldswidthary,"");
if (true) break;

case 4:
state = 7;
step26 = 6;
limit26 = _y;
_i = (int) (1) ;
this.state = 106;
if (true) break;

case 106:
state = 7;
if ((step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26)) this.state = 6;
if (true) break;

case 107:
state = 106;
_i = ((int)(0 + _i + step26)) ;
if (true) break;

case 6:
state = 107;
// six entries per column: title, width, field name, attribute, type, length
_z = (int) (_z+1);
// z counts columns from 1 while i advances by six, so column k's group starts at slot 6k - 5.
_fieldswidthary[_i] = parent._text((int) (0),_z);
_fieldswidthary[(int) (_i+1)] = BA.NumberToString(parent._m_colwidth[_z]);
_fieldswidthary[(int) (_i+2)] = _c[_z];
_fieldswidthary[(int) (_i+3)] = parent._m_gridfieldattribary[_z];
_fieldswidthary[(int) (_i+4)] = parent._m_gridfieldtypeary[_z];
_fieldswidthary[(int) (_i+5)] = parent._m_gridfieldlenary[_z];
 if (true) break;

case 7:
state = 8;
_run._initialize(ba);
_sb.Initialize();
// The values are appended in the order of placeholders @0, @1 and @2 in the queries below: grid
// name, user number, then the constant H.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_gridname);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("H");
if (true) break;

case 8:
state = 25;
// A non-empty mold number adds the value for @3 and selects the query variants that filter on it;
// loadmoldtype above 9 reads SYSTM, and otherwise SYSTH joined to SYSTC.
if (parent._m_moldno.length()>0) { 
this.state = 10;
}else {
this.state = 18;
}if (true) break;

case 10:
state = 11;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_moldno);
if (true) break;

case 11:
state = 16;
if (parent._m_loadmoldtype>9) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
state = 16;
// WaitFor suspends the sub here, and the next resume enters state 108 with the row list in
// result[0].
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TM004,TM"+parent._erppublic._languagegrid+"03,TM013,TM018,TM004,TM005 FROM SYSTM WHERE TM001=@0 AND TM030=@1 AND TM013<>@2 AND TM002=@3 ORDER BY TM017",_sb.ToString()));
this.state = 108;
return;

case 108:
state = 16;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 15:
state = 16;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TH002,TH"+parent._erppublic._languagegrid+"03,TH012,TH017,TH004,TH005 FROM SYSTH LEFT JOIN SYSTC ON TC001=TH001 AND TC002=TH002 AND TC008=TH008 WHERE TH001=@0 AND TH015=@1 AND TH012<>@2 AND TH008=@3 ORDER BY TH014",_sb.ToString()));
this.state = 109;
return;

case 109:
state = 16;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 16:
state = 25;
 if (true) break;

case 18:
state = 19;
if (true) break;

case 19:
state = 24;
if (parent._m_loadmoldtype>9) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
state = 24;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TM004,TM"+parent._erppublic._languagegrid+"03,TM013,TM018,TM004,TM005 FROM SYSTM WHERE TM001=@0 AND TM030=@1 AND TM013<>@2 ORDER BY TM017",_sb.ToString()));
this.state = 110;
return;

case 110:
state = 24;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 23:
state = 24;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TH002,TH"+parent._erppublic._languagegrid+"03,TH012,TH017,TH004,TH005 FROM SYSTH LEFT JOIN SYSTC ON TC001=TH001 AND TC002=TH002 AND TC008=TH008 WHERE TH001=@0 AND TH015=@1 AND TH012<>@2 ORDER BY TH014",_sb.ToString()));
this.state = 111;
return;

case 111:
state = 24;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 24:
state = 25;
if (true) break;

case 25:
state = 46;
// no user layout found: fall back to the shared layout
if (_listrs.getSize()<2) { 
this.state = 27;
}if (true) break;

case 27:
state = 28;
// Re-initializing clears the builder, so the shared query receives the grid name and H without the
// user number, plus the mold number when set, and its placeholders shift down by one.
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_gridname);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("H");
if (true) break;

case 28:
state = 45;
if (parent._m_moldno.length()>0) { 
this.state = 30;
}else {
this.state = 38;
}if (true) break;

case 30:
state = 31;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_moldno);
if (true) break;

case 31:
state = 36;
if (parent._m_loadmoldtype>9) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
state = 36;
// The shared queries return a seventh column, the sort field, which the record builder never
// reads.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TU004,TU"+parent._erppublic._languagegrid+"03,TU013,TU018,TU005,TU006,TU017 FROM SYSTU WHERE TU001=@0 AND TU013<>@1 AND TU002=@2 ORDER BY TU017",_sb.ToString()));
this.state = 112;
return;

case 112:
state = 36;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 35:
state = 36;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TC002,TC"+parent._erppublic._languagegrid+"03,TC012,TC017,TC004,TC005,TC014 FROM SYSTC WHERE TC001=@0 AND TC012<>@1 AND TC008=@2 ORDER BY TC014",_sb.ToString()));
this.state = 113;
return;

case 113:
state = 36;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 36:
state = 45;
if (true) break;

case 38:
state = 39;
if (true) break;

case 39:
state = 44;
if (parent._m_loadmoldtype>9) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
state = 44;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TU004,TU"+parent._erppublic._languagegrid+"03,TU013,TU018,TU005,TU006,TU017 FROM SYSTU WHERE TU001=@0 AND TU013<>@1 ORDER BY TU017",_sb.ToString()));
this.state = 114;
return;

case 114:
state = 44;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 43:
state = 44;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT DISTINCT TC002,TC"+parent._erppublic._languagegrid+"03,TC012,TC017,TC004,TC005,TC014 FROM SYSTC WHERE TC001=@0 AND TC012<>@1 ORDER BY TC014",_sb.ToString()));
this.state = 115;
return;

case 115:
state = 44;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 44:
state = 45;
if (true) break;

case 45:
state = 46;
 if (true) break;

case 46:
state = 47;
// j is the index of the last data row, so a list holding only row 0 gives j = 0 and the
// grid-column path is taken.
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 47:
state = 93;
// An empty grid name also forces the grid-column path, even when rows were returned.
if (_j>=1 && (parent._m_gridname.length()!=0)) { 
this.state = 55;
}else {
this.state = 49;
}if (true) break;

case 49:
state = 50;
// no stored layout: build the menu from the grid's own columns
_mlist.Initialize();
step76 = 6;
limit76 = _y;
_x = (int) (1) ;
this.state = 116;
if (true) break;

case 116:
state = 53;
if ((step76 > 0 && _x <= limit76) || (step76 < 0 && _x >= limit76)) this.state = 52;
if (true) break;

case 117:
state = 116;
_x = ((int)(0 + _x + step76)) ;
if (true) break;

case 52:
state = 117;
_mlist.Add(_fieldswidthary[(int) (_x+2)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[_x]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+1)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+3)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+4)]+BA.ObjectToString(parent.__c.Chr((int) (9)))+_fieldswidthary[(int) (_x+5)]);
 if (true) break;

case 53:
state = 93;
if (true) break;

case 55:
state = 56;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mlist.Initialize();
step82 = 1;
limit82 = _j;
_i = (int) (1) ;
this.state = 118;
if (true) break;

case 118:
state = 74;
if ((step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82)) this.state = 58;
if (true) break;

case 119:
state = 118;
_i = ((int)(0 + _i + step82)) ;
if (true) break;

case 58:
state = 119;
// Keys follow the SELECT order: 0 is the field name, 1 the title, 3 the stored width, and 2, 4 and
// 5 fill the attribute, type and length positions of the record.
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i)));
_a = "";
_a = BA.ObjectToString(_temprs.Get((Object)(BA.ObjectToString(1))));
step86 = 6;
limit86 = _y;
_x = (int) (1) ;
this.state = 120;
if (true) break;

case 120:
state = 66;
if ((step86 > 0 && _x <= limit86) || (step86 < 0 && _x >= limit86)) this.state = 61;
if (true) break;

case 121:
state = 120;
_x = ((int)(0 + _x + step86)) ;
if (true) break;

case 61:
state = 62;
if (true) break;

case 62:
state = 65;
// A stored row is tied to a grid column by title text, not by field name, so a field whose title
// differs takes the stored width instead.
if ((_fieldswidthary[_x]).equals(_a)) { 
this.state = 64;
}if (true) break;

case 64:
state = 65;
// take the width of the matching grid column and leave the search
_w = (int) (Double.parseDouble(_fieldswidthary[(int) (_x+1)]));
this.state = 66;
if (true) break;

case 65:
state = 121;
 if (true) break;

case 66:
state = 69;
// column not in the grid: use the stored width converted from twips
if (_x>_y) { 
this.state = 68;
}if (true) break;

case 68:
state = 69;
// The division is done in double and the cast truncates: a stored 1500 with _twipstodip at 15
// gives 100, and 1510 also gives 100.
_w = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(BA.ObjectToString(3))))))/(double)parent._erppublic._twipstodip);
 if (true) break;

case 69:
state = 70;
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 70:
state = 73;
// Rows whose field name is empty are left out of the menu entirely.
if (_b.length()>0) { 
this.state = 72;
}if (true) break;

case 72:
state = 73;
_mlist.Add(_b+BA.ObjectToString(parent.__c.Chr((int) (9)))+_a+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.NumberToString(_w)+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)(BA.ObjectToString(2))))+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)(BA.ObjectToString(4))))+BA.ObjectToString(parent.__c.Chr((int) (9)))+BA.ObjectToString(_temprs.Get((Object)(BA.ObjectToString(5)))));
 if (true) break;

case 73:
state = 119;
 if (true) break;

case 74:
state = 92;
// The default audit columns are appended only on the stored-layout path and only when loadmoldtype
// is below 11.
if (parent._m_loadmoldtype<11) { 
this.state = 76;
}if (true) break;

case 76:
state = 77;
if (true) break;

case 77:
state = 91;
// append each default column that is not in the list yet
step101 = 2;
limit101 = (int) (_defaarycount*2);
_i = (int) (1) ;
this.state = 122;
if (true) break;

case 122:
state = 91;
if ((step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101)) this.state = 79;
if (true) break;

case 123:
state = 122;
_i = ((int)(0 + _i + step101)) ;
if (true) break;

case 79:
state = 80;
// The trailing tab makes the prefix test compare the whole first field, so CompanyNo does not
// match a field such as CompanyNoX.
_a = _defaary[_i]+BA.ObjectToString(parent.__c.Chr((int) (9)));
_x = _a.length();
// _j, _w and _x are reused as scratch variables here; their earlier values are no longer read.
_j = (int) (_mlist.getSize()-1);
if (true) break;

case 80:
state = 87;
step105 = 1;
limit105 = _j;
_w = (int) (0) ;
this.state = 124;
if (true) break;

case 124:
state = 87;
if ((step105 > 0 && _w <= limit105) || (step105 < 0 && _w >= limit105)) this.state = 82;
if (true) break;

case 125:
state = 124;
_w = ((int)(0 + _w + step105)) ;
if (true) break;

case 82:
state = 83;
if (true) break;

case 83:
state = 86;
if ((parent._erppublic._left(ba,BA.ObjectToString(_mlist.Get(_w)),_x)).equals(_a)) { 
this.state = 85;
}if (true) break;

case 85:
state = 86;
this.state = 87;
if (true) break;

case 86:
state = 125;
 if (true) break;

case 87:
state = 90;
// w passes j only when no record matched; the default definition is then appended, and its width
// of 0 makes it appear as hidden.
if (_w>_j) { 
this.state = 89;
}if (true) break;

case 89:
state = 90;
_mlist.Add((Object)(_defaary[(int) (_i+1)]));
 if (true) break;

case 90:
state = 123;
 if (true) break;

case 91:
state = 92;
 if (true) break;

case 92:
state = 93;
if (true) break;

case 93:
state = 102;
step116 = 1;
limit116 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
this.state = 126;
if (true) break;

case 126:
state = 102;
if ((step116 > 0 && _i <= limit116) || (step116 < 0 && _i >= limit116)) this.state = 95;
if (true) break;

case 127:
state = 126;
_i = ((int)(0 + _i + step116)) ;
if (true) break;

case 95:
state = 96;
// Appending a tab and a space stops the split from dropping a blank trailing length field, so
// indexes 0 to 5 exist for every six-field record.
_c = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),BA.ObjectToString(_mlist.Get(_i))+BA.ObjectToString(parent.__c.Chr((int) (9)))+" ");
_s = Double.parseDouble(parent._erppublic._val(ba,_c[(int) (2)]));
 if (true) break;

case 96:
state = 101;
// a width above zero means the column is shown
if (_s>0) { 
this.state = 98;
}else {
this.state = 100;
}if (true) break;

case 98:
state = 101;
_a = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
// Shown columns get the delete icon and their width formatted without decimals as the label, and
// the raw width text is passed as well.
_iconmenu1._additem(_c[(int) (1)],(int) (-1),"sort_icon_delete",_a,_c[(int) (0)],_c[(int) (2)],(byte) (3),(byte) (0),parent.__c.False,parent.__c.True,_c[(int) (3)],_c[(int) (4)],_c[(int) (5)]);
 if (true) break;

case 100:
state = 101;
// Hidden columns get the add icon and a fixed hidden label in place of a width.
_iconmenu1._additem(_c[(int) (1)],(int) (-1),"sort_icon_add","隐藏",_c[(int) (0)],_c[(int) (2)],(byte) (3),(byte) (0),parent.__c.False,parent.__c.True,_c[(int) (3)],_c[(int) (4)],_c[(int) (5)]);
 if (true) break;

case 101:
state = 127;
 if (true) break;

case 102:
state = 105;
// The menu is refreshed once, after all items have been added.
_iconmenu1._refresh((int) (-1));
if (true) break;

case 104:
state = 105;
this.catchState = 0;
// The exception is logged and not rethrown, and state 105 then ends the sub, so the refresh is
// skipped if it had not yet run.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 105:
state = -1;
this.catchState = 0;
if (true) break;
					}
				}
				catch (Exception e) {
					// With catchState 0, as during setup in state 0, the exception propagates to
					// whoever called resume.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
