/*
 * Generic RecyclerView adapter that holds a List reference, reports its size and hands each bound
 * item to the holder's own onBind; subclasses create the holders.
 */
package com.meldevo.trunk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder<T>> {


    public static interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
        void onItemLongClick(View view , int position);
    }

    private List<T> mList;
    public OnItemClickLitener mOnItemClickLitener;

    public T getItem(int position) {
       // A null list gives null items and a count of 0, so no binding happens before setData.
       return  mList == null ? null : mList.get(position);
    }

    @Override
    public int getItemCount() {
       return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder<T> vh, int position) {
        vh.onBind(getItem(position),vh.itemView,position);
    }

    public void setData(List<T> data){
        // Keeps the caller's list reference rather than a copy, then rebinds everything.
        mList = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
