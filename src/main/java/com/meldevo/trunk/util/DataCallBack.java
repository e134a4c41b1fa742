/*
 * Callback delivering a typed result and a separate load-finished signal.
 */
package com.meldevo.trunk.util;

public abstract class DataCallBack<T> {

	public abstract void callBack(T obj);
	public abstract void loadFinish();
}
