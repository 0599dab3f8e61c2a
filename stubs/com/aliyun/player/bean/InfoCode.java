// Stand-in for the Aliyun player SDK's info codes.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition,
    LoopingStart
}
