/*
 * Data holder with a photo string, remark, reply text and two long timestamps; no methods.
 */
package com.jaldavan.user.bean;

public class FeedItemBean {

    public String sysPhoto;
    public String remark;
    public long updateTime;
    public long createTime;
    public String replyRemark;
}
