/*
 * Base for fragments that build their view in createView and load data in initData once the
 * activity is created. onCreate stores the host activity as context and onCreateView keeps the
 * created view in rootView. Whether the fragment is hidden is saved and restored, so a recreated
 * fragment comes back shown or hidden as before.
 */
package com.zenvono.motherapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected Context context;

    public View rootView;

    public abstract View createView();

    public void initData(){};

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // keep the hidden state across recreation
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // rootView is set in onCreateView to the view shown on screen.

        if (null != savedInstanceState) {
            // Uses the same key written in onSaveInstanceState; if the key is absent it reads
            // false, and the fragment is shown.
            boolean isSupportHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView();
        rootView = view;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }
}
