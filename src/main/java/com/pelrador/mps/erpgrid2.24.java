/*
 * Saves a grid's column layout, taken from an icon menu's item list, to database field tables and
 * then applies it to the grid. _subsavefields starts a resumable routine that first reads the
 * field keys already stored for this grid, mold number and user. It then walks the menu items in
 * order and deletes, inserts or updates one field row per item: SYSTM when the parent's load mold
 * type is above 9, SYSTH otherwise. Afterwards it deletes the user's ADMMN rows for the grid and
 * swaps grid columns into the new key order. It then rescales the parent's column widths, repaints
 * and notifies the callback. If a default field was inserted or columns were swapped, it asks the
 * user to reopen the window.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpiconmenu;
import erp80.library.erprun;

/**
 * Holds the save routine; the shown code reads and writes parent grid state such as _m_gridname,
 * _m_moldno, _m_loadmoldtype, _m_zoom, _mdata, _m_gridfieldname, _m_gridfieldwidth, _m_colwidth
 * and _m_colwidth2.
 */
public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Returns to the caller at the first Wait For; the remaining steps run later, each time a
     * database call raises its complete event, so the layout is not yet saved when this call
     * returns.
     */
    public void  _subsavefields(erpiconmenu _iconmenu1) throws Exception{
    ResumableSub_subSaveFields __ref = new ResumableSub_subSaveFields(this,_iconmenu1);
    __ref.resume(ba, null);
    }
    /**
     * All working values are fields rather than locals so they survive between resumes after each
     * Wait For.
     */
    public static class ResumableSub_subSaveFields extends BA.ResumableSub {
        public ResumableSub_subSaveFields(erpgrid2 parent,erpiconmenu _iconmenu1) {
            this.parent = parent;
            this._iconmenu1 = _iconmenu1;
        }
        erpgrid2 parent;
        /**
         * Bound and step of each For loop, kept as fields so a loop can continue after a Wait For
         * inside its body.
         */
        int limit23;
        int limit247;
        int limit250;
        int limit271;
        int limit49;
        int limit52;
        int limit72;
        int limit79;
        int step23;
        int step247;
        int step250;
        int step271;
        int step49;
        int step52;
        int step72;
        int step79;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        double _w = 0;
        String _a = "";
        String[] _c = null;
        /**
         * Stored field keys indexed from 1; a key is blanked once matched so each stored row is
         * claimed by at most one menu item. Later reused for the previous column name order.
         */
        String[] _oldary = null;
        int _oldcount = 0;
        String _thekey = "";
        List _list1 = null;
        erppublic._erpmenuitem _mitem = null;
        erprun _run = null;
        erpiconmenu _iconmenu1;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mtext = "";
        String _msqlstr = "";
        List _listrs = null;
        int _defaarycount = 0;
        String[] _defaary = null;
        String[] _e = null;
        /**
         * Set when a default field row is inserted or grid columns are swapped; when still false
         * after the item loop, the column reordering step runs, and when true at the end the
         * reopen prompt is shown.
         */
        boolean _mchange = false;
        /**
         * Tab-led list of fixed column names followed by every menu item key, compared later with
         * the parent's previous name list.
         */
        StringBuilderWrapper _gridfieldname = null;
        /**
         * Tab-led list of menu item widths divided by zoom, one per menu item, stored back on the
         * parent after the loop.
         */
        StringBuilderWrapper _gridfieldwidth = null;
        String _resustr = "";
        Object _sf = null;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // State machine: each Wait For returns and resumes at the state set just before it.
            while (true) {
try {
                switch (state) {
                    case -1:
    return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_a = "";
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_oldary = new String[(int) (0)];
java.util.Arrays.fill(_oldary,"");
_oldcount = 0;
_thekey = "";
_list1 = new List();
// The menu items, in order, define the new column order and widths.
_list1 = _iconmenu1._getitem();
_mitem = new erppublic._erpmenuitem();
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mtext = "";
_msqlstr = "";
// Breaking out of the switch lets the while loop re-enter it at the state just set.
if (true) break;

case 1:
//try
this.state = 167;
// From here on any exception jumps to state 166, which logs it and ends the routine.
this.catchState = 166;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 166;
_run._initialize(ba);
_sb.Initialize();
// Parameters are passed as one string with a tab before each value, matching placeholders @0, @1,
// @2 in order.
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(parent._m_moldno);
_sb.Append("\t").Append(parent._erppublic._landinguserno);
if (true) break;

case 4:
//if
this.state = 9;
if (parent._m_loadmoldtype>9) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TM004 FROM SYSTM WHERE TM001=@0 AND TM002=@1 AND TM030=@2",_sb.ToString()));
// Returning hands control back; when the complete event fires, resume is called with the rows in
// result[0] and continues at state 168.
this.state = 168;
return;
case 168:
this.state = 9;
_listrs = (List) result[0];
;
 if (true) break;

case 8:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TH002 FROM SYSTH WHERE TH001=@0 AND TH008=@1 AND TH015=@2",_sb.ToString()));
this.state = 169;
return;
case 169:
this.state = 9;
_listrs = (List) result[0];
;
 if (true) break;

case 9:
this.state = 10;
// Row 0 of the result is never read: the loop below covers rows 1 to size-1, so _oldary[0] stays
// empty. With an empty result _oldcount is -1 and no key is read.
_oldcount = _listrs.getSize()-1;
_oldary = new String[_listrs.getSize()];
java.util.Arrays.fill(_oldary,"");
 if (true) break;

case 10:
//for
this.state = 13;
step23 = 1;
limit23 = _oldcount;
_i = (int) (1) ;
this.state = 170;
if (true) break;

case 170:
this.state = 13;
// Shared For test: continue while the counter has not passed the limit in the step's direction.
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 12;
if (true) break;

case 171:
this.state = 170;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 12:
this.state = 171;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
// Each row is a map; the key is read from its column named 0.
_oldary[_i] = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 13:
this.state = 14;
// Six built-in fields stored as pairs: an odd index holds the key and the next even index its
// descriptor key, label, 0, S, H or E, width, with commas turned into tabs so it splits like the
// other lists. Example: _defaary[7] is CreateDate and _defaary[8] splits into six parts whose [5]
// is 17.
_defaarycount = (int) (6);
_defaary = new String[(int) (2*_defaarycount+1)];
java.util.Arrays.fill(_defaary,"");
_defaary[(int) (1)] = "CompanyNo";
_defaary[(int) (2)] = "CompanyNo,公司编号,0,S,H,20".replace(",","\t");
_defaary[(int) (3)] = "GroupNo";
_defaary[(int) (4)] = "GroupNo,群编号,0,S,H,20".replace(",","\t");
_defaary[(int) (5)] = "Creator";
_defaary[(int) (6)] = "Creator,创建人,0,S,H,20".replace(",","\t");
_defaary[(int) (7)] = "CreateDate";
_defaary[(int) (8)] = "CreateDate,创建日期,0,S,E,17".replace(",","\t");
_defaary[(int) (9)] = "Modifier";
_defaary[(int) (10)] = "Modifier,修改人,0,S,H,20".replace(",","\t");
_defaary[(int) (11)] = "EditDate";
_defaary[(int) (12)] = "EditDate,修改日期,0,S,E,17".replace(",","\t");
_j = (int) (_list1.getSize()-1);
// Last index of the default table, 12, bounds the pair search.
_y = (int) (_defaarycount*2);
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_mchange = false;
_gridfieldname = new StringBuilderWrapper();
_gridfieldwidth = new StringBuilderWrapper();
_gridfieldname.Initialize();
_gridfieldwidth.Initialize();
if (true) break;

case 14:
//for
this.state = 17;
step49 = 1;
// Fixed column names come first in the name list; with zero fixed columns none are added.
limit49 = (int) (parent._m_fixedcols-1);
_i = (int) (0) ;
this.state = 172;
if (true) break;

case 172:
this.state = 17;
if ((step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49)) this.state = 16;
if (true) break;

case 173:
this.state = 172;
_i = ((int)(0 + _i + step49)) ;
if (true) break;

case 16:
this.state = 173;
_gridfieldname.Append("\t").Append(parent._mdata[_i]);
 if (true) break;

case 17:
//for
this.state = 118;
step52 = 1;
limit52 = _j;
_i = (int) (0) ;
this.state = 174;
if (true) break;

case 174:
this.state = 118;
if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 19;
if (true) break;

case 175:
this.state = 174;
_i = ((int)(0 + _i + step52)) ;
if (true) break;

case 19:
this.state = 20;
_mitem = (erppublic._erpmenuitem)(_list1.Get(_i));
// _val gives the item's Value as a number string; dividing by zoom stores the unzoomed width, e.g.
// Value 1500 at zoom 1.5 stores 1000, which the width step after the loop multiplies back to 1500.
// The product with _twipstodip is the width saved in every insert and update.
_w = Double.parseDouble(parent._erppublic._val(ba,_mitem.Value)) / parent._m_zoom;
_gridfieldwidth.Append("\t").Append(BA.NumberToString(_w));
_w = _w * parent._erppublic._twipstodip;
_mtext = BA.ObjectToString(_mitem.Label);
_thekey = _mitem.Key;
_gridfieldname.Append("\t").Append(_thekey);
if (true) break;

case 20:
//if
this.state = 117;
// An item tagged S with zero width has its field row deleted rather than saved, though its key and
// width still enter both lists.
if ((_mitem.Tag).equals((Object)("S")) && _w==0) { 
this.state = 22;
}else {
this.state = 30;
}if (true) break;

case 22:
this.state = 23;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(parent._m_moldno);
// Order gives grid, mold, key, user for @0 to @3 of either delete.
_sb.Append("\t").Append(_thekey);
_sb.Append("\t").Append(parent._erppublic._landinguserno);
if (true) break;

case 23:
//if
this.state = 28;
if (parent._m_loadmoldtype>9) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 2,"DELETE FROM SYSTM WHERE TM001=@0 AND TM002=@1 AND TM004=@2 AND TM030=@3",_sb.ToString()));
this.state = 176;
return;
case 176:
this.state = 28;
_resustr = (String) result[0];
;
 if (true) break;

case 27:
this.state = 28;
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 2,"DELETE FROM SYSTH WHERE TH001=@0 AND TH008=@1 AND TH002=@2 AND TH015=@3",_sb.ToString()));
this.state = 177;
return;
case 177:
this.state = 28;
_resustr = (String) result[0];
;
 if (true) break;

