package com.evnorex.seehouse.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.views.dialog.MyDialog;

/**
 * Base of the app's fragments: starts screens by class (results come back to the fragment's
 * onActivityResult), ends its screen with a result, and keeps a prompt/wait dialog like
 * BaseActivity. Each fragment inflates and binds its own view in onCreateView.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Prompt dialog (dialogshow) and wait layer (onCreateLodingView) of this fragment; made in
     * onCreate.
     */
    protected MyDialog myDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMyDialog();
    }

    protected void initMyDialog() {
        myDialog = new MyDialog(getActivity());
        myDialog.bgDrawable = Constants.getBgDrawable();
        myDialog.dialogStyle = R.style.dialog_common;
        myDialog.waitDialog_layout = R.layout.diloag_loading;
    }

    /**
     * Name of the fragment as a page; the app's fragments give none.
     */
    public String getFragmentName() {
        return null;
    }

    /**
     * Click hook for views that get this fragment as listener; nothing here.
     */
    @Override
    public void onClick(View v) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Opens cls with bundle as its intent extras (none when null).
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, requestCode, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Ends the host screen with resultCode and data for the screen that started it (the login
     * fragments report a successful login this way).
     */
    public void setResult(int resultCode, Intent data) {
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }

    /**
     * Shows the wait layer (R.layout.diloag_loading); a touch outside it closes it.
     */
    public void onCreateLodingView() {
        onCreateLodingView(true);
    }

    public void onCreateLodingView(boolean isCanceledOnTouchOutside) {
        myDialog.showWaitDialog(isCanceledOnTouchOutside);
    }

    public void hideWaitDialog() {
        myDialog.hideWaitDialog();
    }
}
