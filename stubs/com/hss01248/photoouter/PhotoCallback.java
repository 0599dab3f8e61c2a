// Stand-in for the PhotoOut photo picker's result callback (an interface: the app wraps it in a proxy).
package com.hss01248.photoouter;

import java.util.List;

public interface PhotoCallback {
    void onSuccessSingle(String originalPath, String compressedPath, int requestCode);

    void onSuccessMulti(List<String> originalPaths, List<String> compressedPaths, int requestCode);

    void onCancel(int requestCode);

    void onFail(String msg, Throwable throwable, int requestCode);
}