case 28:
this.state = 117;
;
 if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
//for
this.state = 38;
step72 = 1;
limit72 = _oldcount;
_x = (int) (1) ;
this.state = 178;
if (true) break;

case 178:
this.state = 38;
if ((step72 > 0 && _x <= limit72) || (step72 < 0 && _x >= limit72)) this.state = 33;
if (true) break;

case 179:
this.state = 178;
_x = ((int)(0 + _x + step72)) ;
if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
//if
this.state = 37;
// Blanking the match stops a later duplicate key from claiming the same stored row; leaving the
// loop keeps _x at or below _oldcount.
if ((_thekey).equals(_oldary[_x])) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
_oldary[_x] = "";
// leave the For loop
this.state = 38;
if (true) break;

case 37:
this.state = 179;
;
 if (true) break;

case 38:
//if
this.state = 116;
// _x past _oldcount means the search ran to its end: with stored rows 1 to 4 it finishes at 5, so
// the key is new and gets inserted; otherwise the existing row is updated.
if (_x>_oldcount) { 
this.state = 40;
}else {
this.state = 103;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
//for
this.state = 65;
// Visits key slots 1, 3, 5, 7, 9 and 11; running to the end leaves _x at 13, above _y, meaning the
// key is not a default field.
step79 = 2;
limit79 = _y;
_x = (int) (1) ;
this.state = 180;
if (true) break;

case 180:
this.state = 65;
if ((step79 > 0 && _x <= limit79) || (step79 < 0 && _x >= limit79)) this.state = 43;
if (true) break;

case 181:
this.state = 180;
_x = ((int)(0 + _x + step79)) ;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 64;
if ((_thekey).equals(_defaary[_x])) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
// Splits the descriptor after the matching key: [0] key, [1] label, [3] S, [4] H or E, [5] width.
_c = parent.__c.Regex.Split("\t",_defaary[(int) (_x+1)]);
 if (true) break;

case 47:
//if
this.state = 58;
if (parent._m_loadmoldtype>9) { 
this.state = 49;
}else {
this.state = 57;
}if (true) break;

case 49:
this.state = 50;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(parent._m_moldno);
// These values fill the 35 placeholders of the SYSTM insert in order; the flag appended next
// (TM012) is Y only for positive width, followed later by one-based position (TM017), width
// (TM018) and user (TM030).
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(_c[(int) (4)]);
_sb.Append("\t").Append(_c[(int) (5)]);
_sb.Append("\t").Append("");
_sb.Append("\t").Append("");
_sb.Append("\t").Append("N");
_sb.Append("\t").Append("Text1");
_sb.Append("\t").Append(_c[(int) (0)]);
if (true) break;

case 50:
//if
this.state = 55;
if (_w>0) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
this.state = 55;
_sb.Append("\t").Append("Y");
 if (true) break;

case 54:
this.state = 55;
_sb.Append("\t").Append("N");
 if (true) break;

case 55:
this.state = 58;
_sb.Append("\t").Append(_c[(int) (3)]);
_sb.Append("\t").Append("N");
_sb.Append("\t").Append("N");
// Two name forms are stored: grid.key[label] here and grid.key`label` further on.
_sb.Append("\t").Append(parent._m_gridname + "." + _c[(int) (0)] + "[" + _c[(int) (1)] + "]");
// SYSTM positions are one-based (i+1), while SYSTH rows get the zero-based i.
_sb.Append("\t").Append(BA.NumberToString(_i+1));
_sb.Append("\t").Append(BA.NumberToString(_w));
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append("N");
_sb.Append("\t").Append("");
_sb.Append("\t").Append("0");
_sb.Append("\t").Append("");
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(_c[(int) (4)]);
_sb.Append("\t").Append(parent._erppublic._val(ba,_c[(int) (5)]));
_sb.Append("\t").Append("");
_sb.Append("\t").Append(parent._m_gridname + "." + _c[(int) (0)] + "`" + _c[(int) (1)] + "`");
_sb.Append("\t").Append("");
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append("");
_sb.Append("\t").Append("");
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append("");
_sb.Append("\t").Append("");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 2,"INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM012,TM013,TM014,TM015,TM016,TM017,TM018,TM030,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13,@14,@15,@16,@17,@18,@19,@20,@21,@22,@23,@24,@25,@26,@27,@28,@29,@30,@31,@32,@33,@34)",_sb.ToString()));
this.state = 182;
return;
case 182:
this.state = 58;
_resustr = (String) result[0];
;
 if (true) break;

