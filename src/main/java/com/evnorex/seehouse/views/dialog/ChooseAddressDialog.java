/*
 * Bottom dialog for picking a two-level position: the first list shows top-level entries and the
 * second shows the son list of the chosen one. The constructor stores the data and the starting
 * indices. onCreate sizes the window, binds the views and fills both lists. onItemClick keeps the
 * two indices and the two lists in step. The commit button dismisses the dialog and reports both
 * indices through btnOnClickListener, which the caller sets before the button is pressed.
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
import com.evnorex.seehouse.adapter.ChooseAddressList1Adapter;
import com.evnorex.seehouse.adapter.ChooseAddressList2Adapter;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.LazyRequireConfig;

import java.util.List;

public class ChooseAddressDialog extends AlertDialog implements View.OnClickListener,AdapterView.OnItemClickListener {

    private Context mContext;
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview2)
    ListView listview2;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private List<LazyRequireConfig.DataEntity.PositionConfigEntity> positionConfig;
    /**
     * Index into positionConfig, then index into the chosen entry's son list; both are reported on
     * commit.
     */
    private int choosePosition1 = 0;
    private int choosePosition2 = 0 ;
    private ChooseAddressList1Adapter chooseAddressList1Adapter1;
    private ChooseAddressList2Adapter chooseAddressList1Adapter2;

    public BtnOnClickListener btnOnClickListener;

    public interface BtnOnClickListener{
        void onClick(int position1,int position2);
    }

    public ChooseAddressDialog(Context context, List<LazyRequireConfig.DataEntity.PositionConfigEntity> positionConfig, int choosePosition1, int choosePosition2){
        super(context,R.style.dialogFullScreen);
        mContext = context;
        this.positionConfig = positionConfig;
        this.choosePosition1 = choosePosition1;
        this.choosePosition2 = choosePosition2;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_address_lazy);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // The window takes two thirds of the screen height, cut to an int: a 1920-pixel screen
        // gives 1280.
        p.height = (int) (SeeHouseApplication.mScreenHeight/1.5);
        p.width = SeeHouseApplication.mScreenWidth;
        mWindow.setAttributes(p);
        // Binding must come before the listener and adapter calls below, since the view fields are
        // null until then.
        ButterKnife.bind(this);
        btnCommit.setOnClickListener(this);

        chooseAddressList1Adapter1 = new ChooseAddressList1Adapter(mContext);
        // selectIndex is static on the adapter class, so it is shared by every instance. It is set
        // here before the adapter is attached.
        ChooseAddressList1Adapter.selectIndex = choosePosition1;
        listview1.setAdapter(chooseAddressList1Adapter1);
        chooseAddressList1Adapter1.clear();
        chooseAddressList1Adapter1.appendToList(positionConfig);
        listview1.setOnItemClickListener(this);
        listview1.setSelection(choosePosition1);

        chooseAddressList1Adapter2 = new ChooseAddressList2Adapter(mContext);
        ChooseAddressList2Adapter.selectIndex = choosePosition2;
        listview2.setAdapter(chooseAddressList1Adapter2);
            // The second list is filled from the son list of the first list's starting entry, and
            // only when the first list has items; otherwise it stays empty.
            if(!chooseAddressList1Adapter1.isEmpty())
            chooseAddressList1Adapter2.appendToList(chooseAddressList1Adapter1.getItem(choosePosition1).getSonList());
        listview2.setOnItemClickListener(this);
        listview2.setSelection(choosePosition2);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()){
            case R.id.listview1:
                // Picking a top-level row clears the second list, resets its index to 0 and
                // refills it from that row's son list. A null or empty son list leaves the second
                // list cleared.
                ChooseAddressList1Adapter.selectIndex = i;
                choosePosition1 = i ;
                chooseAddressList1Adapter1.notifyDataSetChanged();
                chooseAddressList1Adapter2.clear();
                List<LazyRequireConfig.DataEntity.PositionConfigEntity.SonListEntity> sonList = chooseAddressList1Adapter1.getItem(i).getSonList();
                if ( sonList!= null && !sonList.isEmpty()) {
                    // A "不限" entry with an empty key is inserted at the front of the son list
                    // itself. On a later pick of the same row the first entry already matches, so
                    // no duplicate is added.
                    if(!sonList.get(0).getText().equals("不限")){
                        LazyRequireConfig.DataEntity.PositionConfigEntity.SonListEntity sonListEntity = new LazyRequireConfig.DataEntity.PositionConfigEntity.SonListEntity();
                        sonListEntity.setText("不限");
                        sonListEntity.setKey("");
                        sonList.add(0,sonListEntity);
                    }
                    choosePosition2 = 0;
                    ChooseAddressList2Adapter.selectIndex = 0;
                    chooseAddressList1Adapter2.appendToList(sonList);
                }
                break;
            case R.id.listview2:
                // Picking a sub-row only moves the second index and redraws that list.
                ChooseAddressList2Adapter.selectIndex = i;
                choosePosition2 = i ;
                chooseAddressList1Adapter2.notifyDataSetChanged();
                break;
        }




    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_commit:
                // The dialog closes before the callback runs. The callback receives the two
                // indices, not the entries themselves.
                dismiss();
                btnOnClickListener.onClick(choosePosition1,choosePosition2);
                break;
        }
    }

}
