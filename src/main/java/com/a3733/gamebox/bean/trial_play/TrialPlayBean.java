/*
 * Gson model of one trial-play task, filled only by parsing since it has getters and no setters.
 * Id, counts, reward, content and time all arrive as strings, and only trialStatus is an int.
 */
package com.a3733.gamebox.bean.trial_play;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrialPlayBean implements Serializable {
    @SerializedName("desc")
    private String desc;
    @SerializedName("id")
    private String id;
    @SerializedName("take_trial_num")
    private String takeTrialNum;
    @SerializedName("task_content")
    private String taskContent;
    @SerializedName("task_reward")
    private String taskReward;
    @SerializedName("task_time")
    private String taskTime;
    /**
     * The only numeric field. Its values are not interpreted here, and it is 0 if the key is
     * absent.
     */
    @SerializedName("trial_status")
    private int trialStatus;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getTakeTrialNum() {
        return takeTrialNum;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getTaskReward() {
        return taskReward;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public int getTrialStatus() {
        return trialStatus;
    }
}
