/*
 * Holds a set of startup values as a plain bean: a notification list, five lists of AdInfo, two
 * strings, and an int paired with a string. Each setter stores the reference it receives, and each
 * getter returns it unchanged. A list handed in or read out is therefore shared, and changes made
 * to it show through this object. Nothing here checks or fills values, so unset lists stay null
 * and andVer stays 0.
 */
package co.normetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and forms serialized
 * before the change then fail to read back.
 */
public class InitialParameters implements Serializable{

    List<SwipsNotification> notification;

    List<AdInfo> ad;
    List<AdInfo> native_m_prefList;
    List<AdInfo> native_s_prefList;
    List<AdInfo> banner_prefList;
    List<AdInfo> native_b_prefList;

    String hot_event;
    String fbat;

    int andVer;
    String andDate;

    public List<SwipsNotification> getNotification() {
        return notification;
    }

    public void setNotification(List<SwipsNotification> notification) {
        this.notification = notification;
    }

    public List<AdInfo> getAd() {
        return ad;
    }

    public void setAd(List<AdInfo> ad) {
        this.ad = ad;
    }

    public List<AdInfo> getNative_m_prefList() {
        return native_m_prefList;
    }

    public void setNative_m_prefList(List<AdInfo> native_m_prefList) {
        this.native_m_prefList = native_m_prefList;
    }

    public List<AdInfo> getNative_s_prefList() {
        return native_s_prefList;
    }

    public void setNative_s_prefList(List<AdInfo> native_s_prefList) {
        this.native_s_prefList = native_s_prefList;
    }

    public List<AdInfo> getBanner_prefList() {
        return banner_prefList;
    }

    public void setBanner_prefList(List<AdInfo> banner_prefList) {
        this.banner_prefList = banner_prefList;
    }

    public List<AdInfo> getNative_b_prefList() {
        return native_b_prefList;
    }

    public void setNative_b_prefList(List<AdInfo> native_b_prefList) {
        this.native_b_prefList = native_b_prefList;
    }

    public String getHot_event() {
        return hot_event;
    }

    public void setHot_event(String hot_event) {
        this.hot_event = hot_event;
    }

    public String getFbat() {
        return fbat;
    }

    public void setFbat(String fbat) {
        this.fbat = fbat;
    }

    public int getAndVer() {
        return andVer;
    }

    public void setAndVer(int andVer) {
        this.andVer = andVer;
    }

    public String getAndDate() {
        return andDate;
    }

    public void setAndDate(String andDate) {
        this.andDate = andDate;
    }
}
