/*
 * Shows a full-width bottom dialog whose list is driven by the caller's adapter. Picking a row
 * marks it as the single selection, passes that row's item to the optional callback and closes the
 * dialog.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SelectItemAdapter;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.SearchListConfigEntity;

public class SelectItemDialog extends AlertDialog {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    @BindView (R.id.listview_select)
    ListView listviewSelect;

    private SelectItemAdapter adapter;
    /**
     * May be null; a click then only updates the selection and dismisses.
     */
    private SelectCallBack callBack;

    public SelectItemDialog(Context context,SelectItemAdapter adapter,SelectCallBack callBack) {
        super(context, R.style.dialogFullScreen);
        this.adapter = adapter;
        this.callBack = callBack;
    }

    public interface SelectCallBack{
        void onItemClick(SearchListConfigEntity.DataEntity.FeatureConfigEntity featureConfigEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_select);
        // Binding must follow setContentView, since the list view exists only once the layout is
        // inflated.
        ButterKnife.bind(this);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.width = SeeHouseApplication.mScreenWidth;
        listviewSelect.setAdapter(adapter);
        listviewSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so position indexes the adapter directly. The selection
                // is updated before the callback, so the adapter already reflects the choice when
                // the callback runs.
                adapter.setSingleSelect(position);
                if(callBack != null){
                    callBack.onItemClick(adapter.getItem(position));
                }
                dismiss();
            }
        });
    }
}
