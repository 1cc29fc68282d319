/*
 * Loads the down and up arrow images using the activity's resources and theme, and stores them in
 * the target's arrowDown and arrowUp fields.
 */
package com.evnorex.seehouse.base;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class BaseSpinnerActivity$$ViewBinder<T extends BaseSpinnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.arrowDown = Utils.getDrawable(res, theme, R.mipmap.category_icon_arrdown);
    target.arrowUp = Utils.getDrawable(res, theme, R.mipmap.category_icon_arrup);
    // Only drawables were assigned and no view is referenced, so there is nothing to clear later
    // and the empty unbinder is returned.
    return Unbinder.EMPTY;
  }
}
