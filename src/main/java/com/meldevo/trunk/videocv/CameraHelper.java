package com.meldevo.trunk.videocv;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机参数辅助
 */
public class CameraHelper {

	/**
	 * 在相机支持的预览尺寸中选出宽高比最接近w/h的，比例相同时选高度最接近h的
	 */
	public static Camera.Size getOptimalPreviewSize(Camera camera, int w, int h) {
		List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
		if (sizes == null) {
			return null;
		}
		double targetRatio = (double) w / h;
		Camera.Size optimalSize = null;
		double minRatioDiff = Double.MAX_VALUE;
		int minHeightDiff = Integer.MAX_VALUE;
		for (Camera.Size size : sizes) {
			double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
			int heightDiff = Math.abs(size.height - h);
			if (ratioDiff < minRatioDiff - 0.001
					|| (Math.abs(ratioDiff - minRatioDiff) <= 0.001 && heightDiff < minHeightDiff)) {
				optimalSize = size;
				minRatioDiff = ratioDiff;
				minHeightDiff = heightDiff;
			}
		}
		return optimalSize;
	}
}
