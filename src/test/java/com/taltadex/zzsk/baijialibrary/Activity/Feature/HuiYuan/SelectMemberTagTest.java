package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

/** The first package's tag selection cases, run on this package's twin screen. */
public class SelectMemberTagTest extends com.lanrivik.peisong.Activity.Feature.HuiYuan.SelectMemberTagTest {
    public SelectMemberTagTest() {
        super(SelectMemberTag.class);
    }
}
