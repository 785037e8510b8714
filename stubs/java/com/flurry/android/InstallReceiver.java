// Stand-in for the Flurry analytics SDK's install-referrer receiver
// (com.flurry.android.InstallReceiver), reduced to the file that t writes the referrer to.
package com.flurry.android;

import java.io.File;

public final class InstallReceiver {
    File b;
}