case 57:
this.state = 58;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_gridname);
// Eleven values for the SYSTH insert: grid, key, label, descriptor [4], numeric width, mold, key,
// user, item tag, zero-based position and width.
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append(_c[(int) (4)]);
_sb.Append("\t").Append(parent._erppublic._val(ba,_c[(int) (5)]));
_sb.Append("\t").Append(parent._m_moldno);
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append(BA.ObjectToString(_mitem.Tag));
_sb.Append("\t").Append(BA.NumberToString(_i));
_sb.Append("\t").Append(BA.NumberToString(_w));
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 2,"INSERT INTO SYSTH (TH001,TH002,TH003,TH004,TH005,TH008,TH011,TH015,TH012,TH014,TH017) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10)",_sb.ToString()));
this.state = 183;
return;
case 183:
this.state = 58;
_resustr = (String) result[0];
;
 if (true) break;

case 58:
//if
this.state = 63;
// Any inserted default field counts as a change, so the reopen prompt will show.
if (!_mchange) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 63;
_mchange = true;
 if (true) break;

case 63:
this.state = 64;
// leave the For loop
this.state = 65;
if (true) break;

case 64:
this.state = 181;
;
 if (true) break;

case 65:
//if
this.state = 101;
if (_x>_y) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
if (true) break;

