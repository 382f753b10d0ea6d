/*
 * Turns the share-platform list from IndexConfig into ShareSDK registration and a persisted hide
 * list that the share panel reads back. initPlatforms starts with all six platforms hidden,
 * registers each usable entry, removes it from the hide list, and saves the rest as JSON under
 * shareHideListKey; it also stores the WeChat and QQ credentials. The visibility checks and id
 * getters read only those preferences, so they reflect the last initPlatforms run.
 * enabledPlatforms lives only in memory and is rebuilt on each initPlatforms call.
 */
package app.util;

import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.a3733.gamebox.bean.JBeanIndexExtra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.account.IndexConfig;
import app.account.PreferenceStore;

import util.GsonHolder;

/**
 * 分享平台配置管理类
 * 负责管理第三方分享平台的开关状态，以及微信、QQ 等平台的配置
 */
public class SharePlatformConfig {

    public SharePlatformConfig() {
    }
    
    /**
     * INSTANCE is created when the holder class is first used, which getInstance triggers.
     */
    public static final class InstanceHolder {
        public static final SharePlatformConfig INSTANCE = new SharePlatformConfig();

        public static SharePlatformConfig getInstance() {
            return INSTANCE;
        }
    }
    
    /**
     * 获取 SharePlatformConfig 单例实例
     */
    public static SharePlatformConfig getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * 配置键：分享隐藏列表
     */
    public final String shareHideListKey = "shareHideList";
    
    /**
     * 配置键：微信 AppID
     */
    public final String wxAppIdKey = "wx_app_id";
    
    /**
     * 配置键：微信 AppSecret
     */
    public final String wxAppSecretKey = "wx_app_secret";
    
    /**
     * 配置键：QQ AppID
     */
    public final String qqAppIdKey = "qq_app_id";
    
    /**
     * 当前启用的分享平台列表
     */
    public final List<String> enabledPlatforms = new ArrayList<>();
    

    /**
     * 判断微信分享是否可见
     *
     * @return 隐藏列表不包含微信时返回 true
     */
    public boolean isWechatShareVisible() {
        List<String> hiddenPlatforms = PreferenceStore.getInstance().parseStringList(PreferenceStore.getInstance().getString(shareHideListKey, ""));
        // An empty or never saved hide list means nothing is hidden.
        return !hiddenPlatforms.contains(Wechat.NAME);
    }
    
    
    /**
     * 设置分享面板的隐藏平台
     *
     * @param oks OnekeyShare 实例
     */
    public void applyHiddenPlatforms(OnekeyShare oks) {
        if (oks == null) {
            return;
        }
        // Each stored name is passed to OnekeyShare so the panel leaves that platform out.
        List<String> hideList = PreferenceStore.getInstance().parseStringList(PreferenceStore.getInstance().getString(shareHideListKey, ""));
        if (hideList.size() > 0) {
            for (String platform : hideList) {
                oks.addHiddenPlatform(platform);
            }
        }
    }
    
    /**
     * 获取 QQ 分享 AppID
     *
     * @return QQ AppID
     */
    public String getQqAppId() {
        // Empty until initPlatforms stores a QQ entry.
        return PreferenceStore.getInstance().getString(qqAppIdKey, "");
    }
    
    /**
     * 获取已启用的分享平台列表
     *
     * @return 已启用的分享平台列表
     */
    public List<String> getEnabledPlatforms() {
        // Returns the live list, not a copy; initPlatforms clears and refills it, and it never
        // contains SinaWeibo.
        return enabledPlatforms;
    }
    
    /**
     * 获取微信分享 AppID
     *
     * @return 微信 AppID
     */
    public String getWxAppId() {
        return PreferenceStore.getInstance().getString(wxAppIdKey, "");
    }
    
