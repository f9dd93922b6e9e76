/*
 * Carries one timeline entry, a message, date, name and OrderStatus, and can be passed between
 * Android components as a Parcelable that CREATOR rebuilds through the protected Parcel
 * constructor. TimeLineAdapter reads the order status, date, name and message to draw a row.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.OrderStatus;

/**
 * 时间轴条目的数据模型
 */

public class TimeLineModel implements Parcelable {

    /**
     * Needed for Parcelable; newArray only allocates, so every slot of the returned array starts
     * null.
     */
    public static final Creator<TimeLineModel> CREATOR = new Creator<TimeLineModel>() {
        @Override
        public TimeLineModel createFromParcel(Parcel in) {
            return new TimeLineModel(in);
        }

        @Override
        public TimeLineModel[] newArray(int size) {
            return new TimeLineModel[size];
        }
    };

    private String Name;

    private String mMessage;

    private String mDate;

    /**
     * orderStatus (getOrderStatus, constructors) is separate from mStatus (getStatus, setStatus);
     * mStatus, mMessage, mDate, Name and orderStatus all pass through the Parcel.
     */
    OrderStatus orderStatus;

    private OrderStatus mStatus;

    public TimeLineModel() {
    }

    /**
     * Reads must follow the order of writeToParcel: message, then date, then the status int,
     * then name, then the order status int.
     */
    protected TimeLineModel(Parcel in) {
        mMessage = in.readString();
        mDate = in.readString();
        int tmpMStatus = in.readInt();
        // -1 stands for null; any other value indexes OrderStatus.values(), so the writer and
        // reader must share the same order of enum constants.
        mStatus = tmpMStatus == -1 ? null : OrderStatus.values()[tmpMStatus];
        Name = in.readString();
        int tmpOrderStatus = in.readInt();
        orderStatus = tmpOrderStatus == -1 ? null : OrderStatus.values()[tmpOrderStatus];
    }

    /**
     * Leaves Name and mStatus null, so TimeLineAdapter shows the text null before the colon for
     * such an entry.
     */
    public TimeLineModel(String message, String date, OrderStatus status) {
        mMessage = message;
        mDate = date;
        orderStatus = status;
    }

    public TimeLineModel(String message, String date, String name, OrderStatus status) {
        mMessage = message;
        mDate = date;
        orderStatus = status;
        Name = name;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    public String getDate() {
        return mDate;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getName() {
        return Name;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public OrderStatus getStatus() {
        return mStatus;
    }

    /**
     * The only setter for mMessage.
     */
    public void semMessage(String message) {
        this.mMessage = message;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setStatus(OrderStatus status) {
        this.mStatus = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mDate);
        // Null is written as -1 and any other status as its ordinal, which the Parcel constructor
        // maps back to the constant.
        dest.writeInt(mStatus == null ? -1 : mStatus.ordinal());
        dest.writeString(Name);
        dest.writeInt(orderStatus == null ? -1 : orderStatus.ordinal());
    }
}
