/*
 * Public-field holder for a nested comment, with the same fields as CommentItemBean but no subVo
 * list.
 */
package com.jaldavan.main.bean;

public class CommentSubBean {
    public String id;
    public String headPhoto;
    public String remark;
    public String parentId;
    public String userName;
    public String userId;
    public long createTime;
}
