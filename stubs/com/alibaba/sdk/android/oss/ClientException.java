// Stand-in for the Aliyun OSS SDK's client-side error (here: the local store failed).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
