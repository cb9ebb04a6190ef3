package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

/**
 * Screen state for one scan form, shared by its resumable subs; the subs change these fields as
 * they run, so a value read after a wait may have been changed by an earlier step of the same sub.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public boolean _ispackagecode = false;
    public double _m_limitquantity = 0.0;
    public String _defascanlastname = "";
    public String _defascanlastwork = "";
    public String _defascanlastcraft = "";
    public byte _defascanrow = 0;
    public byte _defascancol = 0;
    public boolean _defaselectall = false;
    public boolean _atscancard = false;
    public boolean _m_nolimitquantity = false;
    public boolean _m_isinferior = false;
    public String _m_limittasknature = "";
    public boolean _m_getlastmaxvalue = false;
    public byte _m_deduct = 0;
    public int _lastflagsfclh = 0;
    public double _m_exceed = 0.0;
    public double _m_superinto = 0.0;
    public boolean _m_ispatch = false;
    public boolean _m_autosave = false;
    public String _temporaryvalue = "";
    public int _temporarycount = 0;
    public String[] _mconvertary = null;
    public String _s_sfclp_lp005 = "";
    public String _s_sfclp_lp006 = "";
    public String _s_sfclp_lp007 = "";
    public String _s_sfclp_lp015 = "";
    public String _l_li002_tag = "";
    public String _l_li003_tag = "";
    public String _l_li007_tag = "";
    public String _l_sfclj_lj008_tag = "";
    public String _l_sfclj_lj012_tag = "";
    public double _s_mocka_ka045 = 0.0;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;


/**
 * Loads one order by type and number through a chain of queries. Each WaitFor saves the next state
 * and returns, and resume is entered again with the query result in result[0]; locals live as
 * fields so they survive between calls.
 */
public static class ResumableSub_subLoadMoc extends BA.ResumableSub {
String f = "";
int nr = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper textbuffer = null;
anywheresoftware.b4a.objects.collections.Map rowmap = null;
erp80.library.erprun erprun = null;
int _resulting = 0;
String _mitem = "";
anywheresoftware.b4a.objects.collections.List rowlist = null;
int maxnr = 0;
int level = 0;
String text = "";
boolean resultFlag = false;
String[] fields = null;
sfcg07 parent;
String _mtype;
String _mno;
boolean _mtonext;
boolean _ishand;
boolean _mnorefresh;
String _mpackageno;
String _mpackagekey;

  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
if (true) break;

case 1:
// From here on, any exception jumps to state 165, which logs it; state 166 then still ends the sub
// with True.
this.state = 166;
this.catchState = 165;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 165;
f = "";
nr = (int) (0);
textbuffer = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
rowmap = new anywheresoftware.b4a.objects.collections.Map();
erprun = new erp80.library.erprun();
_resulting = (int) (0);
_mitem = "";
erprun._initialize(ba);
textbuffer.Initialize();
// Every argument is prefixed by a tab, in the order of the @n placeholders: type, number, then "V"
// for KA016.
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("V");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, erprun._asp0("0","SELECT AB002,AB047,KA013,KA014 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2",textbuffer.ToString()));
this.state = 167;
return;
case 167:
this.state = 4;
rowlist = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
this.state = 13;
// Data is always read from index 1 and index 0 is never read, so fewer than two entries means no
// data row.
if (rowlist.getSize()<2) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (parent._atscancard==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._subshowlabel("工单不存在！",anywheresoftware.b4a.keywords.Common.Colors.Black);
 if (true) break;

case 11:
this.state = 12;
parent._merp._toastmessageshow2("工单不存在！",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = 13;
if (true) {
// An unknown order returns False at once: no fields are touched and torefresh is not called.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 13:
this.state = 14;
// Keys are column positions as strings: "1" is AB047, "2" is KA013, "3" is KA014; AB002 at "0" is
// not read here.
rowmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) rowlist.Get((int) (1)));
parent._m_limitquantity = (double)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("1"))))));
parent._l_li002_tag = BA.ObjectToString(rowmap.Get((Object)("2")));
parent._l_li003_tag = BA.ObjectToString(rowmap.Get((Object)("3")));
textbuffer.Initialize();
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, erprun._asp0("0","SELECT MAX(LG004),MAX(LG014),MAX(LG016),COUNT(-1),MAX(LG004) FROM SFCLG LEFT JOIN SFCLH ON LH001=LG001 AND LH002=LG002 WHERE LG001=@0 AND LG002=@1",textbuffer.ToString()));
this.state = 168;
return;
case 168:
this.state = 14;
rowlist = (anywheresoftware.b4a.objects.collections.List) result[0];
rowmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) rowlist.Get((int) (1)));
 if (true) break;

