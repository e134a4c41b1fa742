/*
 * Lets the user choose a local audio or video file to upload; the "type" extra, "video" or
 * "audio", selects which. The first option opens LocaleMediaFileBrowser over the matching
 * MediaStore collection. The second opens SDLocalmediafileActivity starting at the external
 * storage root. Both are started with request code 1, and onActivityResult hands the first chosen
 * file to UpLoadMediaActivity.
 */
package com.meldevo.trunk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.BXFile;

import java.util.List;

/**
 * @Description:  选择作品上传媒体
 *
 */


public class SelectMediaActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout autoselect ,ownselect;
	private ImageView selectback;
	private TextView selecttitle;
	private  String mediatype;
    
	@Override
	protected void initUI() {
		super.initUI();
		// The starting Intent must carry extras with "type". A null type makes the auto-select
		// click throw, and any value other than "video" or "audio" makes that click do nothing.
		mediatype = this.getIntent().getExtras().getString("type");
		setContentView(R.layout.selectmedia_activity);
		autoselect = (LinearLayout)findViewById(R.id.mediaselect_auto);
		ownselect = (LinearLayout)findViewById(R.id.mediaselect_own);
		selectback  = (ImageView)findViewById(R.id.topbar_backpress);
		selecttitle = (TextView)findViewById(R.id.topbar_title);
		selecttitle.setText("选择本地上传作品");
		autoselect.setOnClickListener(this);
		ownselect.setOnClickListener(this);
		selectback.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.topbar_backpress:
			this.finish();
			break;
		case R.id.mediaselect_auto:
			if(mediatype.equals("video")){
				SelectVideo();
			}else if(mediatype.equals("audio")){
				SelectAudio();
			}
			
			break;
		case R.id.mediaselect_own:
			// The type is passed on so the file browser knows which kind of media was asked for.
			Intent intent = new Intent(context , SDLocalmediafileActivity.class);
			intent.putExtra("startPath" ,Environment.getExternalStorageDirectory().getAbsolutePath());
			intent.putExtra("type", mediatype);
			// All three pickers use request code 1, and onActivityResult ignores requestCode, so
			// their results are handled the same way.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
	
	
	
	 /**
     * @Description 跳转到系统媒体选择音频
     */
    private void SelectAudio() {
        Intent intent = new Intent(this, LocaleMediaFileBrowser.class);
        intent.putExtra("title", "音频");
        // The data URI chooses the MediaStore audio collection that LocaleMediaFileBrowser lists,
        // and "title" labels it.
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        intent.setData(uri);
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers answer resultCode 1 with "choosefiles"; the first file goes on to the upload.
        if (resultCode == 1) {
            @SuppressWarnings("unchecked")
            List<BXFile> choosefiles = (List<BXFile>) data.getSerializableExtra("choosefiles");
            // Only the first entry is used, so the list must contain at least one file or get(0)
            // throws.
            UpLoadMediaActivity.OpenUpLoadMeidaActivity(context, choosefiles.get(0).getFilePath(), mediatype);
        }
    }

    /**
     * @Description 跳转到系统媒体选择视频
     */
    private void SelectVideo() {
        Intent intent = new Intent(context, LocaleMediaFileBrowser.class);
        intent.putExtra("title", "视频");
        // Same as SelectAudio, but with the MediaStore video collection.
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        intent.setData(uri);
        startActivityForResult(intent, 1);
    }

	

	
	

}
