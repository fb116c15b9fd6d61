/*
 * Holds one resume record, built either empty through the no-arg constructor and then filled by
 * setters, or in one step from a JSON object whose keys are mapped onto the fields. The getters
 * and setters give direct access with no validation or conversion. Dates, salary and contact
 * details are kept as plain text, and only sex, work time, education, work type and come-work are
 * numeric.
 */
package com.valleren.industry2016.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Resume implements Serializable {

    /**
     * The explicit serialVersionUID pins the serialization version instead of letting the JVM
     * compute one from the shape of the class.
     */
    private static final long serialVersionUID = 8428956527484488520L;

    private long id;
    private int sex;
    private int workTime;
    private String photo;
    private String pname;
    private String languageAbility;
    private String introduce;
    private String tel;
    private String email;
    private int education;
    private int workType;
    private String trade;
    private String jobPosition;
    private String salary;
    private int comeWork;
    /**
     * appId, enterpriseID and memberID are held as strings here. The JSON constructor reads them
     * with optString, so a numeric JSON value such as 12 becomes the text "12".
     */
    private String appId;
    private String enterpriseID;
    private String memberID;
    private String workExperience;
    /**
     * createTime and birthDay are raw strings, and no date parsing or format check happens in this
     * class.
     */
    private String createTime;
    private String birthDay;
    private String workPlace;
    private String zoneCode;
    private String talentName;


    /**
     * Leaves every String field null and every number 0. The JSON constructor instead fills
     * missing strings with empty text, so callers must handle both null and "" depending on how
     * the object was made.
     */
    public Resume() {
    }

    /**
     * The JSON keys differ from the field names. Most start with a capital letter, photo reads
     * "Photograph", birthDay reads "Birthday" and workTime reads "Worktime", while appID,
     * enterpriseID, memberID, languageAbility and talentName stay lower-case. A missing or
     * misspelled key throws nothing; the field just becomes 0 or an empty string, so renaming a
     * key on the sending side silently blanks that value.
     */
    public Resume(JSONObject obj) {
        // ID is read as a long, so values beyond the int range are kept. A missing key gives 0.
        id = obj.optLong("ID");
        pname = obj.optString("Pname");
        birthDay = obj.optString("Birthday");
        workPlace = obj.optString("WorkPlace");
        appId = obj.optString("appID");
        comeWork = obj.optInt("ComeWork");
        education = obj.optInt("Education");
        email = obj.optString("Email");
        enterpriseID = obj.optString("enterpriseID");
        introduce = obj.optString("Introduce");
        jobPosition = obj.optString("JobPosition");
        languageAbility = obj.optString("languageAbility");
        memberID = obj.optString("memberID");
        photo = obj.optString("Photograph");
        salary = obj.optString("Salary");
        sex = obj.optInt("Sex");
        zoneCode = obj.optString("ZoneCode");
        createTime = obj.optString("CreateTime");
        tel = obj.optString("Tel");
        trade = obj.optString("Trade");
        workExperience = obj.optString("WorkExperience");
        workTime = obj.optInt("Worktime");
        workType = obj.optInt("WorkType");
        talentName = obj.optString("talentName");

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLanguageAbility() {
        return languageAbility;
    }

    public void setLanguageAbility(String languageAbility) {
        this.languageAbility = languageAbility;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getComeWork() {
        return comeWork;
    }

    public void setComeWork(int comeWork) {
        this.comeWork = comeWork;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEnterpriseID() {
        return enterpriseID;
    }

    public void setEnterpriseID(String enterpriseID) {
        this.enterpriseID = enterpriseID;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTalentName() {
        return talentName;
    }

    public void setTalentName(String talentName) {
        this.talentName = talentName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getWorkPlace() {
        return workPlace;
    }


    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

}
