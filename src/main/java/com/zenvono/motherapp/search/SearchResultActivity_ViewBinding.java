/*
 * Binds SearchResultActivity's views to its fields and wires the click methods named in its
 * @OnClick annotations. The constructor looks up each view by id and casts it into the activity's
 * field. For the seven clickable views it also stores the View, so unbind can detach that view's
 * listener. unbind clears the fields and the listeners once, and calling it again throws.
 */
package com.zenvono.motherapp.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null here marks bindings that are already cleared.
   */
  private SearchResultActivity target;

  /**
   * These seven View fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View viewBack;

  private View viewEtClear;

  private View viewGo;

  private View viewLinearOne;

  private View viewLinearTwo;

  private View viewLinearThree;

  private View viewLinearFour;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The back id appears in both @OnClick lists, so the error text names the field and both
    // methods when the view is missing.
    view = Utils.findRequiredView(source, R.id.search_result_img_back, "field 'mBack', method 'onLinearClick', and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.search_result_img_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // One listener serves both methods; the debouncing base class drops any further debounced
    // click until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onLinearClick runs first and onViewClicked second; each matches the back id and calls
        // finish.
        target.onLinearClick(v);
        target.onViewClicked(v);
      }
    });
    // The search box needs no click binding; the activity adds its text watcher in listenWord
    // after bind returns.
    target.mSearchResultEtText = Utils.findRequiredViewAsType(source, R.id.search_result_et_text, "field 'mSearchResultEtText'", EditText.class);
    // The clear and Go views appear only in onViewClicked's list, so they get a single-call
    // listener.
    view = Utils.findRequiredView(source, R.id.search_result_et_clear, "field 'mSearchResultEtClear' and method 'onViewClicked'");
    target.mSearchResultEtClear = Utils.castView(view, R.id.search_result_et_clear, "field 'mSearchResultEtClear'", ImageView.class);
    viewEtClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_go, "field 'mSearchResultGo' and method 'onViewClicked'");
    target.mSearchResultGo = Utils.castView(view, R.id.search_result_go, "field 'mSearchResultGo'", TextView.class);
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchResultLinearAll = Utils.findRequiredViewAsType(source, R.id.search_result_linear_all, "field 'mSearchResultLinearAll'", LinearLayout.class);
    target.mSearchResultView = Utils.findRequiredViewAsType(source, R.id.search_result_view, "field 'mSearchResultView'", LinearLayout.class);
    // The tab labels are bound without listeners; the activity only changes their text size.
    target.mSearchTextOne = Utils.findRequiredViewAsType(source, R.id.search_text_one, "field 'mSearchTextOne'", TextView.class);
    // Taps on the four tab containers go to onLinearClick, which picks the page from the view's
    // id.
    view = Utils.findRequiredView(source, R.id.search_linear_one, "field 'mSearchLinearOne' and method 'onLinearClick'");
    target.mSearchLinearOne = Utils.castView(view, R.id.search_linear_one, "field 'mSearchLinearOne'", LinearLayout.class);
    viewLinearOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mSearchTextTwo = Utils.findRequiredViewAsType(source, R.id.search_text_two, "field 'mSearchTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_linear_two, "field 'mSearchLinearTwo' and method 'onLinearClick'");
    target.mSearchLinearTwo = Utils.castView(view, R.id.search_linear_two, "field 'mSearchLinearTwo'", LinearLayout.class);
    viewLinearTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mSearchTextThree = Utils.findRequiredViewAsType(source, R.id.search_text_three, "field 'mSearchTextThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_linear_three, "field 'mSearchLinearThree' and method 'onLinearClick'");
    target.mSearchLinearThree = Utils.castView(view, R.id.search_linear_three, "field 'mSearchLinearThree'", LinearLayout.class);
    viewLinearThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mSearchTextFour = Utils.findRequiredViewAsType(source, R.id.search_text_four, "field 'mSearchTextFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_linear_four, "field 'mSearchLinearFour' and method 'onLinearClick'");
    target.mSearchLinearFour = Utils.castView(view, R.id.search_linear_four, "field 'mSearchLinearFour'", LinearLayout.class);
    viewLinearFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mSearchFragmentAll = Utils.findRequiredViewAsType(source, R.id.search_fragment_all, "field 'mSearchFragmentAll'", LinearLayout.class);
    // The activity casts this view's layout params to LinearLayout.LayoutParams, so the layout
    // must keep the line inside a LinearLayout.
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.search_tab_line, "field 'mTabLine'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSearchTextClickTag = Utils.findRequiredViewAsType(source, R.id.search_text_click_tag, "field 'mSearchTextClickTag'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind stops here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the old view tree.
    target.mBack = null;
    target.mSearchResultEtText = null;
    target.mSearchResultEtClear = null;
    target.mSearchResultGo = null;
    target.mSearchResultLinearAll = null;
    target.mSearchResultView = null;
    target.mSearchTextOne = null;
    target.mSearchLinearOne = null;
    target.mSearchTextTwo = null;
    target.mSearchLinearTwo = null;
    target.mSearchTextThree = null;
    target.mSearchLinearThree = null;
    target.mSearchTextFour = null;
    target.mSearchLinearFour = null;
    target.mSearchFragmentAll = null;
    target.mTabLine = null;
    target.mViewPager = null;
    target.mSearchTextClickTag = null;

    // The listeners captured the final target parameter, so removing them drops that reference.
    // The calls assume that the constructor set all seven fields.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEtClear.setOnClickListener(null);
    viewEtClear = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
    viewLinearOne.setOnClickListener(null);
    viewLinearOne = null;
    viewLinearTwo.setOnClickListener(null);
    viewLinearTwo = null;
    viewLinearThree.setOnClickListener(null);
    viewLinearThree = null;
    viewLinearFour.setOnClickListener(null);
    viewLinearFour = null;
  }
}
