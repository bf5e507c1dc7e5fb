/*
 * Serializable profile of one store: identity, location, contact details, brands, images, chain
 * data, grades and counts. Everything is kept as a string apart from a list of CarBean brands.
 * Most getters return the stored value unchanged, but four normalize it. getComType and getIsAuth
 * replace any value StringUtils.isBlank reports as blank with an empty string, getQualification
 * replaces only null with an empty string, and getShortName falls back to comName. Setters store
 * their argument as given, so a field can still hold null or blank text even when its getter hides
 * it.
 */
package com.it.car.bean;

import com.it.car.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization writes every field, including
 * mainBrandList. When that list is set, it and its CarBean entries must be serializable, or
 * writing fails with NotSerializableException.
 */
public class EnterpriseItemBean implements Serializable {

    private String comId;
    private String comName;
    private String userId;// 用户id
    private String comNo;// 店铺编号
    private String cityId;//  城市id
    private String comType;//门店类型
    private String address;//地址
    /**
     * The field and its accessors use the spelling longititude, so getLongititude and
     * setLongititude are the names that any code reading or filling this value depends on.
     */
    private String longititude;// 经度
    private String latitude;// 纬度
    private String geohash;// 局部地址坐标
    private String cloudMapId;// 云图id
    private String linkman;// 联系人
    private String telephone;// 联系电话
    private String mainBrands;//主营品牌
    private String qualification;// 资质证件
    /**
     * Workers and placeArea are free text; nothing here checks that they hold numbers or converts
     * units.
     */
    private String workers;// 员工总数
    private String placeArea;// 场地面积
    /**
     * Raw authorization value; getIsAuth turns blank text into an empty string, so callers
     * comparing the result see an empty string in place of blank input.
     */
    private String isAuth;// 是否授权
    private String authImgs;//授权证书
    private String authPublicImgs;//授权牌
    private String showImgs;// 门店展示图片
    private String chainId;// 连锁id
    private String chainNum;// 连锁门店数
    private String intro;// 门店介绍
    private String logo;//门店logo
    /**
     * Grade, goodGrade and badGrade are stored as text with no numeric check, so summing or
     * averaging them requires parsing by the caller.
     */
    private String grade;// 门店综合分
    private String goodGrade;//好评
    private String badGrade;//差评
    private String enterTime;// 入驻时间
    private String authTime;// 授权时间
    private String mainBusiness;//主营业务
    private String regTime;//注册时间
    private String gradeCount;//评分人数
    private String wrTime;//权重时间（优先级）
    /**
     * gradeA through gradeD are plain strings with no accessor logic; they are separate fields
     * from the gradeACount through gradeDCount values further down.
     */
    private String gradeA;
    private String gradeB;
    private String gradeC;
    private String gradeD;
    private String shortName;
    private String allTechCount;//所有技师
    private String orderCount;//订单总数
    /**
     * Brand list as CarBean objects, separate from the mainBrands string above; this class does
     * not keep the two in step.
     */
    private List<CarBean> mainBrandList;
    private String gradeACount;//A级技师数量
    private String gradeBCount;//B级技师数量
    private String gradeCCount;//C级技师数量
    private String gradeDCount;//D级技师数量
    private String otherImgs;//其他门店图片

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComNo() {
        return comNo;
    }

