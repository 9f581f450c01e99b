/*
 * Query parameters for a paged channel list, with only a getter and setter per field and no other
 * logic. Every field is boxed, so one that is never set stays null instead of taking a zero or
 * empty default. That is how a caller leaves the unused one of siteId and sn absent.
 */
package com.sdk.cloudnetsdk.reqBean;

/**
 * Channels of one site (siteId) or of one device (sn); onlineStatus 0 means all.
 */
public class SiteIPCListReq {
    private String siteId;
    private Integer onlineStatus;
    private String keywords;
    private Integer pageNum;
    private Integer pageSize;
    private String sn;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
