package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

/** The first package's card details cases, run on this package's twin screens. */
public class CarinfoDetailsActivityTest extends com.lanrivik.peisong.Activity.Feature.HuiYuan.CarinfoDetailsActivityTest {
    public CarinfoDetailsActivityTest() {
        super(CarinfoDetailsActivity.class, CardcodeRecordActivity.class);
    }
}
