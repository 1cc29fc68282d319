/*
 * Binds the views of a SetInfoActivity into its fields and routes clicks on its two sex rows to
 * its onClick, returning an unbinder that undoes this. bind looks up each required view by id,
 * casts it into the matching target field and, for the two clickable rows, keeps the view in the
 * unbinder so the listener can be removed later. The unbinder holds the target until unbind clears
 * it.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SetInfoActivity$$ViewBinder<T extends SetInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder that still
    // receives the row views stored below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so each
    // field here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_user_name_set, "field 'etUserNameSet'");
    target.etUserNameSet = finder.castView(view, R.id.et_user_name_set, "field 'etUserNameSet'");
    view = finder.findRequiredView(source, R.id.iv_sex_man, "field 'ivSexMan'");
    target.ivSexMan = finder.castView(view, R.id.iv_sex_man, "field 'ivSexMan'");
    view = finder.findRequiredView(source, R.id.rl_man, "field 'rlMan' and method 'onClick'");
    target.rlMan = finder.castView(view, R.id.rl_man, "field 'rlMan'");
    // Stored so unbind can detach the listener from this view after target.rlMan has been nulled.
    unbinder.rlManView = view;
    // The debouncing listener collapses rapid repeated taps on the row into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sex_woman, "field 'ivSexWoman'");
    target.ivSexWoman = finder.castView(view, R.id.iv_sex_woman, "field 'ivSexWoman'");
    view = finder.findRequiredView(source, R.id.rl_woman, "field 'rlWoman' and method 'onClick'");
    target.rlWoman = finder.castView(view, R.id.rl_woman, "field 'rlWoman'");
    unbinder.rlWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SetInfoActivity> implements Unbinder {
    private T target;

    View rlManView;

    View rlWomanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etUserNameSet = null;
      target.ivSexMan = null;
      // The listener is cleared through the stored view rather than the target field, which is
      // nulled on the next line.
      rlManView.setOnClickListener(null);
      target.rlMan = null;
      target.ivSexWoman = null;
      rlWomanView.setOnClickListener(null);
      target.rlWoman = null;
      target.appBar = null;
      target.toolbar = null;
    }
  }
}
