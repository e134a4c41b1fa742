/*
 * Sends user actions (like, favorite, follow, delete, private message, SMS code check) as POST
 * requests through the shared xUtils HttpUtils and reports each outcome to the caller's Handler as
 * an empty message whose what value is a status code. It also writes playback progress into one
 * list row and parses server JSON into MusicInfo objects. Every ParseMusicListJson overload
 * eventually calls the five-argument version, which walks the "data" array and fills each
 * MusicInfo through InitMusicJson. The int passed to InitMusicJson chooses which JSON field names
 * are read. Replies arrive later through xUtils callbacks, so the caller's Handler must interpret
 * the codes.
 */
package com.meldevo.trunk.util;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 用户操作相关的工具类
public class UserActionUtils implements IConstants{

	/**
	 * 发送POST请求，成功时handler收到1，服务器回复失败时收到0，请求失败时收到-1
	 * @param params
	 * @param url
	 * @param handler
	 */
	private static void action(RequestParams params,String url,final Handler handler){
		// When getXutils returns null, the method returns without sending any message, so a caller
		// waiting on the Handler gets nothing in the no-network case.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil == null) {// 无网络, getXutils已提示
			return;
		}
		// The Handler is used inside both callbacks without a null check, so every caller of
		// action must pass a non-null Handler.
		xUtil.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// -1 marks a transport-level failure, which is kept separate from 0, a reply the
				// server sent but marked as failed.
				handler.sendEmptyMessage(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.v("zxw", responseInfo.result);
				// Success is judged from the body alone through isJsonSuccess. An HTTP reply whose
				// JSON reports failure still lands here and yields 0.
				if (CommentUitls.isJsonSuccess(responseInfo.result)) {
					handler.sendEmptyMessage(1);
				}else {
					handler.sendEmptyMessage(0);
				}
			}
		});
	}

	/**
	 * 给音(视)频或专辑点赞
	 * @param resourceType 资源类型，作为type字段提交
	 * @param userId
	 * @param resourceId
	 * @param handler
	 */
	public static void userActionZan(String resourceType,String userId,String resourceId,final Handler handler) {
		// The like, unlike, favorite and unfavorite methods build the same three body fields and
		// differ only in the endpoint passed to action, so all four share its 1/0/-1 codes.
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", resourceType);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("resourceId", resourceId);

		action(params,"http://android.appserver.example/api/userZans/zan.do", handler);
	}

	/**
	 * 取消对音(视)频或专辑的点赞
	 * @param resourceType
	 * @param userId
	 * @param resourceId
	 * @param handler
	 */
	public static void userActionZanCancel(String resourceType,String userId,String resourceId,final Handler handler) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", resourceType);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("resourceId", resourceId);

		action(params,"http://android.appserver.example/api/userZans/cancel.do", handler);
	}

	/**
	 * 给音(视)频或专辑收藏
	 * @param resourceType
	 * @param userId
	 * @param resourceId
	 * @param handler
	 */
	public static void userActionCollect(String resourceType,String userId,String resourceId,final Handler handler) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", resourceType);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("resourceId", resourceId);

		action(params,"http://android.appserver.example/api/userfavor/create.do", handler);
	}

	/**
	 * 取消对音(视)频或专辑的收藏
	 * @param resourceType
	 * @param userId
	 * @param resourceId
	 * @param handler
	 */
	public static void userActionCollectCancel(String resourceType,String userId,String resourceId,final Handler handler) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", resourceType);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("resourceId", resourceId);

		action(params,"http://android.appserver.example/api/userfavor/cancel.do", handler);
	}

	/**
	 * 对音(视)频、专辑进行删除操作
	 * @param resType （2:视频 3：音频 4:专辑）
	 * @param userId
	 * @param id
	 * @param handler
	 */
	public static void userActionDetele(String resType,String userId,String id,final Handler handler) {
		RequestParams params = new RequestParams();
		String url = "";
		// Deletion posts the item key as "id" rather than "resourceId" and sends no type field;
		// the type only chooses the endpoint.
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("id", id);
		// resType is parsed as an integer, so a non-numeric or null string throws
		// NumberFormatException before any request is sent. For example, "3" selects the audio
		// remove endpoint and "4" selects the album one.
		switch (Integer.valueOf(resType)) {
		case 4:
			url = "http://android.appserver.example/api/albuminfo/remove.json";
			break;

		case 2:
			url = "http://android.appserver.example/api/video/remove.json";
			break;

		case 3:
			url = "http://android.appserver.example/api/audio/remove.json";
			break;
		}
		action(params, url, handler);
	}

	/**
	 * 分享(没有做)
	 */
	public void userActionShare(String content,String type,String userId,String resourceId,final Handler handler){

	}

	/**
	 * 关注
	 * @param userId
	 * @param followId
	 * @param handler
	 */
	public static void userActionAttention(String userId,String followId,final Handler handler){
		// The follow flow repeats action's steps but has an empty onFailure, so the Handler only
		// ever receives 1 or 0 and hears nothing on a transport failure.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil == null) {// 无网络, getXutils已提示
			return;
		}
		final RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("followId", followId);
		// The body carries userId and followId; the success and failure decision again comes from
		// isJsonSuccess on the reply body.
		xUtil.send(HttpRequest.HttpMethod.POST, "http://android.appserver.example/api/relation/follow.do", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.v("zxw", responseInfo.result);
				if (CommentUitls.isJsonSuccess(responseInfo.result)) {
					handler.sendEmptyMessage(1);
				}else {
					handler.sendEmptyMessage(0);
				}
			}
		});
	}

	/**
	 * 取消关注
	 * @param userId
	 * @param followId
	 * @param handler
	 */
	public static void userActionAttentionCancel(String userId,String followId,final Handler handler){
		// Unfollow has the same shape as follow: 1 on a successful reply, 0 on a failed reply, and
		// no message when the request itself fails.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil == null) {// 无网络, getXutils已提示
			return;
		}
		final RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("followId", followId);
		xUtil.send(HttpRequest.HttpMethod.POST, "http://android.appserver.example/api/relation/cancelFollow.do", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.v("zxw", responseInfo.result);
				if (CommentUitls.isJsonSuccess(responseInfo.result)) {
					handler.sendEmptyMessage(1);
				}else {
					handler.sendEmptyMessage(0);
				}
			}
		});
	}

	/**
	 * 发送私信
	 * @param content
	 * @param senderId
	 * @param receiverId
	 * @param handler
	 */
	public static void userActionSendPrivateLetter(String content,String senderId,String receiverId,final Handler handler) {
		// Sends content, senderId and receiverId to the reply endpoint. Unlike the other actions,
		// the Handler is optional here.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil == null) {// 无网络, getXutils已提示
			return;
		}
		final RequestParams params = new RequestParams();
		params.addBodyParameter("content", content);
		params.addBodyParameter("senderId", senderId);
		params.addBodyParameter("receiverId", receiverId);
		xUtil.send(HttpRequest.HttpMethod.POST, "http://android.appserver.example/api/privatemessage/reply.json", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.v("zxw", responseInfo.result);
				// A null Handler is accepted, which makes this usable as a send-and-forget call;
				// the reply is still logged.
				if (handler != null) {
					if (CommentUitls.isJsonSuccess(responseInfo.result)) {
						handler.sendEmptyMessage(1);
					}else {
						handler.sendEmptyMessage(0);
					}
				}

			}
		});
	}

	/**
	 * 短信验证码由服务器校验：正确发1，错误发-2，请求失败发0
	 * @param mobile
	 * @param code
	 * @param handler
	 */
	public static void userActionCheckCode(String mobile,String code,final Handler handler) {
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil == null) {// 无网络, getXutils已提示
			return;
		}
		final RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("code", code);
		// The endpoint constant comes from IConstants, which this class implements so that the
		// name can be used without qualification.
		xUtil.send(HttpRequest.HttpMethod.POST, URL_FORGET_PASSWORD_CHECK_SECURITY_CODE, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// The codes here differ from action's codes: a transport failure sends 0, not -1,
				// and a rejected code sends -2, so a Handler cannot be shared with action callers.
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.v("zxw", responseInfo.result);
				if (CommentUitls.isJsonSuccess(responseInfo.result)) {
					handler.sendEmptyMessage(1);
				}else {
					handler.sendEmptyMessage(-2);
				}
			}
		});
	}

	/**
	 * 刷新歌曲播放进度
	 *  @param curTime   当前播放时间
	 *  @param totalTime 总播放时间
	 *  @param position 当前播放音频位置
	 *  @param adapter 音频列表适配器
	 *  @param lv 音频列表ListView
	 */
	public static void refreshSeekProgress(int curTime,int totalTime,int position,MediaSinglesAdapter adapter,ListView lv) {
		// Millisecond times are truncated to whole seconds first. For example, curTime 75500 and
		// totalTime 200000 become 75 and 200 seconds, which format below as "01:15" and "03:20".
		int curSeconds = curTime/1000;
		int totalSeconds = totalTime/1000;

		int curminute = curSeconds/60;
		int cursecond = curSeconds%60;

		int totalminute = totalSeconds/60;
		int totalsecond = totalSeconds%60;

		String curTimeString = String.format("%02d:%02d", curminute,cursecond);
		String totalTimeString = String.format("%02d:%02d",totalminute,totalsecond);

		int rate = 0;
		// The guard prevents division by zero when the total is under one second. Otherwise the
		// rate is in thousandths: with the values above, 75/200*1000 gives 375.
		if (totalSeconds != 0) {
			rate = (int) ((double) curSeconds / totalSeconds * 1000);
		}

		// The adapter is updated before the visibility check, so its stored progress and time
		// change even when the playing row is off screen.
		adapter.setmCurPlayProgress(rate);
		adapter.setmCurPlayTime(curTimeString);

		int firstVisPos = lv.getFirstVisiblePosition();
		int lastVisPos = lv.getLastVisiblePosition();

		// Only a row that is currently laid out has a child view, so positions outside the visible
		// range are skipped.
		if (position < firstVisPos || position > lastVisPos) {
			// 当前位置不在界面显示区域里
			return;
		}
		// Child indexes are relative to the first visible row. For example, position 12 with first
		// visible position 10 reads child 2.
		View view = lv.getChildAt(position - firstVisPos);
		// The tag is checked against MediaAdapter.ViewHolder, so a row with a different holder or
		// no tag is left untouched.
		if (view.getTag() instanceof MediaAdapter.ViewHolder) {
			MediaAdapter.ViewHolder vh = (MediaAdapter.ViewHolder) view.getTag();
			vh.seekBar.setProgress(rate);
			vh.curTime.setText(curTimeString);
			// The total label is written only while it still shows "00:00", so it is filled once
			// and not rewritten on each tick.
			if (vh.totalTime.getText().toString().trim().equals("00:00")) {
				vh.totalTime.setText(totalTimeString);
			}
			// When the rate equals the bar's maximum, the current-time label is reset to "00:00",
			// replacing the time set just above.
			if (rate==vh.seekBar.getMax()) {
				vh.curTime.setText("00:00");
			}
		}

	}

	/**
	 * 初始化音频共有信息
	 * @param infoObject
	 * @param musicInfo
	 */
	private static void InitMusicJson(JSONObject infoObject,MusicInfo musicInfo) {
		// Uses format 0, which reads authName, pubDate, title, imageUrl, contentUrl and
		// resourceId.
		InitMusicJson(infoObject,musicInfo,0);
	}

	/**
	 * 初始化音频共有信息
	 * @param infoObject
	 * @param musicInfo
	 * @param index 数据格式，决定读取哪些字段
	 */
	private static void InitMusicJson(JSONObject infoObject,MusicInfo musicInfo,int index) {
		// All reads share one try block. A JSONException, such as getInt on a non-numeric string,
		// stops at that field, leaves every later setter uncalled, and is only printed.
		try
		{
			// Fields are chosen by format. Format 0 reads pubDate and title, while 1 and 4 read
			// name and pubDateTime with the same mapping. Format 2 reads nickName, image,
			// playAddress and id. Format 3 sets only title and pubDate. Any other index skips
			// straight to the shared fields.
			switch (index){
			case 0:
				if(infoObject.has("authName")){
					// Each field follows one rule: a missing key or an empty string stores "", and
					// otherwise the string value is copied.
					if(infoObject.getString("authName").length()!=0)
						musicInfo.setAuthName(infoObject.getString("authName"));
					else
						musicInfo.setAuthName("");
				}
				else musicInfo.setAuthName("");

				if(infoObject.has("pubDate")){
					if(infoObject.getString("pubDate").length()!=0)
						musicInfo.setPubDate(infoObject.getString("pubDate"));
					else
						musicInfo.setPubDate("");
				}
				else musicInfo.setPubDate("");

				if(infoObject.has("title")){
					if(infoObject.getString("title").length()!=0)
						musicInfo.setTitle(infoObject.getString("title"));
					else
						musicInfo.setTitle("");
				}
				else musicInfo.setTitle("");


				if(infoObject.has("imageUrl")){
					if(infoObject.getString("imageUrl").length()!=0)
						musicInfo.setImageUrl(infoObject.getString("imageUrl"));
					else
						musicInfo.setImageUrl("");
				}
				else musicInfo.setImageUrl("");


				if(infoObject.has("contentUrl")){
					if(infoObject.getString("contentUrl").length()!=0)
						musicInfo.setContentUrl(infoObject.getString("contentUrl"));
					else
						musicInfo.setContentUrl("");
				}
				else musicInfo.setContentUrl("");


				if(infoObject.has("resourceId")){
					if(infoObject.getString("resourceId").length()!=0)
						musicInfo.setResourceId(infoObject.getString("resourceId"));
					else
						musicInfo.setResourceId("");
				}
				else musicInfo.setResourceId("");
				break;

			case 1:
				if(infoObject.has("authName")){
					if(infoObject.getString("authName").length()!=0)
						musicInfo.setAuthName(infoObject.getString("authName"));
					else
						musicInfo.setAuthName("");
				}
				else musicInfo.setAuthName("");

				if(infoObject.has("name")){
					if(infoObject.getString("name").length()!=0)
						musicInfo.setTitle(infoObject.getString("name"));
					else
						musicInfo.setTitle("");
				}
				else musicInfo.setTitle("");

				if(infoObject.has("pubDateTime")){
					if(infoObject.getString("pubDateTime").length()!=0)
						musicInfo.setPubDate(infoObject.getString("pubDateTime"));
					else
						musicInfo.setPubDate("");
				}
				else musicInfo.setPubDate("");


				if(infoObject.has("imageUrl")){
					if(infoObject.getString("imageUrl").length()!=0)
						musicInfo.setImageUrl(infoObject.getString("imageUrl"));
					else
						musicInfo.setImageUrl("");
				}
				else musicInfo.setImageUrl("");


				if(infoObject.has("contentUrl")){
					if(infoObject.getString("contentUrl").length()!=0)
						musicInfo.setContentUrl(infoObject.getString("contentUrl"));
					else
						musicInfo.setContentUrl("");
				}
				else musicInfo.setContentUrl("");


				if(infoObject.has("resourceId")){
					if(infoObject.getString("resourceId").length()!=0)
						musicInfo.setResourceId(infoObject.getString("resourceId"));
					else
						musicInfo.setResourceId("");
				}
				else musicInfo.setResourceId("");

				break;

			case 2:

				if(infoObject.has("nickName")){
					if(infoObject.getString("nickName").length()!=0)
						musicInfo.setAuthName(infoObject.getString("nickName"));
					else
						musicInfo.setAuthName("");
				}
				else musicInfo.setAuthName("");

				if(infoObject.has("name")){
					if(infoObject.getString("name").length()!=0)
						musicInfo.setTitle(infoObject.getString("name"));
					else
						musicInfo.setTitle("");
				}
				else musicInfo.setTitle("");

				if(infoObject.has("pubDateTime")){
					if(infoObject.getString("pubDateTime").length()!=0)
						musicInfo.setPubDate(infoObject.getString("pubDateTime"));
					else
						musicInfo.setPubDate("");
				}
				else musicInfo.setPubDate("");


				if(infoObject.has("image")){
					if(infoObject.getString("image").length()!=0)
						musicInfo.setImageUrl(infoObject.getString("image"));
					else
						musicInfo.setImageUrl("");
				}
				else musicInfo.setImageUrl("");


				if(infoObject.has("playAddress")){
					if(infoObject.getString("playAddress").length()!=0)
						musicInfo.setContentUrl(infoObject.getString("playAddress"));
					else
						musicInfo.setContentUrl("");
				}
				else musicInfo.setContentUrl("");


				if(infoObject.has("id")){
					if(infoObject.getString("id").length()!=0)
						musicInfo.setResourceId(infoObject.getString("id"));
					else
						musicInfo.setResourceId("");
				}
				else musicInfo.setResourceId("");

				break;
			case 3:
				if(infoObject.has("name")){
					if(infoObject.getString("name").length()!=0)
						musicInfo.setTitle(infoObject.getString("name"));
					else
						musicInfo.setTitle("");
				}
				else musicInfo.setTitle("");

				if(infoObject.has("pubDateTime")){
					if(infoObject.getString("pubDateTime").length()!=0)
						musicInfo.setPubDate(infoObject.getString("pubDateTime"));
					else
						musicInfo.setPubDate("");
				}
				else musicInfo.setPubDate("");
				break;

			case 4:

				if(infoObject.has("authName")){
					if(infoObject.getString("authName").length()!=0)
						musicInfo.setAuthName(infoObject.getString("authName"));
					else
						musicInfo.setAuthName("");
				}
				else musicInfo.setAuthName("");

				if(infoObject.has("name")){
					if(infoObject.getString("name").length()!=0)
						musicInfo.setTitle(infoObject.getString("name"));
					else
						musicInfo.setTitle("");
				}
				else musicInfo.setTitle("");

				if(infoObject.has("pubDateTime")){
					if(infoObject.getString("pubDateTime").length()!=0)
						musicInfo.setPubDate(infoObject.getString("pubDateTime"));
					else
						musicInfo.setPubDate("");
				}
				else musicInfo.setPubDate("");


				if(infoObject.has("imageUrl")){
					if(infoObject.getString("imageUrl").length()!=0)
						musicInfo.setImageUrl(infoObject.getString("imageUrl"));
					else
						musicInfo.setImageUrl("");
				}
				else musicInfo.setImageUrl("");


				if(infoObject.has("contentUrl")){
					if(infoObject.getString("contentUrl").length()!=0)
						musicInfo.setContentUrl(infoObject.getString("contentUrl"));
					else
						musicInfo.setContentUrl("");
				}
				else musicInfo.setContentUrl("");


				if(infoObject.has("resourceId")){
					if(infoObject.getString("resourceId").length()!=0)
						musicInfo.setResourceId(infoObject.getString("resourceId"));
					else
						musicInfo.setResourceId("");
				}
				else musicInfo.setResourceId("");

				break;
			}


			// From here on, the same key names are read for every format, after the
			// format-specific fields.
			if(infoObject.has("authId")){
				if(infoObject.getString("authId").length()!=0)
					musicInfo.setAuthId(infoObject.getString("authId"));
				else
					musicInfo.setAuthId("");
			}
			else musicInfo.setAuthId("");


			// Count fields are checked as strings for emptiness and then read with getInt. An
			// empty string stores 0, while a non-empty, non-numeric value throws and ends parsing.
			if(infoObject.has("commentCount")){
				if(infoObject.getString("commentCount").length()!=0)
					musicInfo.setCommentCount(infoObject.getInt("commentCount"));
				else
					musicInfo.setCommentCount(0);
			}
			else musicInfo.setCommentCount(0);



			if(infoObject.has("descrption")){
				if(infoObject.getString("descrption").length()!=0)
					musicInfo.setDescrption(infoObject.getString("descrption"));
				else
					musicInfo.setDescrption("");
			}
			else musicInfo.setDescrption("");



			// Duration is read with getInt directly, with no string check first, so a non-numeric
			// duration throws here.
			if(infoObject.has("duration")){
				if(infoObject.getInt("duration")!=0)
					musicInfo.setDuration(infoObject.getInt("duration"));
				else
					musicInfo.setDuration(0);
			}
			else musicInfo.setDuration(0);


			if(infoObject.has("favoriteCount")){
				if(infoObject.getString("favoriteCount").length()!=0)
					musicInfo.setFavoriteCount(infoObject.getInt("favoriteCount"));
				else
					musicInfo.setFavoriteCount(0);
			}
			else musicInfo.setFavoriteCount(0);



			if(infoObject.has("headImage")){
				if(infoObject.getString("headImage").length()!=0)
					musicInfo.setHeadImage(infoObject.getString("headImage"));
				else
					musicInfo.setHeadImage("");
			}
			else musicInfo.setHeadImage("");


			// Boolean flags default to false when the key is missing; a present value is passed
			// straight to getBoolean.
			if(infoObject.has("isFav")){
				musicInfo.setFav(infoObject.getBoolean("isFav"));
			}
			else musicInfo.setFav(false);

			if(infoObject.has("zanCount")){
				if(infoObject.getString("zanCount").length()!=0)
					musicInfo.setZanCount(infoObject.getInt("zanCount"));
				else
					musicInfo.setZanCount(0);
			}
			else musicInfo.setZanCount(0);

			if(infoObject.has("isFollow")){
				if(infoObject.get("isFollow")!=null)
					musicInfo.setFollow(infoObject.getBoolean("isFollow"));
				else
					musicInfo.setFollow(false);
			}
			else musicInfo.setFollow(false);

			if(infoObject.has("isMine")){
				musicInfo.setMine(infoObject.getBoolean("isMine"));
			}
			else musicInfo.setMine(false);

			if(infoObject.has("isZan")){
				musicInfo.setZan(infoObject.getBoolean("isZan"));
			}
			else musicInfo.setZan(false);

			if(infoObject.has("region")){
				if(infoObject.getString("region").length()!=0)
					musicInfo.setRegion(infoObject.getString("region"));
				else
					musicInfo.setRegion("");
			}
			else musicInfo.setRegion("");


			if(infoObject.has("shareCount")){
				if(infoObject.getString("shareCount").length()!=0)
					musicInfo.setShareCount(infoObject.getInt("shareCount"));
				else
					musicInfo.setShareCount(0);
			}
			else musicInfo.setShareCount(0);


			if(infoObject.has("type")){
				if(infoObject.getString("type").length()!=0)
					musicInfo.setType(infoObject.getString("type"));
				else
					musicInfo.setType("");
			}
			else musicInfo.setType("");


			// readCount is kept as a string, unlike the other counts, so an empty or missing value
			// becomes "" rather than 0.
			if(infoObject.has("readCount")){
				if(infoObject.getString("readCount").length()!=0)
					musicInfo.setReadCount(infoObject.getString("readCount"));
				else
					musicInfo.setReadCount("");
			}
			else musicInfo.setReadCount("");

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * 解析音频json数据
	 * @param json
	 * @return
	 */
	public static MusicInfo ParseMusicItemJson(String json) {

		// Returns null when the text is not valid JSON or has no "data" key. Otherwise it returns
		// one MusicInfo filled with format 0.
		MusicInfo musicInfo = null;

		try {
			JSONObject infojson = new JSONObject(json);

			if (infojson.has("data")) {
				// "data" must be a JSON object: an array or a JSON null makes getJSONObject throw,
				// and the catch below then leaves null.
				if (!(infojson.getJSONObject("data") == null)) {

					JSONObject infoObject = infojson.getJSONObject("data");
					musicInfo = new MusicInfo();
					InitMusicJson(infoObject,musicInfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return musicInfo;
	}

	/**
	 * 解析音频json数据
	 * @param json 包含音(视)频json的原始数据
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json) {
		// Delegates with no type override, and the chain ends in format 1 with isTop false.
		return ParseMusicListJson(json, null);
	}

	/**
	 * 解析音频json数据
	 * @param json 包含音(视)频json的原始数据
	 * @param audioType 音频类型
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, String audioType) {
		// Delegates with fromIOSPersonal false.
		return ParseMusicListJson(json, audioType, false);
	}

	/**
	 * 解析音频json数据
	 * @param json 包含音(视)频json的原始数据
	 * @param audioType 音频类型
	 * @param fromIOSPersonal
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, String audioType,
			boolean fromIOSPersonal) {
		// The string-based chain defaults to format 1, while the boolean isTop overloads default
		// to format 0.
		return ParseMusicListJson(json, audioType, fromIOSPersonal, 1);
	}

	/**
	 * 解析音频json数据
	 * @param json
	 * @param audioType
	 * @param fromIOSPersonal
	 * @param whichType
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, String audioType,
			boolean fromIOSPersonal, int whichType) {
		// isTop is fixed to false for this entry path.
		return ParseMusicListJson(json, false, audioType, fromIOSPersonal, whichType);
	}

	/**
	 * 解析音频json数据
	 * @param json
	 * @param index
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, int index) {
		// The int overloads pass the index on as the data format, with no type override.
		return ParseMusicListJson(json, index, null);
	}

	/**
	 * 解析音频json数据
	 * @param json
	 * @param index
	 * @param audioType
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, int index, String audioType) {
		// Delegates with fromIOSPersonal false.
		return ParseMusicListJson(json, index, audioType, false);
	}

	/**
	 * 解析音频json数据
	 * @param json
	 * @param index
	 * @param audioType
	 * @param fromIOSPersonal
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, int index,
			String audioType, boolean fromIOSPersonal) {
		// Reorders the arguments into the five-argument form, with isTop false and the index as
		// the format.
		return ParseMusicListJson(json, false, audioType, fromIOSPersonal, index);
	}

	/**
	 * 解析音频json数据
	 * @param json
	 * @param isTop 是否置顶
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, boolean isTop) {

		// Delegates with no type override, and the chain ends in format 0.
		return ParseMusicListJson(json, isTop , null);

	}

	/**
	 * 解析音频json数据
	 * @param json
	 * @param isTop 是否置顶
	 * @param audioType 音频类型
	 * @return
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, boolean isTop ,String audioType) {

		// Delegates with fromIOSPersonal false and format 0.
		return ParseMusicListJson(json, isTop , audioType,false,0);

	}

	/**
	 * 解析音频json数据
	 * @param json 包含音频json的原始数据
	 * @param isTop 是否置顶
	 * @param audioType 音频类型，不为null时覆盖解析出的类型
	 * @param fromIOSPersonal
	 * @param whichData 数据格式，传给InitMusicJson
	 * @return 解析失败或无数据时返回null
	 */
	public static List<MusicInfo> ParseMusicListJson (String json, boolean isTop ,
			String audioType,boolean fromIOSPersonal,int whichData) {
		// The list is only returned when at least one entry is processed; every other path returns
		// null, so callers must check for null rather than for an empty list.
		List<MusicInfo> MusicInfoList = new ArrayList<MusicInfo>();

		try
		{
			JSONObject infojson = new JSONObject(json);
			Log.i("test++UserActionUtils", infojson.toString());
			Log.v("zxw", "infojson==="+infojson.toString());
			// A missing key or a JSON null under "data" returns null before "result" is read.
			if (!infojson.has("data")||infojson.isNull("data")) {
				return null;
			}else{
				// Both conditions must hold: "result" equals "success" and "data" is a non-empty
				// array. A missing "result" or a non-array "data" throws and also ends in null.
				if(infojson.getString("result").equals("success")&&infojson.getJSONArray("data").length()>0){
					JSONArray InfoArray=infojson.getJSONArray("data");
					for (int count = 0; count < InfoArray.length(); count++) {
						// JSON null entries are skipped, so the list can be shorter than the
						// array. For example, [obj, null, obj] yields two items.
						if(!InfoArray.isNull(count)){
							MusicInfo musicInfo = new MusicInfo();
							JSONObject infoObject = InfoArray.getJSONObject(count);
							// isTop and the personal flag come from the arguments and are set
							// before InitMusicJson, which never writes them.
							musicInfo.setTop(isTop);
							musicInfo.setPerson(fromIOSPersonal);
							InitMusicJson(infoObject,musicInfo,whichData);
							// The override is applied after InitMusicJson because that method sets
							// type from the entry's own "type" field; setting it earlier would be
							// overwritten.
							if (audioType != null) {
								musicInfo.setType(audioType);
							}
							MusicInfoList.add(musicInfo);
						}
					}
					return MusicInfoList;
				}
				return null;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Reached only after a JSONException, such as invalid JSON or a bad entry, so any entries
		// already parsed are discarded.
		return null;
	}
}
