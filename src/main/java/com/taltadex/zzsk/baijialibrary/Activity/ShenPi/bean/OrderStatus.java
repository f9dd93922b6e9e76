package com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean;

/**
 * Declaration order fixes each constant's ordinal(); reordering changes ordinal values.
 */
public enum  OrderStatus {
    COMPLETED,//完结
    ACTIVE,//进行中
    INACTIVE,//未开始
    BACK//驳回
}
