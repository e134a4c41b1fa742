/*
 * Callback that hands its implementer an IMediaService proxy once a connection completes.
 */
package com.meldevo.trunk.interfaces;

import com.meldevo.trunk.aidl.IMediaService;

public interface IOnServiceConnectComplete {
	public void onServiceConnectComplete(IMediaService mediaService);
}