case 14:
this.state = 17;
// Key "3" is COUNT(-1), so "0" means no SFCLG rows for this order; keys "0", "1" and "4" are read
// just below.
if ((rowmap.Get((Object)("3"))).equals((Object)("0"))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("请先创建生产工艺路线",anywheresoftware.b4a.keywords.Common.False);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 17:
this.state = 18;
parent._lastflagsfclh = (int) (Double.parseDouble(erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("0"))))));
parent._m_exceed = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("1")))));
_resulting = (int) (Double.parseDouble(erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("4"))))));
if (true) break;

case 18:
this.state = 65;
// When _mtonext is True the whole reload of order fields is skipped and the flow goes straight to
// the refresh steps at state 65.
if (_mtonext==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
textbuffer.Initialize();
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("V");
 if (true) break;

case 21:
this.state = 26;
// A package number adds a fourth parameter and the SFCLP join; the WHERE on SFCLP.LP003 keeps only
// rows with a matching package record.
if (_mpackageno.length()>0) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mpackageno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, erprun._asp0("0","SELECT KA001,KA002,KA010,KA019,GJ004,CB002,CB003,CB038,CH002,CB081,KA045,KA016,KA006,KA007,KD047,LP003,LP005,LP006,LP010,LP020,KD041,LP015,LP022,LP007,AB002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN MOCKD ON KD001=KA001 AND KD002=KA002 AND KD003=KA006 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002 LEFT JOIN INVCH ON CH001=KA006 LEFT JOIN SFCLP ON LP001=KA001 AND LP002=KA002 WHERE MOCKA.KA001=@0 AND MOCKA.KA002=@1 AND MOCKA.KA016<>@2 AND SFCLP.LP003=@3",textbuffer.ToString()));
this.state = 169;
return;
case 169:
this.state = 26;
rowlist = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._ispackagecode = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 25:
this.state = 26;
// The literals '', 0 and 'N' keep the same 25 column positions as the package query, so every
// rowmap key below means the same column on both paths.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, erprun._asp0("0","SELECT KA001,KA002,KA010,KA019,GJ004,CB002,CB003,CB038,CH002,CB081,KA045,KA016,KA006,KA007,KD047,'','','',0,'',KD041,'','N','',AB002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN MOCKD ON KD001=KA001 AND KD002=KA002 AND KD003=KA006 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002 LEFT JOIN INVCH ON CH001=KA006 WHERE MOCKA.KA001=@0 AND MOCKA.KA002=@1 AND MOCKA.KA016<>@2",textbuffer.ToString()));
this.state = 170;
return;
case 170:
this.state = 26;
rowlist = (anywheresoftware.b4a.objects.collections.List) result[0];
parent._ispackagecode = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 26:
this.state = 33;
if (rowlist.getSize()<2) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 32;
// no row for the package number: retry without it
if (parent._ispackagecode==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
textbuffer.Initialize();
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("V");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, erprun._asp0("0","SELECT KA001,KA002,KA010,KA019,GJ004,CB002,CB003,CB038,CH002,CB081,KA045,KA016,KA006,KA007,KD047,'','','',0,'',KD041,'','N','',AB002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN MOCKD ON KD001=KA001 AND KD002=KA002 AND KD003=KA006 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002 LEFT JOIN INVCH ON CH001=KA006 WHERE MOCKA.KA001=@0 AND MOCKA.KA002=@1 AND MOCKA.KA016<>@2",textbuffer.ToString()));
this.state = 171;
return;
case 171:
this.state = 32;
rowlist = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 32:
this.state = 33;
 if (true) break;

