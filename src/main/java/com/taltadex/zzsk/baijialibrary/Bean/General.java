/*
 * Holds a general list item that extends the empty Entity base. It is filled by one of several
 * constructors chosen by argument types: image IDs, a title with content, a name with phone and
 * image, a shopping item, or a name with job and phone. Fields that no constructor sets are left
 * null or 0 and filled through setters.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class General extends Entity {
    /**
     * The fields without private, such as goodsname, title, name and the image ints, are
     * package-accessible, so classes in this package may change them directly.
     */
    String goodsname;
    String title;
    String content;
    String name;
    String tel;
    String num;
    String shoppingTitle;
    String shoppingPrice;
    String shoppingOldprice;
    /**
     * amount has no getter or setter under its own name; its accessors are getJine and setJine.
     */
    String amount;
    String carNo;
    String job;
    private String gn_Id;
    private String gn_Url;
    private String gn_Name;

    private String staffId;
    private String userImage;
    /**
     * The int image fields stay 0 when a constructor does not set them.
     */
    int resImageld;
    int shoppingImage;
    int onpayimage;
    int payimage;

    public  General(){

    }
    /**
     * Two Strings fill title and content, while a single String fills only name, so the argument
     * count decides which field receives the text.
     */
    public General(String title,String content){
        this.title = title;
        this.content = content;

    }
    public General(int resId){
        this.resImageld = resId;
    }
    /**
     * Two ints set onpayimage and payimage, while one int, or an int followed by a String, sets
     * resImageld, so the argument types choose which fields are filled.
     */
    public General(int onpayimage,int payimage){
        this.onpayimage = onpayimage;
        this.payimage = payimage;
    }
    public General(int resId,String name){
        this.resImageld = resId;
        this.name = name;
    }
    /**
     * The first argument is stored in shoppingTitle, not title, so getTitle stays null for
     * shopping items.
     */
    public General(String title,String shoppingPrice,String shoppingOldprice,int shopping_Image){
        this.shoppingTitle = title;
        this.shoppingPrice = shoppingPrice;
        this.shoppingOldprice = shoppingOldprice;
        this.shoppingImage = shopping_Image;
    }

    /**
     * Here tel comes second and the image ID last. The name/job/tel form below takes three Strings
     * instead, so passing an int third is what selects this one.
     */
    public General(String name, String tel, int resId) {
        this.name = name;
        this.tel = tel;
        this.resImageld = resId;
    }

    public General(String name) {
        this.name = name;
    }

    /**
     * Among the constructors, only this one sets job; otherwise it stays null until setJob.
     */
    public General(String name, String job, String tel) {
        this.name = name;
        this.job = job;
        this.tel = tel;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getGn_Id() {
        return gn_Id;
    }

    public void setGn_Id(String gn_Id) {
        this.gn_Id = gn_Id;
    }

    public String getGn_Name() {
        return gn_Name;
    }

    public void setGn_Name(String gn_Name) {
        this.gn_Name = gn_Name;
    }

    public String getGn_Url() {
        return gn_Url;
    }

    public void setGn_Url(String gn_Url) {
        this.gn_Url = gn_Url;
    }

    public int getResImageld() {
        return resImageld;
    }

    public void setResImageld(int resImageld) {
        this.resImageld = resImageld;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShoppingTitle() {
        return shoppingTitle;
    }

    public void setShoppingTitle(String shoppingTitle) {
        this.shoppingTitle = shoppingTitle;
    }

    public String getShoppingPrice() {
        return shoppingPrice;
    }

    public void setShoppingPrice(String shoppingPrice) {
        this.shoppingPrice = shoppingPrice;
    }

    public String getShoppingOldprice() {
        return shoppingOldprice;
    }

    public void setShoppingOldprice(String shoppingOldprice) {
        this.shoppingOldprice = shoppingOldprice;
    }

    public int getShoppingImage() {
        return shoppingImage;
    }

    public void setShoppingImage(int shoppingImage) {
        this.shoppingImage = shoppingImage;
    }

    public int getOnpayimage() {
        return onpayimage;
    }

    public void setOnpayimage(int onpayimage) {
        this.onpayimage = onpayimage;
    }

    public int getPayimage() {
        return payimage;
    }

    public void setPayimage(int payimage) {
        this.payimage = payimage;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getJine() {
        return amount;
    }

    public void setJine(String jine) {
        this.amount = jine;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
