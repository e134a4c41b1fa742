/*
 * Lets the user choose how to publish a work of the media type passed in the mediatype extra:
 * record it now or pick a local file. initUI reads that type, adapts the icon and caption for
 * audio, and wires the three buttons to onClick. onClick starts the matching recorder or the media
 * selector. onActivityResult takes the chosen file list sent back by pickers and logs the first
 * file's size.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.BXFile;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

@SuppressLint("NewApi") public class RecorderVideoActivity extends BaseActivity implements View.OnClickListener
{
	private static String TAG=RecorderVideoActivity.class.getSimpleName();
	
	private ImageView recorder_back;
	private RelativeLayout recoder_now;
	private RelativeLayout recoder_local;
	private TextView recorder_title;
	private String mediatype;
	
	private ImageView video_icom;
	private TextView video_caption;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initUI()
	{
		super.initUI();
		// Requires the launching intent to carry a mediatype extra, because equals is called on it
		// directly here and in GoRecorder; only audio changes the default artwork and caption.
		mediatype = getIntent().getExtras().getString("mediatype");
		setContentView(R.layout.recordering_activity);
		recoder_now=(RelativeLayout)findViewById(R.id.recordering_now);
		recoder_local=(RelativeLayout)findViewById(R.id.recordering_local);
		video_icom=(ImageView)findViewById(R.id.video_icon);
		video_caption=(TextView)findViewById(R.id.xxxxx);
		if(mediatype.equals("audio"))
		{
			video_icom.setBackgroundResource(R.drawable.recorder_corderaudio);
			video_caption.setText("给你最动听的声音！");
		}
		recorder_back=(ImageView)findViewById(R.id.topbar_backpress);
		recorder_title=(TextView)findViewById(R.id.topbar_title);
		recorder_title.setText("选择作品发布方式");
		recoder_now.setOnClickListener(this);
		recoder_local.setOnClickListener(this);
		recorder_back.setOnClickListener(this);
	}

	private void SelectControl()
	{
		// Each of the three pickers below starts with request code 1; onActivityResult checks the
		// result code, not the request code, so their results are handled alike.
		Intent intent=new Intent(context, SDLocalmediafileActivity.class);
		intent.putExtra("startPath", Environment.getExternalStorageDirectory().getAbsolutePath());
		startActivityForResult(intent, 1);
	}

	private void SelectAudio()
	{
		Intent intent=new Intent(this,LocaleMediaFileBrowser.class);
		intent.putExtra("title", "音频");
		intent.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);
	}

	private void SelectVideo()
	{
		Intent intent=new Intent(context,LocaleMediaFileBrowser.class);
		intent.putExtra("title", "视频");
		intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 1 is handled; the first entry of the choosefiles list is used and
		// any others are ignored.
		if(resultCode==1)
		{
			@SuppressWarnings("unchecked")
			List<BXFile> choosefiles = (List<BXFile>) data.getSerializableExtra("choosefiles");
			Log.d(TAG, "get choose file list size === " + choosefiles.size());
			String filePath=choosefiles.get(0).getFilePath();
			UpLoadSelectMedia(filePath);
		}
	}
	/**
	 * 输出所选本地媒体文件的大小
	 */
	private void UpLoadSelectMedia(String filePath)
	{
		final File file=new File(filePath);
		// File.length returns 0 for a missing file, so a bad path shows up as a zero size in the
		// log.
		final long length = file.length();
		Log.d("Select media upload file size", "length == = " + length);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.topbar_backpress:
			RecorderVideoActivity.this.finish();
			break;
		case R.id.recordering_now:
			GoRecorder();
			break;
		case R.id.recordering_local:
			// Logs an analytics event before opening the selector, passing the media type on as
			// the type extra.
			MobclickAgent.onEvent(context, "1016");
			Intent intet=new Intent(context, SelectMediaActivity.class);
			intet.putExtra("type", mediatype);
			startActivity(intet);
			break;
		default:
			break;
		}
		
	}
	
	private void GoNetWorkReprint()
	{
		Intent intent=new Intent(context,NetWorkReprintActivity.class);
		startActivity(intent);
	}

	private void GoRecorder()
	{
		// Video opens the video recorder and audio opens RecordActivity2, each after its own
		// analytics event; any other type does nothing.
		if(mediatype.equals("video"))
		{
			MobclickAgent.onEvent(context, "1017");
			Intent intent=new Intent(context,StartRecorderVideoActivity.class);
			startActivity(intent);
		}else if(mediatype.equals("audio"))
		{
			MobclickAgent.onEvent(context, "1015");
			Intent intent=new Intent(context,RecordActivity2.class);
			startActivity(intent);
		}
		
	}
	
}
