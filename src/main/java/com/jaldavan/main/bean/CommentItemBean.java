/*
 * Public-field holder for a comment, whose subVo list holds CommentSubBean entries sharing the
 * same seven fields.
 */
package com.jaldavan.main.bean;

import java.util.List;

public class CommentItemBean {
    public String id;
    public String headPhoto;
    public String remark;
    public String parentId;
    public String userName;
    public String userId;
    public long createTime;
    public List<CommentSubBean> subVo;
}
