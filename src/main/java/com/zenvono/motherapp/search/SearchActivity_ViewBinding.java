/*
 * Connects SearchActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id under the given root, casts it into the matching activity
 * field, and wires the back and go views to onViewClicked. unbind() clears those fields and
 * listeners and may be called only once.
 */
package com.zenvono.motherapp.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity activity;

  private View backView;

  private View searchGoView;

  public SearchActivity_ViewBinding(final SearchActivity activity, View view) {
    this.activity = activity;

    View backView;
    // Throws if the id is absent from the layout. The text names the field and method in the error
    // message.
    backView = Utils.findRequiredView(view, R.id.search_img_back, "field 'mBack' and method 'onViewClicked'");
    activity.mBack = Utils.castView(backView, R.id.search_img_back, "field 'mBack'", ImageView.class);
    this.backView = backView;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mSearchEtText = Utils.findRequiredViewAsType(view, R.id.search_et_text, "field 'mSearchEtText'", EditText.class);
    activity.mSearchRl = Utils.findRequiredViewAsType(view, R.id.search_rl, "field 'mSearchRl'", RelativeLayout.class);
    View searchGo;
    searchGo = Utils.findRequiredView(view, R.id.search_search_go, "field 'mSearchSearchGo' and method 'onViewClicked'");
    activity.mSearchSearchGo = Utils.castView(searchGo, R.id.search_search_go, "field 'mSearchSearchGo'", TextView.class);
    this.searchGoView = searchGo;
    searchGo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mSearchHistoryFlow = Utils.findRequiredViewAsType(view, R.id.search_history_flow, "field 'mSearchHistoryFlow'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity activity = this.activity;
    // A second unbind call fails here instead of silently succeeding.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mBack = null;
    activity.mSearchEtText = null;
    activity.mSearchRl = null;
    activity.mSearchSearchGo = null;
    activity.mSearchHistoryFlow = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    searchGoView.setOnClickListener(null);
    searchGoView = null;
  }
}
