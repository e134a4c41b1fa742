/*
 * Collected-albums tab: keeps the favourites address and from value from PersonalCollectFragment,
 * and adds a MediaAlbumsAdapter with from 32 and type "4".
 */
package com.meldevo.trunk.fragment;

import com.meldevo.trunk.adapter.MediaAlbumsAdapter;
import com.meldevo.trunk.common.IConstants;

public class PersonalCollectAlbumsFragment extends PersonalCollectFragment
		implements IConstants {

	@Override
	protected void init() {
		adapter = new MediaAlbumsAdapter(getActivity());
		adapter.setFrom(32);
		lv.setAdapter(adapter);
	}

	@Override
	protected String initType() {
		return "4";
	}

}
