/*
 * Base screen for house images; subclasses supply the intent data, the saved file name and the
 * image URL. The download button hands downLoadImg to a background thread. It waits for Glide to
 * fetch the original-size image and copies that file into the app's save directory. It then posts
 * a toast to the UI thread, plus a media-scan request on success.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.util.FileUtil;
import com.evnorex.seehouse.util.ThreadUitls;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ExtendedViewPager;
import com.evnorex.seehouse.views.ProgressActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.example.administrator.loancalculate.utils.StringUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class HouseImageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ry_title_view)
    RelativeLayout ryTitleView;
    @BindView(R.id.view_pager)
    ExtendedViewPager viewPager;
    @BindView(R.id.tv_img_desc)
    TextView tvImgDesc;
    @BindView(R.id.tv_img_position)
    TextView tvImgPosition;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    @OnClick({R.id.ivBtn_back, R.id.iv_down_load_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBtn_back:
                finish();
                break;

            case R.id.iv_down_load_pic:
                ThreadUitls.execute(new Runnable() {
                    @Override
                    public void run() {
                        // getFileName and getFileUrl are called on this worker thread, so subclass
                        // implementations run off the UI thread. downLoadImg blocks while it
                        // waits, which is why it is kept off the UI thread.
                        downLoadImg(getFileName(),getFileUrl());
                    }
                });
                break;
        }
    }

    private void initView() {
        // Raises the title bar in its parent's drawing order so it stays visible over the other
        // children, such as the pager.
        ryTitleView.bringToFront();
        getBundleData();
    }

    /**
     * using glide to download house images
     * @param fileName file name to save
     * @param url download url
     */

    public void downLoadImg(final String fileName,String url) {
        // A null or empty URL makes the download a silent no-op, with no toast.
        if(!StringUtils.isNullOrEmpty(url)){
            FutureTarget<File> future = Glide.with(this)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            try {
                // Blocks for up to 10 seconds. A timeout, interruption or failed load ends in one
                // of the catch blocks below, and each of them shows the same failure toast.
                final File file = future.get(10,TimeUnit.SECONDS);
                // fileName is appended directly to the save path string. A CopySdcardFile result
                // of 0 counts as success, and any other value as failure.
                final int state= FileUtil.CopySdcardFile(file.getAbsolutePath(), App.IMG_UPLOAD_SAVE_PATH+fileName);
                // The toast and the broadcast are posted back to the UI thread because this method
                // runs on the worker thread started in onClick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(state==0){
                            TipsUtil.show(HouseImageDetailActivity.this,"图片已保存到"+App.IMG_UPLOAD_SAVE_PATH+"目录下!");
                            // Asks the media scanner to index the saved file so it shows up in
                            // gallery apps.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(App.IMG_UPLOAD_SAVE_PATH+fileName)));
                            sendBroadcast(intent);
                        }else{
                            TipsUtil.show(HouseImageDetailActivity.this,"图片保存失败！");
                        }
                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
                showSaveFailed();
            } catch (ExecutionException e) {
                e.printStackTrace();
                showSaveFailed();
            } catch (TimeoutException e) {
                e.printStackTrace();
                showSaveFailed();
            }
        }
    }

    /**
     * Posts to the UI thread, as the success path does, for the exceptions caught in downLoadImg.
     */
    private void showSaveFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipsUtil.show(HouseImageDetailActivity.this,"图片保存失败！");
            }
        });
    }

    /**
     * Called from initView during onCreate, before any download can be started.
     */
    public abstract void getBundleData();

    public abstract String getFileName();

    public abstract String getFileUrl();

}
