/*
 * Lets the user reprint an online work by pasting its URL, filling in its details, choosing a
 * category and picking a cover image, then sends it all to the server. The category list is
 * fetched when the screen opens and kept in cateBean; picking a category stores its tagId in
 * cateId. Submitting runs a fixed chain: NetReprintCommit checks the fields, CheckUrlConne tests
 * the URL in the background, CommitImg uploads the cover, and RequestCommitInfo posts the details
 * with the uploaded image name. The progress dialog opened by the URL check stays up through the
 * whole chain and is closed on each failure branch or when the final response arrives.
 */
package com.meldevo.trunk.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ForumCateAdapter;
import com.meldevo.trunk.bean.CommenBean;
import com.meldevo.trunk.bean.TopicCateBean;
import com.meldevo.trunk.bean.UploadImgBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.util.CheckLocaleImgUtils;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.meldevo.trunk.widget.MyListView1;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

/**
 * 网络转载Activity，讲转载信息提交服务器
 */
public class NetWorkReprintActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Read only when the user submits; their text is copied into the ch_ strings at that point.
	 */
	private EditText media_url, media_author, media_style, media_language,
			media_name, media_desc;// 媒体，作者，作品风格，作品语言，作品名称，作品描述
	private TextView media_cate, media_title;// 媒体分类，topbartitle
	private ImageView media_img, media_back;// 媒体封面截图
	private LinearLayout media_commit; // 提交
	/**
	 * Written in doInBackground and read afterwards in onPostExecute.
	 */
	private boolean UrlCanuse = false;// 视频链接是否可用
	/**
	 * Stays null until the category request succeeds, and is set back to null if it fails; onClick
	 * checks it before opening the picker.
	 */
	private TopicCateBean cateBean;// 分类
	/**
	 * Request codes matched against requestCode in onActivityResult.
	 */
	private final int result_for_camara = 1006;
	private final int result_for_cropimg = 1007;
	/**
	 * Created in CheckUrlConne's onPreExecute, so it is only non-null once a submit has passed
	 * field validation.
	 */
	private Dialog dialog;
	/**
	 * Filled from the URL field during the background check and later sent as videoUrl.
	 */
	private String meidaurl;// 媒体url
	private String ch_author, ch_style, ch_language, ch_name, ch_desc;// editext上字符串
	/**
	 * Sent as category when the user never picks one; a pick replaces it with that tag's tagId.
	 */
	private String cateId="其他";
	private Uri imgUri;//图片uri

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.networkreprint_activity);
		media_url = (EditText) findViewById(R.id.network_mediaurl);
		media_cate = (TextView) findViewById(R.id.network_category);
		media_author = (EditText) findViewById(R.id.network_author);
		media_style = (EditText) findViewById(R.id.network_style);
		media_language = (EditText) findViewById(R.id.network_language);
		media_name = (EditText) findViewById(R.id.network_medianame);
		media_img = (ImageView) findViewById(R.id.network_mediaimg);
		media_desc = (EditText) findViewById(R.id.network_mediadesc);
		media_commit = (LinearLayout) findViewById(R.id.network_commit);
		media_back = (ImageView) findViewById(R.id.topbar_backpress);
		media_title = (TextView) findViewById(R.id.topbar_title);
		media_title.setText("粘贴作品网址并发布");
		media_commit.setOnClickListener(this);
		media_back.setOnClickListener(this);
		media_img.setOnClickListener(this);
		media_cate.setOnClickListener(this);
		LoadCateData();
	}

	// 获取分类数据
	private void LoadCateData() {
		// When no shared HttpUtils is returned, no request is made and cateBean stays null, so the
		// category picker only shows a toast.
		HttpUtils httpUtils = SingleUtils.getXutils();
		if (httpUtils != null) {
			httpUtils.send(HttpRequest.HttpMethod.GET, "http://app.example/api/tag/topic.json",
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							CommentUitls.showToast(context, "获取分类信息失败");
							cateBean = null;
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							// An empty body only shows a toast; any other body is parsed with Gson
							// into cateBean.
							if (arg0.result.equals("")
									&& TextUtils.isEmpty(arg0.result)) {
								CommentUitls.showToast(context, "服务器没有返回分类");
							} else {
								Gson gson = new Gson();
								cateBean = gson.fromJson(arg0.result,
										TopicCateBean.class);
							}
						}
					});
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.network_category:
			// The picker opens only when both the bean and its data list exist; a bean with a null
			// list does nothing and shows no toast.
			if (cateBean!=null) {
				if (cateBean.data!=null) {
					ShowCateSelect();
				}
			}else{
				CommentUitls.showToast(context, "没有分类数据");
			}
				
			break;
		case R.id.topbar_backpress:
			finish();
			break;
		case R.id.network_mediaimg:
			// Picking or capturing the image happens in CheckLocaleImgUtils, and the result comes
			// back through onActivityResult.
			new CheckLocaleImgUtils(context).checkUserImg();
			break;
		case R.id.network_commit:
			NetReprintCommit();
			break;
		default:
			break;
		}
	}

	// 转载提交
	private void NetReprintCommit() {
		// The field values are stored in fields because RequestCommitInfo reads them later, after
		// two asynchronous steps.
		ch_author = media_author.getText().toString();
		ch_style = media_style.getText().toString();
		ch_language = media_language.getText().toString();
		ch_name = media_name.getText().toString();
		ch_desc = media_desc.getText().toString();
		// 判断数据是否全面
		if (TextUtils.isEmpty(ch_author)) {
			CommentUitls.showToast(context, "作者不能为空");
		} else if (TextUtils.isEmpty(ch_style)) {
			CommentUitls.showToast(context, "作品风格不能为空");
		} else if (TextUtils.isEmpty(ch_language)) {
			CommentUitls.showToast(context, "作品语言分类不能为空");
		} else if (TextUtils.isEmpty(ch_name)) {
			CommentUitls.showToast(context, "作品名称不能为空");
		} else if (TextUtils.isEmpty(ch_desc)) {
			CommentUitls.showToast(context, "作品描述不能为空");
		} else {
			CheckUrlConne();
		}

	}

	/**
	 * 提交转载信息
	 * 
	 * @param imgname 已上传的封面图片名
	 */
	private void RequestCommitInfo(final String imgname) {
		// Called only after the cover upload succeeds, so the progress dialog is still showing
		// here.
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("performer",
					ch_author);
			params.addBodyParameter("language", ch_language);
			params.addBodyParameter("style", ch_style);
			params.addBodyParameter("name", ch_name);
			// The name comes from the first entry of the image-upload response.
			params.addBodyParameter("image", imgname);
			params.addBodyParameter("userId", AppHelper.context().getUsrId());
			params.addBodyParameter("videoUrl", meidaurl);
			params.addBodyParameter("md5Hash", "reprint");
			params.addBodyParameter("fileId", "zhuanzai");
			params.addBodyParameter("description", ch_desc);
			params.addBodyParameter("category", cateId);

			xutils.send(HttpRequest.HttpMethod.POST, "http://app.example/api/video/upload.do", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							CommentUitls.showToast(context, "fail");
							// Closes the progress dialog that has been open since the URL check.
							dialog.dismiss();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.d("NetWorkReprint", "Reprint sucess");
							Gson gson = new Gson();
							CommenBean bean = gson.fromJson(arg0.result,
									CommenBean.class);
							dialog.dismiss();
							if (bean != null) {
								// Only the exact result string "success" counts as accepted.
								if (bean.result.equals("success")) {
									CommentUitls.showToast(context, "转载成功");																	
									// Closes the screen only once the work is made; a refusal keeps it for another try.
									finish();
								} else {
									CommentUitls.showToast(context, "转载失败");
								}
							} else {
								CommentUitls.showToast(context, "无法拿到服务器数据");
							}
						}
					});
		}
	}

	// 校验视频链接是否存在
	private void CheckUrlConne() {
		// checkURL runs in doInBackground, off the main thread. onPreExecute and onPostExecute run
		// on the UI thread, which is where the dialog is shown and the next step starts.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = ViewUtils.showProgressBar(context, "网址校验中...");
				dialog.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				meidaurl = media_url.getText().toString();
				boolean checkURL = CommentUitls.checkURL(meidaurl);
				if (checkURL) {
					Log.d("check url", "可用");
					UrlCanuse = true;
				} else {
					Log.d("check url", "不可用");
					UrlCanuse = false;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// For a usable URL the dialog is left open and control moves to the cover upload;
				// otherwise the chain stops here.
				if (UrlCanuse) {
					// 上传封面后提交视频信息给服务器
					CommitImg();
				} else {
					dialog.dismiss();
					CommentUitls.showToast(context, "链接不可用");
				}
			}

		}.execute();
	}

	// 上传作品封面图片
	protected void CommitImg() {
		// A missing cover is only detected at this step, after the URL check has already run.
		File imgFile = CheckLocaleImgUtils.getImgFile();
		if (imgFile == null) {
			if (dialog != null) {
				dialog.dismiss();
			}
			CommentUitls.showToast(context, "请选择作品封面");
		}else {
			HttpUtils xutils = SingleUtils.getXutils();
			if (xutils!=null) {
				RequestParams params = new RequestParams();
				// The third argument is passed to the request as the file's MIME type.
				params.addBodyParameter("image", imgFile, "jpg");
				xutils.send(HttpRequest.HttpMethod.POST, "http://img.example/img/upload/createTopicImg.json", params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommentUitls.showToast(context, "上传图片失败，请重试");
						dialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Gson gson = new Gson();
						UploadImgBean imgBean = gson.fromJson(arg0.result, UploadImgBean.class);
						if (imgBean!=null) {
							if (imgBean.result.equals("success")) {
								// Passes the first returned name to the final POST; the dialog is
								// closed in that request's callback.
								RequestCommitInfo(imgBean.data.get(0));
							} else {
								dialog.dismiss();
								CommentUitls.showToast(context, "上传图片失败，请重试");
							}
						}else {
							dialog.dismiss();
							CommentUitls.showToast(context, "无法拿到服务器数据");
						}
						
					}
				});
			}
		}
	}

	// 接收照相和选择相册图片，并裁剪
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored for both request codes, so the preview keeps its previous
		// image.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case result_for_camara:
				try {
					// A camera result only starts the crop step; any exception is printed and the
					// preview stays as it was.
					CheckLocaleImgUtils.cropCamaraUriImg();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case result_for_cropimg:
				// Both data and its extras may be absent, so each is checked before use.
				Bundle extras = data == null ? null : data.getExtras();
				// When the crop returns no "data" bitmap but does return a "filePath" extra, the
				// path is shown in a toast. The preview below is still loaded from
				// CheckLocaleImgUtils.getImgUri.
				if (extras != null && extras.getParcelable("data")==null) {
					String filePath = extras.getString("filePath");
					if (!TextUtils.isEmpty(filePath)) {
						CommentUitls.showToast(context, "对程序员充满恶意的魅族————》"+filePath);
					}	
				}
				imgUri=CheckLocaleImgUtils.getImgUri();
				try {
					if (imgUri!=null) {
						media_img.setImageBitmap(CheckLocaleImgUtils.decodeUriBitmap(imgUri));
					}				
				} catch (Exception e) {
					e.printStackTrace();
				}		
				break;
			default:
				break;
			}
		}
	}
	
	//显示分类选择界面
	private void ShowCateSelect(){
		// show() is called before the custom layout is set on the dialog's window, and the views
		// below are looked up from that window.
		final AlertDialog checkDialog = new AlertDialog.Builder(context).create();
		checkDialog.show();
		checkDialog.setCanceledOnTouchOutside(true);
		Window checkview = checkDialog.getWindow();
		checkview.setContentView(R.layout.upload_selectcate_layout);
		TextView cancle = (TextView) checkview.findViewById(R.id.cate_cancle);
		View dismiss = checkview.findViewById(R.id.cate_dismiss);
		MyListView1 cate_list = (MyListView1) checkview.findViewById(R.id.cate_listview);
		// The adapter wraps cateBean.data directly, so a list position is also the index that
		// onItemClick reads.
		ForumCateAdapter cateadapter = new ForumCateAdapter(context,cateBean.data);
		cate_list.setAdapter(cateadapter);
		cate_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tagId is stored for the POST, and the tagName is shown as the label.
				cateId = cateBean.data.get(position).tagId;
				media_cate.setText(cateBean.data.get(position).tagName);
				checkDialog.dismiss();
			}
		});
		dismiss.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkDialog.dismiss();
			}
		});
		cancle.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel only resets the label; cateId keeps the last chosen tagId, or the default
				// if nothing was chosen.
				media_cate.setText("请选择作品分类");
				checkDialog.dismiss();
			}
		});
		
	}

}
