// Stand-in for the Aliyun player SDK's VOD (vid + STS) source type (the app's beans only return null of it).
package com.aliyun.player.source;

public class VidSts {
}
