package com.taltadex.zzsk.baijialibrary.Manager;

import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds a training list can be narrowed to, for the school screens' pick list: all, documents
 * (TrainType.PDF) and videos (TrainType.VIDEO). Each item's content is the type code, empty for all.
 */
public class ValueTestManager {

    public static List<TextAcces> getTextAcces() {
        List<TextAcces> list = new ArrayList<>();
        list.add(new TextAcces("全部", ""));
        list.add(new TextAcces("文档", TrainType.PDF));
        list.add(new TextAcces("视频", TrainType.VIDEO));
        return list;
    }
}