case 33:
this.state = 42;
if (rowlist.getSize()<2) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 41;
if (parent._atscancard==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
parent._subshowlabel("工单不存在或已作废！",anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 40:
this.state = 41;
parent._merp._toastmessageshow2("工单不存在或已作废！",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 41:
this.state = 42;
// On failure the order fields are cleared and the patch and exceed values reset before returning
// False, so no stale order stays on screen.
parent._setobjectvalue("LI001","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LI002","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._l_sfclj_lj008_tag = "";
parent._m_exceed = 0.0;
parent._m_ispatch = false;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 42:
this.state = 43;
rowmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) rowlist.Get((int) (1)));
// LI001 gets KA001 as value and AB002 (key "24") as its second argument.
parent._setobjectvalue("LI001",BA.ObjectToString(rowmap.Get((Object)("0"))),BA.ObjectToString(rowmap.Get((Object)("24"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LI002",BA.ObjectToString(rowmap.Get((Object)("1"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("INVCB.CB002",BA.ObjectToString(rowmap.Get((Object)("5"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("INVCB.CB003",BA.ObjectToString(rowmap.Get((Object)("6"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("INVCB.CB038",BA.ObjectToString(rowmap.Get((Object)("7"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._m_superinto = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("9")))));
parent._s_mocka_ka045 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("10")))));
// Key "8" is CH002, truncated to int; key "20" is KD041, used as the factor below.
nr = (int) (Double.parseDouble(erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("8"))))));
f = erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("20"))));
 if (true) break;

