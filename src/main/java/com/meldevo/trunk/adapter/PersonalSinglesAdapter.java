/*
 * Shows MusicInfo items as song rows in item_personcenter_singles and links them to playback
 * through a ServiceManager. setPlayState records the current position and its state, then rebinds.
 * getView uses those values to pick the play or pause icon and to decide whether the progress bar
 * shows mCurPlayProgress or is reset. Tapping a row's icon first hands the whole item list to the
 * service and then plays that position if its contentUrl is non-empty.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.widget.CircleImageView;

/**
 * 个人中心编辑目录单曲列表适配器
 */

public class PersonalSinglesAdapter extends ListAdapter<MusicInfo> implements IConstants {

    /*播放服务管理器*/
    private ServiceManager mServiceManager = null;

    /**
     * -1 matches no row, because list positions start at 0, so until setPlayState runs every row
     * shows the play icon and zero progress.
     */
    private int mCurPlayMusicIndex = -1;
    /**
     * getView compares this only with MPS_PAUSE. On the current row, MPS_PAUSE gives the play icon
     * and any other value gives the pause icon.
     */
    private int mPlayState;
    /**
     * Read only for the current row in getView. setmCurPlayProgress does not call
     * notifyDataSetChanged, so a new value appears only at the next rebind.
     */
    private int mCurPlayProgress = 0;
    /**
     * Only stored and returned by its getter and setter; getView never reads it.
     */
    private String mCurPlayTime = "";

    /**
     * 从上下文中，获得一个填充视图的重要对象
     */
    private LayoutInflater mInflater;

    public PersonalSinglesAdapter(Context context) {
        super(context);
        /*获得一个填充视图的重要对象*/
        mInflater = LayoutInflater.from(mContext);
        Log.v("trace","music");
    }

    /*把当前列表交给播放服务*/
    public void refreshPlayingList(){
        // An empty list is never sent to the service. mServiceManager must already be set, or this
        // throws a NullPointerException.
        if (itemList.size() > 0) {
            mServiceManager.refreshMusicList(itemList);
        }
    }

    /*当切换状态的时候就应该调用此方法刷新数据*/
    public void setPlayState(int state, int  playListId) {
        // playListId is compared with row positions, so it must be an index into this adapter's
        // list. notifyDataSetChanged makes the visible rows rebind, so icons and progress follow
        // the new state at once.
        mPlayState = state;
        mCurPlayMusicIndex = playListId;
        notifyDataSetChanged();
    }

    /**
     * position is final so the icon listener can capture it; it is the index passed to play on a
     * tap.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder= (ViewHolder)convertView.getTag();
        }else {
        /*从XML文件中解析控件*/
            convertView=mInflater.inflate(R.layout.item_personcenter_singles,parent,false);

        /*初始化模板中的控件*/
            viewHolder= new ViewHolder();
            viewHolder.title= (TextView) convertView.findViewById(R.id.title);
            viewHolder.nick= (TextView) convertView.findViewById(R.id.nick);
            viewHolder.time= (TextView) convertView.findViewById(R.id.time);
            viewHolder.curTime = (TextView) convertView.findViewById(R.id.curtime);
            viewHolder.add_fouce= (TextView) convertView.findViewById(R.id.add_fouce);
            viewHolder.img= (ImageView) convertView.findViewById(R.id.img);
            viewHolder.headImg= (CircleImageView) convertView.findViewById(R.id.headimage);

            viewHolder.seekBar = (ProgressBar) convertView.findViewById(R.id.progress_music);
            viewHolder.line_favorite= (LinearLayout) convertView.findViewById(R.id.line_collect);
            viewHolder.line_comment= (LinearLayout) convertView.findViewById(R.id.line_comment);
            viewHolder.line_zan= (LinearLayout) convertView.findViewById(R.id.line_zan);
            viewHolder.line_share= (LinearLayout) convertView.findViewById(R.id.line_share);

            viewHolder.num_favorite= (TextView) convertView.findViewById(R.id.num_collect);
            viewHolder.num_zan= (TextView) convertView.findViewById(R.id.num_zan);
            viewHolder.num_share= (TextView) convertView.findViewById(R.id.num_share);
            viewHolder.num_comment= (TextView) convertView.findViewById(R.id.num_comment);

