// Stand-in for the channel SDK's plugin type: the SDK's plugin host calls callPlugin on each event.
package com.quicksdk.plugin;

public interface IPlugin {
    void callPlugin(Object... args);
}