case 43:
this.state = 48;
if ((f).equals(BA.NumberToString(1))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
// total = nr * factor, followed by nr in brackets
f = BA.NumberToString((double) nr * Double.parseDouble(f))+"("+BA.NumberToString(nr)+")";
 if (true) break;

case 47:
this.state = 48;
f = BA.NumberToString(nr);
 if (true) break;

case 48:
this.state = 49;
parent._setobjectvalue("LJ017",f,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_mitem = BA.ObjectToString(rowmap.Get((Object)("12")));
parent._setobjectvalue("LJ014",_mitem,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ015",BA.ObjectToString(rowmap.Get((Object)("13"))),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._l_sfclj_lj008_tag = erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("14"))));
parent._s_sfclp_lp005 = BA.ObjectToString(rowmap.Get((Object)("16")));
parent._s_sfclp_lp006 = BA.ObjectToString(rowmap.Get((Object)("17")));
parent._s_sfclp_lp007 = BA.ObjectToString(rowmap.Get((Object)("23")));
// The second argument joins LP005, LP006 and LP007 with "/", for example "A/B/C"; without a
// package all three are empty and it is "//".
parent._setobjectvalue("LJ012",BA.ObjectToString(rowmap.Get((Object)("15"))),parent._s_sfclp_lp005+"/"+parent._s_sfclp_lp006+"/"+parent._s_sfclp_lp007,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._s_sfclp_lp015 = BA.ObjectToString(rowmap.Get((Object)("21")));
// Patch mode only when key "22" is exactly "Y"; the query without a package always supplies 'N'.
parent._m_ispatch = (rowmap.Get((Object)("22"))).equals((Object)("Y"));
f = erppublic._val(ba,BA.ObjectToString(rowmap.Get((Object)("18"))));
 if (true) break;

case 49:
this.state = 52;
// LI010 is preset only when key "18" is not "0", which never happens on the non-package query
// since it selects 0 there.
if ((f).equals(BA.NumberToString(0))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
parent._setobjectvalue("LI010",f,f,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._defaselectall = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 52:
this.state = 53;
f = BA.ObjectToString(rowmap.Get((Object)("19")));
if (true) break;

case 53:
this.state = 56;
if (f.length()>0) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._setobjectvalue("LI011",f,f,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 56:
this.state = 57;
// The LJ012 tag is set even when key "19" is empty, while LI011 is only set when it is not.
parent._l_sfclj_lj012_tag = f;
// Fields that depend on the previous scan are cleared so that none of them stay attached to the
// newly loaded order.
parent._setobjectvalue("LI004","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LI005","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._m_nolimitquantity = anywheresoftware.b4a.keywords.Common.False;
parent._setobjectvalue("LI007","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._l_li007_tag = "";
parent._setobjectvalue("LI008","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LI009","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._m_deduct = (byte) (0);
parent._setobjectvalue("LJ005","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ004","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ007","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ008","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ006","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ010","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._setobjectvalue("LJ011","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._m_isinferior = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 57:
this.state = 64;
// The prompt for the next scan is shown only in scan-card mode and only when autosave is off.
if (parent._m_autosave==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
 if (true) break;

case 60:
this.state = 63;
if (parent._atscancard==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
parent._subshowlabel("请扫描工号...",anywheresoftware.b4a.keywords.Common.Colors.Black);
 if (true) break;

case 63:
this.state = 64;
 if (true) break;

case 64:
this.state = 65;
 if (true) break;

case 65:
this.state = 66;
// Resets the scan cursor on every path, including when _mtonext skipped the reload.
parent._defascanrow = (byte) (0);
parent._defascancol = (byte) (-1);
maxnr = (int) (0);
level = (int) (0);
text = "";
 if (true) break;

case 66:
this.state = 163;
// _mnorefresh skips the whole max-value step, but torefresh at state 163 still runs.
if (_mnorefresh==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
if (true) break;

case 69:
this.state = 72;
// The unit data is reloaded only when slot 0 of _mconvertary does not hold "type-no" for this
// order.
if ((parent._mconvertary[(int) (0)]).equals(_mtype+"-"+_mno)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
parent._subgetunitary(_mtype,_mno,parent._getobjectvalue("LJ014",(byte) (0)));
 if (true) break;

case 72:
this.state = 162;
// For a manual entry (_ishand True) the last scanned name, craft and workplace are not restored.
if (_ishand==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 78;
if (parent._defascanlastname.length()>0) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._funloadworknocode(parent._defascanlastname,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True));
this.state = 172;
return;
case 172:
this.state = 78;
resultFlag = (Boolean) result[0];
 if (true) break;

case 78:
this.state = 83;
// A stored craft takes precedence over a stored workplace; when both are empty, resultFlag keeps
// the name result, or False if no name was stored either.
if (parent._defascanlastcraft.length()>0) { 
this.state = 80;
}else if(parent._defascanlastwork.length()>0) { 
this.state = 82;
}if (true) break;

case 80:
this.state = 83;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._subloadcraft(parent._defascanlastcraft,anywheresoftware.b4a.keywords.Common.True));
this.state = 173;
return;
case 173:
this.state = 83;
resultFlag = (Boolean) result[0];
 if (true) break;

case 82:
this.state = 83;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._subloadworkplace(parent._defascanlastwork,anywheresoftware.b4a.keywords.Common.True));
this.state = 174;
return;
case 174:
this.state = 83;
resultFlag = (Boolean) result[0];
 if (true) break;

case 83:
this.state = 161;
// When nothing could be restored, only the scan row is reset and the max-value lookup is skipped.
if (resultFlag==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 85;
}else {
this.state = 160;
}if (true) break;

case 85:
this.state = 86;
textbuffer.Initialize();
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
fields = new String[(int) (4)];
java.util.Arrays.fill(fields,"");
fields[(int) (0)] = parent._getobjectvalue("LI004",(byte) (0));
fields[(int) (1)] = parent._getobjectvalue("LI005",(byte) (0));
fields[(int) (2)] = parent._getobjectvalue("LI006",(byte) (0));
fields[(int) (3)] = parent._getobjectvalue("LI007",(byte) (0));
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(fields[(int) (0)]);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(fields[(int) (1)]);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(fields[(int) (2)]);
textbuffer.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(fields[(int) (3)]);
// Six parameters: type, number, then LI004 to LI007 in that order, matching @0 to @5.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, erprun._asp0("0","SELECT LH009,LH011 FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH003=@2 AND LH004=@3 AND LH005=@4 AND LH006=@5",textbuffer.ToString()));
this.state = 175;
return;
case 175:
this.state = 86;
rowlist = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 86:
this.state = 158;
// No SFCLH row shows a message only; the flow still falls through to torefresh.
if (rowlist.getSize()<2) { 
this.state = 88;
}else {
this.state = 96;
}if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 94;
if (parent._atscancard==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 91;
}else {
this.state = 93;
}if (true) break;

case 91:
this.state = 94;
parent._subshowlabel("找不到相应的工艺信息",anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 93:
this.state = 94;
parent._merp._toastmessageshow2("找不到相应的工艺信息",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 94:
this.state = 158;
 if (true) break;

case 96:
this.state = 97;
if (true) break;

case 97:
this.state = 106;
// Priority of the max-value source: task nature limit first, then last-max mode, then package
// number together with package key, else the default lookup.
if (parent._m_limittasknature.length()>0) { 
this.state = 99;
}else if(parent._m_getlastmaxvalue==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 101;
}else if(_mpackageno.length()>0 && _mpackagekey.length()>0) { 
this.state = 103;
}else {
this.state = 105;
}if (true) break;

case 99:
this.state = 106;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetmaxvaluebytesktype(_mtype,_mno,parent._getobjectvalue("LI009",(byte) (0)),parent._m_limittasknature,_mpackageno,_mpackagekey));
this.state = 176;
return;
case 176:
this.state = 106;
f = (String) result[0];
 if (true) break;

case 101:
this.state = 106;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetmaxvaluebylast(_mtype,_mno,parent._getobjectvalue("LI004",(byte) (0)),parent._getobjectvalue("LI005",(byte) (0)),_mpackageno,_mpackagekey,parent._getobjectvalue("LI011",(byte) (0))));
this.state = 177;
return;
case 177:
this.state = 106;
f = (String) result[0];
 if (true) break;

case 103:
this.state = 106;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetmaxvaluebypackkey(_mtype,_mno,parent._getobjectvalue("LI004",(byte) (0)),parent._getobjectvalue("LI005",(byte) (0)),parent._getobjectvalue("0",(byte) (0)),parent._getobjectvalue("LI007",(byte) (0)),_mpackageno,_mpackagekey));
this.state = 178;
return;
case 178:
this.state = 106;
f = (String) result[0];
 if (true) break;

case 105:
this.state = 106;
// fields still holds LI004 to LI007 as sent to the SFCLH query; only LI004 passes through _val
// here.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetmaxvalue(_mtype,_mno,erppublic._val(ba,fields[(int) (0)]),fields[(int) (1)],fields[(int) (2)],fields[(int) (3)]));
this.state = 179;
return;
case 179:
this.state = 106;
f = (String) result[0];
 if (true) break;

case 106:
this.state = 157;
// A positive result allows the scan; zero or below shows why it was refused.
if (Double.parseDouble(erppublic._val(ba,f))>0.0) { 
this.state = 108;
}else {
this.state = 132;
}if (true) break;

case 108:
this.state = 109;
if (true) break;

case 109:
this.state = 130;
// For a package code LI010 is left as preset from key "18" and is not overwritten here.
if (parent._ispackagecode==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 129;
// A nonzero limit quantity always wins over the temporary value and over the computed result.
if (parent._m_limitquantity!=0.0) { 
this.state = 114;
}else {
this.state = 116;
}if (true) break;

case 114:
this.state = 129;
parent._setobjectvalue("LI010",BA.NumberToString(parent._m_limitquantity),"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 116:
this.state = 117;
if (true) break;

case 117:
this.state = 128;
if (parent._temporaryvalue.length()>0) { 
this.state = 119;
}else {
this.state = 127;
}if (true) break;

case 119:
this.state = 120;
parent._setobjectvalue("LI010",parent._temporaryvalue,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 120:
this.state = 125;
// The temporary value is used on this many loads: with a count of 3 it is used three times, the
// count goes 3 to 2 to 1, and on the third use it is cleared. A count of 0 or 1 means one use
// only.
if (parent._temporarycount>1) { 
this.state = 122;
}else {
this.state = 124;
}if (true) break;

case 122:
this.state = 125;
parent._temporarycount = (int) (parent._temporarycount-1);
 if (true) break;

case 124:
this.state = 125;
parent._temporaryvalue = "";
 if (true) break;

case 125:
this.state = 128;
 if (true) break;

case 127:
this.state = 128;
parent._setobjectvalue("LI010",f,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 128:
this.state = 129;
parent._defaselectall = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 129:
this.state = 130;
 if (true) break;

case 130:
this.state = 157;
 if (true) break;

case 132:
this.state = 133;
if (true) break;

case 133:
this.state = 156;
if (parent._atscancard==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 135;
}else {
this.state = 155;
}if (true) break;

case 135:
this.state = 136;
// The beep is requested through the owner's <eventname>_Click sub, with "Beep" and "200,1000" as
// arguments.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1000");
if (true) break;

case 136:
this.state = 153;
if (parent._m_limittasknature.length()>0) { 
this.state = 138;
}else {
this.state = 146;
}if (true) break;

case 138:
this.state = 139;
if (true) break;

case 139:
this.state = 144;
// With a task nature limit, a non-empty result reports a full quantity and an empty one reports a
// missing earlier step.
if (f.length()>0) { 
this.state = 141;
}else {
this.state = 143;
}if (true) break;

case 141:
this.state = 144;
parent._subshowlabel("数量已经扫满!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 143:
this.state = 144;
parent._subshowlabel("前道缺少!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 144:
this.state = 153;
 if (true) break;

case 146:
this.state = 147;
if (true) break;

case 147:
this.state = 152;
// The exact value -999990 after _val selects the "重复扫描!" message; every other non-positive value
// shows the "本道已扫满" message.
if (erppublic._val(ba,f).equals(BA.NumberToString(-999990))) { 
this.state = 149;
}else {
this.state = 151;
}if (true) break;

case 149:
this.state = 152;
parent._subshowlabel("重复扫描!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 151:
this.state = 152;
parent._subshowlabel("本道已扫满,请检查上道是否缺扫",anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 152:
this.state = 153;
 if (true) break;

case 153:
this.state = 156;
 if (true) break;

case 155:
this.state = 156;
parent._merp._toastmessageshow2("数量已经扫满!",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 156:
this.state = 157;
 if (true) break;

case 157:
this.state = 158;
 if (true) break;

case 158:
this.state = 161;
 if (true) break;

case 160:
this.state = 161;
parent._defascanrow = (byte) (0);
 if (true) break;

case 161:
this.state = 162;
 if (true) break;

case 162:
this.state = 163;
 if (true) break;

case 163:
this.state = 166;
// Runs on every path that gets past the order checks, including failed lookups and _mnorefresh.
parent._torefresh(_mtype,_mno,_mitem,_resulting,"","");
 if (true) break;

case 165:
this.state = 166;
this.catchState = 0;
// The exception is only logged; the sub then ends in state 166 and returns True, so callers cannot
// tell this apart from success.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 166:
this.state = -1;
this.catchState = 0;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;
            }
        } catch (Exception e0) {
            // errors after the catch point are logged in state 165
            if (this.catchState == 0)
                throw e0;
            // The exception is stored before looping again so that state 165 can read it through
            // LastException.
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * Holds the locals of subLoadWorkplace across its waits; the constructor stores the owner, the
 * place and the _mjust flag.
 */
public static class ResumableSub_subLoadWorkplace extends BA.ResumableSub {
int firstLimit;
int secondLimit;
int firstStep;
int secondStep;
int i = 0;
int j = 0;
int x = 0;
int y = 0;
String f = "";
String kp = "";
String _mthetype = "";
String _mtheno = "";
String _thename = "";
String _theclass = "";
String _theclasstype = "";
String[] pnt = null;
String _themakeno = "";
String _machineno = "";
int _machinehead = 0;
boolean _isexternal = false;
String _mitem = "";
String _mlot = "";
anywheresoftware.b4a.objects.collections.Map rowmap = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper textbuffer = null;
erp80.library.erprun erprun = null;
anywheresoftware.b4a.objects.collections.List rowlist = null;
String[] segments = null;
String[] tokens = null;
String _resustr = "";
erp80.library.erppopupselect _mpopupselect = null;
boolean resultFlag = false;
sfcg07 parent;
String _mplace;
boolean _mjust;

public ResumableSub_subLoadWorkplace(sfcg07 parent,String _mplace,boolean _mjust) {
this.parent = parent;
this._mplace = _mplace;
this._mjust = _mjust;
}
}
}
