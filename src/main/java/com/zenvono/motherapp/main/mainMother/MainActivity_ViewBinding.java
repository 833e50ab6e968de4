/*
 * Binds MainActivity's tab bar and NoScrollViewPager from the given root view, looking each up by
 * id and checking it against its class. unbind nulls both fields and throws IllegalStateException
 * on a second call, because the stored target is null by then.
 */
package com.zenvono.motherapp.main.mainMother;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.main.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mTabLayout'", PageNavigationView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
