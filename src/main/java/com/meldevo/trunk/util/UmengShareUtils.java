/*
 * Share fills the share controller with text built from nickname and title plus the target page
 * and image, then opens the share panel. Only when the listener's onComplete runs is the share
 * recorded by a POST to the media share URL carrying the same text, the type, the resource id and
 * the current user id, and that request's outcome is shown as a toast. Nothing is recorded if
 * onComplete never runs or the shared HTTP client is null.
 */
package com.meldevo.trunk.util;

import android.content.Context;
import android.util.Log;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.socialize.controller.UMSocialService;

// 友盟分享：设置分享内容、打开分享面板，分享完成后记录到服务器
public class UmengShareUtils {

	/**
	 * 分享作品
	 * @param controller 友盟分享服务
	 * @param context
	 * @param title 作品标题
	 * @param targetUrl 点开分享后打开的H5页面
	 * @param imageUrl 分享的图片
	 * @param nickname 作者昵称
	 * @param type 资源类型（2:视频 3：音频 4:专辑）
	 * @param resourceId 资源id
	 */
	public void Share(UMSocialService controller, Context context, String title, String targetUrl,
			String imageUrl, String nickname, final String type, final String resourceId) {
		// Example: nickname "A" and title "B" give "A：B"; the same string is posted as content, so
		// the panel text and the record match.
		final String content = nickname + "：" + title;
		controller.setShareContent(content);
		controller.setTargetUrl(targetUrl);
		controller.setShareImage(imageUrl);
		controller.openShare(context, new UMSocialService.ShareListener() {

			// 分享完成后提交到服务器
			@Override
			public void onComplete() {
				HttpUtils xUtil = SingleUtils.getXutils();
				if (xUtil == null) {
					return;
				}
				RequestParams params = new RequestParams();
				params.addBodyParameter("content", content);
				params.addBodyParameter("type", type);
				params.addBodyParameter("userId", AppHelper.context().getUsrId());
				params.addBodyParameter("resourceId", resourceId);
				xUtil.send(HttpRequest.HttpMethod.POST, IConstants.URL_MEDIA_SHARE, params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						AppHelper.showToast("阿，分享失败啦~");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.v("zxw", responseInfo.result);
						// The toast follows the JSON result field, not just the HTTP call
						// succeeding.
						if (CommentUitls.isJsonSuccess(responseInfo.result)) {
							AppHelper.showToast("分享成功啦~");
						} else {
							AppHelper.showToast("阿，分享失败啦~");
						}
					}
				});
			}
		});
	}
}
