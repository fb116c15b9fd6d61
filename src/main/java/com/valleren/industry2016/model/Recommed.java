/*
 * Holds one showcase recommendation record built from a JSON object. The constructor copies each
 * key into the field of the same name, and the getters and setters then give plain access with no
 * checks or derived values. The class is Serializable, so all of these fields travel with an
 * instance when it is serialized.
 */
package com.valleren.industry2016.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 推荐
 */
public class Recommed implements Serializable {

    private int ID; //ID
    private String showCaseName;//展示柜名称
    private String brandDesc;//品牌描述
    private int isShow;//是否启用
    private int orderNum;//排序
    private int status;//状态
    private String createTime;//创建时间
    /**
     * Kept as the raw string from the JSON. This class never splits or parses it, so any list
     * format inside it is left to callers.
     */
    private String goodsIDS;//推荐商品的id
    private int appID;
    private int enterpriseID;
    private int goodsNum;
    private String logo;
    private String adPath;
    private int caseTypeID;//展示柜类型ID
    /**
     * Width and height are read as ints and stay 0 when absent. Nothing here relates them to
     * adPath or checks that they are positive.
     */
    private int adPathWidth;
    private int adPathHeight;
    private int memberID;//商家id
    private int siteId;

    /**
     * Each key is read with optInt or optString, so a missing key never throws: ints fall back to
     * 0 and strings to an empty string. For example, JSON without isShow or status leaves both at
     * 0, which callers cannot tell apart from an explicit 0. Keys are case-sensitive and must
     * match exactly, such as "siteId" with a lower-case d beside "memberID" in capitals.
     */
    public Recommed(JSONObject obj) {
        ID = obj.optInt("ID");
        showCaseName = obj.optString("showCaseName");
        brandDesc = obj.optString("brandDesc");
        isShow = obj.optInt("isShow");
        orderNum = obj.optInt("orderNum");
        status = obj.optInt("status");
        createTime = obj.optString("createTime");
        goodsIDS = obj.optString("goodsIDS");
        appID = obj.optInt("appID");
        enterpriseID = obj.optInt("enterpriseID");
        goodsNum = obj.optInt("goodsNum");
        logo = obj.optString("logo");
        adPath = obj.optString("adPath");
        caseTypeID = obj.optInt("caseTypeID");
        adPathWidth = obj.optInt("adPathWidth");
        adPathHeight = obj.optInt("adPathHeight");
        memberID = obj.optInt("memberID");
        siteId = obj.optInt("siteId");
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter is named iD so that it differs from the field ID, which lets the assignment
     * leave out this.
     */
    public void setID(int iD) {
        ID = iD;
    }

    public String getShowCaseName() {
        return showCaseName;
    }

    public void setShowCaseName(String showCaseName) {
        this.showCaseName = showCaseName;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsIDS() {
        return goodsIDS;
    }

    public void setGoodsIDS(String goodsIDS) {
        this.goodsIDS = goodsIDS;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getEnterpriseID() {
        return enterpriseID;
    }

    public void setEnterpriseID(int enterpriseID) {
        this.enterpriseID = enterpriseID;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAdPath() {
        return adPath;
    }

    public void setAdPath(String adPath) {
        this.adPath = adPath;
    }

    public int getCaseTypeID() {
        return caseTypeID;
    }

    public void setCaseTypeID(int caseTypeID) {
        this.caseTypeID = caseTypeID;
    }

    public int getAdPathWidth() {
        return adPathWidth;
    }

    public void setAdPathWidth(int adPathWidth) {
        this.adPathWidth = adPathWidth;
    }

    public int getAdPathHeight() {
        return adPathHeight;
    }

    public void setAdPathHeight(int adPathHeight) {
        this.adPathHeight = adPathHeight;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }
}
