/*
 * Plain data holder for one work, filled through its public fields or setters and carried across
 * Intents and the playback service as a Parcelable. writeToParcel and the private Parcel
 * constructor must list the same fields in the same order, because a Parcel is read back by
 * position with no field names. Booleans travel as ints. CREATOR is what the platform calls to
 * rebuild single instances and arrays.
 */
package com.meldevo.trunk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作品(视频/单曲/专辑)信息。字段名与服务端JSON一致(Gson直接解析),
 * 同时作为Parcelable在Intent和播放服务(IMediaService)之间传递。
 * type: "2"视频 "3"单曲 "4"专辑
 */
public class MusicInfo implements Parcelable {

	public String authId;
	public String authName;
	public int commentCount;
	public String contentUrl;// 播放地址
	public String descrption;
	public String headImage;
	public String imageUrl;
	public boolean isFav;
	public boolean isFollow;
	public boolean isMine;
	public boolean isPerson;
	public boolean isTop;
	public boolean isZan;
	public String pubDate;
	/**
	 * readCount is text, unlike the other counters, so it goes through writeString and readString
	 * rather than the int methods.
	 */
	public String readCount;
	public String region;
	public String resourceId;
	public int shareCount;
	public String title;
	/**
	 * The type code is kept as text; the class comment lists its values.
	 */
	public String type;
	public int zanCount;
	public int duration;
	public int favoriteCount;

	/**
	 * No-argument constructor for JSON mapping and for building an instance field by field.
	 */
	public MusicInfo() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes; adding, removing or moving a field on one
	 * side only shifts every later read onto the wrong value.
	 */
	private MusicInfo(Parcel in) {
		authId = in.readString();
		authName = in.readString();
		commentCount = in.readInt();
		contentUrl = in.readString();
		descrption = in.readString();
		headImage = in.readString();
		imageUrl = in.readString();
		// A boolean comes back true only for 1; any other int reads as false.
		isFav = in.readInt() == 1;
		isFollow = in.readInt() == 1;
		isMine = in.readInt() == 1;
		isPerson = in.readInt() == 1;
		isTop = in.readInt() == 1;
		isZan = in.readInt() == 1;
		pubDate = in.readString();
		readCount = in.readString();
		region = in.readString();
		resourceId = in.readString();
		shareCount = in.readInt();
		title = in.readString();
		type = in.readString();
		zanCount = in.readInt();
		duration = in.readInt();
		favoriteCount = in.readInt();
	}

	/**
	 * writeString also encodes null, so null string fields come back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(authId);
		dest.writeString(authName);
		dest.writeInt(commentCount);
		dest.writeString(contentUrl);
		dest.writeString(descrption);
		dest.writeString(headImage);
		dest.writeString(imageUrl);
		// Booleans are written as 1 or 0 to match the readInt() == 1 checks in the Parcel
		// constructor.
		dest.writeInt(isFav ? 1 : 0);
		dest.writeInt(isFollow ? 1 : 0);
		dest.writeInt(isMine ? 1 : 0);
		dest.writeInt(isPerson ? 1 : 0);
		dest.writeInt(isTop ? 1 : 0);
		dest.writeInt(isZan ? 1 : 0);
		dest.writeString(pubDate);
		dest.writeString(readCount);
		dest.writeString(region);
		dest.writeString(resourceId);
		dest.writeInt(shareCount);
		dest.writeString(title);
		dest.writeString(type);
		dest.writeInt(zanCount);
		dest.writeInt(duration);
		dest.writeInt(favoriteCount);
	}

	/**
	 * 0 because none of the written fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The platform finds this by name, so it must stay public, static and called CREATOR.
	 */
	public static final Parcelable.Creator<MusicInfo> CREATOR = new Parcelable.Creator<MusicInfo>() {

		@Override
		public MusicInfo createFromParcel(Parcel source) {
			return new MusicInfo(source);
		}

		@Override
		public MusicInfo[] newArray(int size) {
			// Returns an array of nulls of the requested size for the platform to fill.
			return new MusicInfo[size];
		}
	};

	/**
	 * Setters only assign their field; the fields are public as well, so both routes change the
	 * same state.
	 */
	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setDescrption(String descrption) {
		this.descrption = descrption;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setFav(boolean isFav) {
		this.isFav = isFav;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public void setFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMine(boolean isMine) {
		this.isMine = isMine;
	}

	public void setPerson(boolean isPerson) {
		this.isPerson = isPerson;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public void setReadCount(String readCount) {
		this.readCount = readCount;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setZan(boolean isZan) {
		this.isZan = isZan;
	}

	public void setZanCount(int zanCount) {
		this.zanCount = zanCount;
	}
}
