package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import erp80.library.erpminlistview;
import erp80.library.erprun;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Resumable body of ToLoadMPSJL. It adds one 60dip panel per machine to the list view, then
     * one placeholder panel per scheduled order. It completes with true after the last machine. It
     * completes with false when the machine query result is uninitialized, holds only its header
     * row, or any step throws.
     */
    public static class ResumableSub_ToLoadMPSJL extends BA.ResumableSub {
        public ResumableSub_ToLoadMPSJL(mpsg06 parent,erpminlistview _mlistview1,String _mno,String _mplace,String _mdepa,String _approvedcode) {
            this.parent = parent;
            this._mlistview1 = _mlistview1;
            this._mno = _mno;
            this._mplace = _mplace;
            this._mdepa = _mdepa;
            this._approvedcode = _approvedcode;
        }
        mpsg06 parent;
        erpminlistview _mlistview1;
        String _mno;
        String _mplace;
        String _mdepa;
        String _approvedcode;
        int rowLimit;
        int scheduleLimit;
        int workLimit;
        int blankRowLimit;
        int rowStep;
        int scheduleStep;
        int workStep;
        int blankRowStep;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        String _a = "";
        Map _temprs = null;
        CSBuilder _csb = null;
        PanelWrapper _p1 = null;
        ImageViewWrapper _img = null;
        LabelWrapper _lab = null;
        int _w = 0;
        int _l = 0;
        String _mvalue = "";
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        float _tfontsize = 0f;
        float _tfontsize2 = 0f;
        ColorDrawable _tworkaedge = null;
        ColorDrawable _tworkbedge = null;
        int _tworkfonta = 0;
        int _tworkfontb = 0;
        List _listrs = null;
        String[] _mary = null;
        int _marylen = 0;
        String[] _mworkary = null;
        int _mworkarylen = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
	switch (state) {
		case -1:
			parent.__c.ReturnFromResumableSub(this,null);
			return;
		case 0:
			this.state = 1;
			_i = 0;
			_j = 0;
			_x = 0;
			_y = 0;
			_a = "";
			_temprs = new Map();
			_csb = new CSBuilder();
			_p1 = new PanelWrapper();
			_img = new ImageViewWrapper();
			_lab = new LabelWrapper();
			// Layout example on a 360dip wide screen: _w = 109dip. The text labels span 51 to
			// 170dip, the shift boxes 171 to 271dip, the add icon 280 to 310dip and the expand
			// area 310 to 360dip.
			_w = parent.__c.PerXToCurrent(100.0F,ba)-parent.__c.DipToCurrent(251);
			_l = parent.__c.PerXToCurrent(100.0F,ba)-parent.__c.DipToCurrent(80);
			_mvalue = "";
			_sb = new StringBuilderWrapper();
			_run = new erprun();
			_tfontsize = parent._erppublic._fontzoom*20.0F;
			_tfontsize2 = parent._erppublic._fontzoom*16.0F;
			_tworkaedge = new ColorDrawable();
			_tworkbedge = new ColorDrawable();
			_tworkfonta = 0;
			_tworkfontb = 0;
			_run._initialize(ba);
			if (true) break;
		case 1:
			this.state = 93;
			// From here on any exception goes to state 92, which logs it and completes with false.
			this.catchState = 92;
			this.state = 3;
			if (true) break;
		case 3:
			this.state = 4;
			this.catchState = 92;
			// job key parameters: number, place, department
			_sb.Initialize();
			// Each value is prefixed by a tab, and this order binds @0, @1, @2. The same key
			// string feeds all three job queries.
			_sb.Append("\t").Append(_mno);
			_sb.Append("\t").Append(_mplace);
			_sb.Append("\t").Append(_mdepa);
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JL004,COUNT(-1),SUM(ISNULL(JL011,0)) FROM MPSJL WHERE JL001=@0 AND JL002=@1 AND JL003=@2 GROUP BY JL004",_sb.ToString()));
			this.state = 94;
			return;
		case 94:
			this.state = 4;
			_listrs = (List) result[0];
			_mary = new String[0];
			Arrays.fill(_mary,"");
			// Flattened as three values per group: machine code, order count, hours sum. The
			// schedule loop reads it in steps of 3.
			_mary = parent._erppublic._asplisttoary(ba,_listrs,(byte) 3);
			_marylen = _mary.length-1;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT JX004,JX005,JX006,AL002 FROM MPSJX LEFT JOIN CMSAL ON AL001=JX006 WHERE JX001=@0 AND JX002=@1 AND JX003=@2",_sb.ToString()));
			this.state = 95;
			return;
		case 95:
			this.state = 4;
			_listrs = (List) result[0];
			_mworkary = new String[0];
			Arrays.fill(_mworkary,"");
			// Flattened as four values per row: machine code, shift, worker code, worker name. The
			// worker loop reads it in steps of 4.
			_mworkary = parent._erppublic._asplisttoary(ba,_listrs,(byte) 4);
			_mworkarylen = _mworkary.length-1;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AMSUA.UA024,AMSUA1.UA024 FROM MPSJK LEFT JOIN AMSUA AMSUA ON AMSUA.UA001=JK013 LEFT JOIN AMSUA AMSUA1 ON AMSUA1.UA001=JK014 WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString()));
			this.state = 96;
			return;
		case 96:
			this.state = 4;
			_listrs = (List) result[0];
			// Get(1) is the first data row after the header. With no row for this job it throws,
			// so the sub ends at state 92 with false.
			_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
			if (true) break;
		case 4:
			this.state = 9;
			// "Y" in the first column gives the shift 1 box green text on gray. Anything else
			// gives black text on white.
			if ((_temprs.Get((Object)("0"))).equals((Object)("Y"))) { 
				this.state = 6;
			}else {
				this.state = 8;
			}if (true) break;
		case 6:
			this.state = 9;
			_tworkfonta = parent.__c.Colors.RGB(0,255,0);
			_tworkaedge.Initialize2(parent.__c.Colors.RGB(128,128,128),parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 8:
			this.state = 9;
			_tworkfonta = parent.__c.Colors.Black;
			_tworkaedge.Initialize2(parent.__c.Colors.White,parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 9:
			this.state = 14;
			// Same rule for the shift 2 box, read from the second column.
			if ((_temprs.Get((Object)("1"))).equals((Object)("Y"))) { 
				this.state = 11;
			}else {
				this.state = 13;
			}if (true) break;
		case 11:
			this.state = 14;
			_tworkfontb = parent.__c.Colors.RGB(0,255,0);
			_tworkbedge.Initialize2(parent.__c.Colors.RGB(128,128,128),parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 13:
			this.state = 14;
			_tworkfontb = parent.__c.Colors.Black;
			_tworkbedge.Initialize2(parent.__c.Colors.White,parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(1),parent.__c.Colors.RGB(192,192,192));
			if (true) break;
		case 14:
			// machines filtered by place and/or department
			this.state = 21;
			// With place and department, the query takes machines of the place whose AH026 matches
			// the department or is blank. With place only, it takes all machines of the place.
			// Otherwise it filters on AG004 alone, which still runs with an empty department when
			// both are empty.
			if ((_mplace).length()>0 && (_mdepa).length()>0) { 
				this.state = 16;
			}else if ((_mplace).length()>0) {
				this.state = 18;
			}else {
				this.state = 20;
			}if (true) break;
		case 16:
			this.state = 21;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AH002,AH003,AH029,AH008,AH020 FROM CMSAH LEFT JOIN CMSAG ON AG001=AH001 WHERE AG020>0 AND AH001=@0 AND (AH026=@1 OR AH026='') ORDER BY AG020,AH001,AH022","\t"+_mplace+"\t"+_mdepa));
			this.state = 97;
			return;
		case 18:
			this.state = 21;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AH002,AH003,AH029,AH008,AH020 FROM CMSAH LEFT JOIN CMSAG ON AG001=AH001 WHERE AG020>0 AND AH001=@0 ORDER BY AG020,AH001,AH022","\t"+_mplace));
			this.state = 98;
			return;
		case 20:
			this.state = 21;
			parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AH002,AH003,AH029,AH008,AH020 FROM CMSAH LEFT JOIN CMSAG ON AG001=AH001 WHERE AG020>0 AND AG004=@0 ORDER BY AG020,AH001,AH022","\t"+_mdepa));
			this.state = 99;
			return;
		case 97:
			this.state = 21;
			_listrs = (List) result[0];
			if (true) break;
		case 98:
			this.state = 21;
			_listrs = (List) result[0];
			if (true) break;
		case 99:
			this.state = 21;
			_listrs = (List) result[0];
			if (true) break;
		case 21:
			this.state = 24;
			// An uninitialized result completes with false before any panel is added.
			if (!_listrs.IsInitialized()) {
				this.state = 23;
			}
			if (true) break;
		case 23:
			this.state = 24;
			parent.__c.ReturnFromResumableSub(this,false);
			return;
		case 24:
			this.state = 25;
			_j = _listrs.getSize()-1;
			if (true) break;
		case 25:
			// row 0 holds the column headers
			this.state = 30;
			// A size of 1 means only the header row came back.
			if (_j<1) {
				this.state = 27;
			}
			if (true) break;
		case 27:
			this.state = 30;
			parent.__c.ReturnFromResumableSub(this,false);
			return;
		case 30:
			this.state = 31;
			if (true) break;
		case 31:
			this.state = 90;
			this.rowStep = 1;
			rowLimit = _j;
			_i = 1;
			this.state = 100;
			if (true) break;
		case 100:
			this.state = 90;
			if ((rowStep > 0 && _i <= rowLimit) || (rowStep < 0 && _i >= rowLimit)) this.state = 33;
			if (true) break;
		case 101:
			this.state = 100;
			_i += this.rowStep;
			if (true) break;
		case 33:
			this.state = 34;
			_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
			// Column 0 is the machine code. It is the match key for both flattened arrays and the
			// value each panel is added under.
			_mvalue = BA.ObjectToString(_temprs.Get((Object)("0")));
			_p1 = _mlistview1._createpanel(parent.__c.DipToCurrent(60));
			_p1.setColor(parent.__c.Colors.White);
			_lab.Initialize(ba,"");
			_a = _mvalue+"#:"+BA.ObjectToString(_temprs.Get((Object)("1")));
			_lab.setText(BA.ObjectToCharSequence(_a));
			_lab.setTextColor(parent.__c.Colors.Black);
			_lab.setTextSize(parent._erppublic._getmaxfontsize(ba,(float) (_w+parent.__c.DipToCurrent(10)),parent.__c.DipToCurrent(25),_a,_tfontsize,0,(byte) 0,_tfontsize));
			_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
			_p1.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent(51),(int) (0),(int) (_w+parent.__c.DipToCurrent(10)),parent.__c.DipToCurrent(30));
			// Reset per machine, so a machine without schedule shows 0 orders and gets no
			// placeholder rows.
			_y = (int) (0);
			_a = "";
			if (true) break;
		case 34:
			// scheduled order count and hours of this machine
			this.state = 41;
			this.scheduleStep = 3;
			scheduleLimit = _marylen-1;
			_x = 0;
			this.state = 102;
			if (true) break;
		case 102:
			this.state = 41;
			if ((scheduleStep > 0 && _x <= scheduleLimit) || (scheduleStep < 0 && _x >= scheduleLimit)) this.state = 36;
			if (true) break;
		case 103:
			this.state = 102;
			_x += this.scheduleStep;
			if (true) break;
		case 36:
			this.state = 37;
			if (true) break;
		case 37:
			this.state = 40;
			// Only the first matching group counts, because state 41 leaves the loop.
			if ((_mary[_x]).equals(_mvalue)) { 
				this.state = 39;
			}
			if (true) break;
		case 39:
			this.state = 40;
			// Parsed through double so that both "3" and "3.0" give 3.
			_y = (int) Double.parseDouble(_mary[_x+1]);
			_a = _mary[_x+2];
			this.state = 41;
			if (true) break;
		case 40:
			this.state = 103;
			if (true) break;
		case 41:
			this.state = 42;
			_lab.Initialize(ba,"");
			_csb.Initialize();
			_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
			if (true) break;
		case 42:
			this.state = 47;
			if (_y>0) { 
				this.state = 44;
			}else {
				this.state = 46;
			}if (true) break;
		case 44:
			this.state = 47;
			_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (_tfontsize2)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(parent.__c.Colors.Red).Append(BA.ObjectToCharSequence(_y)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("单("+_a+"时)")).PopAll().getObject()));
			if (true) break;
		case 46:
			this.state = 47;
			_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (_tfontsize2)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence(_y)).Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("单(0时)")).PopAll().getObject()));
			if (true) break;
		case 47:
			this.state = 48;
			_p1.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent(51),parent.__c.DipToCurrent(30),(int) (_w+parent.__c.DipToCurrent(10)),parent.__c.DipToCurrent(30));
			// The parent fields are re-initialized for every machine. Each new box therefore
			// starts with empty text, and after the loop they refer to the last machine's boxes.
			// Both boxes raise their events under "WorkNo".
			parent._mworknoa.Initialize(ba,"WorkNo");
			parent._mworknoa.setBackground(_tworkaedge.getObject());
			parent._mworknoa.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.CENTER_VERTICAL,parent.__c.Gravity.CENTER));
			parent._mworknoa.setTextColor(_tworkfonta);
			_p1.AddView((android.view.View)(parent._mworknoa.getObject()),(int) (_w+parent.__c.DipToCurrent(62)),parent.__c.DipToCurrent(1),parent.__c.DipToCurrent(100),parent.__c.DipToCurrent(28));
			parent._mworknob.Initialize(ba,"WorkNo");
			parent._mworknob.setBackground(_tworkbedge.getObject());
			parent._mworknob.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.CENTER_VERTICAL,parent.__c.Gravity.CENTER));
			parent._mworknob.setTextColor(_tworkfontb);
			_p1.AddView((android.view.View)(parent._mworknob.getObject()),(int) (_w+parent.__c.DipToCurrent(62)),parent.__c.DipToCurrent(31),parent.__c.DipToCurrent(100),parent.__c.DipToCurrent(28));
			if (true) break;
		case 48:
			// workers of shift 1 and shift 2 on this machine
			this.state = 73;
			this.workStep = 4;
			workLimit = _mworkarylen-1;
			_x = 0;
			this.state = 104;
			if (true) break;
		case 104:
			this.state = 73;
			if ((workStep > 0 && _x <= workLimit) || (workStep < 0 && _x >= workLimit)) this.state = 50;
			if (true) break;
		case 105:
			this.state = 104;
			_x += this.workStep;
			if (true) break;
		case 50:
			this.state = 51;
			if (true) break;
		case 51:
			this.state = 72;
			// Unlike the schedule loop this one never exits early, so every worker row of the
			// machine is collected.
			if ((_mworkary[_x]).equals(_mvalue)) { 
				this.state = 53;
			}
			if (true) break;
		case 53:
			this.state = 54;
			if (true) break;
		case 54:
			this.state = 71;
			// Shift values other than 1 and 2 are skipped.
			if ((_mworkary[_x+1]).equals(BA.NumberToString(1))) { 
				this.state = 56;
			}else if ((_mworkary[_x+1]).equals(BA.NumberToString(2))) {
				this.state = 64;
			}
			if (true) break;
		case 56:
			this.state = 57;
			if (true) break;
		case 57:
			this.state = 62;
			if ((parent._mworknoa.getText()).length()==0) { 
				this.state = 59;
			}else {
				this.state = 61;
			}if (true) break;
		case 59:
			this.state = 62;
			// The first worker sets text and tag. Later workers append the name after a comma and
			// the code after a tab, e.g. text "A,B" with tag "01\t02".
			parent._mworknoa.setText(BA.ObjectToCharSequence(_mworkary[_x+3]));
			parent._mworknoa.setTag((Object)(_mworkary[_x+2]));
			if (true) break;
		case 61:
			this.state = 62;
			parent._mworknoa.setText(BA.ObjectToCharSequence(parent._mworknoa.getText()+","+_mworkary[_x+3]));
			parent._mworknoa.setTag((Object)(BA.ObjectToString(parent._mworknoa.getTag())+"\t"+_mworkary[_x+2]));
			if (true) break;
		case 62:
			this.state = 71;
			if (true) break;
		case 64:
			this.state = 65;
			if (true) break;
		case 65:
			this.state = 70;
			if ((parent._mworknob.getText()).length()==0) { 
				this.state = 67;
			}else {
				this.state = 69;
			}if (true) break;
		case 67:
			this.state = 70;
			parent._mworknob.setText(BA.ObjectToCharSequence(_mworkary[_x+3]));
			parent._mworknob.setTag((Object)(_mworkary[_x+2]));
			if (true) break;
		case 69:
			this.state = 70;
			parent._mworknob.setText(BA.ObjectToCharSequence(parent._mworknob.getText()+","+_mworkary[_x+3]));
			parent._mworknob.setTag((Object)(BA.ObjectToString(parent._mworknob.getTag())+"\t"+_mworkary[_x+2]));
			if (true) break;
		case 70:
			this.state = 71;
			if (true) break;
		case 71:
			this.state = 72;
			if (true) break;
		case 72:
			this.state = 105;
			if (true) break;
		case 73:
			this.state = 74;
			_img.Initialize(ba,"AddImg");
			_img.setGravity(parent.__c.Gravity.FILL);
			if (true) break;
		case 74:
			this.state = 85;
			// Any approval code other than "N" shows the disabled add icon whatever _m_addnew is.
			if (!_approvedcode.equals("N")) { 
				this.state = 76;
			}else {
				this.state = 78;
			}if (true) break;
		case 76:
			this.state = 85;
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"ic_add_disable_96dp").getObject()));
			if (true) break;
		case 78:
			this.state = 79;
			if (true) break;
		case 79:
			this.state = 84;
			if (parent._m_addnew==anywheresoftware.b4a.keywords.Common.True) { 
				this.state = 81;
			}else {
				this.state = 83;
			}if (true) break;
		case 81:
			this.state = 84;
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"ic_add_greend_96dp").getObject()));
			if (true) break;
		case 83:
			this.state = 84;
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"ic_add_disable_96dp").getObject()));
			if (true) break;
		case 84:
			this.state = 85;
			if (true) break;
		case 85:
			this.state = 86;
			_p1.AddView((android.view.View)(_img.getObject()),_l,parent.__c.DipToCurrent(15),parent.__c.DipToCurrent(30),parent.__c.DipToCurrent(30));
			parent._mexplosion.Initialize(ba,"mExplosion");
			parent._mexplosion.setTextColor(parent.__c.Colors.LightGray);
			_p1.AddView((android.view.View)(parent._mexplosion.getObject()),(int) (_l+parent.__c.DipToCurrent(30)),(int) (0),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(60));
			// The wrapper is re-initialized so the next AddView adds a new ImageView instead of
			// reusing the add icon.
			_img.Initialize(ba,"");
			_img.setGravity(parent.__c.Gravity.CENTER);
			// The arrow occupies the same rectangle as the expand label and is added after it, so
			// it is drawn above the label.
			_p1.AddView((android.view.View)(_img.getObject()),(int) (_l+parent.__c.DipToCurrent(30)),(int) (0),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(60));
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"erp_arrow_right_gray_24dp").getObject()));
			// the expand label keeps its arrow image in the tag
			parent._mexplosion.setTag(_img.getObject());
			_img.Initialize(ba,"");
			_img.setGravity(parent.__c.Gravity.FILL);
			_p1.AddView((android.view.View)(_img.getObject()),(int) (0),parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50));
			_img.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"emb_machine1").getObject()));
			_mlistview1._add(_p1,_mvalue);
			if (true) break;
		case 86:
			// one empty placeholder row per scheduled order
			this.state = 89;
			this.blankRowStep = 1;
			blankRowLimit = _y;
			_x = 1;
			this.state = 106;
			if (true) break;
		case 106:
			this.state = 89;
			if ((blankRowStep > 0 && _x <= blankRowLimit) || (blankRowStep < 0 && _x >= blankRowLimit)) this.state = 88;
			if (true) break;
		case 107:
			this.state = 106;
			_x += this.blankRowStep;
			if (true) break;
		case 88:
			this.state = 107;
			// Placeholders are created with height 0 and tag 0. They are added under the same
			// machine value, directly after the machine panel.
			_p1 = _mlistview1._createpanel(0);
			_p1.setColor(parent.__c.Colors.White);
			_p1.setTag((Object)(0));
			_mlistview1._add(_p1,_mvalue);
			if (true) break;
		case 89:
			this.state = 101;
			if (true) break;
		case 90:
			this.state = 93;
			parent.__c.ReturnFromResumableSub(this,true);
			return;
		case 92:
			this.state = 93;
			this.catchState = 0;
			// catchState is reset first, so an exception raised after this point propagates
			// instead of looping back here.
			parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
			parent.__c.ReturnFromResumableSub(this,false);
			return;
		case 93:
			this.state = -1;
			this.catchState = 0;
			if (true) break;
		default:
			if (true) break;
	}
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
}