case 68:
//if
this.state = 96;
// Key is neither stored nor a default: with a grid name and load type below 11 the row is copied
// from a template table, SYSTU for types above 9 and SYSTC otherwise; else a minimal SYSTM row is
// built from the menu item.
if (parent._m_gridname.length()>0 && parent._m_loadmoldtype<11) { 
this.state = 70;
}else {
this.state = 89;
}if (true) break;

case 70:
this.state = 71;
if (true) break;

case 71:
//if
this.state = 87;
if (parent._m_loadmoldtype>9) { 
this.state = 73;
}else {
this.state = 86;
}if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
//if
this.state = 79;
if (parent._m_moldno.length()>0) { 
this.state = 76;
}else {
this.state = 78;
}if (true) break;

case 76:
this.state = 79;
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
// @0 to @3 are visibility, one-based position, width and user; @4 to @6 select the SYSTU rows by
// grid, mold number and key, filled into _e[4] to _e[6].
_msqlstr = "INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM013,TM014,TM015,TM016,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416,TM012,TM017,TM018,TM030) SELECT TU001,TU002,TU003,TU004,TU005,TU006,TU007,TU008,TU009,TU010,TU011,TU013,TU014,TU015,TU016,TU019,TU020,TU021,TU022,TU104,TU105,TU106,TU115,TU0116,TU120,TU303,TU307,TU316,TU403,TU407,TU416,@0,@1,@2,@3 FROM SYSTU WHERE TU001=@4 AND TU002=@5 AND TU004=@6";
_e[(int) (5)] = parent._m_moldno;
_e[(int) (6)] = _thekey;
 if (true) break;

