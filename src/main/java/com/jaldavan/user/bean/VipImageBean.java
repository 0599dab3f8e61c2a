package com.jaldavan.user.bean;

/**
 * One cell of the upload grid: type 1 is the add cell; up_state 1 waits, 2 uploads, 3 done, 4 failed.
 */
public class VipImageBean {
    public int type;
    public String localFilePath;
    public String fileName;
    public String aLiImgUrl;
    public boolean isFormAli;
    public int up_state;
}
