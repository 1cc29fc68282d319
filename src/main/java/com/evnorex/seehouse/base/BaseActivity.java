package com.evnorex.seehouse.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.views.dialog.MyDialog;

/**
 * Base of the app's screens: sets the layout of getLayoutId, binds the views through ButterKnife,
 * makes the shared prompt/wait dialog, shows the R.id.toolbar as action bar with a back arrow
 * (setHeaderTitle), and starts other screens by class.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {

    /**
     * The toolbar as support action bar; set by setHeaderTitle (MainActivity sets it itself).
     */
    protected ActionBar actionBar;

    /**
     * Prompt dialog (dialogshow) and wait layer (onCreateLodingView) of this screen; made in
     * onCreate through initMyDialog.
     */
    protected MyDialog myDialog;

    /**
     * Layout of the screen; 0 sets no content view (and binds nothing).
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Runs before the content view is set, e.g. for window features.
     */
    protected void onBeforeSetContentLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeSetContentLayout();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // Subclasses use their bound views right after super.onCreate.
            ButterKnife.bind(this);
        }
        initMyDialog();
    }

    protected void initMyDialog() {
        myDialog = new MyDialog(this);
        myDialog.bgDrawable = Constants.getBgDrawable();
        myDialog.dialogStyle = R.style.dialog_common;
        myDialog.waitDialog_layout = R.layout.diloag_loading;
    }

    /**
     * Shows title as the title of the layout's R.id.toolbar. The first call makes the toolbar the
     * action bar with the back arrow (home, handled in onOptionsItemSelected) and routes its menu
     * clicks to onMenuItemClick; later calls only change the text.
     */
    public void setHeaderTitle(String title) {
        if (actionBar == null) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
        actionBar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow of the toolbar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toolbar menu clicks; screens override it, by default the click goes the options-menu way.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    /**
     * Click hook for views of the screen (listeners set to this, android:onClick="onClick" in
     * the layouts); nothing here.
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
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, requestCode, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Returns bundle to the caller as the extras of the result intent (data.getExtras()).
     */
    public void setResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
    }

    /**
     * Returns resultCode without data to the caller and closes the screen.
     */
    public void setResultNoData(int resultCode) {
        setResult(resultCode);
        finish();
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
