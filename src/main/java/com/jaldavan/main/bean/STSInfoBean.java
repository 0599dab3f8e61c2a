package com.jaldavan.main.bean;

/**
 * Temporary upload credentials for the object store.
 */
public class STSInfoBean {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
}
