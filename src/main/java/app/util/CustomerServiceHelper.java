/*
 * Wraps the Unicorn customer-service SDK: building its options, pushing the logged-in user's
 * profile and opening the chat screen. initOptions stores the YSFOptions it builds in the static
 * options field, and applyUiCustomization and buildUiCustomization later edit that object, so
 * initOptions must run before syncUserInfo for avatar settings to apply. syncUserInfo turns a
 * BeanUser into a YSFUserInfo whose data is the JSON array from buildUserInfoFields, filled with
 * buildUserTag and buildDeviceInfo output. The openService overloads all end in
 * openServiceWithDetail, which routes the consult source through applyUserGroup before starting
 * the activity.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.a3733.gamebox.R;

import util.AppInstallChecker;

import app.account.ChannelManager;
import app.account.IndexConfig;
import app.account.UserSession;

/**
 * 客服帮助类
 * 封装七鱼客服相关的操作
 */
public class CustomerServiceHelper {

    /**
     * Shared SDK configuration set by initOptions; while it is null, applyUiCustomization does
     * nothing.
     */
    public static YSFOptions options;
    
    /**
     * 打开客服页面
     */
    public static void openService(Context context) {
        // Null url and title give a consult source with no origin page or title.
        openServiceWith(context, null, null);
    }
    
    /**
     * 打开客服页面（带自定义来源和标题）
     */
    public static void openServiceWith(Context context, String url, String title) {
        openServiceWithDetail(context, url, title, null);
    }
    
    /**
     * 打开客服页面（完整版本，支持商品信息）
     */
    public static void openServiceWithDetail(Context context, String url, String title, ProductDetail productDetail) {
        // 创建咨询来源信息
        ConsultSource source = new ConsultSource(url, title, null);
        // The source is handed to the activity in the next step, so group and robot settings must
        // be applied first.
        applyUserGroup(source);
        // 启动七鱼客服页面
        Unicorn.openServiceActivity(context, buildServiceTitle(context), source);
    }
    
    /**
     * 同步用户信息到七鱼
     */
    public static void syncUserInfo(Context context, BeanUser user) {
        // A null context or user leaves the SDK's user info unchanged.
        if (context == null) {
            return;
        }
        if (user == null) {
            return;
        }
        
        // The username serves as the SDK user id and the login token as authToken.
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = user.getUsername();
        userInfo.authToken = user.getToken();

        String username = user.getUsername();
        // An SVIP user named player1 is shown as "player1(SVIP)".
        if (user.getIsSvip()) {
            username += "(SVIP)";
        }

        // 来源
        String laiyuan = CustomerServiceHelper.buildUserTag(context, user);
        // 设备信息
        String deviceInfo = CustomerServiceHelper.buildDeviceInfo();

        //自定义用户信息, 例如可以将用户等级，余额等信息作为自定义用户信息, 自定义信息会在访客旁边显示
        userInfo.data = buildUserInfoFields(username, user.getMobile(),
                user.getAvatar(), laiyuan, deviceInfo).toJSONString();

        // 设置用户信息
        Unicorn.setUserInfo(userInfo);

        // 设置七鱼客服中显示的头像
        CustomerServiceHelper.applyUiCustomization(context, user);
    }

    /**
     * Joins the app name and the service-center label with a hyphen, so labels X and Y give "X-Y".
     */
    public static String buildServiceTitle(Context context) {
        return context.getResources().getString(R.string.app_name) + "-"
                + context.getString(com.a3733.gamebox.R.string.customer_service_center);
    }

    /**
     * Each entry is a JSON object from buildField with a fixed key, a display label and an index
     * from 0 to 4 that sets its order; none are hidden and none carry a link.
     */
    public static JSONArray buildUserInfoFields(String nickname,
                                                String mobile,
                                                String avatar,
                                                String laiyuan,
                                                String deviceInfo) {
        JSONArray fields = new JSONArray();
        fields.add(buildField("name", nickname, false, 0, "账号", null));
        fields.add(buildField("mobile", "", false, 1, "手机号", null));
        fields.add(buildField("avatar", avatar, false, 2, "头像", null));
        fields.add(buildField("laiyuan", laiyuan, false, 3, "来源", null));
        fields.add(buildField("model", deviceInfo, false, 4, "设备信息", null));
        return fields;
    }
    
    /**
     * 应用 UI 自定义（包括用户头像）
     */
    public static void applyUiCustomization(Context context, BeanUser user) {
        // Without initOptions there is no options object to change, so the call returns quietly.
        if (options == null) {
            return;
        }
        UICustomization uiCustomization = buildUiCustomization(context, user);
        options.uiCustomization = uiCustomization;
    }

