/*
 * Renders list rows from PersonalMvBean.MvItem entries using the item_personcenter_mv layout.
 * getView inflates a row only when no recycled view is passed in, caches the row's child views in
 * a ViewHolder stored as the view's tag, and then fills the title, nick, time and four count texts
 * from the item at that position. Whether nick is null decides if the user-info block is shown or
 * hidden. Click listeners are attached on every bind to the four action rows, the avatar, the
 * follow text and the whole row. Items come from getItemList() of the ListAdapter base.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.PersonalMvBean;
import com.meldevo.trunk.widget.CircleImageView;

/**
 * 个人中心编辑目录  MV适配器
 */

public class PersonalMvAdapter extends ListAdapter<PersonalMvBean.MvItem> {

    /**
     * 从上下文中，获得一个填充视图的重要对象
     */
    private LayoutInflater mInflater;

    /**
     * Builds the inflater from the inherited mContext, so this has to run after super(context).
     */
    public PersonalMvAdapter(Context context) {
        super(context);
        /*获得一个填充视图的重要对象*/
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Uses the view-holder pattern: a recycled convertView already carries its ViewHolder as a
     * tag, so findViewById runs only once per inflated row. position must be a valid index into
     * getItemList().
     */
    public View getView(int position, View convertView, ViewGroup parent) {
         ViewHolder viewHolder;
        // A non-null convertView is expected to carry the ViewHolder that was tagged onto it when
        // it was first inflated below.
        if (convertView != null) {
                  viewHolder= (ViewHolder)convertView.getTag();
              }else {
                  /*从XML文件中解析控件*/
                  convertView=mInflater.inflate(R.layout.item_personcenter_mv,parent,false);

                  /*初始化模板中的控件*/
                  viewHolder= new ViewHolder();
                  viewHolder.title= (TextView) convertView.findViewById(R.id.title);
                  viewHolder.nick= (TextView) convertView.findViewById(R.id.nick);
                  viewHolder.time= (TextView) convertView.findViewById(R.id.time);
                  viewHolder.add_fouce= (TextView) convertView.findViewById(R.id.add_fouce);
                  viewHolder.img= (ImageView) convertView.findViewById(R.id.img);
                  viewHolder.headImg= (CircleImageView) convertView.findViewById(R.id.headimage);
                  viewHolder.line_favorite= (LinearLayout) convertView.findViewById(R.id.line_collect);
                  viewHolder.line_comment= (LinearLayout) convertView.findViewById(R.id.line_comment);
                  viewHolder.line_zan= (LinearLayout) convertView.findViewById(R.id.line_zan);
                  viewHolder.line_share= (LinearLayout) convertView.findViewById(R.id.line_share);

                  viewHolder.num_favorite= (TextView) convertView.findViewById(R.id.num_collect);
                  viewHolder.num_zan= (TextView) convertView.findViewById(R.id.num_zan);
                  viewHolder.num_share= (TextView) convertView.findViewById(R.id.num_share);
                  viewHolder.num_comment= (TextView) convertView.findViewById(R.id.num_comment);

                  viewHolder.userInfo= convertView.findViewById(R.id.layout_user_info);
                  // Storing the holder as the tag is what lets the recycled branch above skip the
                  // lookups.
                  convertView.setTag(viewHolder);
              }

        /*拿到MV信息*/
        PersonalMvBean.MvItem mvItem=getItemList().get(position);

        /*显示个人中心发布的MV信息*/
        viewHolder.title.setText(mvItem.name);
        viewHolder.nick.setText(mvItem.nick);
        viewHolder.time.setText(mvItem.time);
        // The counts are MvItem strings and are passed straight to setText with no conversion.
        viewHolder.num_zan.setText(mvItem.zanCount);
        viewHolder.num_share.setText(mvItem.shareCount);
        viewHolder.num_favorite.setText(mvItem.favoriteCount);
        viewHolder.num_comment .setText(mvItem.commentCount);

        /*有昵称时显示用户信息*/
        if(mvItem.nick!=null){
            // Visibility is set in both branches because a recycled row may still be GONE from an
            // earlier item that had no nick.
            viewHolder.userInfo.setVisibility(View.VISIBLE);
            viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            viewHolder.add_fouce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
        /*没有昵称时隐藏用户信息*/
        else{
            // GONE also takes the block out of the layout, so the row shrinks instead of leaving a
            // blank gap.
            viewHolder.userInfo .setVisibility(View.GONE);
        }

        /*设射收藏点击事件*/
        viewHolder.line_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /*设射评论点击事件*/
        viewHolder.line_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /*设赞点击事件*/
        viewHolder.line_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /*设射分享点击事件*/
        viewHolder.line_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /*头像、关注及整行的点击事件*/
        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.add_fouce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Every listener is reassigned on each bind, so a recycled row never keeps the handler of
        // the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    /**
     * Non-static inner class that holds the child views found once per inflated row.
     */
    class ViewHolder{
        TextView title;

        TextView nick;
        TextView time;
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
}
