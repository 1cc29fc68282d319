/*
 * Wires the activity's views to its fields and its click handler, and later undoes that wiring.
 * bind looks up each required view by id in source, casts it into the matching target field, and
 * for the five clickable views attaches a debouncing listener that forwards to target.OnClicks,
 * recording those views on the unbinder. The returned InnerUnbinder keeps the target until unbind,
 * which removes the listeners and nulls the fields. unbind works once per binding; a second call
 * throws.
 */
package com.evnorex.seehouse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class NewHouseListTestActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.NewHouseListTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the description string in its message, when the id is absent,
    // so every view listed here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClicks'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.view_iv_back = view;
    // The debouncing listener ignores a repeat click made before the previous one has been
    // handled, then hands the view to OnClicks, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'OnClicks'");
    target.tvTitleSearch = finder.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'");
    unbinder.view_tv_title_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'OnClicks'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    unbinder.view_tv_map = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // This view gets no listener, so nothing is recorded on the unbinder for it and unbind only
    // nulls its field.
    view = finder.findRequiredView(source, R.id.ry_house_title, "field 'ryHouseTitle'");
    target.ryHouseTitle = finder.castView(view, R.id.ry_house_title, "field 'ryHouseTitle'");
    view = finder.findRequiredView(source, R.id.ly_advanced_search, "field 'lyAdvancedSearch' and method 'OnClicks'");
    target.lyAdvancedSearch = finder.castView(view, R.id.ly_advanced_search, "field 'lyAdvancedSearch'");
    unbinder.view_ly_advanced_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // radio1, radio2, radio3, the radio group, the list, the refresh layout and the progress view
    // are bound the same way, as fields only.
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'OnClicks'");
    target.radio4 = finder.castView(view, R.id.radio4, "field 'radio4'");
    unbinder.view_radio4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radio3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
    target.commonSwipeRefreshListView = finder.castView(view, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
    target.commonSwipeRefreshLayout = finder.castView(view, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the five views that received listeners, because those listeners have to
   * be removed on unbind after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.NewHouseListTestActivity> implements Unbinder {
    private T target;

    View view_iv_back;

    View view_tv_title_search;

    View view_tv_map;

    View view_ly_advanced_search;

    View view_radio4;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call throws instead of
      // clearing everything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(target) so this unbinder stops referencing the activity.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so a later click on a detached view no
     * longer reaches OnClicks; fields without listeners are simply set to null.
     */
    protected void unbind(T target) {
      view_iv_back.setOnClickListener(null);
      target.ivBack = null;
      view_tv_title_search.setOnClickListener(null);
      target.tvTitleSearch = null;
      view_tv_map.setOnClickListener(null);
      target.tvMap = null;
      target.ryHouseTitle = null;
      view_ly_advanced_search.setOnClickListener(null);
      target.lyAdvancedSearch = null;
      target.radio1 = null;
      view_radio4.setOnClickListener(null);
      target.radio4 = null;
      target.radio2 = null;
      target.radio3 = null;
      target.radiogroup = null;
      target.commonSwipeRefreshListView = null;
      target.commonSwipeRefreshLayout = null;
      target.progressActivity = null;
    }
  }
}
