// Stand-in for the Aliyun player SDK's URL source type (the app's beans only return null of it).
package com.aliyun.player.source;

public class UrlSource {
}
