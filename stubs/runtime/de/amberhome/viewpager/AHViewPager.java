// Stand-in for the AHViewPager library's AHViewPager (de.amberhome.viewpager.AHViewPager): shows the pages of
// an AHPageContainer one at a time, side by side; a horizontal swipe (when paging is enabled) or GotoPage
// changes the page. A change raises <event>_PageChanged(Position), posted to the main looper.
package de.amberhome.viewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<AHViewPager.Pager> {
    public void Initialize2(BA ba, AHPageContainer container, String eventName) {
        Pager p = new Pager(ba.context);
        p.ba = ba;
        p.eventName = eventName.toLowerCase(BA.cul);
        p.container = container;
        container.pager = p;
        setObject(p);
        p.refresh();
    }

    public int getCurrentPage() {
        return getObject().current;
    }

    /**
     * smoothScroll is ignored in this stub, which always jumps straight to the page, unlike the
     * AHViewPager library, which animates the change when it is true.
     */
    public void GotoPage(int page, boolean smoothScroll) {
        getObject().goTo(page);
    }

    public boolean getPagingEnabled() {
        return getObject().pagingEnabled;
    }

    public void setPagingEnabled(boolean enabled) {
        getObject().pagingEnabled = enabled;
    }

    public static class Pager extends ViewGroup {
        BA ba;
        String eventName;
        AHPageContainer container;
        int current;
        boolean pagingEnabled = true;
        private float downX, downY;

        public Pager(Context context) {
            super(context);
        }

        void refresh() {
            removeAllViews();
            for (View page : container.pages) {
                if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (current >= container.pages.size()) current = Math.max(0, container.pages.size() - 1);
            requestLayout();
        }

        void goTo(int page) {
            if (page == current) return;
            current = page;
            requestLayout();
            ba.raiseEventFromUI(this, eventName + "_pagechanged", page);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++)
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            for (int i = 0; i < getChildCount(); i++)
                getChildAt(i).layout((i - current) * w, 0, (i - current + 1) * w, b - t);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!pagingEnabled) return false;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                return false;
            }
            float dx = ev.getX() - downX;
            return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dx) > Math.abs(ev.getY() - downY);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!pagingEnabled) return false;
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                float dx = ev.getX() - downX;
                if (dx < -getWidth() / 4f && current < getChildCount() - 1) goTo(current + 1);
                else if (dx > getWidth() / 4f && current > 0) goTo(current - 1);
            }
            return true;
        }
    }
}
