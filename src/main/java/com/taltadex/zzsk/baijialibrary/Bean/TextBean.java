/*
 * Holds sample data as three JSON strings built by concatenating literals, so nothing here parses
 * or checks them and a missing comma or quote only shows up when a consumer parses the string.
 * teJson is a Msg_Info array of list entries, each with bgcolor, textcolor and an item array of
 * key/value pairs whose keyposition and valueposition take left, right or center. txJson is a
 * Msg_Info array of three chart entries (bar, line, pie), each with type, danwei, name and value.
 * searchJson uses the top-level key Msg_info with a lowercase i, unlike the other two, so a reader
 * must match that exact spelling.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

/**
 * The fields are public static and not final, so any code can reassign them and later readers see
 * the new text. In txJson, the bar and line entries share one shape: value is an array of groups,
 * each with an X轴 label and a tyle array of series objects holding color, name and num. The pie
 * entry's value is a flat array of color, name and num with no X轴 level, so parsing code must
 * branch on type. Every num is a JSON string such as "230", not a number, so it must be converted
 * before charting.
 */
public class TextBean {
    // 列表项的Json数据（背景色、文字色及键值对的对齐方式）
    public static String teJson ="{\"Msg_Info\":[{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号(居中)\",\"value\":\"4864a87d4w8(居中)\",\"keyposition\":\"center\",\"valueposition\":\"center\"},"+
            "{\"key\":\"时间(靠右)\",\"value\":\"2017-2018（靠左）\",\"keyposition\":\"right\",\"valueposition\":\"left\"},"+
            "{\"key\":\"内容(居中)\",\"value\":\"我是内容(靠右)\",\"keyposition\":\"center\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题(靠左)\",\"value\":\"我是主题(居中)\",\"keyposition\":\"left\",\"valueposition\":\"center\"},"+
            "{\"key\":\"发起人(靠左)\",\"value\":\"我是人名(靠右)\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额(靠左)\",\"value\":\"180(靠右)\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#94D2F8\",\"textcolor\":\"#FFFFFF\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "},"+
            "{\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#94D2F8\",\"item\":["+
            "{\"key\":\"单据编号\",\"value\":\"4864a87d4w8\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"时间\",\"value\":\"2017-2018\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"内容\",\"value\":\"我是内容\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"主题\",\"value\":\"我是主题\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"发起人\",\"value\":\"我是人名\",\"keyposition\":\"left\",\"valueposition\":\"right\"},"+
            "{\"key\":\"金额\",\"value\":\"180\",\"keyposition\":\"left\",\"valueposition\":\"right\"}"+
            "]"+
            "}"+
            "]"+
            "}";
    //柱状图，折线图，饼状图的Json数据
    public static String txJson="{\"Msg_Info\":[{" +
            "\"type\":\"柱状图\",\"danwei\":\"元\",\"name\":\"销售额报表\",\"value\":[{\"X轴\":\"类型1\",\"tyle\":[{" +
            "\"color\":\"#94D2F8\",\"name\":\"毛利\",\"num\":\"10\"" +
            "}," +
            "{" +
            "\"color\":\"#F5A5D0\",\"name\":\"销售额\",\"num\":\"230\"" +
            "}," +
            "{" +
            "\"color\":\"#BC9258\",\"name\":\"客流量\",\"num\":\"111\"" +
            "}" +
            "]" +
            "}," +
            "{" +
            "\"X轴\":\"类型2\",\"tyle\":[{" +
            "\"color\":\"#94D2F8\",\"name\":\"毛利\",\"num\":\"1110\"" +
            "}," +
            "{" +
            "\"color\":\"#F5A5D0\",\"name\":\"销售额\",\"num\":\"160\"" +
            "}," +
            "{" +
            "\"color\":\"#BC9258\",\"name\":\"客流量\",\"num\":\"1001\"" +
            "}" +
            "]" +
            "}," +
            "{" +
            "\"X轴\":\"类型3\",\"tyle\":[{" +
            "\"color\":\"#94D2F8\",\"name\":\"毛利\",\"num\":\"1110\"" +
            "}," +
            "{" +
            "\"color\":\"#F5A5D0\",\"name\":\"销售额\",\"num\":\"720\"" +
            "}," +
            "{" +
            "\"color\":\"#BC9258\",\"name\":\"客流量\",\"num\":\"431\"" +
            "}" +
            "]" +
            "}" +
            "]" +
            "},{" +
            "\"type\":\"折线图\",\"danwei\":\"元\",\"name\":\"销售额报表\",\"value\":[{\"X轴\":\"类型1\",\"tyle\":[{" +
            "\"color\":\"#94D2F8\",\"name\":\"毛利\",\"num\":\"10\"" +
            "}," +
            "{" +
            "\"color\":\"#F5A5D0\",\"name\":\"销售额\",\"num\":\"230\"" +
            "}," +
            "{" +
            "\"color\":\"#BC9258\",\"name\":\"客流量\",\"num\":\"111\"" +
            "}" +
            "]" +
            "}," +
            "{" +
            "\"X轴\":\"类型2\",\"tyle\":[{" +
            "\"color\":\"#94D2F8\",\"name\":\"毛利\",\"num\":\"1110\"" +
            "}," +
            "{" +
            "\"color\":\"#F5A5D0\",\"name\":\"销售额\",\"num\":\"160\"" +
            "}," +
            "{" +
            "\"color\":\"#BC9258\",\"name\":\"客流量\",\"num\":\"1001\"" +
            "}" +
            "]" +
            "}," +
            "{" +
            "\"X轴\":\"类型3\",\"tyle\":[{" +
            "\"color\":\"#94D2F8\",\"name\":\"毛利\",\"num\":\"1110\"" +
            "}," +
            "{" +
            "\"color\":\"#F5A5D0\",\"name\":\"销售额\",\"num\":\"720\"" +
            "}," +
            "{" +
            "\"color\":\"#BC9258\",\"name\":\"客流量\",\"num\":\"431\"" +
            "}" +
            "]" +
            "}" +
            "]" +
            "},{" +
            "\"type\":\"饼状图\",\"danwei\":\"元\",\"name\":\"销售额报表\",\"value\":[{" +
            "\"color\":\"#94D2F8\",\"name\":\"毛利\",\"num\":\"10\"" +
            "}," +
            "{" +
            "\"color\":\"#F5A5D0\",\"name\":\"销售额\",\"num\":\"160\"" +
            "}," +
            "{" +
            "\"color\":\"#BC9258\",\"name\":\"客流量\",\"num\":\"431\"" +
            "}" +
            "]" +
            "}]}";
    //搜索条件的Json
    public static String searchJson="{\"Msg_info\":[{\"left\":[{\"name\":\">\"},{\"name\":\"=\"},{\"name\":\"<\"}],"+
    "\"edhint\":[{\"name\":\"商品信息\"},{\"name\":\"时间\"},{\"name\":\"订单编号\"}],"+
    "\"right\":[{\"name\":\"并且\"},{\"name\":\"或者\"}]}]}";
}
