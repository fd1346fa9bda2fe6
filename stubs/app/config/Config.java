// Stand-in for the ByteDance AppLog SDK's init config (vendor AAR only, no registry serves it), under
// the name EngineContext uses: the settings an app-log instance is set up with. No caller reads a
// setting, so it holds none.
package app.config;

public class Config {
}
