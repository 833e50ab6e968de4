/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at the
 * requested position to the container and returns that same view as the page key. isViewFromObject
 * therefore matches by identity, and destroyItem removes the view again.
 */
package com.zenvono.motherapp.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

public class MainAdapter extends PagerAdapter implements Serializable {
  private List<View> views;

  public MainAdapter(List<View> views) {
    this.views = views;
  }
  @Override
  public int getCount() {
    return views.size();
  }
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(views.get(position));
  }
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(views.get(position),0);
    return views.get(position);
  }
  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return (arg0 == arg1);
  }
}
