/*
 * Read-only public profile of a user; it repeats the passportId, name, headImagePage and zhdId
 * fields of UserInfo, without its IM credentials or location data.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

/**
 * 用户公开信息（feeds 作者、评论者、搜索结果）
 */
public class PassportInfo implements Serializable {

    private String passportId;
    private String headImagePage;   //头像地址
    private String name;
    private String zhdId;           //智点ID

    public String getPassportId() {
        return passportId;
    }

    public String getHeadImagePage() {
        return headImagePage;
    }

    public String getName() {
        return name;
    }

    public String getZhdId() {
        return zhdId;
    }
}
