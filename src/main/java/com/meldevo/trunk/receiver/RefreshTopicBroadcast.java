package com.meldevo.trunk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meldevo.trunk.adapter.ForumListviewAdapter;
import com.meldevo.trunk.bean.TopicListBean;

/**
 * Replaces the topic at position with the updated item; the intent must carry the "topicbroad"
 * bundle.
 */
public abstract class RefreshTopicBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getBundleExtra("topicbroad");
		TopicListBean.dataitem topicItem = (TopicListBean.dataitem) bundle.getSerializable("forumItem");
		// A missing position reads as 0, so the first topic is replaced.
		int position = intent.getExtras().getInt("position");
		Log.d("topicBroadcast", "receive Topic BroadCast item:::"+topicItem.title+":::position==="+position);
		initMediaAdapter().getTopicdata().set(position, topicItem);
		initMediaAdapter().notifyDataSetChanged();
	}

	public abstract ForumListviewAdapter initMediaAdapter();
	
	

}
