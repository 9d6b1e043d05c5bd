/*
 * Holds the app's shared constants: a log tag, manufacturer identifiers, event-bus tags,
 * preference keys, intent extra names, upload limits, storage object-key prefixes, order and
 * action codes, and request codes. Nested interfaces group related values. Every field in an
 * interface is implicitly public static final, so each value is a compile-time constant that works
 * as a switch label. Nothing here holds state or runs code.
 */
package com.eldatia.student.app;

public interface EldaTiaConstants {

    /**
     * Implicitly public static final, like every field in this interface.
     */
    String TAG_LOG = "ELDATIA_LOG";

    /**
     * 华为：huawei
     * 小米：xiaomi
     * vivo：vivo
     * oppo：oppo
     * 魅族：meizu
     * 索尼：sony
     * 三星：samsung
     * lg：lg
     * 中兴：zte
     * 联想：lenovo
     * letv：letv
     * 酷派：yulong
     */
    String MANUFACTURER_HUAWEI = "huawei";
    /**
     * Every manufacturer value is lowercase, so an equals check only matches a string that has
     * already been lowercased.
     */
    String MANUFACTURER_XIAOMI = "xiaomi";
    String MANUFACTURER_VIVO = "vivo";
    String MANUFACTURER_OPPO = "oppo";
    String MANUFACTURER_MEIZU = "meizu";
    String MANUFACTURER_SONY = "sony";
    String MANUFACTURER_SAMSUNG = "samsung";
    String MANUFACTURER_LG = "lg";
    String MANUFACTURER_ZTE = "zte";
    String MANUFACTURER_LENOVO = "lenovo";
    String MANUFACTURER_LETV = "letv";
    String MANUFACTURER_YULONG = "yulong";

    /**
     * Tags are plain strings, so senders and receivers must compare them with equals on the same
     * constant.
     */
    interface EventBusTag {
        String PAYOK = "pay_ok";
        String ALIPAY = "alipay";
        String WXPAY = "wxpay";
    }

    interface Notice {
        String UPGRADE = "UPGRADE";
    }

    /**
     * These names are used to store and read preference data, so changing a value makes data saved
     * under the old name unreachable.
     */
    interface SharePre {
        String USER = "userinfo";
        String DOWNLOAD = "download";
        String ORDER_ID = "orderId";
        String ORDER_STATE = "orderState";
        String GUIDANCE = "guidance";
        String GUIDANCE_UPLOAD = "guidance_upload";
        String GUIDANCE_HOME = "guidance_home";
        String DOWNLOAD_ID = "downloadId";
    }

    /**
     * Intent extra keys; the sending and receiving screens must use the same constant or the extra
     * reads back as absent.
     */
    interface IntentName {
        String PASSPORTID = "passportId";
        String IMAGE_LIST = "image_list";
        String KEYWORD = "keyword";
    }

    interface UPLOAD_PIC {
        int MAX_COUNT = 3;
    }

    /**
     * The unit of this limit is not fixed here and comes from the code that reads it.
     */
    interface ASK_AUDIO {
        int MAX_DURATION = 15;
    }

    /**
     * Tags are compared as strings, not numbers, so "100010" is distinct from "10010". This
     * UPGRADE value "10000" also differs from Notice.UPGRADE, which is "UPGRADE".
     */
    interface EvenBusTag {
        // 视频源
        String SHORT_VIDEO_FEEDS_ITEM = "10001";
        // 视频源评论-点赞
        String SHORT_VIDEO_FEEDS_COMMENT_LIKE = "10003";
        // 视频源评论-回复
        String SHORT_VIDEO_FEEDS_REPLY_REPLY = "10002";
        // 视频源评论-刷新列表
        String SHORT_VIDEO_FEEDS_COMMENT_ADD = "10004";
        // 视频源分享-刷新列表
        String SHORT_VIDEO_FEEDS_SHARE = "10005";
        // 视频源关注通知更新
        String PERSONA_HOME_PAGE_FOLLOW = "10006";
        // 视频源点赞通知更新
        String PERSONA_HOME_PAGE_DYNAMICALLY_LIKE = "10007";
        // 视频源动态排除，删除
        String PERSONA_HOME_PAGE_DYNAMICALLY_POSITION = "10008";
        // 视频源关注通知更新 -- 评论
        String PERSONA_HOME_PAGE_COMMENT_ADD = "10009";
        // 视频搜索选中用户
        String SHORT_VIDEO_SEARCH_FINISH_USER = "100010";

