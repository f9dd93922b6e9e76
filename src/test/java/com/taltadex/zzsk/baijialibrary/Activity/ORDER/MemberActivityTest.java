package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

/** The first package's delivery history cases, run on this package's twin screens. */
public class MemberActivityTest extends com.lanrivik.peisong.Activity.ORDER.MemberActivityTest {
    public MemberActivityTest() {
        super(MemberActivity.class, DingdanXiangqingActivity.class);
    }
}
