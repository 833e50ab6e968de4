/*
 * Wires AnsListActivity's view fields to views found in a source view, and routes clicks on the
 * back icon and the search-go button to the activity's onClick. unbind reverses this: it nulls
 * every bound field, detaches both click listeners and throws if called a second time. The back
 * and search-go views are kept in fields so their listeners can be removed later.
 */
package com.zenvono.motherapp.ask;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class AnsListActivity_ViewBinding implements Unbinder {
  private AnsListActivity target;

  private View backView;

  private View searchGoView;

  public AnsListActivity_ViewBinding(final AnsListActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method that depend on this view, so a missing view
    // is reported in those terms.
    view = Utils.findRequiredView(source, R.id.classify_ans_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.classify_ans_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mClassifyAnsSearchEtText = Utils.findRequiredViewAsType(source, R.id.classify_ans_search_et_text, "field 'mClassifyAnsSearchEtText'", EditText.class);
    target.mClassifyAnsSearchRl = Utils.findRequiredViewAsType(source, R.id.classify_ans_search_rl, "field 'mClassifyAnsSearchRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.classify_ans_search_go, "field 'mClassifyAnsSearchGo' and method 'onClick'");
    target.mClassifyAnsSearchGo = Utils.castView(view, R.id.classify_ans_search_go, "field 'mClassifyAnsSearchGo'", TextView.class);
    searchGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mClassifyAnsRvSide = Utils.findRequiredViewAsType(source, R.id.classify_ans_rv_side, "field 'mClassifyAnsRvSide'", RecyclerView.class);
    target.mClassifyAnsRvDetail = Utils.findRequiredViewAsType(source, R.id.classify_ans_rv_detail, "field 'mClassifyAnsRvDetail'", RecyclerView.class);
    target.mClassifyAnsCategoryLayout = Utils.findRequiredViewAsType(source, R.id.classify_ans_category_layout, "field 'mClassifyAnsCategoryLayout'", LinearLayout.class);
    target.mClassifyTitleText = Utils.findRequiredViewAsType(source, R.id.classify_title_text, "field 'mClassifyTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    AnsListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mClassifyAnsSearchEtText = null;
    target.mClassifyAnsSearchRl = null;
    target.mClassifyAnsSearchGo = null;
    target.mClassifyAnsRvSide = null;
    target.mClassifyAnsRvDetail = null;
    target.mClassifyAnsCategoryLayout = null;
    target.mClassifyTitleText = null;

    // Removing the listeners drops the views' references to the click handlers that forward to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    searchGoView.setOnClickListener(null);
    searchGoView = null;
  }
}
