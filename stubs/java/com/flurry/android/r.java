// Stand-in for the Flurry analytics SDK's internal helper (com.flurry.android.r): a quiet close.
package com.flurry.android;

import java.io.Closeable;
import java.io.IOException;

final class r {
    private r() {
    }

    static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do once the stream is done with
            }
        }
    }
}
