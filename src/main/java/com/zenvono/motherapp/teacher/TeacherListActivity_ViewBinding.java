/*
 * Binds views from a TeacherListActivity layout onto the activity's fields and routes clicks on
 * the back image to the activity's onClick. The constructor does the binding; unbind undoes it by
 * clearing the four fields and the back view's listener.
 */
package com.zenvono.motherapp.teacher;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class TeacherListActivity_ViewBinding implements Unbinder {
    private TeacherListActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView;

    public TeacherListActivity_ViewBinding(final TeacherListActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id; the message names both the field and the method.
        View backView = Utils.findRequiredView(source, R.id.teacher_list_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(backView, R.id.teacher_list_back, "field 'mBack'", ImageView.class);
        this.backView = backView;
        // Debouncing suppresses a click landing right after another, so rapid taps do not call
        // onClick twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_list_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mTeacherListName = Utils.findRequiredViewAsType(source, R.id.teacher_list_name, "field 'mTeacherListName'", TextView.class);
        target.mEmptyTeacherListAll = Utils.findRequiredViewAsType(source, R.id.empty_teacher_list_all, "field 'mEmptyTeacherListAll'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TeacherListActivity target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mRecyclerView = null;
        target.mTeacherListName = null;
        target.mEmptyTeacherListAll = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
