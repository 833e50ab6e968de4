/*
 * Connects CollectActivity's annotated fields and its click handler to the views in a given view
 * tree, and later disconnects them. The constructor looks up each view by id, casts it to its
 * field type and assigns it into the activity. The three clickable views also get a listener that
 * forwards to onLinearClick, and they are kept here so unbind can detach those listeners. unbind
 * clears the activity's fields and the listeners, and it may be called only once.
 */
package com.zenvono.motherapp.mine.mother.collect;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  private CollectActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewCollectBack;

  private View viewCollectLinearOne;

  private View viewCollectLinearTwo;

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws IllegalStateException with a message naming the field
    // and method, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.collect_back, "field 'mBack' and method 'onLinearClick'");
    target.mBack = Utils.castView(view, R.id.collect_back, "field 'mBack'", ImageView.class);
    viewCollectBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back or on a tab calls onLinearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.mCollectLinearAll = Utils.findRequiredViewAsType(source, R.id.collect_linear_all, "field 'mCollectLinearAll'", LinearLayout.class);
    target.mCollectTextOne = Utils.findRequiredViewAsType(source, R.id.collect_text_one, "field 'mCollectTextOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_linear_one, "field 'mCollectLinearOne' and method 'onLinearClick'");
    target.mCollectLinearOne = Utils.castView(view, R.id.collect_linear_one, "field 'mCollectLinearOne'", LinearLayout.class);
    viewCollectLinearOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mCollectTextTwo = Utils.findRequiredViewAsType(source, R.id.collect_text_two, "field 'mCollectTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_linear_two, "field 'mCollectLinearTwo' and method 'onLinearClick'");
    target.mCollectLinearTwo = Utils.castView(view, R.id.collect_linear_two, "field 'mCollectLinearTwo'", LinearLayout.class);
    viewCollectLinearTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mCollectFragmentAll = Utils.findRequiredViewAsType(source, R.id.collect_fragment_all, "field 'mCollectFragmentAll'", LinearLayout.class);
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.collect_tab_line, "field 'mTabLine'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.collect_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCollectResultLayout = Utils.findRequiredViewAsType(source, R.id.collect_result_layout, "field 'mCollectResultLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A second call throws instead of doing nothing. target is cleared first so that later calls
    // see null and fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds references to the views.
    target.mBack = null;
    target.mCollectLinearAll = null;
    target.mCollectTextOne = null;
    target.mCollectLinearOne = null;
    target.mCollectTextTwo = null;
    target.mCollectLinearTwo = null;
    target.mCollectFragmentAll = null;
    target.mTabLine = null;
    target.mViewPager = null;
    target.mCollectResultLayout = null;

    // The listeners are removed because they capture target; leaving them in place would keep the
    // activity reachable from the views.
    viewCollectBack.setOnClickListener(null);
    viewCollectBack = null;
    viewCollectLinearOne.setOnClickListener(null);
    viewCollectLinearOne = null;
    viewCollectLinearTwo.setOnClickListener(null);
    viewCollectLinearTwo = null;
  }
}