    /**
     * Edits and returns the shared options.uiCustomization instead of a new object, creating it
     * only on first use; options must already be non-null here.
     */
    public static UICustomization buildUiCustomization(Context context, BeanUser user) {
        // The left avatar points to a resource inside this app's own package, addressed by numeric
        // id.
        String defaultAvatarUrl = "android.resource://" + context.getPackageName() + "/2131755576";

        if(options.uiCustomization == null)
            options.uiCustomization = new UICustomization();
        
        // 客服默认头像
        options.uiCustomization.leftAvatar = defaultAvatarUrl;
        // The right side takes the user's avatar URL.
        options.uiCustomization.rightAvatar = user.getAvatar();
        options.uiCustomization.priorityWebAvatar = true;
        return options.uiCustomization;
    }

    /**
     * 构建用户标签
     */
    public static String buildUserTag(Context context, BeanUser user) {
        // Null input yields an empty tag instead of failing.
        if (context == null) {
            return "";
        }
        
        if (null == user) {
            return "";
        }

        StringBuilder contentBuilder = new StringBuilder();
        // For an official package, app X, version 1.2, agent 10 named Y and channel 20, the result
        // is "Android官包_X_v1.2_注册:cps10(Y)_当前:20".
        contentBuilder.append("Android")
                .append(IndexConfig.getInstance().isOfficialPackage() ? "官包_" : "马甲包_")
                .append(context.getResources().getString(R.string.app_name)).append("_")
                .append("v").append(AppInstallChecker.getVersionName(context)).append("_")
                .append("注册:cps").append(user.getAgentId())
                .append("(").append(user.getAgentName()).append(")").append("_")
                .append("当前:").append(ChannelManager.getInstance().getChannel());
        return contentBuilder.toString();
    }

    /**
     * 设备信息
     * @return 机型_系统版本
     */
    public static String buildDeviceInfo() {
        // A device with model M1 on release 14 gives "机型:M1_系统:14".
        return "机型:" + Build.MODEL + "_系统:" + Build.VERSION.RELEASE;
    }
    
    /**
     * 清除客服缓存
     */
    public static void clearServiceCache() {
        Unicorn.clearCache();
    }
    
    /**
     * 登出客服
     */
    public static void logoutService() {
        Unicorn.logout();
    }

    /**
     * 已登录时按用户是否为 SVIP 设置客服分组，并优先接入机器人
     */
    public static void applyUserGroup(ConsultSource consultSource) {
        // Guests get no group or robot flag, so the source keeps the SDK defaults.
        if(UserSession.getInstance().isLoggedIn()) {
            BeanUser user = UserSession.getInstance().getCurrentUser();
            if (null == user) {
                // Logged in but with no user object, the source is left unchanged.
                return;
            }
            consultSource.robotFirst = true;
            // SVIP and ordinary users are routed to two different fixed group ids.
            consultSource.groupId = user.getIsSvip() ? 482269080L : 482171132L;
        }
    }

    /**
     * Besides returning the options, this replaces the static field, so later avatar updates edit
     * this new object.
     */
    public static YSFOptions initOptions(Context context) {
        YSFOptions options = new YSFOptions();
        // 状态栏通知配置
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        statusBarNotificationConfig.notificationSmallIconId = com.a3733.gamebox.R.mipmap.ic_launcher; // 状态栏小图标
        // Tapping a chat notification opens MainActivity.
        statusBarNotificationConfig.notificationEntrance = com.a3733.gamebox.ui.MainActivity.class; // 点击状态栏跳转的Activity
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE; // 状态栏通知消息的内容
        options.statusBarNotificationConfig = statusBarNotificationConfig;

        // GIF 动图加载器
        options.gifImageLoader = new GlideGifImageLoader(context);

        // 消息列表项点击事件监听
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            // Links tapped inside chat messages open in the app's own WebViewActivity.
            @Override
            public void onURLClicked(Context context, String url) {
                // 使用应用内浏览器打开链接
                WebViewActivity.start(context, url);
            }
        };

        // 设置是否从服务器拉取消息
        options.isPullMessageFromServer = true;
        // 设置单次拉取消息数量
        options.pullMessageCount = 100;
        
        // Storing here is what lets applyUiCustomization find the options later.
        CustomerServiceHelper.options = options;
        return options;
    }

    /**
     * Optional keys are added only when meaningful: hidden only when true, index only when zero or
     * more, label and href only when non-empty. For example,
     * buildField("name","a",false,0,"账号",null) yields
     * {"key":"name","value":"a","index":0,"label":"账号"}.
     */
    public static JSONObject buildField(String key, Object value, boolean isHidden, int index, String label, String urlLink) {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);
        if (isHidden) {
            object.put("hidden", Boolean.TRUE);
        }
        if (index >= 0) {
            object.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            object.put("label", label);
        }
        if (!TextUtils.isEmpty(urlLink)) {
            object.put("href", urlLink);
        }
        return object;
    }
}
