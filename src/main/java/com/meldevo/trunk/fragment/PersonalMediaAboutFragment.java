/*
 * Base screen for a user's paged media list, which posts page requests and fills a list inside a
 * pull-to-refresh scroll view. Subclasses supply the adapter through init and the request details
 * through initType, initUrl, initFrom and initPersonal. onCreateView finds the views, lets init
 * create and attach the adapter, then loads page 1. Pulling down reloads page 1 and replaces the
 * items, and pulling up fetches page pagenum and appends it. The response callback updates
 * pagenum, the empty-state view and the refresh indicator.
 */
package com.meldevo.trunk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.widget.MyListView1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public abstract class PersonalMediaAboutFragment extends BaseFragment implements IConstants {
	public MyListView1 lv;
	public MediaAdapter adapter;
	private PullToRefreshScrollView forum_scollview;
	private RelativeLayout nodata;
	/**
	 * Next page to request on pull-up. It starts at 1 and grows only after a non-empty page
	 * arrives, so a failed or empty load leaves the same page to be requested again.
	 */
	private int pagenum = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_media_personal, null);
		initView(view);
		init();
		// Must come after init, because adapter is only created there.
		adapter.setLv(lv);
		loadData(1, "down");
		adapter.setLv(lv);
		return view;
	}

	private void initView(View view) {
		nodata = (RelativeLayout) view.findViewById(R.id.layout_nodata);
		lv = (MyListView1) view.findViewById(R.id.lv);
		forum_scollview = (PullToRefreshScrollView) view.findViewById(R.id.forum_scrollview);
		// BOTH enables pulling down at the top and pulling up at the bottom, and the two callbacks
		// below handle each direction.
		forum_scollview.setMode(PullToRefreshBase.Mode.BOTH);
		forum_scollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pagenum = 1;
				loadData(1, "down");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadData(pagenum, "pull");
			}
		});
		// The first argument of getLoadingLayoutProxy selects the top (pull-down) indicator and
		// the second the bottom (pull-up) one. So these three lines set the bottom labels and the
		// next three set the top labels.
		forum_scollview.getLoadingLayoutProxy(false, true).setPullLabel("\u4e0a\u62c9\u52a0\u8f7d...");
		forum_scollview.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u6b63\u5728\u52a0\u8f7d...");
		forum_scollview.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u52a0\u8f7d\u66f4\u591a...");
		forum_scollview.getLoadingLayoutProxy(true, false).setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
		forum_scollview.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u6b63\u5728\u5237\u65b0...");
		forum_scollview.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u5237\u65b0...");
	}

	private void loadData(final int num, final String freshmode) {
		HttpUtils xutils = SingleUtils.getXutils();

		if (xutils != null) {
			RequestParams param = new RequestParams();

			param.addBodyParameter("mediaType", initType());
			// Both user id parameters carry the current user's id, and five items are requested
			// per page.
			param.addBodyParameter("userId",AppHelper.context().getUsrId());
			param.addBodyParameter("myUserId", AppHelper.context().getUsrId());
			param.addBodyParameter("pageSize", "5");
			param.addBodyParameter("currentPage", String.valueOf(num));

			xutils.send(HttpRequest.HttpMethod.POST, initUrl(), param, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					forum_scollview.onRefreshComplete();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {

					Log.v("zxw", responseInfo.result);
					if (responseInfo.result != null) {
						List<MusicInfo> list = UserActionUtils.ParseMusicListJson(responseInfo.result,initType(),initPersonal(),initFrom());

						if (list != null && list.size() > 0) {
							// down replaces the list and pull appends. For example, page 1
							// arrives, its items are set and pagenum becomes 2; a pull-up then
							// requests page 2, appends it, and pagenum becomes 3. An empty page
							// changes neither the items nor pagenum.
							if (freshmode.equals("down")) {
								adapter.setItems(list);
							} else {
								adapter.addItems(list);
							}
							pagenum++;
						}

						// The empty-state view follows the adapter's whole list, not this page, so
						// an empty later page keeps earlier rows visible.
						if (adapter.getItemList().size() == 0) {
							nodata.setVisibility(View.VISIBLE);
						} else {
							nodata.setVisibility(View.GONE);
						}

						forum_scollview.onRefreshComplete();
					} else {
						forum_scollview.onRefreshComplete();
					}

				}

			});

		}
	}

	@Override
	protected void LoadData() {
	}

	protected abstract void init();
	protected abstract String initType();
	protected abstract String initUrl();
	protected abstract int initFrom();
	protected abstract boolean initPersonal();

}
