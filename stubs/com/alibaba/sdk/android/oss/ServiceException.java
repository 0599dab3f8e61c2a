// Stand-in for the Aliyun OSS SDK's server-side error. The local store has no server, so none is raised.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
}
