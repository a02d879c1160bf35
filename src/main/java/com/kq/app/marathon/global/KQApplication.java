package com.kq.app.marathon.global;

import android.app.Application;

/**
 * The application: sets up the libraries and holds what the screens share.
 */
public class KQApplication extends Application {
}
