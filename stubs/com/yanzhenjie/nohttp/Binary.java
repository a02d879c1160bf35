/*
 * Stand-in for NoHttp's com.yanzhenjie.nohttp.Binary (NoHttp is not served): the content of a file
 * part of a multipart upload.
 */
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.OutputStream;

public interface Binary {
    String getFileName();

    String getMimeType();

    long getLength();

    void onWriteBinary(OutputStream out) throws IOException;
}
