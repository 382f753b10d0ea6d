package com.a3733.gamebox.adapter.myself;

import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.PreferenceStore;

/**
 * The "mine" page's function grid in the order the user arranged it, kept on the device
 * (PreferenceStore's module config, which the page clears and checks).
 */
public class MySelfFunctionStore {

    /** The saved functions, in the user's order; none before the first arrangement. */
    public static List<BeanMySelfFunction> getLocalList() {
        String json = PreferenceStore.getInstance().getModuleConfig();
        if (!TextUtils.isEmpty(json)) {
            try {
                List<BeanMySelfFunction> list = new Gson().fromJson(json, new TypeToken<List<BeanMySelfFunction>>() { }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    public static void saveList(List<BeanMySelfFunction> list) {
        PreferenceStore.getInstance().setModuleConfig(new Gson().toJson(list));
    }

    /** Whether the server's functions differ from the saved ones (another set, not only another order). */
    public static boolean hasChanged(List<BeanMySelfFunction> serverList) {
        return !keys(serverList).equals(keys(getLocalList()));
    }

    private static List<String> keys(List<BeanMySelfFunction> list) {
        List<String> keys = new ArrayList<>();
        for (BeanMySelfFunction f : list) {
            keys.add(f.getAction() + "|" + f.getTitle() + "|" + f.getUrl());
        }
        Collections.sort(keys);
        return keys;
    }
}
