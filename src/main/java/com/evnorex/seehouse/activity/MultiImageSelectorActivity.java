/*
 * Lets the user pick gallery images up to a limit and returns their file paths. onCreate reads the
 * limit and any already-chosen paths from the intent, then fills the grid with the MediaStore
 * paths from loadImages. Each grid tap toggles one path in resultList. The adapter reads that list
 * to draw checkmarks, and updateCommitText reads it for the count. The commit button sends
 * resultList back in the result intent and closes the screen.
 */
package com.evnorex.seehouse.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.util.TipsUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择：列出相册（MediaStore）里的图片，点选/取消，最多 max_select_count 张；
 * default_list 为之前已选的路径；点“完成”以 RESULT_OK 返回 select_result（全部已选路径）。
 */
public class MultiImageSelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    /**
     * This limit applies when the caller sends no EXTRA_SELECT_COUNT; onItemClick compares the
     * list size against it.
     */
    private int maxCount = 9;
    private ArrayList<String> resultList = new ArrayList<>();
    private ImageGridAdapter imageGridAdapter;
    private Button btnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_image_selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("选择图片");
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, maxCount);
        ArrayList<String> defaultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaultList != null) {
            // Preselected paths count toward the limit whether or not the grid lists them, e.g. 3
            // defaults with a limit of 9 leave room for 6 more taps.
            resultList.addAll(defaultList);
        }
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
        GridView gridView = (GridView) findViewById(R.id.grid);
        imageGridAdapter = new ImageGridAdapter();
        gridView.setAdapter(imageGridAdapter);
        gridView.setOnItemClickListener(this);
        imageGridAdapter.appendToList(loadImages());
        // This needs btnCommit to be looked up first; it shows the preselected count at once, e.g.
        // 完成(3/9).
        updateCommitText();
    }

    /**
     * 相册图片路径，新的在前
     */
    private ArrayList<String> loadImages() {
        ArrayList<String> images = new ArrayList<>();
        // Only the file path column is requested, newest first, so column 0 below is that path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path or a file no longer on disk are skipped, so the grid only
                // lists files that existed at query time.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        return images;
    }

    private void updateCommitText() {
        btnCommit.setText("完成(" + resultList.size() + "/" + maxCount + ")");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = imageGridAdapter.getItem(position);
        // Tapping a chosen image removes it even when the limit is reached; only adding is
        // refused, with a tip and no redraw.
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            TipsUtil.show(this, "最多只能选择" + maxCount + "张图片");
            return;
        } else {
            resultList.add(path);
        }
        // All cells are redrawn so each checkmark follows the changed resultList.
        imageGridAdapter.notifyDataSetChanged();
        updateCommitText();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            Intent data = new Intent();
            // Paths come back in the order they entered the list, preselected ones first; an empty
            // list is still returned with RESULT_OK.
            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private class ImageGridAdapter extends BaseAdapters<String> {

        ImageGridAdapter() {
            super(MultiImageSelectorActivity.this);
        }

        @Override
        protected View getExView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_choose_image, parent, false);
            }
            String path = getItem(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            // Each cell loads its image from the file and crops it to fill; Glide's into replaces
            // any load pending on a recycled ImageView.
            Glide.with(context).load(new File(path)).centerCrop().into(image);
            // The checkmark is set on every bind, whether shown or hidden, so a recycled cell
            // never keeps the mark of its previous image.
            convertView.findViewById(R.id.checkmark).setVisibility(resultList.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
