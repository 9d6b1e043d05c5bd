/*
 * Public-field record of a third-party account: channel type, access and refresh tokens, name,
 * openid, avatar URL, union ID and nickname, plus a local userId. It implements Serializable so it
 * can go through Java serialization.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

public class ThirdPartyUserInfo implements Serializable {

    /**
     * A fixed 1L lets stored instances still deserialize after compatible field changes. Changing
     * this value makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    public String thirdType;
    public String accessToken;
    public String refreshToken;//第三方渠道 的刷新token
    public String thirdPartyName;
    public String thirdPartyId;//第三方渠道的openid
    public String profile_image_url;//三方头像
    public String unionID;//三方渠道的统一ID
    public String nickname;//第三方渠道 的用户名


    public String userId;

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and cannot be told apart
     * from the literal text.
     */
    @Override
    public String toString() {
        return "ThirdPartyUserInfo{" + "thirdType='" + thirdType + '\'' + ", accessToken='"
                + accessToken + '\'' + ", refreshToken='" + refreshToken + '\'' + ", thirdPartyName='"
                + thirdPartyName + '\'' + ", thirdPartyId='" + thirdPartyId + '\''
                + ", profile_image_url='" + profile_image_url + '\'' + ", unionID='" + unionID + '\''
                + ", nickname='" + nickname + '\'' + ", userId='" + userId + '\'' + '}';
    }
}
