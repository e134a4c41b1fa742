/*
 * Albums tab of a user's works: puts a MediaAlbumsAdapter with from value 42 on the inherited
 * list, gives it that list, and reports type "4".
 */
package com.meldevo.trunk.fragment;

import com.meldevo.trunk.adapter.MediaAlbumsAdapter;
import com.meldevo.trunk.common.IConstants;

public class PersonalAlbumsFragment extends PersonalWorkFragment implements
		IConstants {

	@Override
	protected void init() {
		adapter = new MediaAlbumsAdapter(getActivity());
		adapter.setFrom(42);
		lv.setAdapter(adapter);
		adapter.setLv(lv);
	}

	@Override
	protected String initType() {
		return "4";
	}

}
