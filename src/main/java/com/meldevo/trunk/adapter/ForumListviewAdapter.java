/*
 * Binds topic rows from TopicListBean items. getView fills a row through a cached ViewHolder and
 * loads the avatar and first picture through the shared ImageLoader. The delete icon shows only
 * while isdele is true; it asks for confirmation and then calls deleteTopic. deleteTopic posts the
 * user id and topic id to the server and, on a success answer, removes that same object from
 * itemList and redraws. Because itemList may be the caller's own list, both that removal and
 * ClearDate also change the caller's list.
 */
package com.meldevo.trunk.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.TopicListBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 话题列表: 作者头像和昵称, 标题(置顶为红色), 内容, 时间, 第一张图片.
 * setListDate keeps the caller's list itself, so ClearDate also empties it (FriendFragment
 * rebuilds its pinned + first page list from that). In delete mode (my topics) each row has a
 * delete button.
 */
public class ForumListviewAdapter extends ListAdapter<TopicListBean.dataitem> implements IConstants {
	/**
	 * Toggled by setIsdele and read in every getView, so one refresh shows or hides all delete
	 * icons.
	 */
	private boolean isdele = false;
	private ImageLoader imageLoader;
	/**
	 * options is for avatars and shows the default head picture for empty or failing URLs;
	 * options_img is for topic pictures and has only a failure picture.
	 */
	private DisplayImageOptions options, options_img;

	public ForumListviewAdapter(Context context) {
		super(context);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_headimg_big)
				.showImageOnFail(R.drawable.default_headimg_big).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		options_img = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<TopicListBean.dataitem> getTopicdata() {
		return itemList;
	}

	public void setListDate(List<TopicListBean.dataitem> list) {
		itemList = list;
		notifyDataSetChanged();
	}

	/**
	 * Appends a page through addItems; if the list came from setListDate, the caller's list grows
	 * too.
	 */
	public void addListDate(List<TopicListBean.dataitem> list) {
		addItems(list);
	}

	public void ClearDate() {
		clearItems();
	}

	public void setIsdele(boolean isdele) {
		this.isdele = isdele;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up once per row view; recycled rows reuse the tagged
		// holder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.forumlistitem_layout, parent, false);
			holder = new ViewHolder();
			holder.headImg = (CircleImageView) convertView.findViewById(R.id.headimage);
			holder.nick = (TextView) convertView.findViewById(R.id.nick);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.dele = (ImageView) convertView.findViewById(R.id.detele);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TopicListBean.dataitem item = getItem(position);
		holder.nick.setText(item.artistName);
		holder.time.setText(item.pubDate);
		holder.title.setText(item.title);
		// The color is set in both branches, because a recycled row may have shown a pinned title.
		holder.title.setTextColor(item.isTop ? mContext.getResources().getColor(R.color.red)
				: Color.parseColor("#484848"));
		holder.content.setText(item.content);
		// A null or empty avatar name sets the default directly, so a recycled row doesn't keep
		// another user's avatar.
		if (item.headImage == null || item.headImage.length() == 0) {
			holder.headImg.setImageResource(R.drawable.default_headimg_big);
		} else {
			imageLoader.displayImage(BASEURL_HEAD_IMG + CommentUitls.getImgRandomParm(1, 200, 200)
					+ item.headImage, holder.headImg, options);
		}
		// 只显示第一张图片
		if (item.image == null || item.image.length() == 0) {
			holder.img.setVisibility(View.GONE);
		} else {
			holder.img.setVisibility(View.VISIBLE);
			// Only the part before the first comma is loaded: an image field of "a.jpg,b.jpg"
			// yields "a.jpg".
			imageLoader.displayImage(BASEURL_COMMON_IMG + CommentUitls.getImgRandomParm(1, 300, 300)
					+ item.image.split(",")[0], holder.img, options_img);
		}
		holder.dele.setVisibility(isdele ? View.VISIBLE : View.GONE);
		// The item is stored on the button and read back in the click, so even after recycling,
		// the dialog deletes the topic the row shows at click time.
		holder.dele.setTag(R.id.tag_first, item);
		holder.dele.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final TopicListBean.dataitem topic = (TopicListBean.dataitem) v.getTag(R.id.tag_first);
				new AlertDialog.Builder(mContext).setTitle("确定删除这个话题吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								deleteTopic(topic);
							}
						}).setNegativeButton("取消", null).create().show();
			}
		});
		return convertView;
	}

	/** Removes the own topic on the server, then from the list (by object). */
	private void deleteTopic(final TopicListBean.dataitem topic) {
		HttpUtils xutils = SingleUtils.getXutils();
		// Without an HttpUtils instance, the delete is dropped with no message.
		if (xutils == null) {
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", AppHelper.context().getUsrId());
		params.addBodyParameter("id", topic.topicId);
		xutils.send(HttpRequest.HttpMethod.POST, "http://android.topicsite.example/api/topic/remove.json",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommentUitls.showToast(mContext, "请求失败,请检查网络连接!");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (CommentUitls.isJsonSuccess(responseInfo.result)) {
							// Removal is by object, not position, so rows added or removed while
							// the request ran do not change which item goes.
							itemList.remove(topic);
							notifyDataSetChanged();
							CommentUitls.showToast(mContext, "删除成功");
						} else {
							CommentUitls.showToast(mContext, "删除失败");
						}
					}
				});
	}

	class ViewHolder {
		CircleImageView headImg;
		TextView nick, time, title, content;
		ImageView img, dele;
	}
}
