package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

// Pull-to-refresh state fields and the resumable timer routine that animates the refresh panel and spinner.
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
    public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0f;
    public float _endy = 0f;
    public boolean _mdropdown = false;
    public int _mwaitrefresh = 0;
    public int _mmaxwait = 0;
    public de.amberhome.viewpager.AHViewPager _mviewpager = null;
    public com.zenbelio.system.erpsystem _merp = null;
    public com.zenbelio.lib.erppublic _erppublic = null;
    
	/**
	 * Body of one timer tick as a resumable routine. Each Sleep saves the next state and returns,
	 * so one tick can finish over several passes of the message loop.
	 */
	public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {

		public ResumableSub_timer_refresh_Tick(sfcg07 parent) {
			this.parent = parent;
		}
		sfcg07 parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						this.state = 22;
						this.catchState = 21;
						this.state = 3;
					case 3:
						this.state = 4;
						this.catchState = 21;
						// try
					case 4:
						// A negative mWaitRefresh means the wait is over and the panel should
						// close. Zero or more means the spinner is still turning.
						this.state = 19;
						// If (mWaitRefresh < 0) Then
						if (parent._mwaitrefresh < 0) {
							this.state = 6;
						}
						else {
							this.state = 12;
						}
						if (true) break;

					case 6:
						this.state = 7;
						// If mDropdown Then
						if (true) break;

					case 7:
						this.state = 10;
						// The close runs once per drop-down. mDropdown is cleared and the timer
						// stopped before the first Sleep, so no later tick can start the close
						// again.
						if (parent._mdropdown) {
							this.state = 9;
						}
						;
						if (true) break;

					case 9:
						this.state = 10;
						// mDropdown = False
						parent._mdropdown = parent.__c.False;
						// Timer_refresh.Enabled = False
						parent._timer_refresh.setEnabled(parent.__c.False);
						// startY = endY : endY = 0
						parent._starty = parent._endy;
						// endY = 0
						parent._endy = (float) (0);
						// Sleep(1)
						parent.__c.Sleep(ba, this, 1);
						this.state = 23;
						return;
					case 23:
						this.state = 10;
						// pn_Refresh.SetLayoutAnimated(100, pn_Refresh.Left,
						// mRefreshTop, mRefreshTop, mRefreshTop)
						parent._pn_refresh.SetLayoutAnimated((int) (100),
								parent._pn_refresh.getLeft(), parent._mrefreshtop,
								parent._mrefreshtop, parent._mrefreshtop);
						// Sleep(1)
						parent.__c.Sleep(ba, this, 1);
						this.state = 24;
						return;
					case 24:
						// The panel is first snapped to mRefreshTop, then slid to -mRefreshTop -
						// 10dip, which puts it fully above its top edge.
						this.state = 10;
						// pn_Refresh.SetLayoutAnimated(200, pn_Refresh.Left, -mRefreshTop -
						// 10dip, mRefreshTop, mRefreshTop)
						parent._pn_refresh
								.SetLayoutAnimated(
										(int) (200),
										parent._pn_refresh.getLeft(),
										(int) (-parent._mrefreshtop
												- parent.__c.DipToCurrent(10)),
										parent._mrefreshtop, parent._mrefreshtop);
						// Sleep(1)
						parent.__c.Sleep(ba, this, 1);
						this.state = 25;
						return;
					case 25:
						// Resets the spinner angle to 0 and turns view pager paging back on before
						// showing the toast.
						this.state = 10;
						// ERPPublic.rotation(iv_Refresh, "",0)
						parent._erppublic
								._rotation(
										ba,
										(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper
												.ConvertToWrapper(
														new anywheresoftware.b4a.objects.ConcreteViewWrapper(),
														(android.view.View) parent._iv_refresh
																.getObject())), "",
										(float) (0));
						// mViewPager.setPagingEnabled(True)
						parent._mviewpager.setPagingEnabled(parent.__c.True);
						// mERP.toastMessageShow2("已刷新", False)
						parent._merp._toastmessageshow2("已刷新", parent.__c.False);
						// EndIf
						if (true) break;

					case 10:
						this.state = 19;
						;
						if (true) break;

					case 12:
						this.state = 13;
						;
						if (true) break;

					case 13:
						this.state = 18;
						// Each tick adds 30 to both the counter and the angle, so 12 ticks turn
						// the icon a full 360 degrees. Once the counter exceeds mMaxWait it
						// becomes -1, and the next tick starts the close.
						if (parent._mwaitrefresh > parent._mmaxwait) {
							this.state = 15;
						}
						else {
							this.state = 17;
						}
						if (true) break;

					case 15:
						this.state = 18;
						// mWaitRefresh = -1
						parent._mwaitrefresh = (int) (-1);
						if (true) break;

					case 17:
						this.state = 18;
						// mWaitRefresh = mWaitRefresh + 30
						parent._mwaitrefresh = (int) (parent._mwaitrefresh + 30);
						// ERPPublic.rotation(iv_Refresh, "",mWaitRefresh)
						parent._erppublic
								._rotation(
										ba,
										(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper
												.ConvertToWrapper(
														new anywheresoftware.b4a.objects.ConcreteViewWrapper(),
														(android.view.View) parent._iv_refresh
																.getObject())), "",
										(float) (parent._mwaitrefresh));
						if (true) break;

					case 18:
						this.state = 19;
						;
						if (true) break;

					case 19:
						this.state = 22;
						;
						if (true) break;

					// Any exception raised inside the try lands here. It is logged and the tick
					// ends without rethrowing.
					case 21:
						this.state = 22;
						this.catchState = 0;
						// catch
						// ERPPublic.logError2(LastException)
						parent._erppublic
								._logerror2(ba, parent.__c.LastException(ba));
						if (true) break;

					case 22:
						this.state = -1;
						this.catchState = 0;
						;
						// End Sub

						if (true)
							break;
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception goes on to
					// the caller.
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
