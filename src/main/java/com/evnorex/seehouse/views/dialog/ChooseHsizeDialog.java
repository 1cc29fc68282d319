/*
 * Bottom dialog that lists hsize config entries for a single choice. onCreate sizes the window to
 * half the screen height, binds the views and fills the list with the entries passed in. Each row
 * tap records its index. The commit button dismisses the dialog and reports that index with the
 * entry's text and key through btnOnClickListener.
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
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.ChooseHsizeListAdapter;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.LazyRequireConfig;

import java.util.List;

public class ChooseHsizeDialog extends AlertDialog implements View.OnClickListener ,AdapterView.OnItemClickListener {

    private Context mContext;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private List<LazyRequireConfig.DataEntity.HizeConfigEntity> hsizeConfigEntityList;
    private ChooseHsizeListAdapter chooseCouponListAdapter;
    private int choosePosition = 0;

    public BtnOnClickListener btnOnClickListener;

    public interface BtnOnClickListener{
        void onClick(int position,String text,String key);
    }

    public ChooseHsizeDialog(Context context,List<LazyRequireConfig.DataEntity.HizeConfigEntity> hsizeConfigEntityList,int choosePosition){
        super(context,R.style.dialogFullScreen);
        mContext = context;
        this.hsizeConfigEntityList = hsizeConfigEntityList;
        this.choosePosition = choosePosition;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_hsize_view);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // Integer division: a 1920-pixel screen gives a 960-pixel window.
        p.height = SeeHouseApplication.mScreenHeight/2;
        p.width = SeeHouseApplication.mScreenWidth;
        mWindow.setAttributes(p);
        ButterKnife.bind(this);

        btnCommit.setOnClickListener(this);
        chooseCouponListAdapter = new ChooseHsizeListAdapter(mContext);
        // The static selectIndex is shared by every adapter instance. It is set before the adapter
        // is attached, so the first draw already sees the starting index.
        ChooseHsizeListAdapter.selectIndex = choosePosition;
        listview.setAdapter(chooseCouponListAdapter);
        chooseCouponListAdapter.clear();
        chooseCouponListAdapter.appendToList(hsizeConfigEntityList);

        listview.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each tap only moves the index and redraws; nothing is reported until commit.
        ChooseHsizeListAdapter.selectIndex = i;
        choosePosition = i ;
        chooseCouponListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_commit:
                dismiss();
                // Text and key are read from the adapter at choosePosition, so that index must lie
                // inside the list passed in.
                btnOnClickListener.onClick(choosePosition, chooseCouponListAdapter.getItem(choosePosition).getText(), chooseCouponListAdapter.getItem(choosePosition).getKey());
                break;
        }
    }

}
