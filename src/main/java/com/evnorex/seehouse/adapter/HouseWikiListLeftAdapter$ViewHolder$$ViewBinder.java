/*
 * Looks up the three views of a HouseWikiListLeftAdapter row by resource id and casts each into
 * the matching holder field. It returns an unbinder that later sets those same fields back to
 * null. bind has to run before the holder's views are read, and the returned unbinder can be used
 * only once.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class HouseWikiListLeftAdapter$ViewHolder$$ViewBinder<T extends HouseWikiListLeftAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return its own
    // InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when source has no view with this id;
    // castView then converts the found view to the field's declared type (ImageView here).
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ly_root, "field 'lyRoot'");
    target.lyRoot = finder.castView(view, R.id.ly_root, "field 'lyRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HouseWikiListLeftAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook called by unbind while target is still set; it clears exactly the three fields that
     * bind filled.
     */
    protected void unbind(T target) {
      target.ivPic = null;
      target.tvName = null;
      target.lyRoot = null;
    }
  }
}
