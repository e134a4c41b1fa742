/*
 * Shared base for the collection tabs: fixes the favourites list address, initPersonal as false
 * and the personal-collect from constant, while each subclass supplies its adapter and type.
 */
package com.meldevo.trunk.fragment;

import com.meldevo.trunk.common.IConstants;

public abstract class PersonalCollectFragment extends PersonalMediaAboutFragment
		implements IConstants {

	@Override
	protected String initUrl() {
		return "http://android.media-api.example/api/userfavor/pageShow.json";
	}

	@Override
	protected boolean initPersonal() {
		return false;
	}

	@Override
	protected int initFrom() {
		return URL_MEDIA_FROM_PERSONAL_COLLECT;
	}

}
