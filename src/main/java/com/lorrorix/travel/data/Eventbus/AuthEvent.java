/*
 * Groups the code, state and error code carried by a WeChat authorization response.
 */
package com.lorrorix.travel.data.Eventbus;

public class AuthEvent {
    public static class WeChatAuthResp {
        public String code;

        public String state;
        public String errCode;

        public WeChatAuthResp(String code) {
            this.code = code;
        }
    }
}