    public void setComNo(String comNo) {
        this.comNo = comNo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getComType() {
        // Whatever StringUtils.isBlank accepts as blank comes back as an empty string; any other
        // value is returned unchanged, so a stored "2" comes back as "2".
        return StringUtils.isBlank(comType) ? "" : comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongititude() {
        return longititude;
    }

    public void setLongititude(String longititude) {
        this.longititude = longititude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getCloudMapId() {
        return cloudMapId;
    }

    public void setCloudMapId(String cloudMapId) {
        this.cloudMapId = cloudMapId;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMainBrands() {
        return mainBrands;
    }

    public void setMainBrands(String mainBrands) {
        this.mainBrands = mainBrands;
    }

    public String getQualification() {
        // Only null is replaced here, so an empty or all-space value passes through as stored,
        // unlike getComType and getIsAuth. Null gives "", but "  " gives "  ".
        return qualification == null ? "" : qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getWorkers() {
        return workers;
    }

    public void setWorkers(String workers) {
        this.workers = workers;
    }

    public String getPlaceArea() {
        return placeArea;
    }

    public void setPlaceArea(String placeArea) {
        this.placeArea = placeArea;
    }

    public String getIsAuth() {
        // Same blank-to-empty rule as getComType, applied to isAuth; the field itself keeps
        // whatever setIsAuth stored.
        return StringUtils.isBlank(isAuth) ? "" : isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getAuthImgs() {
        return authImgs;
    }

    public void setAuthImgs(String authImgs) {
        this.authImgs = authImgs;
    }

    public String getAuthPublicImgs() {
        return authPublicImgs;
    }

    public void setAuthPublicImgs(String authPublicImgs) {
        this.authPublicImgs = authPublicImgs;
    }

    public String getShowImgs() {
        return showImgs;
    }

    public void setShowImgs(String showImgs) {
        this.showImgs = showImgs;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getChainNum() {
        return chainNum;
    }

    public void setChainNum(String chainNum) {
        this.chainNum = chainNum;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGoodGrade() {
        return goodGrade;
    }

    public void setGoodGrade(String goodGrade) {
        this.goodGrade = goodGrade;
    }

    public String getBadGrade() {
        return badGrade;
    }

    public void setBadGrade(String badGrade) {
        this.badGrade = badGrade;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getGradeCount() {
        return gradeCount;
    }

    public void setGradeCount(String gradeCount) {
        this.gradeCount = gradeCount;
    }

    public String getWrTime() {
        return wrTime;
    }

    public void setWrTime(String wrTime) {
        this.wrTime = wrTime;
    }

    public String getGradeA() {
        return gradeA;
    }

    public void setGradeA(String gradeA) {
        this.gradeA = gradeA;
    }

    public String getGradeB() {
        return gradeB;
    }

    public void setGradeB(String gradeB) {
        this.gradeB = gradeB;
    }

    public String getGradeC() {
        return gradeC;
    }

    public void setGradeC(String gradeC) {
        this.gradeC = gradeC;
    }

    public String getGradeD() {
        return gradeD;
    }

    public void setGradeD(String gradeD) {
        this.gradeD = gradeD;
    }

    public String getShortName() {
        // Falls back to comName when shortName is blank, so a shortName of "" with comName "North
        // Store" yields "North Store". If comName is also null, the result is null.
        return StringUtils.isBlank(shortName) ? comName : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getAllTechCount() {
        return allTechCount;
    }

    /**
     * The orderCount accessors sit between getAllTechCount and setAllTechCount; the order of
     * members has no effect on behavior.
     */
    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setAllTechCount(String allTechCount) {
        this.allTechCount = allTechCount;
    }

    public List<CarBean> getMainBrandList() {
        // Returns the stored list with no copy, so changes made through the result show up in this
        // bean and in anything serialized from it afterwards.
        return mainBrandList;
    }

    public void setMainBrandList(List<CarBean> mainBrandList) {
        this.mainBrandList = mainBrandList;
    }

    public String getGradeACount() {
        return gradeACount;
    }

    public void setGradeACount(String gradeACount) {
        this.gradeACount = gradeACount;
    }

    public String getGradeBCount() {
        return gradeBCount;
    }

    public void setGradeBCount(String gradeBCount) {
        this.gradeBCount = gradeBCount;
    }

    public String getGradeCCount() {
        return gradeCCount;
    }

    public void setGradeCCount(String gradeCCount) {
        this.gradeCCount = gradeCCount;
    }

    public String getGradeDCount() {
        return gradeDCount;
    }

    public void setGradeDCount(String gradeDCount) {
        this.gradeDCount = gradeDCount;
    }

    public String getOtherImgs() {
        return otherImgs;
    }

    public void setOtherImgs(String otherImgs) {
        this.otherImgs = otherImgs;
    }
}
