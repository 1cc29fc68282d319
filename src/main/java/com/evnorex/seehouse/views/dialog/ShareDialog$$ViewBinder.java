/*
 * Binds ShareDialog's thirteen views and routes clicks on nine of them to the dialog's onClick,
 * then undoes all of it on unbind. bind finds each view by id and casts it. For each clickable
 * view it also keeps the view in the unbinder and installs a debouncing listener that forwards to
 * target.onClick. The unbinder keeps its own references to the clickable views so unbind can
 * detach their listeners apart from the target's fields, which it nulls as it goes.
 */
package com.evnorex.seehouse.views.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ViewBinder<T> {
  /**
   * The unbinder is returned only after every lookup succeeds; a missing id throws from
   * findRequiredView before the remaining views are bound.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the onClick method, so a missing share_wx reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.share_wx, "field 'shareWx' and method 'onClick'");
    target.shareWx = finder.castView(view, R.id.share_wx, "field 'shareWx'");
    // Kept so unbind can remove this listener later.
    unbinder.shareWxView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // leads to one share call and one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qzone, "field 'shareQzone' and method 'onClick'");
    target.shareQzone = finder.castView(view, R.id.share_qzone, "field 'shareQzone'");
    unbinder.shareQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this icon get a field but no listener, so the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.share_tx_icon, "field 'shareTxIcon'");
    target.shareTxIcon = finder.castView(view, R.id.share_tx_icon, "field 'shareTxIcon'");
    view = finder.findRequiredView(source, R.id.share_wxcircle, "field 'shareWxcircle' and method 'onClick'");
    target.shareWxcircle = finder.castView(view, R.id.share_wxcircle, "field 'shareWxcircle'");
    unbinder.shareWxcircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "field 'shareSina' and method 'onClick'");
    target.shareSina = finder.castView(view, R.id.share_sina, "field 'shareSina'");
    unbinder.shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq_name, "field 'shareQqName'");
    target.shareQqName = finder.castView(view, R.id.share_qq_name, "field 'shareQqName'");
    view = finder.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onClick'");
    target.shareQq = finder.castView(view, R.id.share_qq, "field 'shareQq'");
    unbinder.shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sms, "field 'shareSms' and method 'onClick'");
    target.shareSms = finder.castView(view, R.id.share_sms, "field 'shareSms'");
    unbinder.shareSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qqwb, "field 'shareQqwb' and method 'onClick'");
    target.shareQqwb = finder.castView(view, R.id.share_qqwb, "field 'shareQqwb'");
    unbinder.shareQqwbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_copy, "field 'shareCopy' and method 'onClick'");
    target.shareCopy = finder.castView(view, R.id.share_copy, "field 'shareCopy'");
    unbinder.shareCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dismiss, "field 'btnDismiss' and method 'onClick'");
    target.btnDismiss = finder.castView(view, R.id.btn_dismiss, "field 'btnDismiss'");
    unbinder.btnDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own InnerUnbinder subclass, whose
   * unbind(T) can clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareDialog> implements Unbinder {
    private T target;

    /**
     * One slot per clickable view, filled during bind and read by unbind to detach listeners.
     */
    View shareWxView;

    View shareQzoneView;

    View shareWxcircleView;

    View shareSinaView;

    View shareQqView;

    View shareSmsView;

    View shareQqwbView;

    View shareCopyView;

    View btnDismissView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call target is null, so a second unbind throws IllegalStateException rather
     * than detaching the listeners again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached next to the field it belongs to, so once this finishes, later
     * clicks on those views no longer reach the dialog's onClick.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      shareWxView.setOnClickListener(null);
      target.shareWx = null;
      shareQzoneView.setOnClickListener(null);
      target.shareQzone = null;
      target.shareTxIcon = null;
      shareWxcircleView.setOnClickListener(null);
      target.shareWxcircle = null;
      shareSinaView.setOnClickListener(null);
      target.shareSina = null;
      target.shareQqName = null;
      shareQqView.setOnClickListener(null);
      target.shareQq = null;
      shareSmsView.setOnClickListener(null);
      target.shareSms = null;
      shareQqwbView.setOnClickListener(null);
      target.shareQqwb = null;
      shareCopyView.setOnClickListener(null);
      target.shareCopy = null;
      btnDismissView.setOnClickListener(null);
      target.btnDismiss = null;
      target.root = null;
    }
  }
}
