/*
 * Holds one share channel, built with the no-argument constructor and its setters. It is parcelled
 * so the channel list can be passed in a Bundle.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A share channel as a share dialog lists it: its label, its icon (a drawable id) and its type.
 */
public class ShareChanelLocalBean implements Parcelable {
    private String label;
    private int pid;
    /**
     * There is a setter but no getter for this field; it travels only through the parcel.
     */
    private int type;

    public ShareChanelLocalBean() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads label, pid and type in the same order writeToParcel writes them, so the two methods
     * must change together.
     */
    protected ShareChanelLocalBean(Parcel in) {
        label = in.readString();
        pid = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(pid);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild a channel from a parcel, and newArray to make typed arrays
     * for parcelled lists.
     */
    public static final Creator<ShareChanelLocalBean> CREATOR = new Creator<ShareChanelLocalBean>() {
        @Override
        public ShareChanelLocalBean createFromParcel(Parcel in) {
            return new ShareChanelLocalBean(in);
        }

        @Override
        public ShareChanelLocalBean[] newArray(int size) {
            return new ShareChanelLocalBean[size];
        }
    };
}
