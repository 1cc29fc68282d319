/*
 * Centred notice dialog, as wide as the screen, whose single button closes it. It uses the default
 * dialog theme rather than the full-screen style of the chooser dialogs. It binds its button in
 * onCreate and dismisses itself on click.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;

public class CityNoDredgeDialog extends AlertDialog {
    @BindView(R.id.btn_dismiss)
    Button btnDismiss;

    public CityNoDredgeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_no_dredge);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.width = SeeHouseApplication.mScreenWidth;
        mWindow.setAttributes(p);
        // Binding must come before the listener line below, because btnDismiss is null until then.
        ButterKnife.bind(this);


        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
