/*
 * Collected-MV tab: on the PersonalCollectFragment favourites base, puts a MediaMvAdapter with
 * from value 30 on the inherited list and reports type "2".
 */
package com.meldevo.trunk.fragment;

import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.common.IConstants;

public class PersonalCollectMvFragment extends PersonalCollectFragment
		implements IConstants {

	@Override
	protected void init() {
		adapter = new MediaMvAdapter(getActivity());
		adapter.setFrom(30);
		lv.setAdapter(adapter);
	}

	@Override
	protected String initType() {
		return "2";
	}

}
