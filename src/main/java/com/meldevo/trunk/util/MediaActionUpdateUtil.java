/*
 * Patches the like, follow and share widgets of one on-screen ListView row directly, through the
 * MediaAdapter.ViewHolder stored as the row view's tag. setListView must be called first; until
 * then findViewHolder returns null and every update returns without effect.
 */
package com.meldevo.trunk.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;

public class MediaActionUpdateUtil {
	private ListView listView;
	private Context mContext;

	public MediaActionUpdateUtil(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/**
	 * Maps an adapter position to a visible child: with any header present the position shifts by
	 * one, then the first visible position is subtracted, so position 5 with a header and first
	 * visible 4 gives child 2. Rows off screen, or tags of another type, give null.
	 */
	private MediaAdapter.ViewHolder findViewHolder(int position) {
		if (listView != null) {
			if (listView.getHeaderViewsCount() != 0) {
				position = position + 1;
			}
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int lastVisiblePosition = listView.getLastVisiblePosition();
			if (position >= firstVisiblePosition
					&& position <= lastVisiblePosition) {
				View mView = listView.getChildAt(position
						- firstVisiblePosition);
				if (mView != null) {
					if (mView.getTag() instanceof MediaAdapter.ViewHolder) {
						return (MediaAdapter.ViewHolder) mView.getTag();
					}
				}
			}
		}
		return null;
	}

	public void updateIsZan(int position, boolean isZan, int ZanCount) {
		MediaAdapter.ViewHolder vh = findViewHolder(position);
		if (vh == null) {
			return;
		}
		// Liked rows get the selected icon and a green count, others the normal icon and a gray
		// count; the count text is set in both cases.
		if (isZan) {
			vh.img_zan.setImageResource(R.drawable.albums_list_like_selected);
			vh.num_zan.setTextColor(mContext.getResources().getColor(
					R.color.default_green));
		} else {
			vh.img_zan.setImageResource(R.drawable.albums_list_like_normal);
			vh.num_zan.setTextColor(Color.parseColor("#777777"));
		}
		vh.num_zan.setText(String.valueOf(ZanCount));
	}

	public void updateIsFouce(int position, boolean isFouce) {
		MediaAdapter.ViewHolder vh = findViewHolder(position);
		if (vh == null) {
			return;
		}
		if (isFouce) {
			// A followed row hides the button; the other branch shows it again and restores its
			// text, background and colour.
			vh.add_fouce.setVisibility(View.GONE);
		} else {
			vh.add_fouce.setVisibility(View.VISIBLE);
			vh.add_fouce.setText("加关注");
			vh.add_fouce.setBackgroundResource(R.drawable.btn_focus);
			vh.add_fouce.setTextColor(Color.parseColor("#ed6c00"));
		}
	}
	public void updateShareNum(int position,int shareNum){
		MediaAdapter.ViewHolder vh = findViewHolder(position);
		if (vh == null) {
			return;
		}
		vh.num_share.setText(String.valueOf(shareNum));
	}

	public ListView getListView() {
		return listView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}
}
