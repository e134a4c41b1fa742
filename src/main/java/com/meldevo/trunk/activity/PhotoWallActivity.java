/*
 * Lets the user pick one photo from a grid showing either the newest JPEG and PNG images in the
 * media store or the images of one folder. Only the recent view puts the placeholder string index
 * at position 0, so a grid position is a direct index into list in both views. The confirm button
 * reads the chosen position from the adapter's JSON and either returns the path to
 * FeedBackActivity or starts a crop action whose result, request code 3, goes to a screen picked
 * by the from extra. The back button opens PhotoAlbumActivity, which can bring this screen back
 * through onNewIntent with code 100 for a folder or 200 for recent photos.
 */
package com.meldevo.trunk.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.PhotoWallAdapter;
import com.meldevo.trunk.common.IConstants;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoWallActivity extends BaseActivity implements IConstants {
    private GridView mPhotoWall;
    private PhotoWallAdapter adapter;
    private ArrayList<String> list;
    private String from;
    private TextView titleTV;
    private boolean firstIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_wall);
        titleTV = (TextView) findViewById(R.id.topbar_title);
        titleTV.setText("最近照片");
        // from defaults to an empty string so later equals calls never run on null; an empty value
        // falls through to the default targets.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getExtras().getString("from");
        } else {
            from = "";
        }
        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.topbar_rela_back);
        RelativeLayout confirmBtn = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
        backBtn.setVisibility(View.VISIBLE);
        confirmBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.topbar_rightbtn).setVisibility(View.GONE);
        findViewById(R.id.complete).setVisibility(View.VISIBLE);
        mPhotoWall = (GridView) findViewById(R.id.photo_wall_grid);
        // Loads up to 99 newest paths, then puts the placeholder in front, so real photos start at
        // index 1; 5 photos give a list of 6 entries.
        list = getLatestImagePaths(99);
        list.add(0, "index");

        adapter = new PhotoWallAdapter(this, list);

        mPhotoWall.setAdapter(adapter);
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<String> paths = getSelectImagePaths();
                // null covers a missing selection object, a select of -1 and a parse failure; an
                // empty list, when the object has no select value, also just closes.
                if (null == paths) {//返回
                    finish();
                } else if (paths.size() != 0) {

                    if (PhotoWallActivity.this.from.equals("feedback")) {
                        Intent intent = new Intent(PhotoWallActivity.this,
                                FeedBackActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // paths is non-null inside this branch, so code is always 100 here.
                        intent.putExtra("code", paths != null ? 100 : 101);
                        intent.putStringArrayListExtra("paths", paths);
                        startActivity(intent);
                    } else {

                        // Only the first path is cropped; the result comes back to
                        // onActivityResult under request code 3.
                        File f = new File(paths.get(0));
                        Uri uri = Uri.fromFile(f);
                        startPhotoCrop(uri, null, 3);

                    }
                } else {
                    finish();
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backAction();
            }
        });
    }

    /**
     * Opens the album screen, bringing an existing instance to the front, with from attached when
     * set.
     */
    private void backAction() {
        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (null != from) {
            intent.putExtra("from", from);
        }
        // Only the first back press sends the recent-photos summary: latest_count is the whole
        // list size including the placeholder, so 99 photos give 100, and latest_first_img is
        // list.get(1), the newest photo; the size check makes sure that index exists.
        if (firstIn) {
            if (null != list && list.size() > 1) {
                intent.putExtra("latest_count", list.size());
                intent.putExtra("latest_first_img", list.get(1));
            }
            firstIn = false;
        }

        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean flag = false;
        // The back key is always consumed here and routes to a screen chosen by from; an unknown
        // or empty value goes to PersonCenterActivity, and CLEAR_TOP drops activities above that
        // target if it is already in the task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = null;
            if (from.equals("topic")) {//话题跳转帖子
                intent = new Intent(this, ForumCreateForumActivity.class);
            } else if (from.equals("upload")) {
                intent = new Intent(this, UpLoadMediaActivity.class);
            } else if (from.equals("ablum")) {
                intent = new Intent(this, AblumTempPreviewActivity.class);
            } else if (from.equals("feedback")) {
                intent = new Intent(this, FeedBackActivity.class);
            } else if (from.equals("register")) {
                intent = new Intent(this, RegisterCompleteActivity.class);
            } else {
                intent = new Intent(this, PersonCenterActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Track what the grid shows: isLatest is true for the recent view and currentFolder holds the
     * folder last shown; onNewIntent reads both to skip reloading the same content.
     */
    private String currentFolder = null;
    private boolean isLatest = true;

    /**
     * Refills list in place and replaces the adapter so getSelectImagePaths reads the selection
     * from the new one. For code 100 the title is the text after the last separator, so a path
     * ending in /DCIM/Camera shows Camera, and no placeholder is added; code 200 reloads recent
     * photos with the placeholder in front.
     */
    private void updateView(int code, String folderPath) {
        list.clear();
        if (code == 100) {
            int lastSeparatorIndex = folderPath.lastIndexOf(File.separator);
            String folderName = folderPath.substring(lastSeparatorIndex + 1);
            titleTV.setText(folderName);
            list.addAll(getAllImagePathsByFolder(folderPath));
            adapter = new PhotoWallAdapter(this, list);
            mPhotoWall.setAdapter(adapter);
        } else if (code == 200) {
            titleTV.setText("最近照片");
            ArrayList<String> list_near = getLatestImagePaths(99);
            list_near.add(0, "index");

            list.addAll(list_near);
            adapter = new PhotoWallAdapter(this, list);
            mPhotoWall.setAdapter(adapter);
        }
        if (list.size() > 0) {
            mPhotoWall.smoothScrollToPosition(0);
        }
    }

    /**
     * Returns an empty list when the folder is missing, unreadable or empty. Matches are
     * collected in reverse of File.list order.
     */
    private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
        File folder = new File(folderPath);
        String[] allFileNames = folder.list();
        ArrayList<String> imageFilePaths;
        if (allFileNames == null || allFileNames.length == 0) {
            imageFilePaths = new ArrayList<String>();
        } else {
            imageFilePaths = new ArrayList<String>();
            for (int i = allFileNames.length - 1; i >= 0; i--) {
                if (AppHelper.isImage(allFileNames[i])) {
                    imageFilePaths.add(folderPath + File.separator
                            + allFileNames[i]);
                }
            }
        }
        return imageFilePaths;
    }

    private ArrayList<String> getLatestImagePaths(int maxCount) {

        // Rows come back sorted by DATE_MODIFIED with no direction given, so ascending; reading
        // from the last row backwards yields the newest first.
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String key_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
        String key_DATA = MediaStore.Images.Media.DATA;
        ContentResolver mContentResolver = this.getContentResolver();
        /**
         * 只查询jpeg和png的图片
         */

        Cursor mCursor = mContentResolver.query(mImageUri, new String[]{key_DATA},
                key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=? or "
                        + key_MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);
        ArrayList<String> latestImagePaths = new ArrayList<String>();
        if (mCursor != null) {
            if (mCursor.moveToLast()) {
                // 从最新的开始，最多取maxCount个路径
                latestImagePaths = new ArrayList<String>();
                // The loop stops at maxCount or at the first row; with 150 images and maxCount 99
                // it returns the 99 newest, and a null or empty cursor gives an empty list.
                do {
                    String path = mCursor.getString(0);
                    latestImagePaths.add(path);
                } while (latestImagePaths.size() < maxCount
                        && mCursor.moveToPrevious());
            }
            mCursor.close();
        }
        return latestImagePaths;
    }

    private ArrayList<String> getSelectImagePaths() {
        ArrayList<String> images = null;
        try {
            // The adapter keeps the choice as a JSON object whose select value is a string holding
            // a list index; -1 is treated as no choice.
            JSONObject obj = adapter.getObj();

            if (obj == null) {
                images = null;
            } else {
                images = new ArrayList<String>();
                if (!obj.isNull("select")) {
                    if (!Integer.valueOf(obj.getString("select"))
                            .equals(-1)) {
                        images.add(list.get(Integer.valueOf(obj
                                .getString("select"))));
                    } else {
                        images = null;
                    }
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric select value or a JSON error yields null, which the confirm button
            // handles like a cancel.
            e.printStackTrace();
            images = null;
        } catch (JSONException e) {
            e.printStackTrace();
            images = null;
        }
        return images;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // A missing code reads as -1 and matches neither branch, so such an intent only plays the
        // transition.
        int code = intent.getIntExtra("code", -1);
        if (code == 100) {
            String folderPath = intent.getStringExtra("folderPath");
            // Evaluated as isLatest || (non-null and a different folder): leaving the recent view
            // always reloads, while asking for the shown folder again does not.
            if (isLatest || folderPath != null
                    && !folderPath.equals(currentFolder)) {
                currentFolder = folderPath;
                updateView(100, currentFolder);
                isLatest = false;
            }
        } else if (code == 200) {
            if (!isLatest) {
                updateView(200, null);
                isLatest = true;
            }
        }
    }

    /**
     * Sends the image uri under image_uri to whatever handles the CROP_TRUNK action and waits for
     * a result under requestCode.
     */
    private void startPhotoCrop(Uri uri, String paths, int requestCode) {
        Intent intent = new Intent("android.intent.action.CROP_TRUNK");
        intent.putExtra("image_uri", uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and request code 1 end here with no action.
        if (resultCode == RESULT_CANCELED) {
            return;
        } else if (requestCode == 1) {
            return;
        }

        try {
            if (requestCode == 2) {
                // Request code 2 crops the fixed temp file at AppHelper.SD_CARD_TEMP_DIR, chaining
                // into request code 3.
                File f = new File(AppHelper.SD_CARD_TEMP_DIR);
                Uri uri = Uri.fromFile(f);
                startPhotoCrop(uri, null, 3);
            } else if (requestCode == 3) {
                // A crop result with extras passes the temp file path as a one-item list; feedback
                // is not among these targets, so it goes to PersonCenterActivity, the only target
                // that also receives from.
                if (data.getExtras() != null) {
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add(AppHelper.SD_CARD_TEMP_DIR);
                    Intent intent = null;
                    if (from.equals("topic")) {//话题跳转帖子
                        intent = new Intent(this, ForumCreateForumActivity.class);
                    } else if (from.equals("upload")) {
                        intent = new Intent(this, UpLoadMediaActivity.class);
                    } else if (from.equals("ablum")) {
                        intent = new Intent(this, AblumTempPreviewActivity.class);
                    } else if (from.equals("register")) {
                        intent = new Intent(this, RegisterCompleteActivity.class);
                    } else {
                        intent = new Intent(this, PersonCenterActivity.class);
                        intent.putExtra("from", from);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("code", paths != null ? 100 : 101);
                    intent.putStringArrayListExtra("paths", paths);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
        }
    }
}
