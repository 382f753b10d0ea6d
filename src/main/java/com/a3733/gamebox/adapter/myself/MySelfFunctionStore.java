package com.a3733.gamebox.adapter.myself;

import android.content.Context;

import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" page's function grid in the order the user arranged it, kept on the device.
 */
public class MySelfFunctionStore {

    private static final String PREFS = "myself_functions";
    private static final String KEY_LIST = "list";

    /** The saved functions, in the user's order; none before the first arrangement. */
    public static List<BeanMySelfFunction> getLocalList() {
        String json = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LIST, null);
        if (json != null) {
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
        Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LIST, new Gson().toJson(list)).apply();
    }
}
