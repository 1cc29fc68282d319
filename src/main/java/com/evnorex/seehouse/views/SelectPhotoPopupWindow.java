/*
 * Bottom popup offering take photo, album or cancel over a cover view. show() starts the cover's
 * background transition and anchors the popup to the bottom of that view. Each button click calls
 * the matching SelectListener method, or none for cancel, and then dismisses. The dismiss listener
 * swaps the cover back to a transparent background. Releasing a touch above the button panel also
 * dismisses.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnorex.seehouse.R;

/**
 * 选择拍照或相册的底部popupwindow
 *
 */
public class SelectPhotoPopupWindow extends PopupWindow {
	private Context context;
	private SelectListener listener;
	/**
	 * This caller-supplied view gets the transition background while the popup is shown and is
	 * reset on dismiss. It is also the anchor passed to showAtLocation.
	 */
	private View viewCover;
	/**
	 * Loaded on the first show and reused by later shows.
	 */
	private TransitionDrawable transition;
	
	public SelectPhotoPopupWindow(Context context, View viewCover, SelectListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.viewCover = viewCover;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View mMenuView = inflater.inflate(R.layout.view_select_photo_popupwindow, null);
		TextView tv_takePhoto = (TextView) mMenuView.findViewById(R.id.tv_takePhoto);
		TextView tv_albums = (TextView) mMenuView.findViewById(R.id.tv_albums);
		TextView tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);


		View.OnClickListener clickListener = new View.OnClickListener() {

			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_takePhoto:
					SelectPhotoPopupWindow.this.listener.onTakePhoto();
					break;
				case R.id.tv_albums:
					SelectPhotoPopupWindow.this.listener.onPhotoAlbum();
					break;
				case R.id.tv_cancel:
					// Cancel calls no listener method and only reaches the dismiss below.
					break;

				}
				dismiss();
			}
		};

		tv_takePhoto.setOnClickListener(clickListener);
		tv_albums.setOnClickListener(clickListener);
		tv_cancel.setOnClickListener(clickListener);

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom1);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// 点击弹出区域上方时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The top of pop_layout inside the root is where the visible buttons start. A
				// release with a smaller y lies in the area above the panel.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returns true for every event, so the root consumes all touches it receives, not
				// just releases above the panel.
				return true;
			}
		});
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				animationOut();
			}
		});
	}

	public void show() {
		// The cover transition is started first, running for 300 ms, and then the popup is placed
		// at the bottom.
		animationIn();
		showAtLocation(viewCover, Gravity.BOTTOM, 0, 0);
	}

	public interface SelectListener {
		void onTakePhoto();

		void onPhotoAlbum();
	}

	private void animationIn() {
		if (transition == null)
			transition = (TransitionDrawable) context.getResources().getDrawable(R.drawable.bg_view_cover_in);
		viewCover.setBackgroundDrawable(transition);
		transition.startTransition(300);
	}

	private void animationOut() {
		viewCover.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
	}
}
