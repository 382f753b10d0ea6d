/*
 * Gates a VPN SDK behind two switches: vpnEnabled, taken from IndexConfig's use-vpn value in
 * initVpn, and IndexConfig's access flag, which each public action checks. initVpn must run first,
 * because log upload, log clearing, start and stop all return early until vpnInitialized is set;
 * startVpn also reports fail to a listener it is given. prepareAndStartVpn wraps startVpn for
 * screens: it shows a loading view when VPN consent is missing and calls its completion callback
 * on early exit and from both listener outcomes.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.net.VpnService;

import com.a3733.gamebox.bean.BeanUser;
import com.zx.a2_quickfox.provider.LogListener;
import com.zx.a2_quickfox.provider.QuickfoxVpn;
import com.zx.a2_quickfox.provider.VpnListener;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;

import util.LoadingHelper;

import app.listener.CompletionCallback;

/**
 * VPN 管理类
 * <p>
 * 负责 VPN 的初始化、启动、停止以及日志管理
 */
public class VpnManager {

    public VpnManager() {
    }

    /**
     * Set while a start without a caller listener is running, so another such call is ignored;
     * success or fail clears it.
     */
    public boolean vpnStarting = false;
    public boolean vpnInitialized = false;
    /**
     * Stays true until initVpn reads the config, so before that only vpnInitialized holds the
     * other methods back.
     */
    public boolean vpnEnabled = true;
    
    public static final class InstanceHolder {
        public static final VpnManager INSTANCE = new VpnManager();

        public static VpnManager getInstance() {
            return INSTANCE;
        }
    }
    
    /**
     * 获取 VpnManager 单例实例
     */
    public static VpnManager getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * 上传用户日志
     * 如果需要手动触发日志上传，可以调用此方法
     */
    public void uploadLogIfNeeded() {
        if (!vpnEnabled) {
            return;
        }
        
        if(!IndexConfig.getInstance().isAccessAdjustIo())
            return;
        
        if (!vpnInitialized) {
            return;
        }
        
        BeanUser user = UserSession.getInstance().getCurrentUser();
        // Nothing is uploaded when no user is logged in, and both result callbacks do nothing.
        if (null != user) {
            QuickfoxVpn.uploadUserLog(user.getUserId(), new LogListener() {
                @Override
                public void success() {
                    // 日志上传成功
                }

                @Override
                public void fail() {
                    // 日志上传失败
                }
            });
        }
    }
    
    /**
     * 清除过期日志
     * 如果从未清除过，或距离上次清除超过 3 天，则清除所有日志
     */
    public void clearExpiredLogs() {
        if(!vpnEnabled)
            return;

        if(!IndexConfig.getInstance().isAccessAdjustIo())
            return;

        if (!vpnInitialized) {
            return;
        }
        
        // A stored 0 means no clear has been recorded yet.
        long clearTime = PreferenceStore.getInstance().getVpnLogClearTime();
        if(clearTime == 0){
            QuickfoxVpn.clearUserLog();
            PreferenceStore.getInstance().setVpnLogClearTime(System.currentTimeMillis());
        } else {
            // 259200000 ms is 3 × 24 × 60 × 60 × 1000, three days; after a clear at time T, the
            // next clear happens on the first call after T + 259200000.
            if(System.currentTimeMillis() - clearTime > 259200000){
                QuickfoxVpn.clearUserLog();
                PreferenceStore.getInstance().setVpnLogClearTime(System.currentTimeMillis());
            }
        }
    }
    
    /**
     * 初始化 VPN
     *
     * @param app Application 实例
     */
    public void initVpn(Application app) {
        // 配置关闭 VPN 时，后续启动、上传日志和清理日志都不再执行。
        this.vpnEnabled = IndexConfig.getInstance().getUseVpn() == 1;
        // vpnEnabled is written before this check, so turning the config off also blocks later
        // calls after an earlier initialization.
        if (!vpnEnabled) {
            return;
        }

        if(!IndexConfig.getInstance().isAccessAdjustIo())
            return;

        if (vpnInitialized) {
            return;
        }
        // The flag is set before initializeApp, so a second initVpn returns at once.
        vpnInitialized = true;
        QuickfoxVpn.initializeApp(app, true);
    }
    
