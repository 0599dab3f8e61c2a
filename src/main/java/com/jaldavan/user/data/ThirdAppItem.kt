/*
 * One third-party app entry with display text and images, package name, download address,
 * countdown and reward fields; the reward-claimed flag is kept as a String.
 */
package com.jaldavan.user.data

import com.jaldavan.common.contract.BaseCustomViewModel

data class ThirdAppItem(
    var thirdAppId: String,

    var summary: String,
    //倒计时
    var countDown: Long,
    var appName: String,
    //广告图
    var bigImgUrl: String,
    var appLogo: String,
    //安卓的包名
    var packageName: String,
    var reward: String,
    //下载地址
    var downloadAddress: String,
    //是否领取了奖励
    var isGetReward: String
) : BaseCustomViewModel()
