package com.sq.sdk.cloudgame.base;

import android.app.Activity;

/**
 * Base of the cloud SDK's player screens.
 */
public abstract class BaseActivity extends Activity {
}
