// Stand-in for the host SDK's constants.
package com.bytedance.ttgame.sdk.module.core.internal;

public class ChannelConstants {
    public static final String GSDK_SERVER_URL = System.getProperty("server.url");
}
