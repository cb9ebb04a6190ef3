package com.pelrador.sfc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

/**
 * Builds a page: a scroll view whose header holds label and combobox fields described by
 * tab-separated strings, an optional approval image, a footer bar, and two grids stacked in the
 * same place.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public int _m_isexpansion = 0;
    public Map _mobject = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public boolean _m_isworktotal = false;
    public List _m_objary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;

    /**
     * iheight sizes the ScrollView only and is reused for the grid height later. bset clears
     * _mobject and refills it with field name to child-view index. On an exception the error is
     * logged and the partly built lpnl is still returned.
     */
    public ScrollViewWrapper _createpage(int ipagetag, int iheight, boolean bset) throws Exception {
        int l_fullheight=0;
        int l_new_topspace;
        String[] lsaobject=new String[0];
        Arrays.fill(lsaobject,"");
        LabelWrapper llb=new LabelWrapper();
        ScrollViewWrapper lpnl= new ScrollViewWrapper();
        double ldub_rate= Common.GetDeviceLayoutValues(ba).Scale;
        try {

            if ((bset)) {
                _mobject.Initialize();
            }

            //生成头规格ScrollView及容器

            lpnl.Initialize2(ba, iheight, "ScrollView1");
            lpnl.setColor(Colors.White);
            PanelWrapper lpnl_child=new PanelWrapper();
            lpnl_child.Initialize(ba, "");
            lpnl_child.setTag(ipagetag);
            lpnl.getPanel().AddView(lpnl_child.getObject(), 0, 0, _mwidth, _mheight);
            // Offsets in _mtopspace are scaled to pixels, e.g. 10 at scale 2.0 gives 20.
            l_new_topspace=(int)(Double.parseDouble(_mtopspace[0])*ldub_rate);

            int l_left=0;
            float lf_fontsize=15*erppublic._fontzoom;
            int liobject=-1;

            // Each entry needs at least 36 tab fields: 0 name, 2/3 label/combobox width fractions,
            // 4 height, 16 font style, 29 label text, 31/33/34 left gaps and right margin, 35 row
            // gap.
            for (int i=0;i<=_m_objary.getSize()-1;i++) {
                lsaobject = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(i)));
                l_fullheight=((int)(Double.parseDouble(lsaobject[4])*ldub_rate));
                int l_lbleft=(int)(_mwidth*Double.parseDouble(lsaobject[31])); //lb位置
                int l_lbwidth=(int)(Double.parseDouble(lsaobject[2])*_mwidth);
                int l_cmbleft=(int)(_mwidth*Double.parseDouble(lsaobject[33])); //cmbleft
                int l_cmbwidth=(int)(Double.parseDouble(lsaobject[3])*_mwidth); //cmbwidth

                //列宽动态调整
                int l_right=(int)(_mwidth*Double.parseDouble(lsaobject[34]));
                // Example with _mwidth 1000: l_left 400 + label 200 + combobox 300 + gaps 10+10+10
                // = 930, so the field stays on this row; above 1000 it wraps.
                int l_widthlimit=l_left+l_lbwidth+l_cmbwidth+l_lbleft+l_cmbleft+l_right;
                if (l_widthlimit>_mwidth) {
                    //换行
                    l_new_topspace=(int)(l_new_topspace+l_fullheight+Double.parseDouble(lsaobject[35])*ldub_rate);
                }
                else  {
                    // On the same row the label offset counts from the end of the previous field.
                    // After a wrap it counts from the panel's left edge.
                    l_lbleft=l_left+l_lbleft;
                }

                //创建lb控件
                if (l_lbwidth>0) {
                    llb.Initialize(ba, "");
                    // Re-initialising the shared wrapper makes a new label. Earlier labels stay in
                    // lpnl_child.
                    lpnl_child.AddView((View)(llb.getObject()), l_lbleft, l_new_topspace, l_lbwidth, l_fullheight);

                    llb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
                    //set lb display style.
                    erppublic._getmaxfontsize2(ba, llb, l_lbwidth, Common.DipToCurrent(40), lsaobject[29],lf_fontsize, 0, (byte)(Double.parseDouble(lsaobject[16])), lf_fontsize);
                    llb.setTextColor(Colors.Black);
                    llb.setText(BA.ObjectToCharSequence(lsaobject[29]));
                    // liobject counts every view added to lpnl_child, starting from -1, so each
                    // stored value is that view's position in the panel.
                    liobject=liobject+1;
                    l_lbleft=l_lbleft+l_lbwidth+l_cmbleft;
                }

                //生成combobox
                erpcombobox lcmb=new erpcombobox();
                lcmb._initialize(ba, this,(lsaobject[0]).replace(".", "_"),true, lpnl.getObject());
                lpnl_child.AddView((View)(lcmb._getbase().getObject()), l_lbleft, l_new_topspace, l_cmbwidth, l_fullheight);
                liobject=liobject+1;
                // Becomes the start point for the next field.
                l_left=l_lbleft+l_cmbwidth+l_right;

                lcmb._setall(_m_programid, lf_fontsize, lsaobject,_m_arylimit[2]);

                if ((bset)) {
                    // A duplicate field name overwrites the earlier index.
                    _mobject.Put((lsaobject[0]), liobject);
                }
            }

            //下移批准信息栏按钮
            l_new_topspace=(int)(l_new_topspace+l_fullheight+Double.parseDouble(lsaobject[35])*ldub_rate);
            // The step above reuses the last descriptor's height and gap. With an empty _m_objary,
            // lsaobject has no index 35, so the method falls through to the error log.
            ImageViewWrapper lapprovedimg=new ImageViewWrapper();
            // Needs at least four values: x is a fraction of the width, and y, width and height
            // are scaled.
            if (_mapprovedxy.length>3) {
                lapprovedimg.Initialize(ba,"");
                lapprovedimg.setGravity(Gravity.FILL);
                lapprovedimg.setTag("N");
                lpnl_child.AddView((View)(lapprovedimg.getObject()), (int)(_mwidth*Double.parseDouble(_mapprovedxy[0])), (int)(Double.parseDouble(_mapprovedxy[1])*ldub_rate), (int)(Double.parseDouble(_mapprovedxy[2])*ldub_rate), (int)(Double.parseDouble(_mapprovedxy[3])*ldub_rate));
                liobject=liobject+1;

                if ((bset)) {
                    _mobject.Put("Approved", liobject);
                }
            }

            //页脚信息panel
            PanelWrapper lbtmpnl=new PanelWrapper();
            lbtmpnl.Initialize(ba,"");
            lbtmpnl.setColor(Colors.RGB(255, 249, 233));
            lbtmpnl.setTag((int)(Common.DipToCurrent(45)+l_new_topspace));

            //创建三个label控件，以显示文本及按钮图标
            CSBuilder lcsb=new CSBuilder();
            l_left=Common.DipToCurrent(5);
            // Example: width 1080 at scale 3 gives (1080 − 360 − 75) / 2.2 ≈ 293 px per label.
            int l_middlewidth=(int)(((_mwidth-Common.DipToCurrent(120))-Common.DipToCurrent(25))/2.2);
            llb.Initialize(ba, "GRID");
            llb.setTextColor(Colors.RGB(102, 102, 102));
            lcsb.Initialize();
            erppublic._setlabeltintlist(ba, llb, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,Colors.ARGB(100, 50, 130, 246));
            llb.setGravity(Gravity.CENTER);
            llb.setTypeface(TypefaceWrapper.getFONTAWESOME());
            llb.setTextSize(erppublic._getmaxfontsize(ba, (int)(l_middlewidth-Common.DipToCurrent(10)), Common.DipToCurrent(35), llb.getText(),erppublic._fontzoom*15.0f,0, (byte)(0),erppublic._fontzoom*17.0f));
            llb.setText(BA.ObjectToCharSequence(lcsb.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf192))).Color(Colors.Black).Append(BA.ObjectToCharSequence("产能明细")).PopAll().getObject()));
            // The tags end with the grid names SFCLI/SFCLJ. The leading digit differs: 1 here,
            // where the icon is red, and 0 on the grey one.
            llb.setTag("1SFCLI");
            lbtmpnl.AddView((View)(llb.getObject()), l_left, Common.DipToCurrent(5), l_middlewidth, Common.DipToCurrent(35));

            l_left=l_left+l_middlewidth+Common.DipToCurrent(5);
            llb.Initialize(ba, "GRID");
            llb.setTextColor(Colors.RGB(102, 102, 102));
            lcsb.Initialize();
            erppublic._setlabeltintlist(ba, llb, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,Colors.ARGB(100, 50, 130, 246));
            llb.setGravity(Gravity.CENTER);
            llb.setTypeface(TypefaceWrapper.getFONTAWESOME());
            llb.setTextSize(erppublic._getmaxfontsize(ba, (int)(l_middlewidth-Common.DipToCurrent(10)), Common.DipToCurrent(35), llb.getText(),erppublic._fontzoom*15.0f,0, (byte)(0),erppublic._fontzoom*17.0f));
            llb.setText(BA.ObjectToCharSequence(lcsb.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xf1db))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("分布统计")).PopAll().getObject()));
            llb.setTag("0SFCLJ");
            lbtmpnl.AddView((View)(llb.getObject()), l_left, Common.DipToCurrent(5), l_middlewidth, Common.DipToCurrent(35));

            int lrlblbtnwidth=Common.DipToCurrent(120);
            int lrlblex_morewidth=Common.DipToCurrent(90);
            // The last 120dip holds a 90dip right-aligned text and a 30dip arrow.
            int l_lr_label_ex_left =(int)(_mwidth-lrlblbtnwidth);
            llb.Initialize(ba, "Expansion");
            llb.setTextColor(Colors.RGB(102, 102, 102));
            llb.setText(BA.ObjectToCharSequence("展开更多信息"));
            erppublic._setlabeltintlist(ba, llb, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,Colors.ARGB(100, 50, 130, 246));
            llb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
            llb.setTextSize(erppublic._getmaxfontsize(ba, lrlblex_morewidth, Common.DipToCurrent(45),llb.getText(),15, 0, (byte)(0),17));
            lbtmpnl.AddView((View)(llb.getObject()), l_lr_label_ex_left, 0, lrlblex_morewidth, Common.DipToCurrent(45));

            //展开按钮的箭头图标
            lapprovedimg.Initialize(ba,"");
            lapprovedimg.setGravity(Gravity.FILL);
            lapprovedimg.setBitmap((erppublic._getbmpfromxml(ba, "image_down_arrow_tiny")).getObject());
            lbtmpnl.AddView((View)(lapprovedimg.getObject()), l_lr_label_ex_left+lrlblex_morewidth, Common.DipToCurrent(10), Common.DipToCurrent(30), Common.DipToCurrent(30));

            // 0 puts the footer at _mtopspace[1], 2 puts it at the top, and any other value leaves
            // it below the fields.
            switch (_m_isexpansion){
                case 0:
                    l_new_topspace=(int)(Double.parseDouble(_mtopspace[1])*ldub_rate);
                    break;
                case 2:
                    l_new_topspace=0;
            }

            lpnl_child.AddView((View)(lbtmpnl.getObject()), 0, l_new_topspace, _mwidth, Common.DipToCurrent(45));
            CanvasWrapper lline=new CanvasWrapper();
            lline.Initialize((View)(lbtmpnl.getObject()));
            lline.DrawLine(0.0f, 0.0f, _mwidth,0, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
            // The stored index is the footer panel's. It follows the field and approval views.
            liobject=liobject+1;
            if ((bset)) {
                _mobject.Put("Expansion", liobject);
            }
            l_new_topspace=l_new_topspace+Common.DipToCurrent(45);

            lpnl_child.setHeight((int)(BA.ObjectToNumber(lbtmpnl.getTag())));
            //创建grid

            PanelWrapper lgridpanel=new PanelWrapper();
            lgridpanel.Initialize(ba,"GridPan");

            // 100dip + 45dip are reserved, and the rest is the grid height.
            iheight = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);

            erpgrid  lgrid=new erpgrid();
            lgrid._initialize(ba, this, "SFCLI", true, lpnl.getObject());
            lgridpanel.AddView((View)(lgrid._getbase().getObject()),0,0, _mwidth, iheight);

            lgrid._setloadmoldtype((byte)11);
            // Redraw stays off while columns and headers are set, and is turned back on after
            // setup.
            lgrid._setredraw(false);
            lgrid._setshowno(false);
            lgrid._setfixedcols(1);
            lgrid._setcols(11);
            // Eleven widths match _setcols(11) and the eleven headers.
            lgrid._colwidth(0,new double[] {Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(105),Common.DipToCurrent(75), Common.DipToCurrent(30), Common.DipToCurrent(75), Common.DipToCurrent(60), Common.DipToCurrent(45), Common.DipToCurrent(90), Common.DipToCurrent(50), Common.DipToCurrent(170)});
            lgrid._addrow(new String[] {"No", "工序", "扫描日期", "工艺", "性质", "场所", "姓名","作业", "数量", "吊牌", "担当:日期(备注)/车台"});
            lgrid._setmoldno(_m_programid);
            lgrid._setgridname("SFCLI");
            lgrid._setredraw(true);

            erpgrid lgrid2=new erpgrid();
            lgrid2._initialize(ba, this, "SFCLJ", true, lpnl.getObject());
            lgridpanel.AddView((View)(lgrid2._getbase().getObject()),0,0, _mwidth, iheight);
            // Both grids share one spot, and this one starts hidden.
            lgrid2._setvisible(false);
            lgrid2._setloadmoldtype((byte)11);
            lgrid2._setredraw(false);
            lgrid2._setshowno(true);
            lgrid2._setcols(10);

            if(_m_isworktotal) {
                lgrid2._colwidth(0, new double[]{Common.DipToCurrent(45),Common.DipToCurrent(45),Common.DipToCurrent(80),Common.DipToCurrent(50),Common.DipToCurrent(80),Common.DipToCurrent(55),Common.DipToCurrent(65),Common.DipToCurrent(65),Common.DipToCurrent(155),Common.DipToCurrent(45)});
            }
            else{
                // Width 0 hides columns 5 and 6 (工号, 姓名) unless _m_isworktotal.
                lgrid2._colwidth(0, new double[]{Common.DipToCurrent(45),Common.DipToCurrent(45),Common.DipToCurrent(80),Common.DipToCurrent(50),Common.DipToCurrent(80),0,0,Common.DipToCurrent(65),Common.DipToCurrent(155),Common.DipToCurrent(45)});
            }
            lgrid2._addrow(new String[]{"No", "序号", "工艺名称", "场所", "场所名称", "工号", "姓名", "作业名", "已产/待产/剩余", "单位"});
            lgrid2._setmergecells((short)3);
            lgrid2._mergecol(1,new boolean[]{true,true,true,true,true,true});

            lgrid2._ccolwidth = Common.DipToCurrent(75);
            lgrid2._setmoldno(_m_programid);
            lgrid2._setgridname("SFCLJ");
            lgrid2._setredraw(true);

            // The grid sits below the footer, so l_new_topspace must already include the footer's
            // 45dip.
            lpnl.getPanel().AddView((View)(lgridpanel.getObject()), 0, l_new_topspace, _mwidth, iheight);


            // The scroll content height covers the header, footer and grid.
            lpnl.getPanel().setHeight((int)(l_new_topspace+iheight));

            Reflection lr = new Reflection();
            lr.Target = lpnl.getObject();

            lr.SetOnTouchListener(ba,"ScrollView1_Touch");
            return lpnl;

        } catch (Exception e) {
            ba.setLastException(e);
        }
        // Reached only after an exception, because the try block returns.
        erppublic._logerror2(ba,  Common.LastException(ba));
        return lpnl;
    }

    /**
     * Copies the designer bounds before repainting, because _createpage lays out with _mwidth and
     * _mheight.
     */
    public String _designercreateview(PanelWrapper panel, LabelWrapper label, Map props) throws Exception {
        _mbase = panel;
        _mleft = _mbase.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();

        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    public Common.ResumableSubWrapper _enternumber(boolean bdeletemode) throws Exception {
        // Runs synchronously until the first wait, then returns a wrapper the caller can wait on.
        ResumableSub_EnterNumber rsub = new ResumableSub_EnterNumber(this,bdeletemode);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _enterselectitem(String title,String text1,String dbname) throws Exception {
        ResumableSub_EnterSelectItem rsub = new ResumableSub_EnterSelectItem(this,title,text1,dbname);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
}
