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

    public static class Config {
        private boolean defaultShareLocation = true;

        public void setDefaultShareLocation(boolean defaultShareLocation) {
            this.defaultShareLocation = defaultShareLocation;
        }
    }
}