case 78:
this.state = 79;
_e = new String[(int) (6)];
java.util.Arrays.fill(_e,"");
// Without a mold number TM002 is left out and only the first SYSTU row for grid and key is copied;
// _e has six slots, so @5 is the key.
_msqlstr = "INSERT INTO SYSTM (TM001,TM003,TM004,TM005,TM006,TM007,TM008,TM009,TM010,TM011,TM013,TM014,TM015,TM016,TM019,TM020,TM021,TM022,TM104,TM105,TM106,TM115,TM0116,TM120,TM303,TM307,TM316,TM403,TM407,TM416,TM012,TM017,TM018,TM030) SELECT TOP 1 TU001,TU003,TU004,TU005,TU006,TU007,TU008,TU009,TU010,TU011,TU013,TU014,TU015,TU016,TU019,TU020,TU021,TU022,TU104,TU105,TU106,TU115,TU0116,TU120,TU303,TU307,TU316,TU403,TU407,TU416,@0,@1,@2,@3 FROM SYSTU WHERE TU001=@4 AND TU004=@5";
_e[(int) (5)] = _thekey;
 if (true) break;

case 79:
//if
this.state = 84;
if (_w>0) { 
this.state = 81;
}else {
this.state = 83;
}if (true) break;

case 81:
this.state = 84;
_e[(int) (0)] = "Y";
 if (true) break;

case 83:
this.state = 84;
_e[(int) (0)] = "N";
 if (true) break;

case 84:
this.state = 87;
_e[(int) (1)] = BA.NumberToString(_i+1);
_e[(int) (2)] = BA.NumberToString(_w);
_e[(int) (3)] = parent._erppublic._landinguserno;
_e[(int) (4)] = parent._m_gridname;
 if (true) break;