    /**
     * 初始化分享平台配置
     * 根据 IndexConfig 中的分享配置，设置各分享平台的开关状态
     */
    public void initPlatforms() {

        List<JBeanIndexExtra.ShareBean> shareList = IndexConfig.getInstance().getShareList();
        
        // 所有的分享平台
        final List<String> hideList = new ArrayList<>();
        // Seeds all six names; each usable entry removes its own name, so whatever is left ends up
        // hidden.
        hideList.add(QQ.NAME);
        hideList.add(QZone.NAME);
        hideList.add(Wechat.NAME);
        hideList.add(WechatMoments.NAME);
        hideList.add(WechatFavorite.NAME);
        hideList.add(SinaWeibo.NAME);

        // Cleared first so repeated calls do not pile up duplicates.
        enabledPlatforms.clear();

        // A null or empty server list leaves all six platforms hidden and none enabled.
        if (shareList != null && shareList.size() > 0) {
            
            HashMap<String, Object> devInfo;
            for (JBeanIndexExtra.ShareBean shareBean : shareList) {
                String tag_name = shareBean.getTag_name();
                // A new map for each entry, holding only the non-empty fields, so ShareSDK gets
                // just the keys the server supplied.
                devInfo = new HashMap<>();
                
                // 存储各平台的配置信息
                if (!TextUtils.isEmpty(shareBean.getId())) {
                    devInfo.put("Id", shareBean.getId());
                }
                if (!TextUtils.isEmpty(shareBean.getSort_id())) {
                    devInfo.put("SortId", shareBean.getSort_id());
                }
                if (!TextUtils.isEmpty(shareBean.getApp_id())) {
                    devInfo.put("AppId", shareBean.getApp_id());
                }
                if (!TextUtils.isEmpty(shareBean.getApp_key())) {
                    devInfo.put("AppKey", shareBean.getApp_key());
                }
                if (!TextUtils.isEmpty(shareBean.getApp_secret())) {
                    devInfo.put("AppSecret", shareBean.getApp_secret());
                }
                if (!TextUtils.isEmpty(shareBean.getEnable())) {
                    devInfo.put("Enable", shareBean.getEnable());
                }
                if (!TextUtils.isEmpty(shareBean.getShare_by_app_client())) {
                    devInfo.put("ShareByAppClient", shareBean.getShare_by_app_client());
                }
                if (!TextUtils.isEmpty(shareBean.getBypass_approval())) {
                    devInfo.put("BypassApproval", shareBean.getBypass_approval());
                }
                if (!TextUtils.isEmpty(shareBean.getRedirect_url())) {
                    devInfo.put("RedirectUrl", shareBean.getRedirect_url());
                }
                if (!TextUtils.isEmpty(shareBean.getWith_share_ticket())) {
                    devInfo.put("WithShareTicket", shareBean.getWith_share_ticket());
                }
                if (!TextUtils.isEmpty(shareBean.getMiniprogram_ype())) {
                    devInfo.put("MiniprogramType", shareBean.getMiniprogram_ype());
                }
                
                // 保存微信和 QQ 的配置信息到偏好设置
                if (tag_name.equals(Wechat.NAME)) {
                    // WeChat credentials are stored whether or not the entry turns out to be
                    // usable.
                    PreferenceStore.getInstance().setString(wxAppIdKey, shareBean.getApp_id());
                    PreferenceStore.getInstance().setString(wxAppSecretKey, shareBean.getApp_secret());
                } else if (tag_name.equals(QQ.NAME)) {
                    PreferenceStore.getInstance().setString(qqAppIdKey, shareBean.getApp_id());
                }
                
                // 判断当前平台是否启用
                // 如果 appId（微博为 appKey）不存在，或者 enable 为 "false"，则禁用
                boolean isDisabled = (!TextUtils.isEmpty(shareBean.getEnable()) && shareBean.getEnable().equals("false")) 
                        || (!tag_name.equals(SinaWeibo.NAME) && TextUtils.isEmpty(shareBean.getApp_id())) 
                        || (tag_name.equals(SinaWeibo.NAME) && TextUtils.isEmpty(shareBean.getApp_key()));
                
                // Any enable value other than "false" counts as on. An entry with enable "true"
                // but no app_id stays off, while SinaWeibo with app_key "k" and no app_id is
                // turned on.
                if (!isDisabled) {
                    // 启用该平台
                    ShareSDK.setPlatformDevInfo(tag_name, devInfo);
                    // remove by object drops the first matching name; a second entry with the same
                    // name finds nothing to remove.
                    hideList.remove(tag_name);

                    // SinaWeibo is registered and unhidden but kept out of enabledPlatforms.
                    if (!tag_name.equals(SinaWeibo.NAME)) {
                        enabledPlatforms.add(tag_name);
                    }
                }
            }
        }
        
        // 保存最终的隐藏列表（未启用的平台保留在列表中）
        PreferenceStore.getInstance().setString(shareHideListKey, GsonHolder.getGson().toJson(hideList));
    }
    
    /**
     * 获取微信分享 AppSecret
     *
     * @return 微信 AppSecret
     */
    public String getWxAppSecret() {
        // Empty until initPlatforms stores a WeChat entry.
        return PreferenceStore.getInstance().getString(wxAppSecretKey, "");
    }
    
    /**
     * 判断所有分享平台是否都被隐藏
     *
     * @return true 表示所有平台都被隐藏，false 表示至少有一个平台可见
     */
    public boolean isAllPlatformsHidden() {
        List<String> hideList = PreferenceStore.getInstance().parseStringList(PreferenceStore.getInstance().getString(shareHideListKey, ""));
        // Compares against the six names seeded in initPlatforms; a saved list with fewer names
        // means at least one platform was enabled.
        return hideList.size() == 6; // 共 6 个分享平台
    }
}
