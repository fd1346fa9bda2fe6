package com.game.sdk.obvinex.activity;

/**
 * activity占位
 */
public final class ActivityPlaceholder {

}
