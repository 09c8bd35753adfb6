/*
 * Describes one gallery item: a picture, or a video together with its cover picture. Its fields
 * are final and set only by its constructors, and it is parcelled so it can be handed between
 * pages.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a goods' gallery: type 1 a picture, type 3 a video with its cover picture.
 */
public class LocalGoodsResourceBean implements Parcelable {
    private final int type;
    private final String url;
    private final String video;

    public LocalGoodsResourceBean(int type, String url) {
        // Used for pictures; the video is left null.
        this(type, url, null);
    }

    public LocalGoodsResourceBean(int type, String url, String video) {
        this.type = type;
        this.url = url;
        this.video = video;
    }

    public int getType() {
        return type;
    }

    /** The picture (for a video, its cover). */
    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        // writeString accepts null, so a picture's null video goes through the parcel and comes
        // back as null.
        dest.writeString(video);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalGoodsResourceBean> CREATOR = new Creator<LocalGoodsResourceBean>() {
        @Override
        public LocalGoodsResourceBean createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the three reads follow the write
            // order: type, then url, then video.
            return new LocalGoodsResourceBean(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public LocalGoodsResourceBean[] newArray(int size) {
            return new LocalGoodsResourceBean[size];
        }
    };
}
