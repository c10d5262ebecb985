/*
 * Stand-in for the Umeng comments service. The real one opens a page of players' comments from
 * its server; this one has no server, so opening it only says that there are no comments.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.widget.Toast;

public class UMSocialService {

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public void openComment(Context context, boolean useLocation) {
        Toast.makeText(context, "暂无评论", Toast.LENGTH_SHORT).show();
    }

    /** The service's settings; sharing a location is one it has no use for here. */
    public static class Config {
        public void setDefaultShareLocation(boolean defaultShareLocation) {
        }
    }
}
