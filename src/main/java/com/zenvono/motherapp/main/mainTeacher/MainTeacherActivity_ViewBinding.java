/*
 * ButterKnife binding for MainTeacherActivity: the constructor looks up the tab bar and pager by
 * id in source and assigns them to the activity's fields, failing if either is missing or of the
 * wrong type. unbind clears those fields once.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.main.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainTeacherActivity_ViewBinding implements Unbinder {
    private MainTeacherActivity target;

    public MainTeacherActivity_ViewBinding(MainTeacherActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_teacher_tab, "field 'mTabLayout'", PageNavigationView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_teacher_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MainTeacherActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
