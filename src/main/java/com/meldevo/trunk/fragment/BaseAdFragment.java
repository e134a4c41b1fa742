/*
 * A base for list screens that show a paged media list, an optional auto-scrolling ad carousel
 * header and an optional horizontal category strip, with pull-to-refresh. Subclasses provide the
 * layout, endpoints, type and the MediaAdapter. onCreateView wires the views and fetches ads
 * unless the list is the attention list. loadTopData then fills the adapter with pinned items and
 * chains into LoadData for page 1, and further pages load on scrolling to the bottom through
 * pagenum. Each reset path (refresh, category pick, user-info broadcast) sets pagenum back to 1
 * before reloading. categoryId and the JSON object obj share the selected tag between the strip
 * and the requests.
 */
package com.meldevo.trunk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.meldevo.loadmore.view.ScrollOverListView;
import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.activity.WebInfoActivity;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.RecyclerViewAdapter;
import com.meldevo.trunk.adapter.RecyclerViewHolder;
import com.meldevo.trunk.bean.HomePageAdBean;
import com.meldevo.trunk.bean.TopicCateBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.widget.MyRecyclerView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdFragment extends Fragment implements
		IConstants, BaseSliderView.OnSliderClickListener {

	private ScrollOverListView lv;
	private View headView;
	private FrameLayout line_ad;
	private LinearLayout line_recyview;
	private RelativeLayout nodata;
	private PtrClassicFrameLayout mPtrFrame;
	/**
	 * Next page number for LoadData. It starts at 1 and advances only when a page returns items.
	 */
	private int pagenum = 1;

	private InfiniteIndicatorLayout mAnimCircleIndicator;
	private TextView title;

	private MyRecyclerView recyclerView;
	/**
	 * Holds the selected tag id under "select"; the category item binder compares against it to
	 * highlight one entry.
	 */
	private JSONObject obj;

	private UserInfoChangeBroadcast mUserInfoChangeBroadcast;
	/**
	 * Selected category tag id. An empty value means no filter, so LoadData sends no category
	 * parameter.
	 */
	private String categoryId = "";
	private CategoryAdapter categoryAdapter;
	private MediaAdapter adapter;
	/**
	 * Endpoint for the paged list; it is also compared with the attention-list address to decide
	 * whether ads are requested.
	 */
	public abstract String initUrl();
	/**
	 * Category tag endpoint; a null value makes loadHomeTag do nothing.
	 */
	public abstract String initCategoryUrl();
	/**
	 * Sent as the type parameter for pinned items and passed to their parser.
	 */
	public abstract String initType();
	public abstract View InitLayout(LayoutInflater inflater);
	public abstract void initView(View view);
	/**
	 * When true, the category strip is shown and pull-to-refresh also reloads the tags.
	 */
	public abstract boolean isNeedInitRecycler();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = InitLayout(inflater);
		// The view may be built again while the fragment lives on; onDestroy releases one receiver.
		if (mUserInfoChangeBroadcast == null) {
			mUserInfoChangeBroadcast = new UserInfoChangeBroadcast();
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.meldevo.trunk.broadcast.userinfochange");
			getActivity().registerReceiver(mUserInfoChangeBroadcast, filter);
		}
		init(view);
		// initView runs before the list is bound, so the subclass must already have supplied the
		// adapter through setAdapter; adapter.setLv dereferences it right after.
		initView(view);

		lv.setAdapter(adapter);
		adapter.setLv(getLv());
		// The attention list gets no ad request, and the header added in init is taken off again.
		// Every other list requests ads, and line_ad is made visible only once ads arrive.
		if(!initUrl().equals("http://android.media-host.example/api/musicsquare/atenttionList.do")) {
			loadAd();
		} else {
			if(lv.getHeaderViewsCount() != 0) {
				lv.removeHeaderView(headView);
			}
		}
		if(isNeedInitRecycler()) {
			initRecyclerView();
		}
		// Starts the chain: pinned items first, then page 1 of the normal list.
		loadTopData(categoryId);
		return view;
	}

	private void init(View view) {
		nodata = (RelativeLayout) view.findViewById(R.id.layout_nodata);
		lv = (ScrollOverListView) view.findViewById(R.id.lv);
		lv.setShowFooterWhenNoMore(true);
		// When the bottom is reached, requests the next page in the current category. pagenum
		// advances only in LoadData's success path, so after a failure the same page is requested
		// again.
		lv.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadData(pagenum, "pull", categoryId);
			}
		});
		headView = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_homepage_vpager_ad, null);
		line_ad = (FrameLayout) headView.findViewById(R.id.line_ad);
		title = (TextView) headView.findViewById(R.id.title);
		mAnimCircleIndicator = (InfiniteIndicatorLayout) headView
				.findViewById(R.id.infinite_anim_circle);
		// The header is added here, before onCreateView binds the adapter to the list.
		lv.addHeaderView(headView);
		recyclerView = (MyRecyclerView) view.findViewById(R.id.recyclerView);

		line_recyview = (LinearLayout) view.findViewById(R.id.line_recyview);
		obj = new JSONObject();
		mPtrFrame = (PtrClassicFrameLayout) view
				.findViewById(R.id.rotate_header_list_view_frame);
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.disableWhenHorizontalMove(true);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Pull-down refresh resets paging and re-enables load-more. It refetches tags when
				// the strip is used, then reloads pinned items and page 1.
				pagenum = 1;
				lv.setHasMore(true);
				if(isNeedInitRecycler()) {
					loadHomeTag(initCategoryUrl());
				}
				loadTopData(categoryId);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// A refresh may start only when the list can be pulled down, as judged by
				// PtrDefaultHandler.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv,
						header);
			}
		});
	}

	public void initRecyclerView() {
		line_recyview.setVisibility(View.VISIBLE);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.HORIZONTAL, false);
		// 设置布局管理器
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		categoryAdapter = new CategoryAdapter();
		categoryAdapter.setOnItemClickLitener(new RecyclerViewAdapter.OnItemClickLitener() {
			@Override
			public void onItemLongClick(View view, int position) {

			}

			@Override
			public void onItemClick(View view, int position) {
				try {
					// Picking a tag stores its id in categoryId for requests and in obj for
					// highlighting. It then redraws the strip and restarts paging from page 1 in
					// that category.
					categoryId = categoryAdapter.getData().get(position).tagId;
					obj.put("select", categoryId);
					categoryAdapter.notifyDataSetChanged();
					pagenum = 1;
					lv.setHasMore(true);
					loadTopData(categoryId);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
		recyclerView.setAdapter(categoryAdapter);
	}

	class CategoryAdapter extends RecyclerViewAdapter<TopicCateBean.TopCate> {

		@Override
		public RecyclerViewHolder<TopicCateBean.TopCate> onCreateViewHolder(
				ViewGroup parent, int viewType) {
			return new MyViewHolder(
					LayoutInflater.from(getActivity()).inflate(
							R.layout.item_homepage_filter, parent, false));
		}

		class MyViewHolder extends RecyclerViewHolder<TopicCateBean.TopCate> {

			TextView tv;
			ImageView img;
			

			public MyViewHolder(View v) {
				super(v);
			}

			@Override
			public void onBind(final TopicCateBean.TopCate data, final View view,
					final int position) {
				tv = (TextView) view.findViewById(R.id.tex);
				img = (ImageView) view.findViewById(R.id.img);
				
				// Item clicks are forwarded to the listener set in initRecyclerView, with this
				// item's bound position.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnItemClickLitener.onItemClick(view, position);
					}
				});

				try {
					// The item whose tagId equals the stored selection gets green text and a
					// selected icon; all others get black_40_transparent text.
					if (obj.getString("select").equals(data.tagId)) {
						img.setSelected(true);
						tv.setTextColor(getResources().getColor(
								R.color.default_green));
						
					} else {
						tv.setTextColor(getResources().getColor(
								R.color.black_40_transparent));
						img.setSelected(false);
					}
					tv.setText(data.tagName);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Each ad becomes one slider. Its image URL is the image server prefix plus
	 * CommentUitls.getImgRandomParm(1, 0, 0) plus the ad's image path, and its bundle carries the
	 * link URL under "extra" for onSliderClick.
	 */
	private void refreshIndex(List<HomePageAdBean> data) {
		try {
			for (int i = 0; i < data.size(); i++) {
				HomePageAdBean item = data.get(i);
				DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
				textSliderView.isShowErrorView(true);
				textSliderView.showImageResForError(R.drawable.logo);
				String imageUrl = "http://img8.img-server.example/img/show"
						+ CommentUitls.getImgRandomParm(1, 0, 0)
						+ item.getImageUrl();
				textSliderView.image(imageUrl).setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(this);
				textSliderView.getBundle().putString("extra",
						item.getLinkUrl());

				mAnimCircleIndicator.addSlider(textSliderView);
			}
			// The caption starts with the first ad's title; onPageSelected updates it on later
			// pages.
			if (data.size() != 0) {
				title.setText(data.get(0).getTitle());
			}
			mAnimCircleIndicator.setInterval(5000);
			mAnimCircleIndicator.initFirstPage();
			mAnimCircleIndicator.startAutoScroll();
			mAnimCircleIndicator.setInfinite(true);
			mAnimCircleIndicator
					.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
			mAnimCircleIndicator
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageScrolled(int arg0,
								float arg1, int arg2) {
						}

						@Override
						public void onPageSelected(final int arg0) {
							// Maps the carousel page index back to an ad. For example, with 3 ads,
							// page 53 gives 53 % 50 = 3, then 3 % 3 = 0, so the caption shows the
							// first ad's title.
							title.setText(data.get(arg0 % 50 % data.size())
									.getTitle());
						}

						@Override
						public void onPageScrollStateChanged(int arg0) {
						}
					});
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

	public void loadHomeTag(String catepath) {
		if(catepath == null) {
			return ;
		}
		final HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			xutils.send(HttpRequest.HttpMethod.GET, catepath,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							CommentUitls.showToast(getActivity(), "获取分类信息失败");
						}

						@Override
						public void onSuccess(ResponseInfo<String> response) {
							Gson gson = new Gson();
							TopicCateBean cateBean = gson.fromJson(
									response.result, TopicCateBean.class);
							
							if (cateBean != null && cateBean.data != null
									&& cateBean.data.size() > 0) {
								List<TopicCateBean.TopCate> catelist = cateBean.data;
								if (catelist != null && catelist.size() > 0) {
									Log.d("add cate", "开始动态添加分类");
									// A leading entry with an empty tagId is put in front of the
									// server tags. Picking it sets categoryId back to empty, which
									// LoadData treats as no filter.
									TopicCateBean.TopCate topCate = new TopicCateBean().new TopCate();
									topCate.tagName = "全部";
									topCate.tagId = "";
									catelist.add(0, topCate);
									try {
										// With no category chosen yet, the selection points at
										// that leading entry; otherwise the earlier choice stays
										// highlighted after the reload.
										if(categoryId.equals("")) {
											obj.put(
													"select",
													catelist.get(0).tagId);
										} else {
											obj.put(
													"select",
													categoryId);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
									// categoryAdapter is created in initRecyclerView, which runs
									// only when isNeedInitRecycler is true; that is also the only
									// case in which onRefreshBegin calls this method.
									categoryAdapter
											.setData(catelist);
								}
							}
						}

					});

		}
	}

	/**
	 * 
	 * @param freshmode
	 *            上拉为"pull";下拉为"down"
	 */
	private void LoadData(final int num, final String freshmode, String categoryId) {
		
		// Posts userId, currentPage and a page size of 5, plus category when one is set. On every
		// reply, both the bottom loader and the pull-to-refresh header are marked complete.
		final HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams param = new RequestParams();
			param.addBodyParameter("userId", AppHelper.context().getUsrId());
			param.addBodyParameter("currentPage",String.valueOf(num));
			param.addBodyParameter("pageSize", "5");
			if(!categoryId.equals("")) {
				param.addBodyParameter("category", categoryId);
			}
			xutils.send(HttpRequest.HttpMethod.POST,initUrl(), param,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							Log.v("dbg", responseInfo.result);
							Log.i("test", responseInfo.result);
							if (CommentUitls.isJsonSuccess(responseInfo.result)) {
								List<MusicInfo> list = UserActionUtils
										.ParseMusicListJson(responseInfo.result, URL_MEDIA_FROM_HOME);
								// A page with fewer than 5 items marks the end. For example, 3
								// items are appended, pagenum goes from 2 to 3 and load-more turns
								// off; an empty page leaves pagenum unchanged.
								if (list != null) {
									if (list.size() > 0) {
										getAdapter().addItems(list);
										pagenum++;
									}
									if (list.size() < 5) {
										lv.setHasMore(false);
									}

								} else {
									lv.setHasMore(false);
								}
								// The empty-state view is shown only when the adapter holds
								// nothing, pinned items included.
								if (adapter.getItemList().size() == 0) {
									nodata.setVisibility(View.VISIBLE);
								} else {
									nodata.setVisibility(View.GONE);
								}

							} else {
								// A reply that fails isJsonSuccess shows a busy toast and changes
								// neither the items nor pagenum.
								AppHelper.showToast("服务器忙，请稍后再试~");
							}
							lv.onBottomComplete();
							mPtrFrame.refreshComplete();
						}


						@Override
						public void onFailure(HttpException arg0, String arg1) {
							
							// On a network failure the existing items are kept; only the
							// empty-state view and the loading indicators are updated.
							if (adapter.getItemList().size() == 0) {
								nodata.setVisibility(View.VISIBLE);
							} else {
								nodata.setVisibility(View.GONE);
							}
							lv.onBottomComplete();
							mPtrFrame.refreshComplete();
						}
					});
		}
	}

	private void loadAd() {
		final HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams param = new RequestParams();
			param.addBodyParameter("type", "1");
			xutils.send(HttpRequest.HttpMethod.POST,
					"http://android.app-server.example/api/vertisment/list.do", param,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							Log.v("dbg", responseInfo.result);
							if (responseInfo.result != null
									) {
								Gson gson = new Gson();
								HomePageAdBean adListBean = gson
										.fromJson(
												responseInfo.result,
												HomePageAdBean.class);
								if (adListBean != null) {
									List<HomePageAdBean> list = adListBean
											.getData();
									// The ad frame is shown and sliders are built only for a
									// non-empty ad list. Failures and empty lists leave the frame
									// as the layout set it.
									if (list != null && list.size() > 0) {
										line_ad.setVisibility(View.VISIBLE);
										refreshIndex(list);
									}
								}
							}
						}
						@Override
						public void onFailure(HttpException arg0, String arg1) {
						}
					});

		}

	}
	
	/**
	 * The parameter shadows the field, so the chained page-1 load uses the category in effect when
	 * this request started.
	 */
	private void loadTopData(final String categoryId) {
		final HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams param = new RequestParams();
			param.addBodyParameter("type", initType());
			xutils.send(HttpRequest.HttpMethod.POST,
					"http://android.app-server.example/api/topContent/topList.do", param,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							if (CommentUitls.isJsonSuccess(responseInfo.result)) {
								List<MusicInfo> list = UserActionUtils
										.ParseMusicListJson(responseInfo.result,
												true, initType());
								if (list != null
										&& list.size() > 0) {
									// Pinned items replace the adapter's contents, or the adapter
									// is cleared. Either way, LoadData then appends page 1 after
									// whatever is left.
									getAdapter()
											.setItems(list);
								} else {
									getAdapter().clearItems();
								}

							} else {
								getAdapter().clearItems();
							}
							// Page 1 is also requested after a failure, so the normal list still
							// appears, just without pinned items.
							LoadData(1, "down", categoryId);
						}

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							getAdapter().clearItems();
							LoadData(1, "down", categoryId);
						}
					});

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto-scroll is stopped while the fragment is paused and restarted in onResume.
		mAnimCircleIndicator.stopAutoScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		mAnimCircleIndicator.startAutoScroll();
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// The web page opens only when AppHelper.context().filterUser passes for this activity.
		if (AppHelper.context().filterUser(getActivity())) {
			String url = (String) slider.getBundle()
					.get("extra");
			// Appends the query parameters with the right separator. For example, "a.html" becomes
			// "a.html?userId=<id>&os=android", and "a.html?x=1" becomes
			// "a.html?x=1&userId=<id>&os=android".
			if(url.contains("?")) {
				url += "&";
			}else{
				url += "?";
			}
			startActivity(new Intent(getActivity(), WebInfoActivity.class)
			.putExtra("url", url + "userId=" + AppHelper.context().getUsrId() + "&" + "os=android"));
		}
	}

	private class UserInfoChangeBroadcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A user-info change restarts paging and reloads pinned items and page 1 with the
			// current category, without refetching the tags.
			if (intent.getAction().equals("com.meldevo.trunk.broadcast.userinfochange")) {
				pagenum = 1;
				lv.setHasMore(true);
				loadTopData(categoryId);
			}
		}
	}

	public MediaAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(MediaAdapter adapter) {
		this.adapter = adapter;
	}

	public ScrollOverListView getLv() {
		return lv;
	}

	public void setLv(ScrollOverListView lv) {
		this.lv = lv;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the receiver that onCreateView registers once.
		getActivity().unregisterReceiver(mUserInfoChangeBroadcast);
	}
}
