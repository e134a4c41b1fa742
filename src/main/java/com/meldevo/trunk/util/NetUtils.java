/*
 * Reports connectivity from ConnectivityManager as a NetType and the SIM operator from
 * TelephonyManager as an OperatorType. isConnectNet and the no-argument checkNet use the
 * application context from AppHelper.
 */
package com.meldevo.trunk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meldevo.trunk.AppHelper;

public class NetUtils {
	
	public static boolean isConnectNet(){
		NetType netType=checkNet();
		// Any type except TYPE_NONE counts as connected, including TYPE_UNKNOWN.
		if(!NetType.TYPE_NONE.equals(netType)){
			return true;
		}
		return false;
	}

	/**
	 * 检查网络状态只可以确定是否连接，但是无法保证网络是否可用
	 */
	public static NetType checkNet() {
		return checkNet(AppHelper.context());
	}

	/**
	 * 检查网络状态只可以确定是否连接，但是无法保证网络是否可用
	 */
	public synchronized static NetType checkNet(final Context context) {

		// Stays TYPE_NONE unless the active network is connected; any Throwable on the way is
		// swallowed and also yields TYPE_NONE.
		NetType netCode = NetType.TYPE_NONE;

		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo netInfo = manager.getActiveNetworkInfo();
				if (netInfo != null && netInfo.isConnected()) {
					if (NetworkInfo.State.CONNECTED == netInfo.getState()) {
						if (ConnectivityManager.TYPE_WIFI == netInfo.getType()) {// wifi
							netCode = NetType.TYPE_WIFI;
						} else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

							// Only the GPRS, EDGE and CDMA subtypes count as 2G; every other
							// mobile subtype is reported as TYPE_3G_OR_OTHERS.
							if (TelephonyManager.NETWORK_TYPE_GPRS == netInfo.getSubtype()
									|| TelephonyManager.NETWORK_TYPE_EDGE == netInfo.getSubtype()
									|| TelephonyManager.NETWORK_TYPE_CDMA == netInfo.getSubtype()) {
								netCode = NetType.TYPE_2G;
							} else {
								netCode = NetType.TYPE_3G_OR_OTHERS;
							}
						} else {
							// Connected networks that are neither wifi nor mobile.
							netCode = NetType.TYPE_UNKNOWN;
						}
					}
				}
			}

		} catch (Throwable ex) {
		}
		return netCode;
	}
	public static OperatorType getMobileType(Context context) {
			
		TelephonyManager iPhoneManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String iNumeric = iPhoneManager.getSimOperator();
		// A null or empty operator code, or any code not listed, gives OTHER.
		if (iNumeric != null && iNumeric.length() > 0) {
			if (iNumeric.equals("46000") || iNumeric.equals("46002")
					|| iNumeric.equals("46007")) {
				return OperatorType.CMCC;
			} else if (iNumeric.equals("46001")) {
				return OperatorType.CU;
			} else if (iNumeric.equals("46003")) {
				return OperatorType.CT;
				
			}
		}
		return OperatorType.OTHER;
	}
}
