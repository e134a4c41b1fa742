package com.meldevo.trunk.util;

/**
 * 网络类型枚举, NetUtils.checkNet的返回值
 */
public enum NetType {
	TYPE_NONE, // 无网络
	TYPE_WIFI,
	TYPE_2G,
	TYPE_3G_OR_OTHERS,
	TYPE_UNKNOWN; // 其他已连接网络
}
