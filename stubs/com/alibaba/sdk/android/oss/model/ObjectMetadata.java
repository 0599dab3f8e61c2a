// Stand-in for the Aliyun OSS SDK's object metadata (HTTP headers the object is served with). The
// local store keeps only the object's bytes, so the headers are not kept.
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {

    public void setContentType(String contentType) {
    }

    public void setContentDisposition(String contentDisposition) {
    }
}
