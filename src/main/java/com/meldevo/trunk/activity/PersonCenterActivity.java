/*
 * Shows and edits the signed-in user's profile. On creation it loads the profile and a
 * follow-visibility setting from the server and binds every row to onClick. Edits go through
 * full-screen dialogs (nickname, signature, sex, instrument) or other activities (area, photo
 * wall). Most edits end in changeUserInfo, which posts one field and, on success, stores it in
 * AppHelper preferences and the shared AppHelper context, updates the view and broadcasts a
 * user-info change. Two receivers registered in init and unregistered in onDestroy keep the
 * follow-count label in step with other screens.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.InstrumentCategoryBean;
import com.meldevo.trunk.bean.PersonInfoBean;
import com.meldevo.trunk.bean.PersonalImageUploadBean;
import com.meldevo.trunk.bean.SystemSettingIsFollowHide;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SDCardImageLoader;
import com.meldevo.trunk.util.ScreenUtils;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.meldevo.trunk.widget.CustomEditText;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class PersonCenterActivity extends BaseActivity implements View.OnClickListener,IConstants
{
 

    /**
     * Adapter for the instrument dialog. showDialogGoodAt replaces it on every call, and the row
     * click listener reads it back to map a position to the item that row was drawn from.
     */
    ListAdapter<InstrumentCategoryBean.CategoryItem> mGvAdapter;

    RelativeLayout mBtnTopbarBack;
    RelativeLayout mBtnTopbarRight;
    LinearLayout line_sex,line_area,line_good,line_myworks,line_mycollect,line_myhistory,line_myprivate,line_mysystem,line_myfeedback;
    ImageView mImgBackground;
    CircleImageView mImgHeadimage;
    /**
     * mTvFouceNum shows either the follow count or a dash placeholder, and is disabled while
     * follow info is hidden. It and mTvFansNum are also click targets that open the follow and
     * fans lists.
     */
    TextView mTvTitle,mTvSignature,mTvSex,mTvArea,mTvGoodat,mTvNick,mTvFansNum,mTvFouceNum;
    /**
     * Loads the local files picked on the photo wall into the head and background views. It is
     * sized to the screen width and height.
     */
    SDCardImageLoader loader;
    
    /**
     * Registered in init for the hide-follow and follow-count actions; both must be unregistered
     * in onDestroy.
     */
    HideFouceBroadcast mHideFouceBroadcast;
    DeteleFouceBroadcast mDeteleFouceBroadcast;
    Context mContext;
    Handler mHandler;
    /**
     * Progress dialog built once in init and reused by changeUserInfo. The other requests create
     * their own dialog.
     */
    Dialog pd;
    AppHelper mHelper;
    
    
    /**
     * Last follow count from the profile response, kept as text so the label can be restored when
     * a hide-follow broadcast turns hiding off. It stays "0" until that response arrives.
     */
    String numFouce = "0";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center2);
        mHelper = (AppHelper)getApplication(); 
        // init must run before initView, because initView sets text and listeners on the views
        // init looks up. loadData and loadSysSetting then start two independent requests whose
        // callbacks may arrive in either order, and both write the follow label.
        init(); 
        initView(); 
        loadData();
        loadSysSetting();
    } 

    /**
     * Looks up every view and seeds the signature from the userSignature preference, falling back
     * to a default text, so something shows before the server answers. Then registers the two
     * follow receivers.
     */
    private void init()
    {
    	mContext = this;
    	// Only created here, not shown. changeUserInfo shows it for each field update.
    	pd = ViewUtils.showProgressBar(mContext);
        mBtnTopbarBack = (RelativeLayout)findViewById(R.id.topbar_rela_back);

        mBtnTopbarRight = (RelativeLayout)findViewById(R.id.topbar_rela_rightbtn);
         
        line_sex = (LinearLayout)findViewById(R.id.line_sex);

        line_area = (LinearLayout)findViewById(R.id.line_area);

        line_good = (LinearLayout)findViewById(R.id.line_good);
        line_myworks = (LinearLayout)findViewById(R.id.myworks);
        line_mycollect = (LinearLayout)findViewById(R.id.mycollect);
        line_myhistory = (LinearLayout)findViewById(R.id.myhistory);
        line_myprivate = (LinearLayout)findViewById(R.id.myprivate);
        line_mysystem = (LinearLayout)findViewById(R.id.mysystem);
        line_myfeedback = (LinearLayout)findViewById(R.id.myfeedback);
         
        mImgBackground = (ImageView)findViewById(R.id.img_header);
        mImgHeadimage = (CircleImageView)findViewById(R.id.headimage);
 
        mTvTitle = (TextView)findViewById(R.id.topbar_title);
        mTvSignature = (TextView)findViewById(R.id.signature);
        mTvSex = (TextView)findViewById(R.id.sex);
        mTvArea = (TextView)findViewById(R.id.area);
        mTvGoodat = (TextView)findViewById(R.id.good);
        mTvNick = (TextView)findViewById(R.id.nick);

        mTvFansNum = (TextView)findViewById(R.id.num_fans);
        mTvFouceNum = (TextView)findViewById(R.id.num_fouce);
        
        mTvSignature.setText(AppHelper.get("userSignature", "这是一个签名"));
         
        loader = new SDCardImageLoader(ScreenUtils.getScreenW(),ScreenUtils.getScreenH()); 
        mHideFouceBroadcast = new HideFouceBroadcast();
		// The action is given to the constructor and added again; the filter still matches only
		// the hide-follow action.
		IntentFilter filter = new IntentFilter("com.meldevo.trunk.broadcast.hidefouce");
		filter.addAction("com.meldevo.trunk.broadcast.hidefouce");
		registerReceiver(mHideFouceBroadcast, filter);
		
		 mDeteleFouceBroadcast = new DeteleFouceBroadcast();
			IntentFilter filter1 = new IntentFilter("com.meldevo.trunk.broadcast.detelefouce");
			filter1.addAction("com.meldevo.trunk.broadcast.detelefouce");
			registerReceiver(mDeteleFouceBroadcast, filter1);
    }

	/**
	 * Fills nickname, sex and the follow label from values cached in the shared AppHelper context,
	 * so the screen is usable before loadData answers. numFouce is still "0" at this point, so an
	 * unhidden label reads "0" until the profile response replaces it.
	 */
	private void initView()
    { 
        mTvTitle.setText("个人中心");
        mTvNick.setText(AppHelper.context().getUsrNick());
        mTvSex.setText(AppHelper.context().getUsrSex());
        
        if(AppHelper.context().isHideFouceInfo())
        {
        	mTvFouceNum.setText("关注："+"----");
        	mTvFouceNum.setEnabled(false);
        }else
        {
        	mTvFouceNum.setText("关注："+numFouce);
        	mTvFouceNum.setEnabled(true);
        }
         
         

        mBtnTopbarBack.setOnClickListener(this);
        mBtnTopbarRight.setVisibility(View.GONE);
        mBtnTopbarRight.setOnClickListener(this);
        mImgBackground.setOnClickListener(this);
        mImgHeadimage.setOnClickListener(this);
        mTvSignature.setOnClickListener(this);
        mTvNick.setOnClickListener(this);
        
        mTvFansNum.setOnClickListener(this);
        mTvFouceNum.setOnClickListener(this);
        line_good.setOnClickListener(this);
        line_area.setOnClickListener(this);
        line_sex.setOnClickListener(this);
        line_myworks.setOnClickListener(this);
        line_mycollect.setOnClickListener(this);
        line_myhistory.setOnClickListener(this);
        line_myprivate.setOnClickListener(this);
        line_mysystem.setOnClickListener(this);
        line_myfeedback.setOnClickListener(this);
    }
    private void loadData()
    {
    	// The handler is built on the UI thread here, so network callbacks and dialogs can post
    	// codes to it: -1 shows the network-error toast, -2 the empty-nickname toast.
    	// showDialogChangeNick relies on this handler already existing, which holds because
    	// onCreate calls loadData.
    	mHandler = new Handler()
    	{
    		public void handleMessage(Message msg) {
    			super.handleMessage(msg);
    			switch (msg.what) {
				case -1:
					AppHelper.showToast(PersonCenterActivity.this.getResources().getString(R.string.network_err));
					break;
				case -2:
					AppHelper.showToast("昵称不能为空");
    			default:
    				break;
    			}
    		}; 
    	};
    	
    	// If the shared HttpUtils instance is null, no request is sent and the screen keeps the
    	// cached values from initView.
    	HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {

			RequestParams param = new RequestParams();

			param.addBodyParameter("userId", AppHelper.context().getUsrId());
			xUtil.send(HttpRequest.HttpMethod.POST, "http://app.example/api/user/showInfo.json", param,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Log.v("PersonCenter", "shibai");
							// Failure is reported through the handler with code -1 rather than a
							// direct toast.
							mHandler.sendEmptyMessage(-1);
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("PersonCenter", arg0.result);
							// Only a body that isJsonSuccess accepts is parsed; any other answer
							// is dropped without a message, leaving the cached values on screen.
							if (CommentUitls.isJsonSuccess(arg0.result)) {
								Gson gson =new Gson();
								PersonInfoBean infoBean = gson.fromJson(arg0.result, PersonInfoBean.class);
								PersonInfoBean.PersonItem personItem = infoBean.data;
								// A success response with null data changes nothing.
								if(infoBean.data!=null)
								{
									mTvNick.setText(personItem.artistName);
									mTvSignature.setText(personItem.brief);
									mTvGoodat.setText(personItem.instrument);
									mTvSex.setText(personItem.sex);
									mTvArea.setText(personItem.region);
									mTvFansNum.setText("粉丝："+personItem.fansCount);
									// The hide flag is read again at response time, so a hide
									// result from loadSysSetting that arrived earlier is kept.
									// numFouce is stored even while hidden, so the count can be
									// shown later.
									mTvFouceNum.setText("关注："+(AppHelper.context().isHideFouceInfo() ? "----" : personItem.followCount));
									
									numFouce = personItem.followCount;
									String headimage=personItem.headImage;
									// A null or empty image name leaves the layout's default
									// image. Otherwise the name is appended to the image host path
									// plus the part getImgRandomParm builds from (1, 200, 200).
									// The background uses (1, 500, 500).
									if(headimage!=null&&headimage.length()!=0)
									{
										String url = "http://img3.example/img/show"+CommentUitls.getImgRandomParm(1, 200, 200)+personItem.headImage;
										mHelper.getImageLoader().displayImage(url, mImgHeadimage, mHelper.getOptions());
									}

									if(personItem.backImage!=null&&personItem.backImage.length()!=0)
									{
										String url_backimg = "http://img8.example/img/show"+CommentUitls.getImgRandomParm(1, 500, 500)+personItem.backImage;
										// The background gets its own options so an empty or
										// failed load falls back to the personalbg drawable, with
										// memory and disk caching on.
										mHelper.getImageLoader().displayImage(url_backimg, mImgBackground,new DisplayImageOptions.Builder()
										.showImageForEmptyUri(R.drawable.personalbg)
										.showImageOnFail(R.drawable.personalbg)
										.cacheInMemory(true)
										.cacheOnDisk(true)
										.bitmapConfig(Bitmap.Config.ARGB_8888)
										.build());
									}
								}
								
							}
						}

					});

		}
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches each click registered in initView by view id. Nickname, signature, sex and
        // instrument open in-screen dialogs. The two images open the photo wall with a from extra.
        // The area row waits for a result with request code 131. The other rows start plain
        // activities, some after an analytics event.
        switch (v.getId())
        {
        case R.id.nick:
        	showDialogChangeNick();
			break;

        case R.id.img_header:
            // The photo wall sends this from value back to onNewIntent. Any value other than
            // personCenter_headimage is handled there as a background pick.
            Intent intent1 = new Intent(getApplicationContext(),PhotoWallActivity.class).putExtra("from", "personCenter_background");
            startActivity(intent1);
            break; 
        case R.id.headimage:
        	Intent intent = new Intent(getApplicationContext(),PhotoWallActivity.class).putExtra("from", "personCenter_headimage");
            startActivity(intent);
            break;
        case R.id.signature:
			showDialogChangeSignature();
			break;
        case R.id.line_sex:
        	showDialogChangeSex();
            break;
        case R.id.line_area:
			startActivityForResult(new Intent(getApplicationContext(),
					AddressLocationActivity.class),
					131);
			break;
        case R.id.line_good:
			// Fetches the instrument list first; the choice dialog opens only if that list is
			// non-empty.
			getInstrumentCategoryJson();
			break;
        case R.id.myworks:
        	MobclickAgent.onEvent(context, "1025");
        	startActivity(new Intent(getApplicationContext(),PersonalWorksActivity.class));
        	break;
        case R.id.myhistory:
        	startActivity(new Intent(getApplicationContext(),HistoryWatchActivity.class));
        	break;
        case R.id.myprivate:
        	MobclickAgent.onEvent(context, "1026");
        	startActivity(new Intent(getApplicationContext(),PrivateLetterActivity.class));
        	break;
        case R.id.myfeedback:
        	startActivity(new Intent(getApplicationContext(),FeedBackActivity.class));
        	break;
        case R.id.num_fouce:
        	MobclickAgent.onEvent(context, "1024");
        	// Passes the user's own id with CLEAR_TOP, so an instance of that activity already in
        	// the task is brought forward and the activities above it are closed.
        	startActivity(new Intent(getApplicationContext(),PersonalFouceActivity.class).putExtra("userId", AppHelper.context().getUsrId()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        	break;
        case R.id.num_fans:
        	startActivity(new Intent(getApplicationContext(),PersonalFansActivity.class).putExtra("userId", AppHelper.context().getUsrId()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        	break;
        case R.id.mycollect:
        	startActivity(new Intent(getApplicationContext(),PersonalCollectActivity.class));
        	break;
        case R.id.mysystem:
        	startActivity(new Intent(getApplicationContext(),SystemSettingsActivity.class));
        	break;
        case R.id.topbar_rela_back:
            finish();
            break;
        default:
            break;
        }      
    }

    

	/**
	 * Full-screen dialog with four fixed choices. Each choice dismisses the dialog and then sends
	 * its label to changeUserInfo as field 2 (sex). The back button and a touch outside only close
	 * the dialog.
	 */
	private void showDialogChangeSex()
	{
		final Dialog dialog = new Dialog(mContext, R.style.dialog_fullscreen);
        View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_changesex, null);
        TextView title = (TextView) DialogView.findViewById(R.id.topbar_title);
		title.setText("性别修改");
        final TextView
        mSexMan =(TextView)DialogView.findViewById(R.id.tv_1),
		mSexWomen =(TextView)DialogView.findViewById(R.id.tv_2),
		mSexUnkown =(TextView)DialogView.findViewById(R.id.tv_3),
		mSexSecret =(TextView)DialogView.findViewById(R.id.tv_4);
        RelativeLayout	mBtnTopbarBack = (RelativeLayout) DialogView.findViewById(R.id.topbar_rela_back);
       	ImageView iv_right = (ImageView) DialogView.findViewById(R.id.topbar_rightbtn);
		iv_right.setVisibility(View.GONE);
		dialog.setContentView(DialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
		
		mSexMan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
				changeUserInfo("男", 2);	
			}
		});

		mSexWomen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
				changeUserInfo("女", 2);
				 
			}
		});

		mSexUnkown.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
				changeUserInfo("未知", 2);
			}
		});

		mSexSecret.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
				changeUserInfo("保密", 2);
				 
			}
		});
		
		mBtnTopbarBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
				
			}
		});
	}

    /**
     * Prefills the editor with the nickname currently shown and saves only from the complete
     * button. A trimmed empty value keeps the dialog open and posts -2 to mHandler for a toast. A
     * non-empty value such as "  Ann " is sent as "Ann" in field 0, and the dialog closes.
     */
    private void showDialogChangeNick() {
    	final Dialog dialog = new Dialog(
				mContext, R.style.dialog_fullscreen);
		View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_change_nick, null);
		DialogView.findViewById(R.id.topbar_rela_rightbtn).setVisibility(View.VISIBLE);
		TextView title = (TextView) DialogView.findViewById(R.id.topbar_title);
		title.setText("昵称修改");
		final CustomEditText mEditNick = (CustomEditText) DialogView.findViewById(R.id.edit);
		mEditNick.append(mTvNick.getText().toString().trim());
		RelativeLayout	mBtnTopbarBack = (RelativeLayout) DialogView.findViewById(R.id.topbar_rela_back);
    	ImageView iv_right = (ImageView) DialogView.findViewById(R.id.topbar_rightbtn);
		iv_right.setVisibility(View.GONE);
		TextView completed = (TextView) DialogView.findViewById(R.id.complete);
		completed.setVisibility(View.VISIBLE);
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
		mBtnTopbarBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
			}
		});

		completed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 
	    		String nick = mEditNick.getText().toString().trim();
				if(nick.length()!=0)
				{
					changeUserInfo(mEditNick.getText().toString().trim(), 0);
					if(dialog!=null)
		    			dialog.dismiss();
				}else
				{
					 mHandler.sendEmptyMessage(-2);
				}
				 
			}
		});

		 
	
	}
    
    /**
     * Edits the signature with a remaining-character counter. complete always dismisses the dialog
     * and sends the trimmed text to changeUserSingatrue, so an empty signature is also sent. The
     * watcher is attached after the prefill, so the counter first changes on the user's first
     * edit.
     */
    private void showDialogChangeSignature() {
		final Dialog dialog = new Dialog(
				mContext, R.style.dialog_fullscreen);
		View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_change_signature, null);
		TextView title = (TextView) DialogView.findViewById(R.id.topbar_title);
		title.setText("个性签名修改");
		DialogView.findViewById(R.id.topbar_rela_rightbtn).setVisibility(View.VISIBLE);
		final EditText editSignature = (EditText) DialogView
				.findViewById(R.id.edit);
		editSignature.append(mTvSignature.getText().toString().trim());
		final TextView num = (TextView) DialogView.findViewById(R.id.num);
		ImageView iv_right = (ImageView) DialogView.findViewById(R.id.topbar_rightbtn);
		iv_right.setVisibility(View.GONE);
		TextView completed = (TextView) DialogView.findViewById(R.id.complete);
		completed.setVisibility(View.VISIBLE);
		 RelativeLayout back= (RelativeLayout) DialogView.findViewById(R.id.topbar_rela_back);
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
			}
		});
		completed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(dialog!=null)
	    			dialog.dismiss();
				changeUserSingatrue(editSignature.getText().toString().trim()); 
			}
		});

		editSignature.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Remaining count is MAX_SIGNATURE_LENGTH minus the current length. With 12
				// characters typed it shows the limit minus 12, and it becomes negative once the
				// text exceeds the limit.
				num.setText(String.valueOf(MAX_SIGNATURE_LENGTH - s.length()));
			}
		});
	}

	/**
	 * Shows the fetched categories in a full-screen list. Tapping a row sends that item's tagName
	 * to changeUserInfo as field 4 (instrument) and closes the dialog; the back button only closes
	 * it.
	 */
	@SuppressLint("NewApi")
	private void showDialogGoodAt(List<InstrumentCategoryBean.CategoryItem> list) {
		// The field and the inner adapter class share the name mGvAdapter; after new, the name
		// refers to the class.
		mGvAdapter = new mGvAdapter(getApplicationContext());
		mGvAdapter.setItems(list);
		final Dialog dialog = new Dialog(
				mContext, R.style.dialog_fullscreen);
		View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_interest_choose, null);
		TextView title = (TextView) DialogView.findViewById(R.id.topbar_title);
		title.setText("常用乐器修改");

		DialogView.findViewById(R.id.topbar_rela_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(dialog!=null)
				{
					dialog.dismiss();
				}
			}
		});
		DialogView.findViewById(R.id.topbar_rela_rightbtn).setVisibility(View.GONE);
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		 ListView gv = (ListView) DialogView.findViewById(R.id.lv);
		 
		 gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				InstrumentCategoryBean.CategoryItem item = mGvAdapter.getItemList().get(position);
				changeUserInfo(item.tagName, 4);
				if(dialog!=null)
				{
					dialog.dismiss();
				}
			}
		});
		gv.setAdapter(mGvAdapter);
	}

    /**
     * GETs the instrument categories. Failure shows a toast. Success opens showDialogGoodAt only
     * when the body passes isJsonSuccess and data holds at least one item; otherwise nothing
     * further is shown.
     */
    private void getInstrumentCategoryJson()
    {
    	HttpUtils xutils = SingleUtils.getXutils();
		if(xutils!=null)
		{
			 xutils.send(HttpRequest.HttpMethod.GET, "http://app.example/api/tag/instrument.json",
					 new RequestCallBack<String>() {
					 // This dialog belongs to the request alone and shadows the activity's pd, so
					 // it does not disturb the dialog changeUserInfo reuses. It is created in
					 // onStart and dismissed in both outcomes.
					 private Dialog  pd;
					 @Override
					 public void onStart() {
					 pd = ViewUtils.showProgressBar(mContext);
					 pd.show();
					 }
					
					 @Override
					 public void onFailure(HttpException arg0, String arg1) {
					 CommentUitls.showToast(mContext, "获取乐器数据失败");
					 pd.dismiss();
					 }
					
					 @Override
					 public void onSuccess(ResponseInfo<String> arg0) {
					 // The dialog is dismissed before parsing, so it closes even when the result
					 // is rejected.
					 pd.dismiss();
					 if (CommentUitls.isJsonSuccess(arg0.result)) {
						 Gson gson = new Gson();
						 InstrumentCategoryBean categoryBean = gson.fromJson(arg0.result,
						 InstrumentCategoryBean.class);
						 if (categoryBean.data != null ) {
							 if(categoryBean.data.size()>0)
							 {
								 showDialogGoodAt(categoryBean.data);
							 }
							
						}
					 }
					 }
					});
		 
		}
    }
    
  /**
   * Posts the signature to its own endpoint instead of changeUserInfo field 1. On success it
   * stores the text in the userSignature preference that init reads, and in the shared context,
   * then updates the view. No user-info change broadcast is sent.
   */
  private void changeUserSingatrue(final String info)
  {
	  HttpUtils xutils = SingleUtils.getXutils();
		if(xutils!=null)
		{
			RequestParams param = new RequestParams();
			param.addBodyParameter("userId",AppHelper.context().getUsrId()); 
			param.addBodyParameter("content",info); 
			xutils.send(HttpRequest.HttpMethod.POST, "http://app.example/api/usersign/modify.json", param ,new RequestCallBack<String>() {
			private Dialog  pd;
			
			@Override
			public void onStart()
			{
				// The progress dialog is created only when mContext is set, which is why both
				// callbacks check pd before dismissing.
				if(mContext!=null)
				{
					pd = ViewUtils.showProgressBar(mContext);
					pd.show();
				}
				
			};
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				CommentUitls.showToast(mContext, "修改失败!");
				if(pd!=null)
					pd.dismiss();
			};
			
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if(pd!=null)
					pd.dismiss();
				
				if(CommentUitls.isJsonSuccess(arg0.result))
				{
					CommentUitls.showToast(mContext, "修改成功");
					AppHelper.set("userSignature", info);
					AppHelper.context().setUsrSignature(info);
					mTvSignature.setText(info);
				}else
				{
					CommentUitls.showToast(mContext, "修改失败");
				} 
			};
		});
		}
  }
    
    /***
     * 修改用户信息
     * @param info 要修改的值
     * @param position 要修改值的位置 <br> 0:昵称 <br> 1:签名 <br> 2:性别 <br> 3:所在地区 <br> 4:擅长的乐器 <br>5：头像 <br> 6：背景
     */
	private void changeUserInfo(final String info,final int position) {
		// Reuses the activity-wide dialog from init; both callbacks dismiss it.
		if (pd != null)
			pd.show();
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams param = new RequestParams();
			param.addBodyParameter("userId", AppHelper.context().getUsrId());
			// Exactly one field name is added next to userId, chosen by position. An unknown
			// position sends userId alone, and success then updates no view.
			switch (position) {
			case 0:
				param.addBodyParameter("artistName", info);
				break;
			case 1:
				param.addBodyParameter("brief", info);
				break;
			case 2:
				param.addBodyParameter("sex", info);
				break;
			case 3:
				param.addBodyParameter("region", info); 
				break;
			case 4:
				param.addBodyParameter("instrument", info); 
				break;
			case 5:
				param.addBodyParameter("headImage", info); 
				break;
			case 6:
				param.addBodyParameter("backImage", info); 
				break;
			default:
				break;
			}
			
			xutils.send(HttpRequest.HttpMethod.POST, "http://app.example/api/user/modify.json", param, new RequestCallBack<String>() {
			
				@Override
				public void onFailure(HttpException arg0, String arg1) {
					CommentUitls.showToast(mContext, "修改失败!");
					if (pd != null)
						pd.dismiss();
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {

					if (pd != null)
						pd.dismiss();

					if (CommentUitls.isJsonSuccess(arg0.result)) {
						CommentUitls.showToast(mContext, "修改成功");
						// On success the value goes into the preference store, which init and
						// later launches read, and into the shared AppHelper context, which
						// initView reads. The matching text view is updated as well. Positions 5
						// and 6 only store the URL, because onNewIntent already showed the image
						// from the local file.
						switch (position) {
						case 0:
							mTvNick.setText(info);
							AppHelper.set("userNick", info);
							AppHelper.context().setUsrNick(info);
							break;
						case 1:
							AppHelper.set("userSignature", info);
							AppHelper.context().setUsrSignature(info);
							mTvSignature.setText(info);
							break;
						case 2:
							AppHelper.set("userSex", info);
							AppHelper.context().setUsrSex(info);
							mTvSex.setText(info); 
							break;
						case 3:
							AppHelper.set("userPlace", info);
							AppHelper.context().setUsrPlace(info);
							mTvArea.setText(info);
							break;
						case 4:
							AppHelper.set("userGoodAt", info);
							AppHelper.context().setUsrGoodAt(info);
							mTvGoodat.setText(info); 
							break;
						case 5:
							AppHelper.set("userHeadImage", info);
							AppHelper.context().setUsrHeadImage(info);
							 break;
						case 6:
							AppHelper.set("userBackImage", info);
							AppHelper.context().setUsrBackImage(info);
							break;
						default:
							break;
						}					
						// Sent after every successful update, whatever the position, so other
						// screens can refresh.
						sendBroadCast();
					} else {
						CommentUitls.showToast(mContext, "修改失败");
					}
				}
			});
		}
	}

    /**
     * Fetches the user's config and turns the first data entry's boolean into the hide-follow
     * flag, in both the preference and the shared context. A failed request, a non-success result
     * or empty data all store "not hidden" without touching the label.
     */
    private void loadSysSetting()
    {
    	HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null)
		{
			RequestParams param = new RequestParams();
			param.addBodyParameter("userId", AppHelper.context().getUsrId());
			xUtil.send(HttpRequest.HttpMethod.POST, "http://app.example/api/userConfig/get.do", param, new RequestCallBack<String>() {
				 

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					Log.v("PersonCenter", "shibai");
					AppHelper.set("ishidefouceinfo", false);
					AppHelper.context().setHideFouceInfo(false);
				} 
				 
				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					Log.v("PersonCenter", arg0.result);
					if(arg0.result!=null)
					{
						 
						Gson gson =new Gson();
						SystemSettingIsFollowHide bean = gson.fromJson(arg0.result, SystemSettingIsFollowHide.class);
						if(bean.result.equals("success")&&bean.data!=null&&bean.data.size()>0)
						{
							
							// A false value means hide: the label shows dashes and is disabled. A
							// true value only re-enables the label and leaves the text set by
							// initView or loadData.
							if(!bean.data.get(0).value)
							{
								mTvFouceNum.setText("关注："+"----");
								mTvFouceNum.setEnabled(false);
								AppHelper.set("ishidefouceinfo", true);
								AppHelper.context().setHideFouceInfo(true);
							}else
							{
								
								AppHelper.set("ishidefouceinfo", false);
								AppHelper.context().setHideFouceInfo(false); 
								mTvFouceNum.setEnabled(true);
							} 
						}else
						{ 
							AppHelper.set("ishidefouceinfo", false);
							AppHelper.context().setHideFouceInfo(false); 
						} 
					}
				}

			});

		}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Results without data are ignored. The area extra is shown only when resultCode equals
        // 131, the same number onClick uses as its request code.
        if (data != null)
        {
            String area = data.getStringExtra("area");
            switch (resultCode)
            {
            case 131:
                mTvArea.setText(area); 
				break;
            default:
                break;
            } 
        }
    }

    /**
     * Receives the photo wall's answer when it reopens this activity with code 100. The from extra
     * decides the target: each path is shown locally and uploaded as the head image (index 0) or
     * the background (index 1). With several paths, each is loaded and uploaded in turn, so the
     * upload that finishes last decides the stored image.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if (intent.getIntExtra("code", -1) == 100)
        {
           ArrayList<String> paths = intent.getStringArrayListExtra("paths");
           String flag =  intent.getStringExtra("from");
           for (String string : paths)
        {
				if(flag.equals("personCenter_headimage"))
				{
					mImgHeadimage.setTag(string);
				    loader.loadImage(1, string, mImgHeadimage); 
				    uploadImg(string,0);
				}else
				{
					mImgBackground.setTag(string);
					loader.loadImage(1, string, mImgBackground); 
					uploadImg(string,1);
				} 
        }
          
        }
    }
    
    private void sendBroadCast()
    {
    	// The action string ties this screen to receivers elsewhere. No extras are attached, so
    	// the intent itself carries no changed value.
    	Intent intent = new Intent("com.meldevo.trunk.broadcast.userinfochange");
    	mContext.sendBroadcast(intent); 
    }
    /**
     * Row adapter for the instrument list, using a view holder: a recycled row reuses the holder
     * kept in its tag, and a new row is inflated and given one. Only the normal text is filled,
     * with the item's tagName.
     */
    class mGvAdapter extends ListAdapter<InstrumentCategoryBean.CategoryItem>
	{

		public mGvAdapter(Context context)
		{
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			if (convertView != null)
			{
				holder = (ViewHolder) convertView.getTag();
			} else
			{
				convertView = mInflater.inflate(R.layout.item_gv_register, parent, false);
				holder = new ViewHolder();
				holder.normal = (TextView) convertView.findViewById(R.id.normal);
				holder.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
				holder.select = (RelativeLayout) convertView.findViewById(R.id.select);
				convertView.setTag(holder);
			}
			holder.normal.setText(getItemList().get(position).tagName);
			return convertView;
		}

		class ViewHolder
		{
			TextView normal;
			TextView tv_select;
			RelativeLayout select;
		}
	}
    
    /**
     * Re-reads the hide flag from the shared context when the hide-follow broadcast arrives and
     * redraws the label, restoring the cached numFouce when hiding is off. The flag must already
     * hold the new value when the broadcast is sent.
     */
    private class HideFouceBroadcast extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context arg0, Intent intent) {

			if (intent.getAction().equals("com.meldevo.trunk.broadcast.hidefouce")) {
				if(AppHelper.context().isHideFouceInfo())
		        {
		        	mTvFouceNum.setText("关注："+"----");
		        	mTvFouceNum.setEnabled(false);
		        }else
		        {
		        	mTvFouceNum.setEnabled(true);
		        	mTvFouceNum.setText("关注："+numFouce);
		        	
		        }
			}
		}
	}
    
    /**
     * Replaces the follow label with the fouceNum extra when present. It neither checks the hide
     * flag nor updates numFouce.
     */
    private class DeteleFouceBroadcast extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context arg0, Intent intent) {
			if (intent.getAction().equals("com.meldevo.trunk.broadcast.detelefouce")) {
				Log.v("PersonCenter", "啦啦啦啦啊啦啦啦");
				if(intent.hasExtra("fouceNum"))
					mTvFouceNum.setText("关注："+intent.getExtras().getString("fouceNum"));				 
			}
		}
	}
    
    
    /**
     * Both receivers are registered in init, which onCreate always runs, so both can be
     * unregistered here; unregistering a receiver that was never registered would throw.
     */
    @Override
	public void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(mHideFouceBroadcast);
		unregisterReceiver(mDeteleFouceBroadcast);
	}
    
    /**
     * Returns true only when v is an EditText and the touch falls outside its window rectangle.
     * Example: a field at left 100, top 200, 300 wide and 50 high gives false for a touch at (150,
     * 220) and true for one at (50, 220). A point exactly on an edge counts as outside, and a null
     * or non-EditText view gives false.
     */
    public boolean isClickEt(View v, MotionEvent event)
	{
		boolean flag = false;
		if (v != null && (v instanceof EditText))
		{
			int[] l =
			{ 0, 0 };
			v.getLocationInWindow(l);

			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();

			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom)
			{
				flag = false;
			} else
			{
				flag = true;
			}
		}
		return flag;
	}
    
    /**
     * Uploads the file at path as the mediaimg part. When the response has data, the first URL is
     * saved through changeUserInfo: index 0 becomes field 5 (head image) and index 1 becomes field
     * 6 (background). A failure shows the network-error toast and leaves the locally shown image
     * on screen.
     */
    private void uploadImg(String path,final int index)
	{
		HttpUtils xUtil = SingleUtils.getXutils();
		if(xUtil!=null)
		{
			RequestParams params = new RequestParams();
			params.addBodyParameter("mediaimg", new File(path), "jpg");
			xUtil.send(HttpRequest.HttpMethod.POST, "http://img.example/img/upload/userCenterImg.json", params, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException arg0, String arg1) {

					AppHelper.showToast((PersonCenterActivity.this
							.getResources().getString(R.string.network_err)));

				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					Log.v("PersonCenter", arg0.result);
					if (CommentUitls.isJsonSuccessAndHasData(arg0.result)) {

						Gson gson = new Gson();
						PersonalImageUploadBean bean = gson.fromJson(arg0.result, PersonalImageUploadBean.class);
						// Only the first returned URL is used; any further entries are ignored.
						String url = bean.getData().get(0);
						switch (index) {
						case 0:
							changeUserInfo(url, 5); 
							break;
						case 1:							
							changeUserInfo(url, 6); 
							break;
						default:
							break;
						}
						 
						 
					} else {
						AppHelper.showToast("图片上传失败~");
					}
				}
			});
		}	 
	} 
}
