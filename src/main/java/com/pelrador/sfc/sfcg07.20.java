package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public int _mwaitrefresh = 0;
    public AHPageContainer _mpagecontainer = null;
    public List _pagetitle = null;
    /**
     * True while checks are suspended; only cmdProhibit toggles it here.
     */
    public boolean _m_allnocheck = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Toggles the temporary suspension of checks; suspending requires a biometric confirmation.
    public static class ResumableSub_cmdProhibit extends BA.ResumableSub {
        public ResumableSub_cmdProhibit(sfcg07 parent, boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        sfcg07 parent;
        boolean _noshow;

        MenuItemWrapper _mmenuitem = null;
        erppublic._ftypeparameter _mpara = null;
        erppublic._ftypereturn _typeresu = null;
        BitmapDrawable _bd = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _mmenuitem = new MenuItemWrapper();
                            break;

                        case 1:
                            // The try region spans states 3 to 27 with handler 29; state 30 is
                            // overwritten at once and only reached through later transitions.
                            state = 30;
                            catchState = 29;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 29;
                            // Item 17 is taken as the toggle item; a menu with fewer items throws,
                            // is logged, and the sub returns false with nothing changed.
                            _mmenuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), parent._toolmenu1.GetItem(17));
                            break;

                        case 4:
                            state = 27;
                            if (parent._m_allnocheck) {
                                state = 6;
                            } else {
                                state = 12;
                            }
                            break;

                        case 6:
                            // restore normal checks
                            state = 7;
                            parent._m_allnocheck = false;
                            _mmenuitem.setIcon(erppublic._getdrawfromxml2(ba, "icon_prohibit", true, 48, 48).getObject());
                            _mmenuitem.setChecked(false);
                            _mmenuitem.setTitle("\u4e34\u65f6\u5173\u95ed\u7ba1\u63a7");
                            break;

                        case 7:
                            state = 10;
                            // The flag suppresses only the toast; the flag and menu change happen
                            // either way.
                            if (!_noshow) {
                                state = 9;
                            }
                            break;

                        case 9:
                            state = 10;
                            parent._merp._toastmessageshow2("\u5df2\u6062\u590d\u6b63\u5e38\u7ba1\u63a7", false);
                            break;

                        case 10:
                            state = 27;
                            break;

                        case 12:
                            state = 13;
                            _mpara = new erppublic._ftypeparameter();
                            _mpara.Initialize();
                            _mpara.Para0 = "\u8bf7\u6309\u6307\u7eb9\u786e\u8ba4";
                            _mpara.Para1 = "\u662f\u5426\u786e\u8ba4\u4e34\u65f6\u5173\u95ed\u7ba1\u63a7?";
                            // Suspends until the callback sub named after the event name plus
                            // "_GetValue" completes; its first result must be an
                            // erppublic._ftypereturn, and any other type throws and ends in the
                            // logging handler with false.
                            Common.WaitFor("complete", ba, this,
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Biometric", _mpara));
                            state = 31;
                            return;

                        case 13:
                            state = 22;
                            // A refusal shows ReturnStr when it is non-empty, else a fixed
                            // message, then returns false and leaves checks active; the flag only
                            // turns true after confirmation.
                            if (!_typeresu.Sure) {
                                state = 15;
                            }
                            break;

                        case 15:
                            state = 16;
                            break;

                        case 16:
                            state = 21;
                            if (_typeresu.ReturnStr.length() > 0) {
                                state = 18;
                            } else {
                                state = 20;
                            }
                            break;

                        case 18:
                            state = 21;
                            parent._merp._toastmessageshow2(_typeresu.ReturnStr, false);
                            break;

                        case 20:
                            state = 21;
                            parent._merp._toastmessageshow2("\u5173\u95ed\u5931\u8d25", false);
                            break;

                        case 21:
                            state = 22;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 22:
                            // suspend checks and mark the menu icon with a badge
                            state = 23;
                            _bd = new BitmapDrawable();
                            // Badge value 1 is drawn onto the bitmap; the restore path uses a
                            // plain 48 by 48 drawable instead.
                            _bd.Initialize(parent._addbadgetoicon(erppublic._getbmpfromxml(ba, "icon_prohibit"), 1).getObject());
                            _mmenuitem.setIcon(_bd.getObject());
                            _mmenuitem.setChecked(true);
                            _mmenuitem.setTitle("\u6062\u590d\u6b63\u5e38\u7ba1\u63a7");
                            // The flag is set after the menu item is updated, so an exception
                            // during the icon build leaves checks active.
                            parent._m_allnocheck = true;
                            break;

                        case 23:
                            state = 26;
                            if (!_noshow) {
                                state = 25;
                            }
                            break;

                        case 25:
                            state = 26;
                            parent._merp._toastmessageshow2("\u5df2\u4e34\u65f6\u5173\u95ed\u7ba1\u63a7", false);
                            break;

                        case 26:
                            state = 27;
                            break;

                        case 27:
                            state = 30;
                            // Returns true for both directions, restoring and suspending alike.
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 29:
                            state = 30;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 30:
                            state = -1;
                            catchState = 0;
                            break;

                        case 31:
                            state = 13;
                            _typeresu = (erppublic._ftypereturn) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates;
                    // otherwise the exception is recorded for LastException and control jumps to
                    // the handler state.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Clears the grid tag on every page, then waits for _cmdbrow2 and resets the refresh wait
     * marker.
     */
    public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
        public ResumableSub_cmdRefresh(sfcg07 parent) {
            this.parent = parent;
        }
        sfcg07 parent;

         ScrollViewWrapper scrollView = null;
         erpgrid _mgrid = null;
         int lastIndex = 0;
         PanelWrapper panel = null;
         int index = 0;
         boolean resultFlag = false;



        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            break;

                        case 1:
                            state = 10;
                            catchState = 9;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 9;
                            scrollView = new ScrollViewWrapper();
                            _mgrid = new erpgrid();
                            // One page per title; an empty list gives -1, so the loop never runs
                            // and the reload still follows. With 3 titles, pages 0 to 2 are
                            // visited.
                            lastIndex = parent._pagetitle.getSize() - 1;
                            panel = new PanelWrapper();
                            break;

                        case 4:
                            state = 7;
                            step6 = 1;
                            limit6 = lastIndex;
                            index = 0;
                            state = 11;
                            break;

                        case 6:
                            // clear the grid's tag on every page
                            state = 12;
                            // Each page must be a ScrollView whose panel holds a ViewGroup at
                            // index 1 with the erpgrid in the tag of its view 0; any mismatch
                            // throws and skips the reload.
                            scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(index));
                            panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) scrollView.getPanel().GetView(1).getObject());
                            _mgrid = (erpgrid) panel.GetView(0).getTag();
                            _mgrid._tag2 = "";
                            break;

                        case 7:
                            state = 10;
                            // The state value 10 is replaced at once by 13, where the sub resumes
                            // after _cmdbrow2 completes.
                            Common.WaitFor("complete", ba, this, parent._cmdbrow2());
                            this.state = 13;
                            return;

                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 10:
                            this.state = -1;
                            this.catchState = 0;
                            // Always returns true, even after an exception was logged.
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 11:
                            this.state = 7;
                            // Loop test honours the step sign; the step is 1 here, so index runs
                            // from 0 up to lastIndex inclusive.
                            if ((step6 > 0 && index <= limit6) || (step6 < 0 && index >= limit6)) {
                                state = 6;
                            }
                            break;

                        case 12:
                            this.state = 11;
                            index += step6;
                            break;

                        case 13:
                            this.state = 10;
                            // A result that is not a Boolean throws here and goes to the logging
                            // handler, so the wait marker is not reset.
                            resultFlag = (Boolean) result[0];
                            // The marker is reset only after a successful reload; the error path
                            // leaves it unchanged.
                            parent._mwaitrefresh = -1;
                            break;

                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }

        int limit6;
        int step6;
    }

	/**
	 * Holds the locals of the save routine's state machine; each limit and step pair drives one
	 * loop, and they survive across waits because they are fields.
	 */
	public static class ResumableSub_cmdSave extends BA.ResumableSub {
		public ResumableSub_cmdSave(sfcg07 parent,
				boolean _noshow) {
			this.parent = parent;
			this._noshow = _noshow;
		}

		sfcg07 parent;
		boolean _noshow;

		String _a = "";
		String _m_no = "";
		String _m_type = "";
		String _mdate = "";
		String _mpackno = "";
		double _morderno = 0.0;
		String _mcraft = "";
		String _mentrust = "";
		String _mworkroom = "";
		String _mnameno = "";
		String _mdefasubsidyno = "";
		String _mresponsibility = "";
		String _mlj016 = "";
		String _mvalue = "";
		String _munit = "";
		double _mfirstadd = 0.0;
		String _mlogstr = "";
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mitem = "";
		String[] _c = null;
		int _i = 0;
		int _j = 0;
		String _resustr = "";
		boolean _resuboolean = false;
		erppublic._ftypereturn _mreturn = null;
		List _listrs = null;
		int _answer = 0;
		String _vbback = "";

		int limit247;
		int limit257;
		int limit260;
		int limit263;
		int limit288;
		int limit291;
		int limit294;
		int limit302;
		int step247;
		int step257;
		int step260;
		int step263;
		int step288;
		int step291;
		int step294;
		int step302;

	}
}
