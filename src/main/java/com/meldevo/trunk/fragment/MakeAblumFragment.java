/*
 * Shows the album-making screen: an add-audio button, an add-video button and a grid of album
 * templates. onViewCreated binds the views and wires the buttons, then fetches the first page of
 * templates over HTTP and fills the grid only when the reply carries data. Both buttons open the
 * recording activity with a media type extra for a logged-in user; otherwise they show a login
 * hint and open the login screen.
 */
package com.meldevo.trunk.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.RecorderVideoActivity;
import com.meldevo.trunk.adapter.MakeAblumTempGridAdapter;
import com.meldevo.trunk.bean.AblumTempBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

public class MakeAblumFragment extends BaseFragment  implements View.OnClickListener
{
	private MakeAblumTempGridAdapter gridadapter;

	private LinearLayout addaudio;
	private LinearLayout addvideo;
	private GridView templategrid;
	private ImageView topbarback;
	private TextView topbar_title;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.makeablum_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		addaudio = (LinearLayout) view.findViewById(R.id.makeablum_ll_addaudioe);
		addvideo=(LinearLayout) view.findViewById(R.id.makeablum_addvideo);
		templategrid=(GridView) view.findViewById(R.id.makeablum_template);	
		topbarback=(ImageView) view.findViewById(R.id.topbar_backpress);
		topbar_title=(TextView) view.findViewById(R.id.topbar_title);
		topbar_title.setText("专辑");
		topbarback.setVisibility(View.GONE);
		LoadData();
		addaudio.setOnClickListener(this);
		addvideo.setOnClickListener(this);
		getData();
	}
	/**
	 * Requests page 1 with page size 5, and returns at once, with no request and no dialog, when
	 * SingleUtils has no HttpUtils.
	 */
	private void getData()
	{
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils == null)
			return;
		xutils.send(HttpRequest.HttpMethod.GET, String.format("http://android.media-host.example/api/albumtemplate/pageShow.json?currentPage=%s&pageSize=%s", 1,5), new RequestCallBack<String>() {
			// Created in onStart and dismissed on failure and in every success branch, so the
			// dialog closes however the request ends.
			private Dialog pd;
			@Override
			public void onStart()
			{
								 pd = ViewUtils.showProgressBar(context);
					pd.show();
			}
			@Override
			public void onFailure(HttpException exception, String msg)
			{

					pd.dismiss();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				
				Gson gson = new Gson();
				// A reply that fails isJsonSuccessAndHasData only closes the dialog; the grid
				// keeps whatever adapter it had.
				if (!CommentUitls.isJsonSuccessAndHasData(responseInfo.result)) {
                
						pd.dismiss();

				} else {
					AblumTempBean tempBean = gson.fromJson(responseInfo.result,AblumTempBean.class);
					// An empty template list also leaves the grid untouched.
					if (tempBean.data.size()>0)
					{
						gridadapter = new MakeAblumTempGridAdapter(tempBean.data, context);
						templategrid.setAdapter(gridadapter);
						pd.dismiss();
					}
					else
					{
						pd.dismiss();		
					}
				}
			}
		});
	}

	@Override
	protected void LoadData()
	{
	}
	@Override
	public void onClick(View v)
	{
		// Each button logs its analytics event whether or not the user is logged in.
		switch (v.getId())
		{
		case R.id.makeablum_ll_addaudioe:
			if (AppHelper.context().isLogin()){
				GoRecorderAudio();
			}else {
				CommentUitls.LoginTipToast(context);
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			MobclickAgent.onEvent(context, "1013");
			break;
		case R.id.makeablum_addvideo:
			if (AppHelper.context().isLogin()){
				GoRecorderVideo();
			}else {
				CommentUitls.LoginTipToast(context);
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			MobclickAgent.onEvent(context, "1014");
			break;

		default:
			break;
		}
	}
	/**
	 * The video and audio paths open the same activity and differ only in the mediatype extra,
	 * "video" or "audio".
	 */
	private void GoRecorderVideo()
	{
		Intent intent = new Intent(context, RecorderVideoActivity.class);//新建一个Intent
		intent.putExtra("mediatype", "video");
		startActivity(intent);//活动的开启
	}
	private void GoRecorderAudio()
	{
		Intent intent = new Intent(context, RecorderVideoActivity.class);//新建一个Intent
		intent.putExtra("mediatype", "audio");
		startActivity(intent);//活动的开启
	}
}