case 86:
this.state = 87;
// @0 to @3 are user, item tag, zero-based position and width; @4 to @6 select the SYSTC row by
// grid, mold number and key.
_msqlstr = "INSERT INTO SYSTH (TH015,TH012,TH014,TH017,TH001,TH002,TH003,TH004,TH005,TH006,TH007,TH008,TH009,TH010,TH011,TH013,TH016) SELECT @0,@1,@2,@3,TC001,TC002,TC003,TC004,TC005,TC006,TC007,TC008,TC009,TC010,TC011,TC013,TC016 FROM SYSTC WHERE TC001=@4 AND TC008=@5 AND TC002=@6";
_e = new String[(int) (7)];
java.util.Arrays.fill(_e,"");
_e[(int) (0)] = parent._erppublic._landinguserno;
_e[(int) (1)] = BA.ObjectToString(_mitem.Tag);
_e[(int) (2)] = BA.NumberToString(_i);
_e[(int) (3)] = BA.NumberToString(_w);
_e[(int) (4)] = parent._m_gridname;
_e[(int) (5)] = parent._m_moldno;
_e[(int) (6)] = _thekey;
 if (true) break;

case 87:
this.state = 96;
;
 if (true) break;

case 89:
this.state = 90;
// Sixteen values: grid, mold, label, key, V, 255 for TM001 to TM006, item tag for TM013, key, V,
// 255, label, key for TM104 to TM403, then visibility, position, width and user.
_msqlstr = "INSERT INTO SYSTM (TM001,TM002,TM003,TM004,TM005,TM006,TM013,TM104,TM105,TM106,TM303,TM403,TM012,TM017,TM018,TM030) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13,@14,@15)";
_e = new String[(int) (16)];
java.util.Arrays.fill(_e,"");
_e[(int) (0)] = parent._m_gridname;
_e[(int) (1)] = parent._m_moldno;
_e[(int) (2)] = _mtext;
_e[(int) (3)] = _thekey;
_e[(int) (4)] = "V";
_e[(int) (5)] = BA.NumberToString(255);
_e[(int) (6)] = BA.ObjectToString(_mitem.Tag);
_e[(int) (7)] = _thekey;
_e[(int) (8)] = "V";
_e[(int) (9)] = BA.NumberToString(255);
_e[(int) (10)] = _mtext;
_e[(int) (11)] = _thekey;
 if (true) break;

case 90:
//if
this.state = 95;
if (_w>0) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 95;
_e[(int) (12)] = "Y";
 if (true) break;

case 94:
this.state = 95;
_e[(int) (12)] = "N";
 if (true) break;

case 95:
this.state = 96;
_e[(int) (13)] = BA.NumberToString(_i+1);
_e[(int) (14)] = BA.NumberToString(_w);
_e[(int) (15)] = parent._erppublic._landinguserno;
 if (true) break;

case 96:
this.state = 97;
// _e is joined with tabs into the same kind of parameter string that the other calls build with
// _sb.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 2,_msqlstr,parent._erppublic._join(ba,_e,0,-1,"\t",true)));
this.state = 184;
return;
case 184:
this.state = 97;
_resustr = (String) result[0];
;
 if (true) break;

case 97:
//if
this.state = 100;
// A result whose numeric value is 0 is reported as a failed field creation naming the key; the
// loop then goes on with the next item.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"在创建字段{0}时失败！",_thekey)),BA.ObjectToCharSequence("Prompt"));
 if (true) break;

case 100:
this.state = 101;
;
 if (true) break;

case 101:
this.state = 116;
;
 if (true) break;

case 103:
this.state = 104;
if (true) break;

case 104:
//if
this.state = 115;
if (parent._m_loadmoldtype>9) { 
this.state = 106;
}else {
this.state = 114;
}if (true) break;

case 106:
this.state = 107;
_sb.Initialize();
 if (true) break;

case 107:
//if
this.state = 112;
// Existing SYSTM row: only visibility, one-based position and width are rewritten, selected by
// grid, mold, key and user.
if (_w>0) { 
this.state = 109;
}else {
this.state = 111;
}if (true) break;

case 109:
this.state = 112;
_sb.Append("\t").Append("Y");
 if (true) break;

case 111:
this.state = 112;
_sb.Append("\t").Append("N");
 if (true) break;

case 112:
this.state = 115;
_sb.Append("\t").Append(BA.NumberToString(_i+1));
_sb.Append("\t").Append(BA.NumberToString(_w));
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(parent._m_moldno);
_sb.Append("\t").Append(_thekey);
_sb.Append("\t").Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 2,"UPDATE SYSTM SET TM012=@0,TM017=@1,TM018=@2 WHERE TM001=@3 AND TM002=@4 AND TM004=@5 AND TM030=@6",_sb.ToString()));
this.state = 185;
return;
case 185:
this.state = 115;
_resustr = (String) result[0];
;
 if (true) break;

