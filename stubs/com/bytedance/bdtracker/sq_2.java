// Stand-in for the ByteDance AppLog SDK's engine class com.bytedance.bdtracker.sq_2 (obfuscated name;
// vendor AAR only, no registry serves it): the engine of one app-log instance, holding that instance
// (tsch). The stand-in runs no engine: nothing is collected or sent.
package com.bytedance.bdtracker;

import app.storage.AppLogClient;

public class sq_2 {
    public AppLogClient tsch;
}
