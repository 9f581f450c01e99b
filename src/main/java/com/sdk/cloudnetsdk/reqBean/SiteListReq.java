/*
 * Paging parameters for a site list, held as boxed Integers with plain getters and setters; a
 * getter returns null until its setter has been called.
 */
package com.sdk.cloudnetsdk.reqBean;

/**
 * Unset fields stay null and are left out of the request JSON.
 */
public class SiteListReq {
    private Integer pageNum;
    private Integer pageSize;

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
}