case 114:
this.state = 115;
_sb.Initialize();
// Existing SYSTH row: item tag, zero-based position and width are rewritten, selected by grid,
// key, mold and user.
_sb.Append("\t").Append(BA.ObjectToString(_mitem.Tag));
_sb.Append("\t").Append(BA.NumberToString(_i));
_sb.Append("\t").Append(BA.NumberToString(_w));
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(_thekey);
_sb.Append("\t").Append(parent._m_moldno);
_sb.Append("\t").Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 2,"UPDATE SYSTH SET TH012=@0,TH014=@1,TH017=@2 WHERE TH001=@3 AND TH002=@4 AND TH008=@5 AND TH015=@6",_sb.ToString()));
this.state = 186;
return;
case 186:
this.state = 115;
_resustr = (String) result[0];
;
 if (true) break;

case 115:
this.state = 116;
;
 if (true) break;

case 116:
this.state = 117;
;
 if (true) break;

case 117:
this.state = 175;
;
 if (true) break;

case 118:
this.state = 119;
_sb.Initialize();
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_gridname);
// Deletes the user's ADMMN rows for this grid except those whose MN003 is - or |.
_sb.Append("\t").Append("-");
_sb.Append("\t").Append("|");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"DELETE FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN003<>@2 AND MN003<>@3",_sb.ToString()));
this.state = 187;
return;
case 187:
this.state = 119;
_resustr = (String) result[0];
;
 if (true) break;

case 119:
//if
this.state = 148;
// Columns are reordered only when no default field was inserted.
if (!_mchange) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 122;
// Both lists begin with a tab, so index 0 of each split is empty and comparison starts at 1; _j
// becomes the last index both arrays share.
_oldary = parent.__c.Regex.Split("\t",parent._m_gridfieldname);
_c = parent.__c.Regex.Split("\t",_gridfieldname.ToString());
if (true) break;

case 122:
//if
this.state = 127;
if (_c.length>_oldary.length) { 
this.state = 124;
}else {
this.state = 126;
}if (true) break;

case 124:
this.state = 127;
_j = (int) (_oldary.length-1);
 if (true) break;

case 126:
this.state = 127;
_j = (int) (_c.length-1);
 if (true) break;

case 127:
this.state = 128;
// _w is reused to hold the column data count passed to _switchcol.
_w = parent._mdata.length;
if (true) break;

case 128:
//for
this.state = 147;
step247 = 1;
limit247 = _j;
_i = (int) (1) ;
this.state = 188;
if (true) break;

case 188:
this.state = 147;
if ((step247 > 0 && _i <= limit247) || (step247 < 0 && _i >= limit247)) this.state = 130;
if (true) break;

case 189:
this.state = 188;
_i = ((int)(0 + _i + step247)) ;
if (true) break;

case 130:
this.state = 131;
if (true) break;

case 131:
//if
this.state = 146;
// For each position whose previous name differs, the new name is searched later in the previous
// order, those grid columns are swapped and the swap is mirrored in _oldary. Example: old A,B,C
// and new C,A,B: position 1 swaps with 3 giving C,B,A, position 2 swaps with 3 giving C,A,B,
// position 3 matches. Blank previous names are skipped; a name not found later leaves that
// position unchanged.
if ((_oldary[_i]).equals(_c[_i]) == false && _oldary[_i].length()>0) { 
this.state = 133;
}if (true) break;

case 133:
this.state = 134;
_a = _c[_i];
 if (true) break;

case 134:
//for
this.state = 145;
step250 = 1;
limit250 = _j;
_x = (int) (_i+1) ;
this.state = 190;
if (true) break;

case 190:
this.state = 145;
if ((step250 > 0 && _x <= limit250) || (step250 < 0 && _x >= limit250)) this.state = 136;
if (true) break;

