/*
 * Records a video clip with the device camera and lets the user then preview, upload, or discard
 * it and record again. Once onResume registers the surface callback, surfaceCreated opens the
 * camera, and startPreview reads its parameters, picks a preview size in handleSurfaceChanged and
 * sizes the view to match. The start button runs startRecorder, which hands the unlocked camera to
 * a new MediaRecorder writing to videopath, while the TimeCount countdown adds seconds to
 * cordertime and ends the clip at the limit. Stopcorder releases the recorder and locks the camera
 * back for preview. The isrecorder and cordertime fields, read by the buttons and the back key,
 * decide whether a click starts a clip, finishes it, or asks to discard it.
 */
package com.meldevo.trunk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.RecorderTimeBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.videocv.CameraHelper;
import com.meldevo.trunk.videocv.Util;
import com.meldevo.trunk.view.RecorderProgress;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Acts as its own click handler, surface callback, buffered preview-frame callback and recorder
 * error listener.
 */
public class StartRecorderVideoActivity extends BaseActivity implements View.OnClickListener,SurfaceHolder.Callback,Camera.PreviewCallback,MediaRecorder.OnErrorListener{
	
	private Button fanzhuan;//翻转摄像头
	private ImageView corder_back;//退出界面
	private SurfaceView surfaceview;//视屏预览界面
	private Button corderstart;//开始录制
	private RecorderProgress corderprogress;//进度条
	private TextView timecount;//时间计时
	private Button corderpreview;//预览视屏
	private Button corderupload;//上传视屏	
	private Button corder_recorder;//重新录制
	private RelativeLayout corder_rela;//进行surfaceview处理的需求.
	
	private SurfaceHolder surholder;
	private MediaRecorder mediacorder;
	private Camera camera;
	
	private Camera.Parameters parameter;
	private int mCameraId = 0;
	/**
	 * Seconds per minute, used by the countdown label and to round maxtime down to whole minutes.
	 */
	private static final int SECONDS = 60;
 	/**
 	 * Holds 3600, the seconds in an hour; onTick switches to an hours:minutes:seconds label at
 	 * this many seconds left.
 	 */
 	private static final int MINUTES = 60*60;
 	private String videopath;//视屏录制完成的保存路径 
 	
 	/**
 	 * Read by the flip, start, re-record and exit paths; true from startRecorder until Stopcorder
 	 * runs or a discard is confirmed.
 	 */
 	private boolean isrecorder=false;//视屏是否正在录制
 	
 	private TimeCount timedown;//录制时长进度条
 	private Uri uriVideoPath = null;
 	private long secondsLeft=0;
 	private long restSeconds=0;//去掉整分钟(满一小时起为整小时)后余下的秒数
 	private long secondPart=0;
 	private long leadPart=0;//剩余的整分钟数,满一小时起为整小时数
 	private long minutePart=0;
 	/**
 	 * Incremented once per countdown tick and reset to 0 by startRecorder or a confirmed discard;
 	 * compared with mintime to accept a clip, and a value of 1 or more makes leaving the screen
 	 * ask first.
 	 */
 	private int cordertime;//通过时间变化的录制
 	/**
 	 * In seconds; 300 by default, otherwise the second number of the stored setting.
 	 */
 	private int maxtime;//最大录制时长
 	private int mintime;//最小录制时长.
    
 	private boolean aacSupported;
 	/**
 	 * Encoder constant copied into the recording profile in startRecorder.
 	 */
 	private int audioCodec;
	
 	/**
 	 * Target size handed to CameraHelper.getOptimalPreviewSize; it is never changed.
 	 */
 	private int previewWidth =720;//系统推荐默认的预览宽
 	private int previewHeight =480;//系统推荐默认的预览高

