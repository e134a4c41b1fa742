/*
 * Lets the user compose a forum topic with a title, content, a category and images, then publishes
 * it. Images picked in PhotoWallDynamicActivity come back through onNewIntent and are kept in two
 * parallel lists: files to upload and drawables for the grid, whose first cell is the add button.
 * On submit the fields are validated, then the images are uploaded one at a time, with each
 * success callback starting the next upload. The returned image URLs are joined into one
 * comma-separated value and sent with the topic create request. A confirmed create closes the
 * screen.
 */
package com.meldevo.trunk.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.CreateForumGridAdapter;
import com.meldevo.trunk.adapter.ForumCateAdapter;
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
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 添加发布话题
 */
public class ForumCreateForumActivity extends BaseActivity implements View.OnClickListener {

	private ImageView topbar_back;
	private TextView topbar_title;
	private LinearLayout forum_commit;
	private EditText forum_title, forum_content;
	private GridView forum_gridview;
	/**
	 * Files waiting to upload; entry i pairs with drawable i+1 in imglist, because imglist starts
	 * with the add cell.
	 */
	private List<File> urilist;
	private Uri imgUri;
	private List<TopicCateBean.TopCate> catelist;
	private HttpUtils xutils;
	private Dialog pd;
	/**
	 * cateId stays null until a category is picked, and the picker's cancel button sets it back to
	 * null; submission is refused while it is null. imgname holds the joined image URLs sent as
	 * the image parameter.
	 */
	private String title, content, cate, cateId, imgname = "";
	/**
	 * URLs returned by the image upload service, in upload order.
	 */
	private List<String> uploadimglist;
	private TextView forum_cate;
	private File imgFile;
	/**
	 * Grid drawables; index 0 is the add-image cell, which the delete path never removes because
	 * it only handles positions other than 0.
	 */
	private List<Drawable> imglist;
	private CreateForumGridAdapter adapter;
	/**
	 * Index into urilist of the file being uploaded; each successful upload callback advances it.
	 */
	private int imgnum;
	private final int result_for_camara = 1006;
	private final int result_for_cropimg = 1007;

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.createforum_activity);
		topbar_back = (ImageView) findViewById(R.id.topbar_backpress);
		topbar_title = (TextView) findViewById(R.id.topbar_title);
		topbar_title.setText("发表话题");
		forum_commit = (LinearLayout) findViewById(R.id.createforum_commit);
		forum_title = (EditText) findViewById(R.id.forum_title);
		forum_cate = (TextView) findViewById(R.id.forum_cate);
		forum_content = (EditText) findViewById(R.id.forum_content);
		forum_gridview = (GridView) findViewById(R.id.forum_addimg);

		topbar_back.setOnClickListener(this);
		forum_commit.setOnClickListener(this);
		forum_cate.setOnClickListener(this);
		urilist = new ArrayList<File>();
		catelist = (List<TopicCateBean.TopCate>) getIntent().getSerializableExtra("catelist");
		if (catelist != null) {
			// The first category in the passed list is dropped before the list is offered in the
			// picker.
			catelist.remove(0);
			Log.d("catelist", "get catelist————》" + catelist.size());
		}
		initGridview();
	}

	private void initGridview() {
		imglist = new ArrayList<Drawable>();
		imglist.add(getResources().getDrawable(R.drawable.createforum_addimg));
		adapter = new CreateForumGridAdapter(context, imglist);
		forum_gridview.setAdapter(adapter);
		new CheckLocaleImgUtils(context);
		forum_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// the first cell adds images, the others delete them
				if (position == 0 && imglist.size() >= 10) {
					// Ten entries means the add cell plus nine images, the limit for the add cell.
					CommentUitls.showToast(context, "最多只能增加9张图片");
				} else {
					if (position == 0) {
						Intent intent = new Intent(getApplicationContext(), PhotoWallDynamicActivity.class);
						// Paths picked there reach this activity through onNewIntent, not through
						// an activity result.
						startActivity(intent);
					} else {
						new AlertDialog.Builder(ForumCreateForumActivity.this).setTitle("您要删除这张图片吗？")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Removing the same slot from both lists keeps them
										// paired: tapping grid position 3 removes imglist[3] and
										// urilist[2].
										imglist.remove(position);
										urilist.remove(position - 1);
										adapter.notifyDataSetChanged();
									}

								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								}).create().show();
					}
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_backpress:
			finish();
			break;
		case R.id.createforum_commit:
			CheckForumContent();
			break;
		case R.id.forum_cate:
			if (catelist != null) {
				ShowCateSelect();
			} else {
				CommentUitls.showToast(context, "没有分类数据");
			}
			break;

		}
	}

	/**
	 * Checks run in order: title, then content, then a content length of at least 5, then the
	 * category. Only the first failing check is reported. For example, a four-character content is
	 * rejected even when a category is set.
	 */
	private void CheckForumContent() {
		for (int i = 0; i < urilist.size(); i++) {
			Log.d("forum", "wait upload ————>" + urilist.get(i));
		}
		title = forum_title.getText().toString();
		content = forum_content.getText().toString();
		if (TextUtils.isEmpty(title)) {
			CommentUitls.showToast(context, "话题标题不能为空");
		} else if (TextUtils.isEmpty(content)) {
			CommentUitls.showToast(context, "话题内容不能为空");
		} else if (content.length() < 5) {
			CommentUitls.showToast(context, "话题内容字数过少");
		} else {
			if (cateId == null) {
				CommentUitls.showToast(context, "请选择话题分类");
			} else {
				// Both values are reset before each attempt, so a retry after a failed upload
				// starts with no URLs from the earlier try and uploads every file again.
				uploadimglist = new ArrayList<String>();
				imgname = "";
				if (urilist.size() > 0) {
					UpLoadForumImg(0, urilist.size());
				} else {
					ReleaseForum();
				}
			}
		}
	}

	// uploads the images one after another, then publishes the topic
	private void UpLoadForumImg(int first, final int totla) {
		// The method recurses through the upload callback rather than a loop: call n uploads
		// urilist[n], and its success handler calls it again with n+1.
		imgnum = first;
		// After the last file, for example totla 3 after three successes, the topic is published.
		if (imgnum == totla) {
			ReleaseForum();
		} else {
			HttpUtils xutils = SingleUtils.getXutils();
			if (xutils != null) {
				RequestParams params = new RequestParams();
				params.addBodyParameter("mediaimg", urilist.get(imgnum), "jpg");
				xutils.send(HttpRequest.HttpMethod.POST, "http://img.app.example/img/upload/createTopicImg.json", params,
						new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommentUitls.showToast(context, "上传图片失败");
						// A failed upload ends the chain, so no later image is sent and the topic
						// is not published.
						pd.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						Gson gson = new Gson();
						UploadImgBean bean = gson.fromJson(response.result, UploadImgBean.class);
						if (bean.result.equals("success")) {
							// Only the first URL in the response data is kept for each uploaded
							// file.
							uploadimglist.add(bean.data.get(0));
							imgnum++;
							// The next upload starts from inside this callback, so the uploads run
							// strictly one after another.
							UpLoadForumImg(imgnum, urilist.size());
						} else {
							CommentUitls.showToast(context, "上传图片失败");
							if (pd != null)
								pd.dismiss();
						}
					}

					@Override
					public void onStart() {
						super.onStart();
						// Each upload's start replaces the previous progress dialog, so only one
						// is on screen during the chain.
						if (pd != null)
							pd.dismiss();
						pd = ViewUtils.showProgressBar(ForumCreateForumActivity.this);
						pd.show();
					}
				});
			}
		}
	}

	/**
	 * Sends the topic with the stored title, content, category id and joined image URLs. It shows
	 * no progress dialog of its own; it only dismisses the one left by the last image upload.
	 */
	private void ReleaseForum() {
		if (uploadimglist.size() > 0) {
			String urlsstr = uploadimglist.toString();
			// The list's toString gives "[a.jpg, b.jpg]"; stripping the brackets and removing
			// spaces gives "a.jpg,b.jpg". Any space inside a URL is removed as well.
			imgname = urlsstr.substring(1, urlsstr.length() - 1).trim().replace(" ", "");
			Log.d("upload forum", "upload image list == " + imgname);
		}
		xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("title", title);
			params.addBodyParameter("content", content);
			params.addBodyParameter("authorId", AppHelper.context().getUsrId());
			params.addBodyParameter("image", imgname);
			params.addBodyParameter("category", cateId);
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.app.example/api/topic/create.do", params,
					new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					CommentUitls.showToast(context, "阿，发布失败，再试试~");
					// pd is null when there were no images, because only the upload chain creates
					// it.
					if (pd != null)
						pd.dismiss();
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					if (!CommentUitls.isJsonSuccess(arg0.result)) {
						// A reply that CommentUitls.isJsonSuccess rejects goes through onFailure
						// with a null exception, so it shares the same toast and dialog cleanup.
						onFailure(null, arg0.result);
						return;
					}
					CommentUitls.showToast(context, "话题已经发布成功咯~");
					if (pd != null)
						pd.dismiss();
					finish();
				}
			});
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int code = intent.getIntExtra("code", -1);
		// Only code 100 carries picked paths; any other intent leaves both lists unchanged.
		if (code == 100) {
			ArrayList<String> paths = intent.getStringArrayListExtra("paths");
			for (String path : paths) {
				Log.d("get image", "image path————》" + path);
				// Files and drawables are appended in the same order, which keeps urilist entry i
				// paired with imglist entry i+1.
				urilist.add(new File(path));
				Drawable drawable = new BitmapDrawable(path);
				imglist.add(drawable);
				Log.d("get image", "image size————》" + imglist.size());
				adapter.setImglist(imglist);
			}
		}
	}

	private void ShowCateSelect() {
		final AlertDialog checkDialog = new AlertDialog.Builder(this).create();
		checkDialog.show();
		checkDialog.setCanceledOnTouchOutside(true);
		Window checkview = checkDialog.getWindow();
		// The custom layout is set on the window after show(), so it replaces the content the
		// builder installed.
		checkview.setContentView(R.layout.upload_selectcate_layout);
		TextView cancle = (TextView) checkview.findViewById(R.id.cate_cancle);
		View dismiss = checkview.findViewById(R.id.cate_dismiss);
		MyListView1 cate_list = (MyListView1) checkview.findViewById(R.id.cate_listview);
		ForumCateAdapter cateadapter = new ForumCateAdapter(context, catelist);
		cate_list.setAdapter(cateadapter);
		cate_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ReleaseForum sends the tag id as category; the tag name is only shown in the
				// label.
				cateId = catelist.get(position).tagId;
				forum_cate.setText(catelist.get(position).tagName);
				checkDialog.dismiss();
			}
		});
		dismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing through the dismiss view keeps any earlier selection.
				checkDialog.dismiss();
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				forum_cate.setText("请选择作品分类");
				// Clearing the id means the next submit asks for a category again.
				cateId = null;
				checkDialog.dismiss();
			}
		});
	}

}
