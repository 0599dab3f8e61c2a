// Stand-in for the Aliyun OSS SDK's client settings. Only the request concurrency applies to the
// local store; timeouts and retries concern the network, which is not used.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    private int maxConcurrentRequest = 5;

    public void setConnectionTimeout(int timeoutMs) {
    }

    public void setSocketTimeout(int timeoutMs) {
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }
}