case 191:
this.state = 190;
_x = ((int)(0 + _x + step250)) ;
if (true) break;

case 136:
this.state = 137;
if (true) break;

case 137:
//if
this.state = 144;
if ((_oldary[_x]).equals(_a)) { 
this.state = 139;
}if (true) break;

case 139:
this.state = 140;
if (true) break;

case 140:
//if
this.state = 143;
if (!_mchange) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 143;
// A swap counts as a change, so the reopen prompt will show.
_mchange = true;
 if (true) break;

case 143:
this.state = 144;
parent._switchcol(_i,_x,(int) _w);
_oldary[_x] = _oldary[_i];
_oldary[_i] = _a;
// leave the inner For loop
this.state = 145;
if (true) break;

case 144:
this.state = 191;
;
 if (true) break;

case 145:
this.state = 146;
;
 if (true) break;

case 146:
this.state = 189;
;
 if (true) break;

case 147:
this.state = 148;
;
 if (true) break;

case 148:
this.state = 149;
// The new unzoomed widths replace the parent's stored width list.
parent._m_gridfieldwidth = _gridfieldwidth.ToString();
_c = parent.__c.Regex.Split("\t",parent._m_gridfieldwidth);
if (true) break;

case 149:
//if
this.state = 154;
// Only indexes present in both the width list and _m_colwidth are updated.
if (_c.length>parent._m_colwidth.length) { 
this.state = 151;
}else {
this.state = 153;
}if (true) break;

case 151:
this.state = 154;
_j = (int) (parent._m_colwidth.length-1);
 if (true) break;

case 153:
this.state = 154;
_j = (int) (_c.length-1);
 if (true) break;

case 154:
//for
this.state = 157;
step271 = 1;
limit271 = _j;
_i = (int) (1) ;
this.state = 192;
if (true) break;

case 192:
this.state = 157;
if ((step271 > 0 && _i <= limit271) || (step271 < 0 && _i >= limit271)) this.state = 156;
if (true) break;

case 193:
this.state = 192;
_i = ((int)(0 + _i + step271)) ;
if (true) break;

case 156:
this.state = 193;
// Multiplying by zoom restores screen widths; _m_colwidth2 accumulates right edges from the
// previous column plus the line size, truncated to int. Example: with _m_colwidth2[0] at 0, widths
// 100 and 80 and line size 1 give 101 and 182.
_w = Double.parseDouble(_c[_i]) * parent._m_zoom;
parent._m_colwidth[_i] = _w;
parent._m_colwidth2[_i] = (int) (parent._m_colwidth2[(int) (_i-1)]+_w+parent._clinesize);
 if (true) break;

case 157:
this.state = 158;
parent._repaint();
if (true) break;

case 158:
//if
this.state = 161;
// The callback's _ResizeRowCol is raised with -2 and -1 only when that sub exists taking two
// parameters, and is queued rather than called directly.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",(int) (2))) { 
this.state = 160;
}if (true) break;

case 160:
this.state = 161;
parent.__c.CallSubDelayed3(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",(Object)(-2),(Object)(-1));
 if (true) break;

case 161:
//if
this.state = 164;
if (_mchange) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("请关闭窗口重新打开后生效!"),BA.ObjectToCharSequence("提示"),"知道了","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox8"));
// Waits until the user dismisses the prompt; the answer is stored but not used.
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 194;
return;
case 194:
this.state = 164;
_answer = (Integer) result[0];
;
 if (true) break;

case 164:
this.state = 167;
;
 if (true) break;

case 166:
this.state = 167;
this.catchState = 0;
// The exception is logged and the routine ends without rethrowing.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 167:
// State -1 makes any later resume return at once.
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
}
catch (Exception e) {
    // catchState 0 means no handler is active, before state 3 or after the end, so the exception
    // reaches the caller of resume.
    if (this.catchState == 0)
        throw e;
    else {
        // Otherwise the loop re-enters at the handler state with the exception recorded for
        // LastException.
        this.state = this.catchState;
        ba.setLastException(e);
    }
}
            }
        }
    }
}