        // 升级
        String UPGRADE = "10000";
    }

    interface AppKey {
        String WeChat = "YOUR_WECHAT_APP_SECRET";
        String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    }

    interface AppId {
        String WeChat = "YOUR_WECHAT_APP_ID";
        String QQ = "YOUR_QQ_APP_ID";
    }

    interface APP_SECRET{
        String QQ = "YOUR_QQ_APP_SECRET";
    }

    /**
     * Each object-key prefix ends with "/", so appending a file name gives a key under that
     * folder. Both ask prefixes use bucket "oms", and the user prefixes pair with bucket
     * "userinfo".
     */
    interface Obs {
        String ASK_AUDIO_OBJECT_KEY = "oms/ask/voice/";
        String ASK_AUDIO_BUCKET_NAME = "oms";
        String ASK_OBJECT_KEY = "oms/ask/img/";
        String ASK_BUCKET_NAME = "oms";
        String HEAD_OBJECT_KEY = "userinfo/head/";
        String CERT_OBJECT_KEY = "userinfo/certification/";
        String IDENTITY_OBJECT_KEY = "userinfo/identity/";
        String USER_BUCKET_NAME = "userinfo";
    }

    interface CallingType {
        String UNFINISHED = "unfinished";
        String NORMAL = "normal";
    }

    /**
     * Order states are strings, including the negative "-2", so they must be matched with equals
     * rather than compared numerically.
     */
    interface OrderType {
        String SOLVED = "30";
        String CLOSE = "-2";
        String FINISHED = "2";
    }

    interface MESSAGE_WHAT {
        // 拍摄的视频
        int SHOT_VIDEO = 100;
    }

    interface FEEDS_TYPE {
        // 短视频
        int VIDEO = 999;
    }

    /**
     * Codes are grouped by hundreds, and a reply variant sits one above its parent: WORD is 400
     * and WORD_REPLY is 401.
     */
    interface MEDIUM_TYPE {
        // 视频评论
        int FEEDS = 100;
        // 护照，用户个人动态评论
        int PASSPORT = 200;
        // 订单评论
        int ORDER = 300;
        // 咨询答案
        int ANSWER = 500;
        // 咨询评论
        int WORD = 400;
        // 咨询评论-回复
        int WORD_REPLY = 401;
    }

    interface ACTION_TYPE {
        // 点赞视频or取消
        int PRAISE_CLICK = 10;
        // 关注or取消
        int FOLLOW_CLICK = 11;
        // 收藏or取消
        int COLLECT_CLICK = 12;
        // 视频下载
        int DOWNLOAD_CLICK = 13;
        // 转发
        int FORWARD = 30;
        // 评论
        int WORDS = 40;
        // 回复评论
        int WORDS_REPLY = 41;
        // 回复回复评论
        int REPLY_REPLY = 42;
    }

    /**
     * The two values have opposite signs, so negating one gives the other.
     */
    interface ACTION_STATUS {
        int FORWARD = 1;
        int REVERSE = -1;
    }

    interface COMMENT_BOTTOM {
        String SUGGESTED_VIDEO = "SuggestedVideo";
        String PERSONAL_HOME_DYNAMICALLY = "PersonalHomeDynamically";
    }

    /**
     * 头像和封面选择
     */
    int CHOOSE_CUT = 1001;

    /**
     * 1888, 1889 and CHOOSE_CUT's 1001 are all distinct, so a handler switching on the returned
     * code can tell which request came back.
     */
    int IMAGE_CAPTURE = 1888;
    int IMAGE_SELECT = 1889;
}
