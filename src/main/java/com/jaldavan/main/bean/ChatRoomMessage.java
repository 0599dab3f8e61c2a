/*
 * Plain public-field data holder for a chat room message, with no behaviour of its own.
 */
package com.jaldavan.main.bean;

public class ChatRoomMessage {
    public float amountNum;
    public String amount;
    public String userId;
    public String remark;
    public String content;
    public String type;
    public float totalAmount;//中间图标金额
    public String headPhoto;//用户头像
    public String nikeName;//用户名称
}
