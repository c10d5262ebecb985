/*
 * Stand-in for the Umeng social SDK's request types; see UMSocialService.
 */
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
