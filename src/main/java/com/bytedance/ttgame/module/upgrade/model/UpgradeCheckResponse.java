/*
 * Upgrade-check reply: status code, message, and optional data holding upgrade text and download
 * url.
 */
package com.bytedance.ttgame.module.upgrade.model;

public class UpgradeCheckResponse {
    public int code;

    public String message;

    public Data data;

    public static class Data {
        public String text;
        public String url;
    }
}