    /**
     * 启动 VPN
     *
     * @param activity Activity 实例
     * @param listener VPN 监听器
     */
    public void startVpn(Activity activity, VpnListener listener) {
        if (!vpnEnabled) {
            if (listener != null) {
                // Each early exit reports fail, so a waiting caller is not left without an answer.
                listener.fail();
            }
            return;
        }

        if(!IndexConfig.getInstance().isAccessAdjustIo()) {
            if (listener != null) {
                listener.fail();
            }
            return;
        }

        if (!vpnInitialized) {
            if (listener != null) {
                listener.fail();
            }
            return;
        }
        
        // 再次检查接入开关，关闭时直接回调 fail
        if (!IndexConfig.getInstance().isAccessAdjustIo()) {
            if (listener != null) {
                listener.fail();
            }
            return;
        }
        
        // Stays empty when no user is logged in.
        String userId = "";
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (null != user) {
            userId = user.getUserId();
        }
        
        // 如果有自定义监听器，直接使用自定义监听器
        if (listener != null) {
            // With a caller listener, vpnStarting is neither checked nor changed, so the caller
            // handles repeat starts.
            QuickfoxVpn.startVpn(activity, listener, userId);
            return;
        }
        
        // 防重入保护
        if (vpnStarting) {
            return;
        }
        vpnStarting = true;
        
        QuickfoxVpn.startVpn(activity, new VpnListener() {
            @Override
            public void process(int processValue) {
                super.process(processValue);
                // Progress reports keep the flag set while the start is still under way.
                vpnStarting = true;
            }
            
            @Override
            public void success() {
                // A successful start records that the VPN has been used.
                PreferenceStore.getInstance().setVpnUsed(true);
                vpnStarting = false;
            }
            
            @Override
            public void fail() {
                vpnStarting = false;
            }
        }, userId);
    }
    
    /**
     * 检查 VPN 权限是否已授予
     *
     * @param activity Activity 实例
     * @return true 表示已授予，false 表示未授予
     */
    public boolean isVpnPrepared(Activity activity) {
        // VpnService.prepare returns null when the app already holds VPN consent, otherwise an
        // Intent for asking the user.
        return VpnService.prepare(activity) == null;
    }
    
    /**
     * 准备并启动 VPN
     * <p>
     * 如果权限未授予会先显示 Loading，然后启动 VPN，成功或失败后都会执行回调
     *
     * @param activity     Activity 实例
     * @param onComplete   完成回调（成功和失败都会执行）
     */
    public void prepareAndStartVpn(Activity activity, CompletionCallback onComplete) {
        // 接入开关关闭，直接跳过
        if(!IndexConfig.getInstance().isAccessAdjustIo()) {
            if (onComplete != null) {
                onComplete.onComplete();
            }
            return;
        }

        // 如果配置关闭 VPN，也跳过后续流程
        if(!vpnEnabled) {
            if (onComplete != null) {
                onComplete.onComplete();
            }
            return;
        }

        // 如果权限未授予，显示 Loading
        if(!this.isVpnPrepared(activity)) {
            // The loading view is shown only when consent still has to be requested.
            LoadingHelper.show(activity);
        }

        // Both outcomes call onComplete; success also marks the VPN as used, as the default
        // listener does.
        this.startVpn(activity, new VpnListener() {
            @Override
            public void success() {
                PreferenceStore.getInstance().setVpnUsed(true);
                if (onComplete != null) {
                    onComplete.onComplete();
                }
            }

            @Override
            public void fail() {
                if (onComplete != null) {
                    onComplete.onComplete();
                }
            }
        });
    }
    
    /**
     * 停止 VPN
     *
     * @param activity Activity 实例
     */
    public void stopVpn(Activity activity) {
        if (!vpnEnabled) {
            return;
        }
        
        if(!IndexConfig.getInstance().isAccessAdjustIo())
            return;
        
        if (!vpnInitialized) {
            return;
        }
        
        if (null == activity) {
            return;
        }
        
        // A finishing activity skips the stop request.
        if (activity.isFinishing()){
            return;
        }
        
        // 使用新线程停止 VPN
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each stop call starts a new thread, so the SDK's stop runs off the calling
                // thread.
                QuickfoxVpn.stop();
            }
        }).start();
    }
}
