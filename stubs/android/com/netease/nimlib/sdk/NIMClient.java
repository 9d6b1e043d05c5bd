// Stand-in for NetEase NIM's NIMClient (service not rebuilt): hands out the local stand-in services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static final AuthService AUTH_SERVICE = new LocalAuthService();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH_SERVICE;
        }
        throw new IllegalArgumentException("No stand-in for " + clazz.getName());
    }

    /** 登录在本机完成：回调 onSuccess 并带回 LoginInfo。 */
    private static class LocalAuthService implements AuthService {
        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            // Succeeds at once, token unchecked, unlike the NIM SDK, whose login goes to its
            // server.
            return callback -> {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            };
        }

        @Override
        public void logout() {
        }
    }
}
