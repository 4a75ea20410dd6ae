/*
 * Flat holder of one mission record: times, text, codes and the logo URL as Strings, and ids,
 * finish counts, status and missionMoney as ints.
 */
package com.yj.zsh_android.bean;

public class JXJMissionBean {

    public String completeTime;
    public String createTime;
    public String expirationTime;
    public String logoUrl;
    public String missionCode;
    public String missionContent;
    public int missionFinishTimes;
    public int missionId;
    public int missionMoney;
    public int missionRecordId;
    public int missionStatus;
    public int realMissionFinishTimes;
    public int userId;
}
