// Stand-in for the AHViewPager library's AHPageContainer (de.amberhome.viewpager.AHPageContainer): the pages
// (views) and their titles that an AHViewPager shows. SetContent copies the lists and refreshes the pager.
package de.amberhome.viewpager;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class AHPageContainer {
    final ArrayList<View> pages = new ArrayList<>();
    final ArrayList<Object> titles = new ArrayList<>();
    AHViewPager.Pager pager;

    public void Initialize(BA ba) {
        pages.clear();
        titles.clear();
    }

    public void SetContent(List pageViews, List pageTitles) {
        pages.clear();
        titles.clear();
        for (int i = 0; i < pageViews.getSize(); i++) pages.add((View) pageViews.Get(i));
        for (int i = 0; i < pageTitles.getSize(); i++) titles.add(pageTitles.Get(i));
        if (pager != null) pager.refresh();
    }

    public Object GetPageObject(int index) {
        return pages.get(index);
    }
}
