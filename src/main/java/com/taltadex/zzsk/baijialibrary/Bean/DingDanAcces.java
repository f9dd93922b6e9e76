/*
 * Holds one order entry as mutable String fields. Its four constructors each fill a different
 * subset: a route with time, price and zhuangtai; a title with content; nothing; or a route with
 * order number, count, contact details, coordinate, orderId and peisongState. All other fields,
 * such as the bill identifiers, shop name and payment style, are filled through setters that store
 * values as given.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

/**
 * 订单不同状态item
 */

public class DingDanAcces {

    private String num;
    private String goodsname;
    private String price;
    private String start;
    private String end;
    private String time;
    private String placeOrderTime;
    private String title;
    private String content;
    private String zhuangtai;
    private String orderno;
    /**
     * ML starts as an empty string, so getML returns non-null until setML(null). Every other field
     * starts as null, including those written with an explicit null initializer.
     */
    private String ML = "";
    private String Recamt;
    private String DISPATCHING = null;
    private String phone = null;
    private String contact = null;
    private String coordinate = null;
    private String orderId = null;
    private String peisongState = null;
    /**
     * sdDate, juli, onPoint and endZb have package access, so code in this package can bypass
     * their accessors.
     */
    String sdDate;
    String juli;
    private String payStyle = null;
    private String billCode;
    private String PROMID;
    /**
     * billCode, BillSN, BILLNO, orderno and orderId are five separate fields. Setting one never
     * fills another, so readers must use the same accessor the writer used.
     */
    private String BillSN;
    /**
     * Capitalized fields such as Name, Type, CardCode and Recamt are assigned in their setters
     * without this, since the parameter names are lowercase.
     */
    private String Name;
    private String BILLNO;
    private String CardCode;
    private String Type;
    private String SHopName;
    /**
     * tc, date and placeOrderTime are plain Strings with no format imposed; whatever text is set
     * is returned unchanged.
     */
    private String tc;
    //声明初始角标
    String onPoint;
    //声明结束坐标
    String endZb;
    private String date;
     /**
      * The fourth argument is price and the fifth is zhuangtai, unlike the eleven-argument form
      * where zhuangtai comes fourth. Swapping them compiles without error because all are Strings.
      */
     public DingDanAcces(String start, String end, String time, String price, String zhuangtai) {
        this.start = start;
        this.end = end;
        this.time = time;
        this.price = price;
        this.zhuangtai = zhuangtai;
    }
    /**
     * Only title and content are set; the route, price and order fields stay null.
     */
    public DingDanAcces(String title, String content) {
        this.title = title;
        this.content = content;
    }

        /**
         * Leaves ML as an empty string and every other field null.
         */
        public DingDanAcces () {

    }

    /**
     * Price is not among these arguments, so getPrice returns null for objects built this way
     * unless setPrice is called.
     */
    public DingDanAcces(String start, String end, String time, String zhuangtai, String orderno,String num,String phone,String contact,String coordinate,String orderId,String peisongState) {
        this.start = start;
        this.end = end;
        this.time = time;
        this.zhuangtai = zhuangtai;
        this.orderno = orderno;
        this.num = num;
        this.phone = phone;
        this.contact = contact;
        this.coordinate = coordinate;
        this.orderId = orderId;
        this.peisongState = peisongState;
    }


    public String getBILLNO() {
        return BILLNO;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillSN() {
        return BillSN;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getDISPATCHING() {
        return DISPATCHING;
    }

    public String getDate() {
        return date;
    }

    public String getEnd() {
        return end;
    }

    public String getEndZb() {
        return endZb;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getJuli() {
        return juli;
    }

    public String getML() {
        return ML;
    }

    public String getName() {
        return Name;
    }

    public String getNum() {
        return num;
    }

    public String getOnPoint() {
        return onPoint;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPROMID() {
        return PROMID;
    }

    public String getPayStyle() {
        return payStyle;
    }

    public String getPeisongState() {
        return peisongState;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlaceOrderTime() {
        return placeOrderTime;
    }

    public String getPrice() {
        return price;
    }

    public String getRecamt() {
        return Recamt;
    }

    public String getSHopName() {
        return SHopName;
    }

    public String getSdDate() {
        return sdDate;
    }

    public String getStart() {
        return start;
    }

    public String getTc() {
        return tc;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return Type;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setBILLNO(String BILLNO) {
        this.BILLNO = BILLNO;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillSN(String billSN) {
        BillSN = billSN;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setDISPATCHING(String DISPATCHING) {
        this.DISPATCHING = DISPATCHING;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEndZb(String endZb) {
        this.endZb = endZb;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public void setML(String ML) {
        this.ML = ML;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOnPoint(String onPoint) {
        this.onPoint = onPoint;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPROMID(String PROMID) {
        this.PROMID = PROMID;
    }

    public void setPayStyle(String payStyle) {
        this.payStyle = payStyle;
    }

    public void setPeisongState(String peisongState) {
        this.peisongState = peisongState;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecamt(String recamt) {
        Recamt = recamt;
    }

    public void setSHopName(String SHopName) {
        this.SHopName = SHopName;
    }

    public void setSdDate(String sdDate) {
        this.sdDate = sdDate;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }
}
