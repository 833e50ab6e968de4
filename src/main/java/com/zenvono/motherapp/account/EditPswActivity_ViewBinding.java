/*
 * Binds EditPswActivity's view fields to a layout and routes clicks to its onClick. The
 * constructor looks up each view by id in the given source view and assigns it to the matching
 * activity field. For the back, get-code and submit views it also installs a click listener that
 * calls the activity's onClick, and it keeps those three views so unbind can remove the listeners
 * later. unbind clears the activity fields and listeners, and it may run only once.
 */
package com.zenvono.motherapp.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.FixedEditText;

public class EditPswActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks these bindings as cleared.
     */
    private EditPswActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewBack;
    private View viewCodeGet;
    private View viewBtnStart;

    public EditPswActivity_ViewBinding(final EditPswActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.edit_psw_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.edit_psw_back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.mEditPswPhone = Utils.findRequiredViewAsType(source, R.id.edit_psw_phone, "field 'mEditPswPhone'", FixedEditText.class);
        target.mEditPswCode = Utils.findRequiredViewAsType(source, R.id.edit_psw_code, "field 'mEditPswCode'", FixedEditText.class);
        view = Utils.findRequiredView(source, R.id.edit_code_get, "field 'mEditCodeGet' and method 'onClick'");
        target.mEditCodeGet = Utils.castView(view, R.id.edit_code_get, "field 'mEditCodeGet'", TextView.class);
        viewCodeGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditPswNew = Utils.findRequiredViewAsType(source, R.id.edit_psw_new, "field 'mEditPswNew'", FixedEditText.class);
        view = Utils.findRequiredView(source, R.id.edit_psw_btn_start, "field 'mEditPswBtnStart' and method 'onClick'");
        target.mEditPswBtnStart = Utils.castView(view, R.id.edit_psw_btn_start, "field 'mEditPswBtnStart'", Button.class);
        viewBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditPswTitle = Utils.findRequiredViewAsType(source, R.id.edit_psw_title, "field 'mEditPswTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        EditPswActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mEditPswPhone = null;
        target.mEditPswCode = null;
        target.mEditCodeGet = null;
        target.mEditPswNew = null;
        target.mEditPswBtnStart = null;
        target.mEditPswTitle = null;

        // Removing the listeners ensures the views no longer call into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCodeGet.setOnClickListener(null);
        viewCodeGet = null;
        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
    }
}
