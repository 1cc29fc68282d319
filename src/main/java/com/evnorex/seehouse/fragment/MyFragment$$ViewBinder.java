/*
 * Connects MyFragment's view fields and its click handler to an inflated layout. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the fragment. For
 * clickable ids it also attaches a debouncing listener that forwards the click to target.onClick,
 * and records that view on the InnerUnbinder it returns. Calling unbind on that object later
 * removes those listeners and nulls the fields, and it works only once. The tv_problem_my view
 * gets a click listener but no field, so only the unbinder keeps a reference to it.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

/**
 * T is bounded by MyFragment, so this binder also serves subclasses; it touches only the fields
 * and onClick declared on MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that receives a listener can be
    // recorded on it as soon as the listener is set.
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each assignment overwrites the previous view
    // before it is stored.
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field in
    // that failure; title is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = view;
    view = finder.findRequiredView(source, R.id.iv_user_head_my, "field 'ivUserHeadMy'");
    target.ivUserHeadMy = finder.castView(view, R.id.iv_user_head_my, "field 'ivUserHeadMy'");
    // The description mentions both the field and the method because this one view serves both,
    // and a lookup failure should point at both uses.
    view = finder.findRequiredView(source, R.id.tv_not_login_my, "field 'tvNotLoginMy' and method 'onClick'");
    target.tvNotLoginMy = finder.castView(view, R.id.tv_not_login_my, "field 'tvNotLoginMy'");
    // The unbinder keeps its own reference because unbind removes the listener through this field
    // rather than through the fragment's field.
    unbinder.tvNotLoginMyView = view;
    // The anonymous listener captures the final target and forwards every accepted click to the
    // single onClick, which branches on the view id; the debouncing base class drops a click that
    // follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userName_my, "field 'tvUserNameMy'");
    target.tvUserNameMy = finder.castView(view, R.id.tv_userName_my, "field 'tvUserNameMy'");
    view = finder.findRequiredView(source, R.id.tv_user_phone_my, "field 'tvUserPhoneMy'");
    target.tvUserPhoneMy = finder.castView(view, R.id.tv_user_phone_my, "field 'tvUserPhoneMy'");
    view = finder.findRequiredView(source, R.id.ll_has_logged_on_my, "field 'llHasLoggedOnMy'");
    target.llHasLoggedOnMy = finder.castView(view, R.id.ll_has_logged_on_my, "field 'llHasLoggedOnMy'");
    view = finder.findRequiredView(source, R.id.tv_no_login, "field 'tvNoLogin'");
    target.tvNoLogin = finder.castView(view, R.id.tv_no_login, "field 'tvNoLogin'");
    view = finder.findRequiredView(source, R.id.rl_user_info_my, "field 'rlUserInfoMy' and method 'onClick'");
    target.rlUserInfoMy = finder.castView(view, R.id.rl_user_info_my, "field 'rlUserInfoMy'");
    unbinder.rlUserInfoMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect_my, "field 'tvCollectMy'");
    target.tvCollectMy = finder.castView(view, R.id.tv_collect_my, "field 'tvCollectMy'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_my, "field 'tvRedPacketMy'");
    target.tvRedPacketMy = finder.castView(view, R.id.tv_red_packet_my, "field 'tvRedPacketMy'");
    view = finder.findRequiredView(source, R.id.tv_order_my, "field 'tvOrderMy'");
    target.tvOrderMy = finder.castView(view, R.id.tv_order_my, "field 'tvOrderMy'");
    view = finder.findRequiredView(source, R.id.tv_condo_tour_my, "field 'tvCondoTourMy' and method 'onClick'");
    target.tvCondoTourMy = finder.castView(view, R.id.tv_condo_tour_my, "field 'tvCondoTourMy'");
    unbinder.tvCondoTourMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_entrust_my, "field 'tvEntrustMy' and method 'onClick'");
    target.tvEntrustMy = finder.castView(view, R.id.tv_entrust_my, "field 'tvEntrustMy'");
    unbinder.tvEntrustMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record_my, "field 'tvRecordMy' and method 'onClick'");
    target.tvRecordMy = finder.castView(view, R.id.tv_record_my, "field 'tvRecordMy'");
    unbinder.tvRecordMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_code_my, "field 'tvInvitationCodeMy' and method 'onClick'");
    target.tvInvitationCodeMy = finder.castView(view, R.id.tv_invitation_code_my, "field 'tvInvitationCodeMy'");
    unbinder.tvInvitationCodeMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_center_my, "field 'tvMessageCenterMy' and method 'onClick'");
    target.tvMessageCenterMy = finder.castView(view, R.id.tv_message_center_my, "field 'tvMessageCenterMy'");
    unbinder.tvMessageCenterMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect_number, "field 'tvCollectNumber'");
    target.tvCollectNumber = finder.castView(view, R.id.tv_collect_number, "field 'tvCollectNumber'");
    view = finder.findRequiredView(source, R.id.tv_collect_icon, "field 'tvCollectIcon'");
    target.tvCollectIcon = finder.castView(view, R.id.tv_collect_icon, "field 'tvCollectIcon'");
    view = finder.findRequiredView(source, R.id.ly_collect_my, "field 'lyCollectMy' and method 'onClick'");
    target.lyCollectMy = finder.castView(view, R.id.ly_collect_my, "field 'lyCollectMy'");
    unbinder.lyCollectMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red_packet_number, "field 'tvRedPacketNumber'");
    target.tvRedPacketNumber = finder.castView(view, R.id.tv_red_packet_number, "field 'tvRedPacketNumber'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_icon, "field 'tvRedPacketIcon'");
    target.tvRedPacketIcon = finder.castView(view, R.id.tv_red_packet_icon, "field 'tvRedPacketIcon'");
    view = finder.findRequiredView(source, R.id.ly_red_packet_my, "field 'lyRedPacketMy' and method 'onClick'");
    target.lyRedPacketMy = finder.castView(view, R.id.ly_red_packet_my, "field 'lyRedPacketMy'");
    unbinder.lyRedPacketMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_icon, "field 'tvOrderIcon'");
    target.tvOrderIcon = finder.castView(view, R.id.tv_order_icon, "field 'tvOrderIcon'");
    view = finder.findRequiredView(source, R.id.ly_order_my, "field 'lyOrderMy' and method 'onClick'");
    target.lyOrderMy = finder.castView(view, R.id.ly_order_my, "field 'lyOrderMy'");
    unbinder.lyOrderMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound for its click only, so the view goes straight to the unbinder and nothing
    // is stored on the fragment.
    view = finder.findRequiredView(source, R.id.tv_problem_my, "method 'onClick'");
    unbinder.tvProblemMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object and call unbind when the view is torn down, or the
    // listeners stay attached.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the fragment plus every view that was given a listener, so teardown can undo both the
   * field assignments and the listeners.
   */
  protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
    /**
     * Becomes null after the first unbind, and that null is the marker for cleared bindings.
     */
    private T target;

    /**
     * Package-private so bind, in the enclosing class, can assign these directly; each holds
     * exactly one view that received a click listener.
     */
    View tvNotLoginMyView;

    View rlUserInfoMyView;

    View lyCollectMyView;

    View lyRedPacketMyView;

    View lyOrderMyView;

    View tvCondoTourMyView;

    View tvEntrustMyView;

    View tvRecordMyView;

    View tvProblemMyView;

    View tvInvitationCodeMyView;

    View tvMessageCenterMyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled, so if the overridable unbind(T) throws, the object
      // is not marked cleared.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled; the listener
     * views come from this unbinder, which is why tv_problem_my can be cleared even though it has
     * no field.
     */
    protected void unbind(T target) {
      target.title = null;
      target.ivUserHeadMy = null;
      tvNotLoginMyView.setOnClickListener(null);
      target.tvNotLoginMy = null;
      target.tvUserNameMy = null;
      target.tvUserPhoneMy = null;
      target.llHasLoggedOnMy = null;
      target.tvNoLogin = null;
      rlUserInfoMyView.setOnClickListener(null);
      target.rlUserInfoMy = null;
      target.tvCollectMy = null;
      target.tvRedPacketMy = null;
      target.tvOrderMy = null;
      tvCondoTourMyView.setOnClickListener(null);
      target.tvCondoTourMy = null;
      tvEntrustMyView.setOnClickListener(null);
      target.tvEntrustMy = null;
      tvRecordMyView.setOnClickListener(null);
      target.tvRecordMy = null;
      tvInvitationCodeMyView.setOnClickListener(null);
      target.tvInvitationCodeMy = null;
      tvMessageCenterMyView.setOnClickListener(null);
      target.tvMessageCenterMy = null;
      target.tvCollectNumber = null;
      target.tvCollectIcon = null;
      lyCollectMyView.setOnClickListener(null);
      target.lyCollectMy = null;
      target.tvRedPacketNumber = null;
      target.tvRedPacketIcon = null;
      lyRedPacketMyView.setOnClickListener(null);
      target.lyRedPacketMy = null;
      target.tvOrderNumber = null;
      target.tvOrderIcon = null;
      lyOrderMyView.setOnClickListener(null);
      target.lyOrderMy = null;
      // The last step only detaches the listener, since there is no fragment field for this view.
      tvProblemMyView.setOnClickListener(null);
    }
  }
}
