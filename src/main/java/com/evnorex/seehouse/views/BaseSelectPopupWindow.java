/*
 * Base for full-screen filter popups. The constructor configures a focusable, touchable
 * PopupWindow that closes on an outside touch. It also forwards the window's own dismiss event to
 * an optional OnDismissOrChooseListener, kept in a protected field that subclasses can also use to
 * reach onChoose and onAreaChoose.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.entity.SearchAreaItem;
import com.evnorex.seehouse.entity.SearchListConfigEntity;
import com.evnorex.seehouse.entity.SearchTradeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗基类
 */
public class BaseSelectPopupWindow extends PopupWindow {

    public interface OnDismissOrChooseListener {
        public void onDismiss();

        public void onChoose(String... str);

        public void onAreaChoose(int type, SearchAreaItem searchAreaItem, SearchTradeItem searchTradeItem);
    }

    protected OnDismissOrChooseListener listener;

    public void setOnDismissOrChooseListener(OnDismissOrChooseListener listener) {
        this.listener = listener;
    }

    public BaseSelectPopupWindow(Context context) {

        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗入场出场动画
        setAnimationStyle(R.style.AnimUp);
        // 设置弹窗可获得焦点
        setFocusable(true);
        // 设置弹窗可触摸
        setTouchable(true);
        // On older Android versions, a popup needs a background before outside touches and the
        // back key dismiss it; an empty BitmapDrawable supplies one without drawing anything.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // 设置弹窗销毁监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is optional; when none is set, dismissal only closes the window.
                if (listener != null)
                    listener.onDismiss();
            }
        });
    }

    /**
     * Builds ten entries whose names start with position, and even indexes get the longer suffix,
     * e.g. position 3 gives 3蜀山区0, 3蜀1, 3蜀山区2 and so on up to 3蜀9.
     */
    public List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> getList(int position) {
        List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0)
                list.add(new SearchListConfigEntity.DataEntity.FeatureConfigEntity(position + "蜀山区" + i));
            else
                list.add(new SearchListConfigEntity.DataEntity.FeatureConfigEntity(position + "蜀" + i));
        }
        return list;
    }
}
