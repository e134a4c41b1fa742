/*
 * Lists queued recordings: addData appends one Model and refreshes, and each row shows the Model's
 * id plus one and its name.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldevo.trunk.R;
import com.meldevo.trunk.common.Model;

/**
 * 录音上传队列: 每行一个 Model, 进度条由 RecordActivity 通过行的 ViewHolder 直接更新.
 */
public class RecordUploadAdapter extends ListAdapter<Model> {

	public RecordUploadAdapter(Context context) {
		super(context);
	}

	public void addData(Model model) {
		itemList.add(model);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_record_upload, parent, false);
			holder = new ViewHolder();
			holder.pb = (ProgressBar) convertView.findViewById(R.id.uplistitem_progress);
			holder.sortnum = (TextView) convertView.findViewById(R.id.uplistitem_sortnum);
			holder.name = (TextView) convertView.findViewById(R.id.uplistitem_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Model model = getItemList().get(position);
		// Ids count from zero but the display starts at one: id 0 shows "1".
		holder.sortnum.setText(String.valueOf(model.getId() + 1));
		holder.name.setText(model.getName());
		return convertView;
	}

	/**
	 * Public and static, so code outside the adapter can reach a row's pb through the row view's
	 * tag; getView never touches pb.
	 */
	public static class ViewHolder {
		public ProgressBar pb;
		TextView sortnum, name;
	}
}
