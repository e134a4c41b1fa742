/*
 * Fixes the request details shared by personal-works lists: the page endpoint, personal flag true
 * and the personal-works source constant.
 */
package com.meldevo.trunk.fragment;

import com.meldevo.trunk.common.IConstants;

public abstract class PersonalWorkFragment extends PersonalMediaAboutFragment implements IConstants{
	
	@Override
	protected String initUrl() {
		return "http://api.music-app.example/api/opus/pageShow.json";
	}
	
	@Override
	protected boolean initPersonal() {
		return true;
	}
	
	@Override
	protected int initFrom() {
		return URL_MEDIA_FROM_PERSONAL_WORKS;
	}
}