            viewHolder.userInfo= convertView.findViewById(R.id.layout_user_info);
            convertView.setTag(viewHolder);
        }

        /*拿到单曲信息*/
        MusicInfo musicInfo=getItemList().get(position);

        /*显示单曲信息*/
        viewHolder.title.setText(musicInfo.title);
        viewHolder.nick.setText(musicInfo.authName);
        viewHolder.num_zan.setText(String.valueOf(musicInfo.zanCount));
        viewHolder.num_share.setText(String.valueOf(musicInfo.shareCount));
        viewHolder.num_favorite.setText(String.valueOf(musicInfo.favoriteCount));
        viewHolder.num_comment.setText(String.valueOf(musicInfo.commentCount));

        /*根据播放状态切换播放/暂停图标*/
        if (position == mCurPlayMusicIndex) {
            // Example: with mCurPlayMusicIndex 2 and mPlayState MPS_PAUSE, row 2 shows the play
            // icon; with any other state it shows pause, and rows 0, 1 and 3 show play.
            if (mPlayState == MPS_PAUSE) {
                viewHolder.img.setImageResource(R.drawable.ablums_info_play);
            } else {
                viewHolder.img.setImageResource(R.drawable.ablums_info_pause);
            }
        } else {
            // Non-current rows are reset explicitly because a recycled view may still show the
            // pause icon from the row it last displayed.
            viewHolder.img.setImageResource(R.drawable.ablums_info_play);
        }

        /*确定播放进度是否从头开始*/
        if (position != mCurPlayMusicIndex) {
            // The time text is reset only on non-current rows; the current row keeps whatever text
            // its view already had.
            viewHolder.time.setText("00:00");
            viewHolder.seekBar.setProgress(0);
        } else {
            viewHolder.seekBar.setProgress(mCurPlayProgress);
        }

        /*设射收藏点击事件*/
        viewHolder.line_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showToast("喜欢");
            }
        });

        /*设射评论点击事件*/
        viewHolder.line_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showToast("评论");
            }
        });

        /*设赞点击事件*/
        viewHolder.line_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showToast("赞");
            }
        });

        /*设射分享点击事件*/
        viewHolder.line_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showToast("分享");
            }
        });

        /*对播放状态设快捷点击事件*/
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("trace", "single");
                // The list is pushed first so that position indexes the same list the service
                // plays from.
                refreshPlayingList();
                // A null or zero-length contentUrl gets a toast and no play call, even though the
                // list was already pushed just above.
                if (getItemList().get(position).contentUrl == null
                        || getItemList().get(position).contentUrl.length() == 0) {
                    AppHelper.showToast("无效文件!");
                } else {
                    mServiceManager.play(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Public, so code outside the adapter can reach seekBar and curTime; holds the views found
     * once per inflated row.
     */
    public class ViewHolder{

        public ProgressBar seekBar;

        TextView title;

        TextView nick;
        TextView time;
        public TextView  curTime;
        TextView totalTime;
        TextView add_fouce;
        ImageView img;
        CircleImageView headImg;

        LinearLayout line_favorite;
        LinearLayout line_comment;
        LinearLayout line_zan;
        LinearLayout line_share;

        TextView num_favorite;
        TextView num_zan;
        TextView num_share;
        TextView num_comment;

        View userInfo;

    }

    public String getmCurPlayTime() {
        return mCurPlayTime;
    }

    public void setmCurPlayTime(String mCurPlayTime) {
        this.mCurPlayTime = mCurPlayTime;
    }

    public int getmCurPlayProgress() {
        return mCurPlayProgress;
    }

    public void setmCurPlayProgress(int mCurPlayProgress) {
        this.mCurPlayProgress = mCurPlayProgress;
    }

    public ServiceManager getmServiceManager() {
        return mServiceManager;
    }

    /**
     * Must be called before refreshPlayingList or any icon tap, since both use mServiceManager
     * without a null check.
     */
    public void setmServiceManager(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }


}
