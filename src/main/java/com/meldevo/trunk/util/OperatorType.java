package com.meldevo.trunk.util;

/**
 * 运营商枚举
 */
public enum OperatorType {
	/**
	 * OTHER is what getMobileType returns for any unmatched operator code.
	 */
	CMCC, // 移动
	CU, // 联通
	CT, // 电信
	OTHER; // 未知
	

}
