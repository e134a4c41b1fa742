/*
 * Plays back a recorded video passed in by path and lets the user upload it, record again, or
 * toggle between play and pause. initUI reads the path from the launching intent, binds the
 * buttons and starts playback at once. The completion listener and the play button keep the
 * button's icon, label and isplay in step with the VideoView. Upload is gated by file size, and
 * both the re-record button and the back key ask for confirmation before replacing this screen
 * with the recorder.
 */
package com.meldevo.trunk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;

import java.io.File;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {

	private VideoView video_playview;
	private ImageView video_thumb;
	private Button video_upload;
	private Button video_recorder;
	private Button video_play;
	private MediaController controller;
	private String videopath;
	private String type;
	/**
	 * True while the VideoView is meant to be playing; it starts true because initPlayer begins
	 * playback during initUI.
	 */
	private boolean isplay=true;

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.videoplayactivity);
		// GetIntentData must come before initPlayer, since StartPlay uses videopath; the activity
		// expects the extras that OpenVideoPlayer sets.
		GetIntentData();
		video_playview = (VideoView) findViewById(R.id.videoplay_vv_playview);
		video_thumb = (ImageView) findViewById(R.id.video_thumb);
		video_upload = (Button) findViewById(R.id.playvideo_upload);
		video_recorder = (Button) findViewById(R.id.playvideo_recorder);
		video_play = (Button) findViewById(R.id.playvideo_play);
		video_playview.setOnClickListener(this);
		video_upload.setOnClickListener(this);
		video_recorder.setOnClickListener(this);
		video_play.setOnClickListener(this);
		video_playview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// When playback ends the button reverts to its play look and isplay to false, so
				// the next tap takes the start branch and replays.
				Drawable drawable = getResources().getDrawable(R.drawable.selector_preview_play);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				video_play.setCompoundDrawables(null, drawable, null, null);
				video_play.setText("播放");
				isplay = false;
			}
		});
		initPlayer();
	}

	private void initPlayer() {
		controller = new MediaController(VideoPlayActivity.this);
		video_playview.setMediaController(controller);
		StartPlay();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.playvideo_upload:
			// Sizes are in bytes: 1048576 is 1024*1024 (1 MiB) and 52428800 is 50 MiB. A 500 KB
			// file and a 60 MB file both get the toast and stay here, and a missing file reads as
			// length 0 and is rejected too.
			if ((new File(videopath).length() < 1048576L)
					|| (new File(videopath).length() > 52428800L)) {
				CommentUitls.showToast(context, "视频文件不得小于1M大于50M");
				return;
			}
			// This screen finishes after handing the path to the upload screen, so back from there
			// does not return here.
			UpLoadMediaActivity.OpenUpLoadMeidaActivity(context, videopath, "video");
			finish();
			break;
		case R.id.playvideo_recorder:
			new AlertDialog.Builder(context)
					.setTitle("您确定要重新录制吗？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(context,
											StartRecorderVideoActivity.class);
									startActivity(intent);
									finish();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create().show();
			break;
		case R.id.playvideo_play:
			
			// Each branch both drives the VideoView and swaps the top drawable and label;
			// setBounds is needed because setCompoundDrawables draws with the bounds as given.
			if (isplay) {
				video_playview.pause();
				Drawable drawable = getResources().getDrawable(R.drawable.selector_preview_play);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				video_play.setCompoundDrawables(null, drawable, null, null);
				video_play.setText("播放");
				isplay=false;
			} else {
				video_playview.start();
				Drawable drawable = getResources().getDrawable(R.drawable.recorder_play_pause);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				video_play.setCompoundDrawables(null, drawable, null, null);
				video_play.setText("暂停");
				isplay=true;
			}
			break;

		default:
			break;
		}

	}

	private void StopPlayer() {

		video_playview.stopPlayback();
	}

	private void StartPlay() {
		video_playview.setVideoPath(videopath);
		video_playview.start();
	}

	private void GetIntentData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		videopath = bundle.getString("videopath");
		type = bundle.getString("type");
	}

	public static void OpenVideoPlayer(Context context, String path,String type) {
		Intent intent = new Intent(context, VideoPlayActivity.class);
		intent.putExtra("videopath", path);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Back does not simply close: it asks the same re-record question, and cancelling keeps
		// the user on this screen.
		new AlertDialog.Builder(context).setTitle("您确定要重新录制吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(context,
								StartRecorderVideoActivity.class);
						startActivity(intent);
						finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();
	}
}
