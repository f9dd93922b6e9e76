/*
 * Carries a set of string fields as a mutable bean, with no validation or conversion. Three
 * constructors fill different subsets: the five-argument form sets start, end, time, price and
 * zhuangtai; the eleven-argument form sets start, end, time, zhuangtai, orderno, num, phone,
 * contact, coordinate, orderId and peisongState; the empty form sets nothing. Any field a
 * constructor skips stays null until its setter runs.
 */
package com.lanrivik.peisong.Bean;

public class DingDanAcces {
    /**
     * The explicit null initialisers match Java's default for String; fields without one, such as
     * ML or BillSN, start as null just the same.
     */
    private String start = null;
    private String end = null;
    private String time = null;
    private String ML;
    private String PROMID;
    /**
     * payStyle and DISPATCHING are not set by any constructor; only setPayStyle and setDISPATCHING
     * fill them.
     */
    private String payStyle=null;
    private String DISPATCHING=null;
    private String price = null;
    private String zhuangtai = null;
    private String orderno = null;
    private String num = null;
    private String goodsname = null;
    private String placeOrderTime = null;
    private String phone = null;
    private String contact = null;
    private String coordinate = null;
    private String orderId = null;
    private String peisongState = null;
    private String CardCode = null;
    private String SHopName;
    /**
     * sdDate, juli, endZb and onPoint have package access, so code in this package can set them
     * directly, bypassing the setters.
     */
    String sdDate;
    String juli;
    String endZb;
    String onPoint;
    private String BillSN;
    private String tc;

    /**
     * Fills only these five fields; orderno, orderId, phone and the rest stay null.
     */
    public DingDanAcces(String start, String end, String time, String price, String zhuangtai) {

        this.start = start;
        this.end = end;
        this.time = time;
        this.price = price;
        this.zhuangtai = zhuangtai;
    }

    /**
     * Takes no price, so getPrice returns null for objects built this way until setPrice is
     * called. All eleven parameters are Strings, so the compiler cannot catch arguments passed in
     * the wrong order; orderno sits in position five and orderId in position ten.
     */
    public DingDanAcces(String start, String end,String time,
                        String zhuangtai, String orderno, String num,
                        String phone, String contact, String coordinate,
                        String orderId, String peisongState) {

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


    /**
     * Every field starts null, and values come only from the setters.
     */
    public DingDanAcces(){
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

    public String getCoordinate() {
        return coordinate;
    }

    public String getDISPATCHING() {
        return DISPATCHING;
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

    public String getZhuangtai() {
        return zhuangtai;
    }

    /**
     * The parameter billSN differs in case from the field BillSN, so the plain assignment needs no
     * this qualifier; setCardCode works the same way.
     */
    public void setBillSN(String billSN) {
        BillSN = billSN;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setDISPATCHING(String DISPATCHING) {
        this.DISPATCHING = DISPATCHING;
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

    /**
     * Field and accessors keep the capitalisation SHopName, so getSHopName/setSHopName are the
     * names callers must use.
     */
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

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }
}
