package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

/** The first package's collection cases, run on this package's twin screens. */
public class ShouHuoMoneyActivityTest extends com.lanrivik.peisong.Activity.ORDER.ShouHuoMoneyActivityTest {
    public ShouHuoMoneyActivityTest() {
        super(ShouHuoMoneyActivity.class, DingdanXiangqingActivity.class, "示例企业一", "收货成功");
    }
}
