/*
 * Process-wide entry point: a lazily created singleton that stores the application context, sets
 * up the SSL manager once, creates HosCall objects and unbinds the AIDL service.
 */
package com.hihonor.hos_sdk_base.ipc.manager;

import android.content.Context;

import com.hihonor.hos_sdk_base.ipc.model.HosRequest;

import unnamed.AidlClientManager;
import unnamed.HosContextHolder;
import unnamed.SslManager;

/**
 * HosCallClient 对外的客户端调用封装类
 */
public class HosCallClient {

    private static volatile HosCallClient instance;

    private HosCallClient() {}

    public static HosCallClient getInstance() {
        // Double-checked locking on the volatile field creates the instance once, even under
        // concurrent first calls.
        if (instance == null) {
            synchronized (HosCallClient.class) {
                if (instance == null) {
                    instance = new HosCallClient();
                }
            }
        }
        return instance;
    }

    public void initHosBase(Context context) {
        // Storing the application context rather than the passed one avoids keeping an Activity
        // alive.
        HosContextHolder.getInstance().context = context.getApplicationContext();
    }

    public void initSSL(Boolean trustAllCert) {
        if (SslManager.instance == null) {
            synchronized (SslManager.class) {
                if (SslManager.instance == null) {
                    SslManager.instance = new SslManager(0, null);
                }
            }
        }
    }

    /**
     * 构建请求
     */
    public HosCall newCall(HosRequest request) {
        return new HosCall(request);
    }

    public void unBindService() {
        AidlClientManager.INSTANCE.unbindService();
    }
}
