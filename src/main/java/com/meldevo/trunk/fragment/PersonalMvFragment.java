/*
 * Personal-works list for media type 2, using the MV adapter with setFrom(40) applied before it is
 * attached to the list.
 */
package com.meldevo.trunk.fragment;

import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.common.IConstants;

public class PersonalMvFragment extends PersonalWorkFragment implements IConstants {
	@Override
	protected void init() {
		adapter = new MediaMvAdapter(getActivity());
		adapter.setFrom(40);
		lv.setAdapter(adapter);
		adapter.setLv(lv);
	}
	@Override
	protected String initType() {
		return "2";
	}
}
