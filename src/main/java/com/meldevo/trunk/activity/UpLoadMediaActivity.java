/*
 * Collects the details for a picked audio or MP4 video file and uploads them in stages, with a
 * progress dialog. The work begins when the commit button runs CheckData, which checks the form
 * and then calls UploadImg to send the cover image. If the cover upload succeeds, MP4 files go
 * through UploadVideoInfo and then UpLoadVideo. Other files go through UpLoadAudio and then
 * UpLoadMediInfo. The file's MD5 and length are computed in the background when the screen opens,
 * and the upload steps read them later. The shared dialog and its progress views are created when
 * the cover upload starts, and every later step updates or dismisses them.
 */
package com.meldevo.trunk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ForumCateAdapter;
import com.meldevo.trunk.bean.CommenBean;
import com.meldevo.trunk.bean.TopicCateBean;
import com.meldevo.trunk.bean.UploadImgBean;
import com.meldevo.trunk.bean.UploadVideoBean;
import com.meldevo.trunk.bean.UploadmediaFilebean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.widget.MyListView1;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;

public class UpLoadMediaActivity extends BaseActivity  implements View.OnClickListener {
	private HttpUtils xutils;
	private ImageView media_img,media_back;
	private TextView meida_cate,meida_toptitle;
	private EditText media_author, media_style, media_language, media_name,media_desc;
	private LinearLayout meida_commit;
	/**
	 * videopath comes from the "choosefiles" extra. lastname is its extension, and it decides
	 * between the video and the audio path. from decides where a confirmed back press goes.
	 */
	private String videopath,videofileMD5,lastname,from;
	private AlertDialog dialog;
	private ProgressBar progressbar;
	private TextView tvprogress,netspeed;
	/**
	 * Set by initFileData off the main thread. The upload size check and the progress percentage
	 * both read it.
	 */
	private long filelength;
	private File videofile,imgFile;
	/**
	 * Category list shown by ShowCateSelect. It stays null if neither the cache nor the network
	 * supplied one.
	 */
	private TopicCateBean cateBean;
	private final int result_for_camara = 2001;
	private final int result_for_cropimg = 2002;
	/**
	 * These fields are filled by CheckData just before the upload and read by the info-posting
	 * steps. An empty cateId means no category has been chosen yet.
	 */
	private String author,style,language,name,desc,cateId = "",catejson;
	private String lastBuff;
	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.uploadmedia_activity);
		// Both extras must be present, so this screen should be opened through
		// OpenUpLoadMeidaActivity.
		videopath = getIntent().getExtras().getString("choosefiles");
		// For example, "/sdcard/clip.mp4" gives "mp4". Only that exact, case-sensitive value takes
		// the video branches below.
		lastname = getExtensionName(videopath);
		Log.d("upload", "upload media mediapath————》" + videopath+"————》lastname"+lastname);
		from = getIntent().getExtras().getString("from");
		
		meida_cate = (TextView) findViewById(R.id.uploadedit_category);
		media_author = (EditText) findViewById(R.id.uploadedit_author);
		media_style = (EditText) findViewById(R.id.uploadedit_style);
		media_language = (EditText) findViewById(R.id.uploadedit_language);
		media_name = (EditText) findViewById(R.id.uploadedit_medianame);
		media_img = (ImageView) findViewById(R.id.uploadedit_mediaimg);
		media_desc = (EditText) findViewById(R.id.uploadedit_mediadesc);
		meida_commit = (LinearLayout) findViewById(R.id.uploadedit_commit);
		media_back = (ImageView) findViewById(R.id.topbar_backpress);
		
		meida_toptitle = (TextView) findViewById(R.id.topbar_title);
		meida_toptitle.setText("编辑作品信息");
		
		// Starts the MD5 and length calculation early, so it is usually done before the user
		// presses commit.
		initFileData();
		
		meida_commit.setOnClickListener(this);
		media_back.setOnClickListener(this);
		media_img.setOnClickListener(this);
		meida_cate.setOnClickListener(this);
		// Video and audio categories are cached under separate preference files and keys.
		if (lastname.equals("mp4")) {
			catejson = getSharedPreferences("uploadvideocate", Context.MODE_PRIVATE).getString("videocate", null);
		}else{
			catejson = getSharedPreferences("uploadaudiocate", Context.MODE_PRIVATE).getString("audiocate", null);
		}
		// A non-empty cached JSON string is parsed directly. Otherwise the list is fetched, and
		// cateBean is set later in the async callback.
		if (catejson != null && !catejson.equals("")) {
			Log.d("uploadmedia", "get welcome cate sp");
			Gson gson = new Gson();
			cateBean = gson.fromJson(catejson, TopicCateBean.class);
		}else{
			if (lastname.equals("mp4")) {
				LoadVideoCate();
			}else{
				LoadAudioCate();
			}
		}
	}
	/**
	 * 视频分类浏览全部
	 */
	private void LoadVideoCate() {
		// If the shared client is null, no request is made and cateBean stays null.
		HttpUtils httpUtils = SingleUtils.getXutils();
		if (httpUtils != null) {
			httpUtils.send(HttpRequest.HttpMethod.GET, "http://android.app.example/api/tag/video.json", new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					CommentUitls.showToast(context, "获取分类信息失败");
					cateBean = null;
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// The toast shows only when the body is exactly the empty string. Any other
					// body is handed to Gson.
					if (responseInfo.result.equals("") && TextUtils.isEmpty(responseInfo.result)) {
						CommentUitls.showToast(context, "服务器没有返回分类");
					}else{
						Gson gson = new Gson();
						cateBean = gson.fromJson(responseInfo.result, TopicCateBean.class);
					}
				}
			});
		}
	}
	
	/**
	 * 音频分类浏览全部
	 */
	private void LoadAudioCate() {
		HttpUtils httpUtils = SingleUtils.getXutils();
		if (httpUtils != null) {
			httpUtils.send(HttpRequest.HttpMethod.GET, "http://android.app.example/api/tag/audio.json", new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					CommentUitls.showToast(context, "获取分类信息失败");
					cateBean = null;
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if (responseInfo.result.equals("") && TextUtils.isEmpty(responseInfo.result)) {
						CommentUitls.showToast(context, "服务器没有返回分类");
					}else{
						Gson gson = new Gson();
						cateBean = gson.fromJson(responseInfo.result, TopicCateBean.class);
					}
				}
			});
		}
	}
	
	/**
	 * Puts the two extras that initUI reads, under the keys it expects.
	 */
	public static void OpenUpLoadMeidaActivity(Context context, String videopath, String from) {
		Intent intent = new Intent(context, UpLoadMediaActivity.class);
		intent.putExtra("choosefiles", videopath);
		intent.putExtra("from", from);
		context.startActivity(intent);
	}
	
	private void initFileData() {
		// Hashing a large media file can take a while, so it runs on an AsyncTask. Nothing waits
		// for it to finish.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				videofile = new File(videopath);
				Log.d("upload", "upload video length————》" + videofile.length());
				videofileMD5 = CommentUitls.getFileMD5(videofile);
				filelength = videofile.length();
				return null;
			}
		}.execute();
	}
	/**
	 * Each check runs in turn: category, cover, author, style, language, name, description. The
	 * first one that fails shows its toast and stops the upload.
	 */
	private void CheckData() {
		author = media_author.getText().toString();
		style = media_style.getText().toString();
		language = media_language.getText().toString();
		name = media_name.getText().toString();
		desc = media_desc.getText().toString();
		if (cateId == null || cateId.equals("")) {
			CommentUitls.showToast(context, "请选择作品分类");
		}else{
			if (imgFile == null) {
				CommentUitls.showToast(context, "请选择作品封面");
			}else{
				if (TextUtils.isEmpty(author)) {
					CommentUitls.showToast(context, "作品作者不能为空~");
				}else{
					if (TextUtils.isEmpty(style)) {
						CommentUitls.showToast(context, "作品风格不能为空~");
					}else{
						if (TextUtils.isEmpty(language)) {
							CommentUitls.showToast(context, "请填写歌曲语言~");
						}else{
							if (TextUtils.isEmpty(name)) {
								CommentUitls.showToast(context, "请填写作品名称~");
							}else{
								if (TextUtils.isEmpty(desc)) {
									CommentUitls.showToast(context, "请描写作品描述~");
								}else{
									UploadImg(); //先上传封面图片，再上传作品文件和信息
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * 上传视频文件 
	 */
	private void UpLoadVideo(String id, String videoUrl) {
		// Fewer than 100 bytes, or an MD5 that is still empty, is treated as a file that was not
		// read. The dialog opened by UploadImg is closed here.
		if (filelength < 100 || TextUtils.isEmpty(videofileMD5)) {
			CommentUitls.showToast(context,"接收文件出错,请重试");
			dialog.dismiss();
		}else{
			xutils = SingleUtils.getXutils();
			if (xutils != null) {
				// Sets a 30-second timeout on the shared client, which also affects later requests
				// that use it.
				xutils.configTimeout(30000);
				RequestParams params = new RequestParams();
				// The id and URL sent with the file come from the server's reply in
				// UploadVideoInfo.
				params.addBodyParameter("file", videofile);
				params.addBodyParameter("videoId", id);
				params.addBodyParameter("videoUrl", videoUrl);
				params.addBodyParameter("filemd5", videofileMD5);
				xutils.send(HttpRequest.HttpMethod.POST, "http://media.app.example/video/upload.json", params, new RequestCallBack<String>() {
					private long starttime;
					@Override
					public void onStart() {
						starttime = System.currentTimeMillis();
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						CommentUitls.showToast(context,"阿，发布失败，再试试~");
						dialog.dismiss();
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// An empty reply ends the flow. Otherwise the reply is parsed, and only
						// result "success" finishes the upload.
						if (responseInfo.result.equals("")) {
							CommentUitls.showToast(context, "服务器无返回数据");
							dialog.dismiss();
						}else{
							Log.d("upload video", "服务器返回数据===" + responseInfo.result);
							tvprogress.setText("100%");
							Gson gson = new Gson();
							UploadmediaFilebean uploadbean = gson.fromJson(responseInfo.result, UploadmediaFilebean.class);
							if (uploadbean.result.equals("success")) {
								// Clearing the task puts HomeActivity alone on the back stack
								// before this screen finishes.
								Intent intent = new Intent(context, HomeActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
								CommentUitls.showToast(context,"哇，新作品已成功发布啦~");
								finish();
							}else{
								CommentUitls.showToast(context,"阿，发布失败，再试试~");
								dialog.dismiss();
							}
						}
					}
					@Override
					public void onLoading(long total, long current,boolean isUploading) {
						// The percentage is based on the locally measured file length, not on
						// total. For example, 2,500,000 bytes sent of 10,000,000 gives 25.
						int percent = (int) (current / (float) filelength * 100);
						tvprogress.setText(percent + "%");
						getNetSpeed(current, starttime, percent);
					}
				});
			}
		}
	}
	
	/**
	 * Speed is whole kilobytes per whole second elapsed. For example, 5,000,000 bytes after 4
	 * seconds gives 5000/4 = 1250, which is over 1024, so it shows 1250/1024 = "1Mb/s". During the
	 * first second usetime is 0, so the text is not updated.
	 */
	protected void getNetSpeed(long current, long starttime, int percent) {
		long usetime = (System.currentTimeMillis() - starttime) / 1000;
		if (usetime > 0) {
			long speed = current / 1000 / usetime;  //kb/s
			if ((int)speed > 1024) {
				netspeed.setText((speed/1024) + "Mb/s");
			}else{
				netspeed.setText(speed + "kb/s");
			}
		}
	}
	/**
	 * 上传作品信息
	 */
	protected void UpLoadMediInfo(UploadmediaFilebean uploadbean, String fileMD5 ,String imgname,String fileName,String fileId, String mediaUrl,String duration) {
		// Third step of the audio path. It posts the form fields together with the stored file's
		// name, id, URL and duration from UpLoadAudio's reply, plus the cover image name.
		String userId = AppHelper.context().getUsrId();
		Log.d("uploadaudio", "upload  audio user Id" + userId);
		RequestParams params = new RequestParams();
		params.addBodyParameter("performer", author);
		params.addBodyParameter("language", language);
		params.addBodyParameter("style", style);
		params.addBodyParameter("name", name);
		params.addBodyParameter("image", imgname);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("audioUrl", mediaUrl);
		params.addBodyParameter("md5Hash", fileMD5);
		params.addBodyParameter("fileId", fileId);
		params.addBodyParameter("description", desc);
		params.addBodyParameter("category", cateId);
		params.addBodyParameter("fileName", fileName);
		params.addBodyParameter("duration", duration);
		// Uses the xutils field set in UpLoadAudio, so it must only be called after that method
		// has assigned it.
		xutils.configSoTimeout(30000);
		xutils.send(HttpRequest.HttpMethod.POST, "http://android.app.example/api/audio/upload.do", params, new RequestCallBack<String>() {  //3步上传数据
			@Override
			public void onFailure(HttpException error, String msg) {
				CommentUitls.showToast(context,"上传失败");
				dialog.dismiss();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Gson gson = new Gson();
				// Replies that CommentUitls.isJsonSuccess rejects end the flow before any parsing.
				if (!CommentUitls.isJsonSuccess(responseInfo.result)) {
					CommentUitls.showToast(context, "服务器没有返回数据");
					dialog.dismiss();
				}else{
					CommenBean commenBean = gson.fromJson(responseInfo.result,CommenBean.class);
					if (commenBean.result.equals("success")) {
						dialog.dismiss();
						CommentUitls.showToast(context, "上传成功");
						Intent intent = new Intent(context, HomeActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						finish();
						Log.d("upload video", "第三步返回的数据===" + responseInfo.result);
					}else{
						CommentUitls.showToast(context, "上传失败");
					}
				}
			}
		});
	}
	/**
	 * 显示上传进度对话框
	 */
	public void ShowDialog() {
		// Each call creates a new dialog. It cannot be cancelled, so the user cannot close it
		// while the chained requests run.
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		// The custom layout is set after show(). The progress and speed views the callbacks update
		// exist only after this method has run.
		window.setContentView(R.layout.uploaddialog_layout);
		progressbar = (ProgressBar)window.findViewById(R.id.upload_progress);
		tvprogress = (TextView) window.findViewById(R.id.upload_tv_progress);
		netspeed = (TextView) window.findViewById(R.id.upload_netspeed);
	}
	@Override
	public void onClick(View v) {
		// The cover image, category label, back arrow and commit button all route here.
		switch (v.getId()) {
		case R.id.topbar_backpress:
			finish();
			break;
		case R.id.uploadedit_category:
			// If there is a list but its data is null, the click does nothing, and no toast is
			// shown.
			if (cateBean != null) {
				if (cateBean.data != null) {
					ShowCateSelect();
				}
			}else{
				CommentUitls.showToast(context, "没有分类数据");
			}
			break;
		case R.id.uploadedit_mediaimg:
			Intent intent = new Intent(getApplicationContext(), PhotoWallActivity.class).putExtra("from", "upload");
			startActivity(intent);
			break;
		case R.id.uploadedit_commit:
			CheckData();
			break;

		default:
			break;
		}
	}
	private void UploadImg(){
		// This local client shadows the field, so the later steps fetch their own instance.
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			// The cover is sent as the "mediaimg" part, with "jpg" as its content type.
			params.addBodyParameter("mediaimg", imgFile, "jpg");
			xutils.send(HttpRequest.HttpMethod.POST, "http://img.app.example/img/upload/createTopicImg.json", params, new RequestCallBack<String>() {
				@Override
				public void onStart() {
					super.onStart();
					// The progress dialog opens when the first request starts, so every later
					// callback can dismiss it.
					ShowDialog();
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					CommentUitls.showToast(context, "上传图片失败");
					dialog.dismiss();
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					Gson gson = new Gson();
					// The first entry of the returned data list is the server-side image name, and
					// it is passed on to the next step.
					UploadImgBean imgBean = gson.fromJson(responseInfo.result, UploadImgBean.class);
					if (imgBean != null) {
						if (imgBean.result.equals("success")) {
							// The same extension check as in initUI picks the video or the audio
							// chain.
							if (lastname.equals("mp4")) {
								UploadVideoInfo(imgBean.data.get(0));
							}else{
								UpLoadAudio(imgBean.data.get(0));
							}
						}else{
							CommentUitls.showToast(context, "上传图片失败");
							dialog.dismiss();
						}
					}else{
						CommentUitls.showToast(context, "服务器君无反馈~。~");
						dialog.dismiss();
					}
				}
			});
		}
	}
	/**
	 * 上传音频文件
	 * @param filename
	 */
	protected void UpLoadAudio(final String filename) {
		// Stores the client in the field, which UpLoadMediInfo depends on.
		xutils = SingleUtils.getXutils();
		if (xutils != null) {
			xutils.configTimeout(30000);
			RequestParams params = new RequestParams();
			params.addBodyParameter("file", videofile);
			// The name sent is "daci" plus the current time in milliseconds plus ".mp3", whatever
			// the picked file's real extension.
			params.addBodyParameter("name","daci" + System.currentTimeMillis() +".mp3");
			params.addBodyParameter("filemd5", videofileMD5);
			xutils.send(HttpRequest.HttpMethod.POST, "http://media.app.example/audio/upload.json", params, new RequestCallBack<String>() {
				private long starttime;
				@Override
				public void onStart() {
					starttime = System.currentTimeMillis();
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					CommentUitls.showToast(context,"上传音频失败");
					dialog.dismiss();
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					Log.d("upload video", "服务器返回数据===" + responseInfo.result);
					tvprogress.setText("100%");
					Gson gson = new Gson();
					UploadmediaFilebean uploadbean = gson.fromJson(responseInfo.result, UploadmediaFilebean.class);
					if (uploadbean.result.equals("success")) {
						// The cover image name captured as filename goes with the file details
						// into the final metadata post.
						UpLoadMediInfo(null, videofileMD5, filename,uploadbean.data.fileName,uploadbean.data.fileId,uploadbean.data.mediaUrl,uploadbean.data.duration);
					}else{
						CommentUitls.showToast(context,"上传音频失败");
						dialog.dismiss();
					}
				}
				@Override
				public void onLoading(long total, long current, boolean isUploading) {
					int percent = (int) (current / (float) filelength * 100);
					tvprogress.setText(percent + "%");
					getNetSpeed(current, starttime, percent);
				}
			});
		}
	}
	/**
	 * 分类选择对话框
	 */
	private void ShowCateSelect() {
		// Lists cateBean.data. Picking a row stores its tagId as cateId and shows its tagName on
		// the category label.
		final AlertDialog checkDialog = new AlertDialog.Builder(this).create();
		checkDialog.show();
		checkDialog.setCanceledOnTouchOutside(true);
		Window checkview = checkDialog.getWindow();
		checkview.setContentView(R.layout.upload_selectcate_layout);
		TextView cancle = (TextView) checkview.findViewById(R.id.cate_cancle);
		View dismiss = checkview.findViewById(R.id.cate_dismiss);
		MyListView1 cate_list = (MyListView1) checkview.findViewById(R.id.cate_listview);
		ForumCateAdapter cateadapter = new ForumCateAdapter(context, cateBean.data);
		cate_list.setAdapter(cateadapter);
		
		cate_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cateId = cateBean.data.get(position).tagId;
				meida_cate.setText(cateBean.data.get(position).tagName);
				checkDialog.dismiss();
			}
		});
		
		dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkDialog.dismiss();
			}
		});
		
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				meida_cate.setText("请选择作品分类");
				checkDialog.dismiss();
			}
		});
	}
	
	
    /**
     * Returns the text after the last dot. If there is no dot, or the dot is the last character,
     * it returns the input unchanged. It returns null for null and "" for "".
     */
    public String getExtensionName(String filename) { 
        if ((filename != null) && (filename.length() > 0)) { 
            int dot = filename.lastIndexOf('.'); 
            if ((dot >-1) && (dot < (filename.length() - 1))) { 
                return filename.substring(dot + 1); 
            } 
        } 
        return filename; 
    }
    
    @Override
    public void onBackPressed() {
    	// Back is intercepted so that leaving always asks for confirmation first.
    	CancleUpload();
    }
    
    
    private void CancleUpload() {
		new AlertDialog.Builder(this)
		.setTitle("您确定放弃上传吗？")               
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// When the screen came from "corderview", confirming opens SelectMediaActivity for
				// video without calling finish(). From anywhere else it simply finishes.
				if (from.equals("corderview")) {
					 Intent intent=new Intent(context, SelectMediaActivity.class);
					 intent.putExtra("type", "video");
					 startActivity(intent);
				}else{
					finish();
				}
			}})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}})
			.create().show();
    }
    
    
	/**
	 * First step of the video path. It posts the form fields and the cover image name. The reply's
	 * data id and videoUrl are then sent with the file to UpLoadVideo.
	 */
	private void UploadVideoInfo(final String imgname) {
		xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("performer", author);
			params.addBodyParameter("language", language);
			params.addBodyParameter("style", style);
			params.addBodyParameter("name", name);
			params.addBodyParameter("image", imgname);
			params.addBodyParameter("userId", AppHelper.context().getUsrId());
			params.addBodyParameter("md5Hash", videofileMD5);
			params.addBodyParameter("description", desc);
			params.addBodyParameter("category", cateId);
			// The file name is made up from the current time in milliseconds with a ".mp4" suffix.
			params.addBodyParameter("fileName", "daci" + System.currentTimeMillis() + ".mp4");
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.app.example/api/video/upload.json",params, new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException error, String msg) {
							CommentUitls.showToast(context,"上传失败");
							dialog.dismiss();
						}
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							try {
								Log.d("upload video", "第三步返回的数据===" + responseInfo.result);
								// A missing or empty body, or a reply without data, shows a toast
								// and closes the dialog.
								if (responseInfo.result != null	&& !responseInfo.result.equals("")) {
									Gson gson = new Gson();
									UploadVideoBean videoBean = gson.fromJson(responseInfo.result, UploadVideoBean.class);
									if (videoBean.data != null && !videoBean.data.equals("")) {
										UpLoadVideo(videoBean.data.id, videoBean.data.videoUrl);
									}else{
										CommentUitls.showToast(context, "上传视频失败");
										dialog.dismiss();
									}
								}else{
									CommentUitls.showToast(context, "上传视频失败");
									dialog.dismiss();
								}
							} catch (Exception e) {
								// Any exception while parsing or chaining closes the dialog, so it
								// does not stay open.
								dialog.dismiss();
								e.printStackTrace();
							}
						}
					});
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents carrying code 100 change the cover. Each path in the list replaces imgFile
		// and the preview, so the last path is the one kept.
		if (intent.getIntExtra("code", -1) == 100) {
			ArrayList<String> paths = intent.getStringArrayListExtra("paths");
			for (String path : paths) {
				Log.d("get image", "image path————》" + path);
				imgFile = new File(path);
				BitmapDrawable imgdrawable = new BitmapDrawable(path);
				media_img.setBackgroundDrawable(imgdrawable);
			}
		}	
	}
}
