/*
 * Binds MusicInfo items into a list as cards with author, title, counts and action buttons, and
 * sends each tap to a profile, share, follow, like, comment, delete or detail screen. getView
 * takes the item and asks the subclass for the layout through InitLayout. It then reuses or
 * inflates the row with its ViewHolder and lets the subclass fill media-specific views through
 * mMediaAction before the shared views are set. The item and holder fields point at the row being
 * bound, so subclass hooks may read them only during getView. Server actions report back through
 * Handlers, and their success cases change the MusicInfo and push the change to the visible row
 * through mediaUpdateUtil.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.activity.AblumDetailsActivity;
import com.meldevo.trunk.activity.MediaInfoActivity;
import com.meldevo.trunk.activity.MediaInfoDetailsActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.PersonOtherCenterActivity;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.dialog.MediaDeteleDialog;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.util.MediaActionUpdateUtil;
import com.meldevo.trunk.util.UmengShareUtils;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;
import java.util.Map;

public abstract class MediaAdapter extends ListAdapter<MusicInfo> implements
		IConstants {
	/**
	 * The row currently being bound; getView replaces it on each call, and mMediaAction and
	 * loadHeadImg read it.
	 */
	protected ViewHolder holder;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions options;
	protected UMSocialService mController;
	/**
	 * Layout resource for every row; InitLayout must set it before getView inflates a row.
	 */
	protected int LayoutId;
	/**
	 * The item for the row being bound, taken from the list at the position getView received, so
	 * subclass hooks see the matching data.
	 */
	protected MusicInfo item;
	protected MediaActionUpdateUtil mediaUpdateUtil;
	protected ListView lv;
	/**
	 * Passed to MediaInfoActivity as the "from" extra by both the comment tap and the row tap.
	 */
	protected int From;

	public MediaAdapter(Context context) {
		super(context);

		init();

	}

	/**
	 * The head-image options show the default head drawable when the URI is empty or loading
	 * fails, and they cache in memory and on disk. mediaUpdateUtil is built here, while its
	 * ListView only arrives later through setLv.
	 */
	private void init() {
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(
				R.drawable.default_headimg_big)
				.showImageOnFail(R.drawable.default_headimg_big)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();

		imageLoader = ImageLoader.getInstance();

		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		mediaUpdateUtil=new MediaActionUpdateUtil(mContext);
	}

	/**
	 * Holds the views looked up from one inflated row and is stored as that row's tag, so recycled
	 * rows skip findViewById; the public fields can be reached from outside the adapter.
	 */
	public class ViewHolder {
		/** 视频列表里的标题 */
		TextView title, info,nick,time;
		public TextView curTime, totalTime, add_fouce, num_zan, num_share;
		ImageView img,img_play,img_comment,img_see,img_share;
		public ImageView img_zan,videoplay;
		public ProgressBar seekBar;
		CircleImageView headImg;
		LinearLayout line_see,line_comment,line_zan,line_share,line_detele;
		View userInfo,line1,line_collect;
		TextView num_see,num_comment;
	}

	/**
	 * InitLayout runs before the reuse check so that LayoutId is set in time for inflation. Every
	 * listener is replaced on each bind, and each one reads the row index back from its view's tag
	 * when clicked.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		item = getItemList().get(position);
		InitLayout();
		// A recycled row already carries its ViewHolder; this relies on every row of this adapter
		// using the same LayoutId.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(LayoutId, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.info = (TextView) convertView
					.findViewById(R.id.info);
			holder.nick = (TextView) convertView.findViewById(R.id.nick);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.curTime = (TextView) convertView.findViewById(R.id.curtime);
			holder.totalTime = (TextView) convertView
					.findViewById(R.id.totaltime);
			holder.seekBar = (ProgressBar) convertView
					.findViewById(R.id.progress_music);
			holder.add_fouce = (TextView) convertView.findViewById(R.id.add_fouce);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.img_play = (ImageView) convertView.findViewById(R.id.img_play);
			holder.img_comment = (ImageView) convertView.findViewById(R.id.img_comment);
			holder.img_see = (ImageView) convertView.findViewById(R.id.img_see);
			holder.img_share = (ImageView) convertView.findViewById(R.id.img_share);
			holder.img_zan = (ImageView) convertView.findViewById(R.id.img_zan);
			holder.headImg=(CircleImageView)convertView.findViewById(R.id.headimage);
			holder.line_see=(LinearLayout)convertView.findViewById(R.id.line_see);
			holder.line_comment=(LinearLayout)convertView.findViewById(R.id.line_comment);
			holder.line_zan=(LinearLayout)convertView.findViewById(R.id.line_zan);
			holder.line_share=(LinearLayout)convertView.findViewById(R.id.line_share);
			holder.line_detele=(LinearLayout)convertView.findViewById(R.id.line_detele);
			holder.num_see=(TextView)convertView.findViewById(R.id.num_see);
			holder.num_zan=(TextView)convertView.findViewById(R.id.num_zan);
			holder.num_share=(TextView)convertView.findViewById(R.id.num_share);
			holder.num_comment=(TextView)convertView.findViewById(R.id.num_comment);
			holder.userInfo=convertView.findViewById(R.id.layout_user_info);
			holder.line_collect=convertView.findViewById(R.id.line_collect);
			holder.line1=convertView.findViewById(R.id.line1);
			convertView.setTag(holder);

		}
		// A null or empty headImage shows the default drawable directly instead of building a URL.
		if (item.headImage==null||item.headImage.length()==0) {
			holder.headImg.setImageResource(R.drawable.default_headimg_big);
		}else {
			loadHeadImg(position);
		}
		// Subclass hook; it runs before the shared views are set, with item and holder already
		// pointing at this row.
		mMediaAction(position, convertView);
		holder.title.setText(item.title);
		   if (item.isTop) {
			   holder.title.setTextColor(mContext.getResources().getColor(R.color.red));
		}else {
			   holder.title.setTextColor(Color.parseColor("#484848"));
		}
		// The layout from InitLayout may lack R.id.info, and in that case findViewById returned
		// null.
		if (holder.info!=null) {
			holder.info.setText(item.descrption);
		}
		// Items with isPerson set hide the author block and the view count, and show the delete
		// button and line1 instead.
		if (item.isPerson) {
			  holder.userInfo.setVisibility(View.GONE);
			  holder.line_see.setVisibility(View.GONE);
			  holder.line_detele.setVisibility(View.VISIBLE);
			  holder.line1.setVisibility(View.VISIBLE);
		}else {
			  holder.userInfo.setVisibility(View.VISIBLE);
			  holder.line_see.setVisibility(View.VISIBLE);
			  holder.line_detele.setVisibility(View.GONE);
			  holder.line1.setVisibility(View.GONE);
		}
		holder.nick.setText(item.authName);
		holder.time.setText(item.pubDate+"    "+item.region);
		holder.num_zan.setText(String.valueOf(item.zanCount));
		holder.num_share.setText(String.valueOf(item.shareCount));
		holder.num_see.setText(String.valueOf(item.readCount));
		holder.num_comment.setText(String.valueOf(item.commentCount));
		if (item.isZan) {
			   holder.img_zan.setImageResource(R.drawable.albums_list_like_selected);
			   holder.num_zan.setTextColor(mContext.getResources().getColor(R.color.default_green));
		} else {
			holder.img_zan.setImageResource(R.drawable.albums_list_like_normal);
			holder.num_zan.setTextColor(Color.parseColor("#aaaaaa"));
		}
		// authId must be non-null here. The button is hidden for the user's own items, and the
		// next check only hides it again for followed authors and never shows it, so own items
		// stay hidden. For unfollowed authors the next check restyles the button, which matters
		// because recycled rows keep their old styling.
		if (item.authId.equals(AppHelper.context().getUsrId())) {
			    holder.add_fouce.setVisibility(View.GONE);
		}else {
			holder.add_fouce.setVisibility(View.VISIBLE);
		}
		if (item.isFollow) {
			  holder.add_fouce.setVisibility(View.GONE);
		}else{
			holder.add_fouce.setText("加关注");
			holder.add_fouce
			.setBackgroundResource(R.drawable.btn_focus);
			holder.add_fouce.setTextColor(Color
					.parseColor("#ed6c00"));
		}
		holder.headImg.setTag(R.id.tag_first, position);
		   holder.headImg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Proceeds only when filterUser returns true. The user's own items open their
					// own center; other authors open the other-user page with the author's id.
					if (AppHelper.context().filterUser(mContext)) {
						Integer position = (Integer) v.getTag(R.id.tag_first);
						Intent intent = new Intent();
						if (!getItemList().get(position).authId
								.equals(AppHelper.context().getUsrId())) {
							intent.setClass(mContext,
									PersonOtherCenterActivity.class);
							intent.putExtra(
									"userId",
									getItemList()
											.get(position).authId);
						} else {
							intent.setClass(mContext,
									PersonCenterActivity.class);
						}
						mContext.startActivity(intent);
					}
				}
			});
		   holder.line_share.setTag(R.id.tag_first, position);
		   holder.line_share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Picks the share link by type: "2", "3" and "4" each get their own page with
					// resourceId appended, and any other type gets the site's home page. The share
					// count is raised and pushed to the row right after Share is called, without
					// waiting for a share result.
					if (AppHelper.context().filterUser(mContext)) {
						 MobclickAgent.onEvent( mContext, "1011");
						 Integer position = (Integer) v.getTag(R.id.tag_first);
						MusicInfo item = getItemList().get(position);
							String ShareH5 ;
							if (item.type .equals("2")) {
								 ShareH5 ="http://html5.sample-media.example/mv/detail.dhtm?id=" + item.resourceId + "&os=android";
							}else if (item.type .equals("3")) {
								 ShareH5 ="http://html5.sample-media.example/sound/detail.dhtm?id="+ item.resourceId + "&os=android";
							}else if (item.type .equals("4")) {
								ShareH5 = "http://html5.sample-media.example/simplealbums/simpleView.dhtm?id=" + item.resourceId;
							}else {
								ShareH5="http://www.sample-media.example";
							}
						UmengShareUtils shareUtils=new UmengShareUtils();
						shareUtils.Share(mController,mContext, item.title,ShareH5, item.headImage, item.authName, item.type,item.resourceId);
						item.shareCount ++;
						mediaUpdateUtil.updateShareNum(position, item.shareCount);
					}
				}
			});
		   holder.add_fouce.setTag(R.id.tag_first, position);
			holder.add_fouce.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (AppHelper.context().filterUser(mContext)) {
						final Integer position = (Integer) v.getTag(R.id.tag_first);
						final MusicInfo item = getItemList().get(position);
						// Made on the click's main thread, so results are handled there. A what of
						// 0 shows a failure toast; 1 flips isFollow, broadcasts the change and
						// updates the row; other values are ignored.
						Handler mHanderlAttention = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								switch (msg.what) {
								case 0:
									AppHelper.showToast("阿，关注失败啦~");
									break;
								case 1:
									item.isFollow = !item.isFollow;
									 sendBroadCast();
									mediaUpdateUtil.updateIsFouce(position, item.isFollow);
									AppHelper.showToast("成功关注啦~");
							
										break;
								default:
									break;
								}
							}
						};
						// Followed authors get a cancel request and others get a follow request;
						// both report to the same Handler.
						if (item.isFollow) {
							UserActionUtils.userActionAttentionCancel(AppHelper
									.context().getUsrId(), item.authId,
									mHanderlAttention);
						} else {
							UserActionUtils.userActionAttention(AppHelper
									.context().getUsrId(), item.authId,
									mHanderlAttention);
						}
					}
				}
			});
		//查看
			holder.line_see.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			 holder.line_zan.setTag(R.id.tag_first, position);
			 holder.line_zan.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (AppHelper.context().filterUser(mContext)) {
						MobclickAgent.onEvent(mContext, "1009");
                        final Integer position = (Integer) v.getTag(R.id.tag_first);
						final MusicInfo item = getItemList().get(position);
						// On what 1 the like state flips and zanCount moves by one, floored at 0.
						// Liking a row at 4 gives 5; unliking a row at 0 gives 0 rather than -1. A
						// what of -1 shows a network error toast.
						Handler mHandler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);

								switch (msg.what) {
								case -1:
									AppHelper.showToast("请求失败,请检查网络连接!");
									break;
								case 1:
									AppHelper.showToast("感谢你的鼓励~");
									item.isZan = !item.isZan;
									if (item.isZan) {
										item.zanCount=item.zanCount+1;
									} else {
										item.zanCount=item.zanCount-1;
										if (item.zanCount < 0) {
											item.zanCount = 0;
										}
									}
									mediaUpdateUtil.updateIsZan(position,
											item.isZan, item.zanCount);
									break;

								default:
									break;
								}
							}
						};
						// The request is chosen from the state before the Handler's flip, so the
						// toggle on success matches what was sent.
						if (!item.isZan) {
							UserActionUtils.userActionZan(item.type,
									AppHelper.context().getUsrId(),item.resourceId, mHandler);
						} else {
							UserActionUtils.userActionZanCancel(item.type,
									AppHelper.context().getUsrId(),item.resourceId, mHandler);
						}
					}
				}
			});
		 holder.line_comment.setTag(R.id.tag_first, position);
		 holder.line_comment.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (AppHelper.context().filterUser(mContext)) {
						Integer position = (Integer) v.getTag(R.id.tag_first);
						MusicInfo music = getItemList().get(position);
						// Type "2" opens the detail page with comment=1. Every other type goes to
						// MediaInfoActivity, which gets the MusicInfo as a Parcelable.
						if (music.type.equals("2")) {
							AppHelper.context().setHistoryMedia(music,"history.mv");
							// Unlike the row tap, which formats its link with play=1 and
							// os=android, this path passes comment=1 through doGetFormat.
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", music.resourceId);
							map.put("userId", AppHelper.context().getUsrId());
							map.put("comment", "1");
							MediaInfoDetailsActivity
									.openMediaInfodetaisActivity(
											mContext,
											AppHelper.context().doGetFormat(
													"https://html5.sample-media.example/mv/detail.dhtm",
													map), music, position);
						} else {
						// The same launch as the row tap: the item goes in a Bundle under "music",
						// the position under "_id" and getFrom() under "from".
						Intent intent = new Intent();
						intent.setClass(mContext, MediaInfoActivity.class);
						Bundle bundle = new Bundle();
						bundle.putParcelable("music", getItemList().get(position));
						intent.putExtra("music", bundle);
						intent.putExtra("_id", position);
						intent.putExtra("from", getFrom());
						mContext.startActivity(intent);
					}
				}
			}});
		 holder.line_detele.setTag(R.id.tag_first, position);
          holder.line_detele.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Integer position = (Integer) v.getTag(R.id.tag_first);
					final MusicInfo item = getItemList().get(position);
					// The delete tap is not gated by filterUser. The dialog gets the item and this
					// Handler. On what 1 the item is removed from the list as an object, so it
					// need not still sit at the clicked index, and the list redraws; 0 and -1 only
					// show toasts.
					Handler mHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							
							switch (msg.what) {
							case -1:
								AppHelper.showToast("请求失败,请检查网络连接!");
								break;
							case 0:
								AppHelper.showToast("失败");
								break;
							case 1:
								AppHelper.showToast("成功");
								getItemList().remove(item);
								notifyDataSetChanged();
								break;

							default:
								break;
							}
						}
					};
					MediaDeteleDialog dialog=new MediaDeteleDialog(mContext, R.style.dialog,item,mHandler);
					dialog.show();
				}
			});
		// Row tap: type "2" records history under history.mv and opens the detail page with
		// play=1. Type "4" records history.albums and opens album details. Every other type opens
		// MediaInfoActivity.
		convertView.setTag(R.id.tag_first, position);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppHelper.context().filterUser(mContext)) {
					MobclickAgent.onEvent( mContext, "1007");
					Integer position = (Integer) v.getTag(R.id.tag_first);
					MusicInfo music = getItemList().get(position);
					if (music.type.equals("2")) {
                         AppHelper.context().setHistoryMedia(music,"history.mv");
                         MediaInfoDetailsActivity.openMediaInfodetaisActivity(mContext, 
                        		 String.format("https://html5.sample-media.example/mv/detail.dhtm?id=%s&userId=%s&play=1&os=android", 
                        		 music.resourceId,AppHelper.context().getUsrId()), music,position);
					} else if (music.type.equals("4")) {
						AppHelper.context().setHistoryMedia(music,"history.albums");
		                AblumDetailsActivity.OpenAblumDetails(mContext,music.resourceId,"",music,position);
					}else {
						Intent intent = new Intent();
						intent.setClass(mContext, MediaInfoActivity.class);
						Bundle bundle = new Bundle();
						bundle.putParcelable("music", getItemList().get(position));
						intent.putExtra("music", bundle);
						intent.putExtra("_id", position);
						intent.putExtra("from", getFrom());
						mContext.startActivity(intent);
					}
				}
			}
		});
		return convertView;
	}

	private void loadHeadImg(int position) {
		// The URL joins the image host path, the parameter from getImgRandomParm(1, 200, 200) and
		// headImage with no separator. It reads the item and holder fields, so it works only
		// during getView.
		String url = "http://img3.sample-media.example/img/show"+ CommentUitls.getImgRandomParm(1,200, 200) + item.headImage;
		imageLoader.displayImage(url, holder.headImg, options);
	}

	/**
	 * Subclasses set LayoutId here; it is called on every getView before any inflation.
	 */
	public abstract void InitLayout();
	/**
	 * Fills the media-specific views of the current row through the item and holder fields.
	 */
	public abstract void mMediaAction(int position, View view);
	//发送通知更新关注UI，取消或增加关注
	private void sendBroadCast() {
		// A plain broadcast with no extras, so receivers learn only that some follow state
		// changed.
		Intent intent = new Intent("com.meldevo.trunk.broadcast.detelefouce");
		mContext.sendBroadcast(intent);
	}
    
	public ListView getLv() {
		return lv;
	}


	/**
	 * Also hands the list to mediaUpdateUtil, which updates rows by position.
	 */
	public void setLv(ListView lv) {
		this.lv = lv;
		mediaUpdateUtil.setListView(lv);
	}

	public int getFrom() {
		return From;
	}

	public void setFrom(int from) {
		From = from;
	}
	//缩小并淡出的动画
	public void startAni(View v) {
		// Alpha goes from 1 to 0 while scale shrinks from full size to nothing about the view's
		// center (0.5, 0.5 relative to itself), both over 1000 ms. setFillAfter keeps the end
		// state, and setRepeatCount(1) asks for one repeat.
		AnimationSet animationSet=new AnimationSet(true);
		AlphaAnimation alphaAnimation=new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(1000);
		ScaleAnimation scaleAnimation=new ScaleAnimation(1, 0,1 ,0 ,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);
			animationSet.addAnimation(alphaAnimation);
			animationSet.addAnimation(scaleAnimation);
			animationSet.setFillAfter(true);
			animationSet.setDuration(1000);
			 animationSet.setRepeatCount(1);
			v.startAnimation(animationSet);
	}
}
