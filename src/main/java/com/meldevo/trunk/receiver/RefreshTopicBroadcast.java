package com.meldevo.trunk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meldevo.trunk.adapter.ForumListviewAdapter;
import com.meldevo.trunk.bean.TopicListBean;

import java.util.List;

/**
 * Replaces the rows of the same topic with the updated item; the intent must carry the "topicbroad"
 * bundle.
 */
public abstract class RefreshTopicBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getBundleExtra("topicbroad");
		TopicListBean.dataitem topicItem = (TopicListBean.dataitem) bundle.getSerializable("forumItem");
		Log.d("topicBroadcast", "receive Topic BroadCast item:::"+topicItem.title);
		// the row of the same topic: the position is one of the sender's list, not of this one
		List<TopicListBean.dataitem> topics = initMediaAdapter().getTopicdata();
		for (int position = 0; position < topics.size(); position++) {
			if (topics.get(position).topicId.equals(topicItem.topicId)) topics.set(position, topicItem);
		}
		initMediaAdapter().notifyDataSetChanged();
	}

	public abstract ForumListviewAdapter initMediaAdapter();
	
	

}