 	/**
 	 * Overwritten with the preview size the camera accepts and reused as the video frame size, so
 	 * the recording matches the preview.
 	 */
 	private int getprewidth =720;//通过设定得出的预览宽度
 	private int getpreheight =480;//通过设定得出的预览高度
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The AAC audio encoder constant needs API level 10 or newer; older devices record AMR_NB
		// audio instead.
		aacSupported=Build.VERSION.SDK_INT>=10?true:false;
		audioCodec=aacSupported?MediaRecorder.AudioEncoder.AAC:MediaRecorder.AudioEncoder.AMR_NB;	
	}

	@Override
	protected void initUI() {
		super.initUI();
		// Window features must be requested before setContentView, hence this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.startrecorder_activity);
		
		//录制时间初始化
		 SharedPreferences preferences=getSharedPreferences("recorderset",Activity.MODE_PRIVATE);		 
		 // The stored value is JSON whose data field holds "min/max" in seconds, for example
		 // "30/300" giving mintime 30 and maxtime 300; both parts must parse as integers.
		 String time=preferences.getString("recordertime", null);
		 if(time!=null&&!time.equals("")){
			Gson gson =new Gson();
			RecorderTimeBean timeBean= gson.fromJson(time, RecorderTimeBean.class);
			String[] times=timeBean.data.split("/");
			mintime=Integer.valueOf(times[0]);
			maxtime=Integer.valueOf(times[1]);
		 }else{
			// Defaults when nothing is stored: at most 300 seconds, at least 30.
			maxtime=300;
			mintime=30;
		 }
		Log.d("start corder","maxtime———————》"+maxtime);
		
		fanzhuan=(Button) findViewById(R.id.fanzhuan);//翻转摄像头界面
		surfaceview=(SurfaceView) findViewById(R.id.surfaceview);//视屏预览界面		
		corderstart=(Button) findViewById(R.id.cordervideo_start);//开始录制
		corder_recorder=(Button) findViewById(R.id.cordervideo_recorder);//重新录制
		timecount=(TextView) findViewById(R.id.corder_timedown);//进度条倒计时
		corderprogress=(RecorderProgress) findViewById(R.id.cordervideo_progress);//录制时长进度条
		corderupload=(Button) findViewById(R.id.cordervideo_upload);//上传视屏
		corderpreview=(Button) findViewById(R.id.cordervideo_preview);//预览视屏
		corder_back=(ImageView) findViewById(R.id.corder_back);//退出界面
		corder_rela=(RelativeLayout) findViewById(R.id.rela_surface);
				
		//计时器的对象,按整分钟计时
		timedown=new TimeCount(maxtime/SECONDS*SECONDS*1000, 1000);			
		// The countdown length is maxtime rounded down to whole minutes, so 90 seconds gives 60000
		// ms; the label starts at that minute count, for example 300 gives "05:00".
		timecount.setText("0"+(maxtime/SECONDS)+":00");
		
		fanzhuan.setOnClickListener(this);
		corderstart.setOnClickListener(this);
		corder_recorder.setOnClickListener(this);
		corderupload.setOnClickListener(this);
		corderpreview.setOnClickListener(this);
		corder_back.setOnClickListener(this);		
		// Kept on while this screen shows; onStop turns it off again.
		CommentUitls.keepScreenOn(context,true);
				
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the surface callback is attached again after surfaceDestroyed
		// removed it.
		initCorder();
	}
	
	/**
	 * 初始化录制的各种参数,
	 */
	private void initCorder() {
		// A clip recorded before the screen was left keeps its path for preview and upload.
		if(videopath==null){
			videopath = Util.createFinalPath(context);
		}
		surholder=surfaceview.getHolder();
		// Push-buffer surfaces are required for camera preview on Android versions before 3.0;
		// later versions ignore this type.
		surholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// The camera is opened only when surfaceCreated fires for this holder.
		surholder.addCallback(this);
	}

    /**
     * 对预览界面的宽高进行处理
     * @param wid
     * @param hei
     */
    private void ChangePreViewSize(int hei,int wid) {
		int width=0;
		int height=0;		
		width=getScreenWidth(StartRecorderVideoActivity.this);
		height=(width*wid)/hei;
		
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) surfaceview.getLayoutParams();		
		lp.width=width;lp.height=height;
		
		surfaceview.setLayoutParams(lp);
		// The same layout params go to the container so it wraps the resized preview.
		corder_rela.setLayoutParams(lp);	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cordervideo_start://开始/暂停/继续录制视屏
			StartPauseRecorder();			
			break;
		case R.id.cordervideo_preview://预览视屏
			// The preview button is shown only after a clip is finished, so clicks while it is
			// hidden do nothing.
			if (corderpreview.getVisibility() == View.VISIBLE) {
				VideoPlayActivity.OpenVideoPlayer((Activity) context, videopath,"startcorder");
				// Adds the clip to the media store before the camera is released and the screen
				// closes.
				registerVideo();
				//重置预览界面
				camera.stopPreview();
				camera.release();
				camera=null;
				StartRecorderVideoActivity.this.finish();
			}
			break;
		case R.id.cordervideo_recorder://重新录制视屏
			Re_recorder();					
			break;
		case R.id.cordervideo_upload://上传视屏
			// 50 * 1024 * 1024 = 52428800 bytes is the largest clip accepted for upload.
			if (new File(videopath).length() > 50 * 1024 * 1024) {
				CommentUitls.showToast(context, "上传文件大小不能超过50M");
			} else {
				UpLoadMediaActivity.OpenUpLoadMeidaActivity(context, videopath,"corderview");				
				
				//重置预览界面
				camera.stopPreview();
				camera.release();
				camera=null;				
				StartRecorderVideoActivity.this.finish();								
			}
			break;
		case R.id.fanzhuan://前置/后置摄像头切换			
			// The camera belongs to the recorder while recording, so switching is refused.
			if(isrecorder){
				CommentUitls.showToast(context,"正在录制，无法翻转摄像头...");
			}else{
				selectCamera();
			}
			break;
		case R.id.corder_back://退出当前界面
			// With no tick counted since the last start or discard, the screen closes without
			// asking.
			if(cordertime>=1){
				AlertDialog corderback=new AlertDialog.Builder(context)
				.setTitle("是否放弃录制？")
				.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//放弃录制时候取消回调函数
						mediacorder.setOnErrorListener(null);
						mediacorder.setPreviewDisplay(null);
						if(isrecorder){
							Stopcorder();
						}
						//重置预览界面
						camera.stopPreview();
						camera.release();
						camera=null;
						
						StartRecorderVideoActivity.this.finish();
					}
				}).setNegativeButton("取消",new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {					
						
					}
				}).create();
				corderback.show();
				
			}else{
				//重置预览界面
				if(isrecorder){
					Stopcorder();
				}
				camera.stopPreview();
				camera.release();
				camera = null;
				
				StartRecorderVideoActivity.this.finish();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 重新录制
	 */
	private void Re_recorder(){
		// Acts only when the re-record button is showing and nothing is recording.
		if(corder_recorder.getVisibility()==View.VISIBLE&&!isrecorder){
			// A file over 100 bytes counts as a saved clip, so the user is asked to discard it;
			// otherwise recording starts at once.
			if(new File(videopath).length()>100){//已经存储视屏
				GiveupPreVideo();
			}else{
				// The start button, still labelled "暂停", comes back to stop this recording.
				isrecorder=true;
				startRecorder();
				corder_recorder.setVisibility(View.GONE);
				corderupload.setVisibility(View.GONE);
				corderpreview.setVisibility(View.GONE);
				corderstart.setVisibility(View.VISIBLE);
			}	
		}
	}
	
	/**
	 * 开始/暂停/继续
	 */
	private void StartPauseRecorder(){
		if (corderstart.getVisibility() == View.VISIBLE) {//开始录制
			if(!isrecorder){
				// A count left over from an earlier clip means one exists, and the user must
				// discard it before a new start.
				if(cordertime >= 1){//放弃上一段视屏	
					GiveupPreVideo();	
				}else{
					// Switches the button to its stop look before recording begins.
					Drawable drawable = getResources().getDrawable(R.drawable.selector_recorder_finish);
					drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
					corderstart.setCompoundDrawables(null, drawable, null, null);					
					corderstart.setText("暂停");					
					isrecorder=true;
					startRecorder();//开始录制
				}
			}else{
				// Under mintime the clip can only be dropped; cancelling the dialog keeps
				// recording.
				if(cordertime<mintime){
					 AlertDialog dialog=new AlertDialog.Builder(context)
						.setTitle("录制时间小于"+mintime+"秒,您确定要重新录制吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {	
								Drawable drawable = getResources().getDrawable(R.drawable.selector_recorder_start);
								drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
								corderstart.setCompoundDrawables(null, drawable, null, null);
								corder_recorder.setVisibility(View.GONE);
								corderupload.setVisibility(View.GONE);
								corderpreview.setVisibility(View.GONE);
								corderstart.setVisibility(View.VISIBLE);														
								Stopcorder();									
								corderstart.setText("开始");
								isrecorder=false;
								cordertime=0;									
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {					
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						}).create();
					 dialog.show();	
					
				}else{
					//当前录制完成之后，将UI处理隐藏状态
					corderstart.setVisibility(View.GONE);
					corderpreview.setVisibility(View.VISIBLE);
					corderupload.setVisibility(View.VISIBLE);
					corder_recorder.setVisibility(View.VISIBLE);
					isrecorder=false;
					Stopcorder();
				}
				
			}
		}
	}
	
	private void startRecorder(){		
		// Restarting the count here makes the mintime check and the exit prompts refer to this
		// clip alone.
		cordertime=0;
		// The timer and progress bar start before the recorder is prepared.
		timedown.start();
		corderprogress.setCurrentState(RecorderProgress.State.START);
		//开始录制之间，要重新释放相机，并且重新绑定具体硬件
		camera.stopPreview();		
		camera.unlock();
		
		// 初始化
		mediacorder = new MediaRecorder();
		mediacorder.setOnErrorListener(this);
		
		// The camera and sources must be set before setProfile, which sets the output format and
		// encoders, and the output file after it.
		mediacorder.setCamera(camera);
		mediacorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
		mediacorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);		
		//为了保证录制出来的视屏预览一致，这里我做的处理打算在不更改预览方向的情况下，直接进行动态的改变录制出来的方向
		//旋转录制出来的角度，让录制出来的方向不会出错。
	    if(mCameraId==0){
	    	mediacorder.setOrientationHint(90);
	    }else {
	    	mediacorder.setOrientationHint(270);
		}
	    //设置视频格式 
		CamcorderProfile profile=CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
		//设置视频的宽度
		profile.videoFrameWidth=getprewidth;
		profile.videoFrameHeight=getpreheight;
		Log.d("recorder","getprewidth======"+getprewidth+"::::getpreheight======="+getpreheight);
		
		// 15 fps, AAC or AMR_NB audio at 96000 bit/s and 44.1 kHz, H.264 video at 1100000 bit/s,
		// in an MP4 file.
		profile.videoFrameRate=15;
		profile.fileFormat=MediaRecorder.OutputFormat.MPEG_4;
	    profile.audioCodec=audioCodec;
	    profile.videoCodec=MediaRecorder.VideoEncoder.H264;
	    profile.audioBitRate=96000;//96Kb
	    profile.audioSampleRate=44100;
	    profile.videoBitRate=1100000;
		
		mediacorder.setProfile(profile);		 
		// Each recording writes to the same videopath, replacing an earlier clip.
		mediacorder.setOutputFile(videopath);
		try {
			// prepare() must succeed before start(). Any failure other than IllegalStateException
			// lets the recorder go, puts the start button back to "开始" and falls back to camera 0
			// with a fresh preview.
			mediacorder.prepare();
			mediacorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
			Log.d("recorder","录制崩溃");
			Stopcorder();
			Drawable drawable = getResources().getDrawable(R.drawable.selector_recorder_start);
			drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
			corderstart.setCompoundDrawables(null, drawable, null, null);
			corderstart.setText("开始");
			CommentUitls.showToast(context, "暂时无法使用前置摄像头");
			switchCamera(0);
		}
	}	

	 /**
     * 注册视频到系统数据库，并获取视频uri
     */
    private void registerVideo() {
        // The external video table of the media store.
        Uri videoTable = Uri.parse("content://media/external/video/media");
        // Util's shared content values get the file size just before the insert.
        Util.videoContentValues.put("_size",new File(videopath).length());
        try {
            uriVideoPath = getContentResolver().insert(videoTable,Util.videoContentValues);
        } catch (Throwable e) {
            uriVideoPath = null;
            videopath = null;
            e.printStackTrace();
        }
        // The shared values are dropped after this single insert.
        Util.videoContentValues = null;
    }
	
	private void selectCamera() {
		// Alternates between camera 0 and camera 1.
		if (mCameraId == 0) {
			switchCamera(1);
		} else {
			switchCamera(0);
		}
	}
	
	private void switchCamera(int cameraFacingFront) {
		// Only ids 0 and 1 are accepted; other values leave the camera as it is.
		switch (cameraFacingFront) {
		case 0:
		case 1:
			mCameraId = cameraFacingFront;
			stopPreview();
			startPreview();
			break;

		default:
			break;
		}
	}
	
	private void stopPreview() {
		// Releases the camera; the field is cleared even if a step throws.
		if (camera != null) {
			try {
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
			} catch (Exception e) {
				Log.e("appcam", "stopPreview...");
			}
			camera = null;
		}
	}
	
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			 surholder = holder;
			 // The preview can start only now, once the surface exists to draw on.
			 startPreview();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// Only the holder is kept; the preview size comes from the camera parameters, not from
			// the surface size.
			surholder=holder;

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			surholder=null;
			try {
	    		if(camera != null){
	    			camera.setPreviewCallback(null);
	    			// Removing this callback stops further surface events until initCorder adds it
	    			// again on resume.
	    			holder.removeCallback(this);
	    			camera.stopPreview();
	    			camera.release();
	    			camera = null;
	    		}
	    	} catch (RuntimeException e) {
	    	} 
		}
	
		/**
		 * startPreview
		 */
		private void startPreview() {
			//1.对预览尺寸打开建立预览界面的时候进行调用
			//2.按照推荐的大小进行自适应的调整.
			
			//打开预览界面
			if(mCameraId==0){//后置摄像头				
				// Camera.open() with no argument opens the first back-facing camera; other ids
				// open that camera.
				camera = Camera.open();	
				camera.setDisplayOrientation(90);
			}else{//前置摄像头
				camera=Camera.open(mCameraId);
				camera.setDisplayOrientation(270);
			}			
			try {				
				// 设置预览的SurfaceHolder
				camera.setPreviewDisplay(surholder);
			} catch (IOException e) {
				// A failure to attach the surface is only logged, and the preview is still
				// started.
				e.printStackTrace();
			}
			// 获取预览的Camera参数
			parameter = camera.getParameters();
			handleSurfaceChanged();//处理camera参数和具体预览界面画面
			setPreviewCallback();//录制视屏时的回调			
			camera.startPreview();
		}
		
		protected void setPreviewCallback() {
			Camera.Size size= parameter.getPreviewSize();
			if (size != null) {
				PixelFormat pf = new PixelFormat();
				PixelFormat.getPixelFormatInfo(parameter.getPreviewFormat(), pf);
				//设置缓存
				int buffSize =size.width * size.height * pf.bitsPerPixel / 8;
				try {
					// Three buffers are queued; frames are delivered only into queued buffers, so
					// onPreviewFrame must hand each one back.
					camera.addCallbackBuffer(new byte[buffSize]);
					camera.addCallbackBuffer(new byte[buffSize]);
					camera.addCallbackBuffer(new byte[buffSize]);
					camera.setPreviewCallbackWithBuffer(this);					
				} catch (OutOfMemoryError e) {
					// If memory runs out, the preview still starts with whatever buffers were
					// queued.
					Log.e("appcam", "startPreview...setPreviewCallback...", e);
				}
				Log.d("appcam", "startPreview...setPreviewCallbackWithBuffer...width:"
								+ size.width+ " height:" + size.height);
			} else {
				// Without a known size, the framework allocates each frame itself.
				camera.setPreviewCallback(this);
			}
		}
		
		@Override
		 public void onPreviewFrame(byte[] data, Camera camera) {
			// The frame itself is not used; returning its buffer keeps preview callbacks coming.
			camera.addCallbackBuffer(data);
		}
		
	

		    /**
		     * handleSurfaceChanged
		     */
		    public void handleSurfaceChanged() {
		    	try {
		    		// There is nothing to configure until startPreview has opened a camera.
		    		if (camera == null) {
		    			return;
		    		}

		    		// Asks CameraHelper for a supported preview size near 720x480; when one is
		    		// found it becomes both the preview size and the recording frame size.
		    		Camera.Size previewSize = CameraHelper.getOptimalPreviewSize(camera,previewWidth, previewHeight);
		    		if (previewSize != null) {
		    			getprewidth=previewSize.width;
		    			getpreheight=previewSize.height;
		    			Log.d("testcorder","width:::"+getprewidth+"height:::"+getpreheight);
		    			parameter.setPreviewSize(getprewidth, getpreheight);
		    			// Arguments go height first, as ChangePreViewSize expects.
		    			ChangePreViewSize(getpreheight, getprewidth);	    		
		    		}

		    		camera.setDisplayOrientation(90);
		    		
		    		// Continuous-video focus needs API level 9 or newer.
		    		if (Build.VERSION.SDK_INT > 8) {
		            List<String> focusModes = parameter.getSupportedFocusModes();
		            if(null!=focusModes){
		            	
		        		// The listed device models use continuous-picture focus when it is
		        		// offered; others use continuous-video, or else fixed focus.
		        		if((Build.MODEL.startsWith("GT-I950")||Build.MODEL.endsWith("SCH-I959")||Build.MODEL.endsWith("MEIZU MX3"))
		        		&&focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
		        			
		        			parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		        			
		        		}else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
		        			
		                	parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		                	
		                } else{
		                	//不支持连续对焦时使用fixed
		                	parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
		                }
		            }
		        }
		    		
		    		   // All changes take effect here at once; if the camera rejects them, the
		    		   // exception is only logged.
		    		   camera.setParameters(parameter);

		        } catch (Exception e) {
		        	Log.d("Handler set parmars", "切换摄像头出错");
		        }
		    }
		    
	
	
	/**
	 * stopcording
	 */
	private void Stopcorder(){
		// Expects a recorder created by startRecorder; clearing the listener first keeps onError
		// out of the teardown.
		mediacorder.setOnErrorListener(null);//重置mediarecorder
		isrecorder=false;
		// The progress bar and countdown stop together with the recorder.
		corderprogress.setCurrentState(RecorderProgress.State.PAUSE);
		timedown.cancel();
		try{
			// stop() throws a RuntimeException when almost no data was captured. The reset,
			// release, lock and preview restart after it still run.
			try{
				mediacorder.stop();
			}catch(RuntimeException e){
				Log.w("appcam", "stopRecord", e);
			}
			mediacorder.reset();
			mediacorder.release();
			
			// lock takes the camera back from the released recorder so the preview that
			// startRecorder stopped can restart.
			camera.lock();
			camera.startPreview();
		}catch(IllegalStateException e){
			// If reset, release or lock throws, the steps after it are skipped and only a warning
			// is logged.
			Log.w("appcam", "stopRecord", e);
		}catch(RuntimeException e){
			Log.w("appcam", "stopRecord", e);
		}catch(Exception e){
			Log.w("appcam", "stopRecord", e);
		}		
	}
	
	/**
	 * 如果有视屏录制，那么你可以选择放弃上一段视屏
	 */
	private void GiveupPreVideo(){
		Toast.makeText(context, "你确定放弃上一段视屏吗", Toast.LENGTH_SHORT).show();
		// The file is not deleted; the next start overwrites it at the same path.
		AlertDialog dialog=new AlertDialog.Builder(context)
		.setTitle("您确定要重新录制吗？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {	
				Drawable drawable = getResources().getDrawable(R.drawable.selector_recorder_start);
				drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
				corderstart.setCompoundDrawables(null, drawable, null, null);
				corderstart.setText("开始");
				// Restores the starting label, for example "05:00" for a 300-second limit.
				timecount.setText("0"+maxtime/SECONDS+":00");
				corder_recorder.setVisibility(View.GONE);
				corderupload.setVisibility(View.GONE);
				corderpreview.setVisibility(View.GONE);
				corderstart.setVisibility(View.VISIBLE);				
				isrecorder=false;
				cordertime=0;
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {					
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).create();
		dialog.show();
	}
	
	/**
	 * 对返回键实现监听
	 */
	@Override
	public void onBackPressed() {		
		// Same rule as the exit button: ask only when a tick has been counted.
		if(cordertime>=1){
			AlertDialog corderback=new AlertDialog.Builder(context)
			.setTitle("是否放弃录制？")
			.setPositiveButton("确定",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//取消回调函数..
					mediacorder.setOnErrorListener(null);
					mediacorder.setPreviewDisplay(null);
					if(isrecorder){
						Stopcorder();
					}
					//重置预览界面
					camera.stopPreview();
					camera.release();
					camera=null;
					StartRecorderVideoActivity.this.finish();					
				}
			}).setNegativeButton("取消",new DialogInterface.OnClickListener() {					
				@Override
				public void onClick(DialogInterface dialog, int which){						
					
				}
			}).create();
			corderback.show();
		}else{
			//重置预览界面
			if(isrecorder){
				Stopcorder();
			}
			camera.stopPreview();
			camera.release();
			camera = null;
			
			StartRecorderVideoActivity.this.finish();			
		}

	}
	
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		// Resets the failed recorder; isrecorder, the timer and the buttons are left unchanged.
		if (mr != null) {
			try {
				mr.reset();
			} catch (IllegalStateException e) {
				Log.w("appcam", "stopRecord", e);
			} catch (Exception e) {
				Log.w("appcam", "stopRecord", e);
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Matches the keep-screen-on call in initUI.
		CommentUitls.keepScreenOn(context,false);
	}
	
	/**
	 * 得到屏幕的宽度
	 * screenWidth
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		// Width in pixels of the default display, used to size the preview.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return display.getWidth();
	}
	
	/**
	 * Countdown behind the recording limit: each tick bumps cordertime and relabels the time left,
	 * and running out ends the clip just like the finish button.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			corderstart.setVisibility(View.GONE);
			corderpreview.setVisibility(View.VISIBLE);
			corderupload.setVisibility(View.VISIBLE);
			corder_recorder.setVisibility(View.VISIBLE);
			Stopcorder();
			timecount.setText("录制完成");
			isrecorder=false;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Counts ticks, about one per second, toward mintime.
			cordertime++;
			
			// Whole seconds left, rounded down: 299999 ms gives 299.
			secondsLeft=millisUntilFinished/1000;
			if(secondsLeft < SECONDS){
				// Under a minute, for example 7 gives "00:07".
				timecount.setText("00:" + (secondsLeft < 10 ? "0" + secondsLeft : secondsLeft));
			}else if(secondsLeft < MINUTES){
				// For example 125 gives leadPart 2 and restSeconds 5, so the label reads "02:05".
				restSeconds=secondsLeft%SECONDS;
				leadPart=secondsLeft/SECONDS;
				if(restSeconds == 0){
					timecount.setText((leadPart < 10 ? "0" + leadPart : leadPart) + ":00");
				}else{
					timecount.setText((leadPart < 10 ? "0" + leadPart : leadPart) + ":" + (restSeconds < 10 ? "0" + restSeconds : restSeconds));
				}	
			}else{
				// From an hour up, 3605 gives leadPart 1 and restSeconds 5, labelled "01:00:05";
				// 3720 gives minutePart 2 and secondPart 0, labelled "01:02:00".
				restSeconds=secondsLeft%MINUTES;
				leadPart=secondsLeft/MINUTES;
				if(restSeconds == 0){
					timecount.setText("0" + secondsLeft / MINUTES + ":00:00");
				}else if(restSeconds < SECONDS){				
					timecount.setText((leadPart < 10 ? "0" + leadPart : leadPart) + ":00:" + (restSeconds < 10 ? "0" + restSeconds: restSeconds));
				}else{
					secondPart=restSeconds%SECONDS;
					minutePart=restSeconds/SECONDS;
					
					if(secondPart == 0){						
						timecount.setText((leadPart < 10 ? "0" + leadPart : leadPart) + ":" + (minutePart < 10 ? "0" + minutePart: minutePart)+":"+"00");
					}else{
						timecount.setText((leadPart < 10 ? "0" + leadPart : leadPart) + ":" + (minutePart < 10 ? "0" + minutePart: minutePart)+":"+(secondPart));
					}
				}			
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a hint to the virtual machine to collect garbage.
		System.gc();
	}
}
