/*
 * Saves a teacher profile's flags and text fields to the default SPUtils preferences, one key per
 * field, and reads them back. savePersonDetail writes all nine keys from a PersonDetailBean at
 * once, while each single-field saver writes one of the same keys, so the two paths overwrite each
 * other. The int getters return SPUtils' default of -1 for a key that was never saved, and the
 * string getters return an empty string.
 */
package com.yj.zsh_android.utils;

import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.bean.PersonDetailBean;

public class PersonSpUtil {
    /**
     * The has* values are stored as plain ints, and what each number means is decided by the
     * callers.
     */
    public static void saveHasCollege(int hasCollege) {
        SPUtils.getInstance().put("hasCollege", hasCollege);
    }

    public static void saveHasTeachTitle(int hasTeachTitle) {
        SPUtils.getInstance().put("hasTeachTitle", hasTeachTitle);
    }

    public static void saveHasTeachExperience(int hasTeachExperience) {
        SPUtils.getInstance().put("hasTeachExperience", hasTeachExperience);
    }

    public static void saveHasTeachCharacteristic(int hasTeachCharacteristic) {
        SPUtils.getInstance().put("hasTeachCharacteristic", hasTeachCharacteristic);
    }

    public static void saveHasPhoto(int hasPhoto) {
        SPUtils.getInstance().put("hasPhoto", hasPhoto);
    }

    public static void saveHasVideo(int hasVideo) {
        SPUtils.getInstance().put("hasVideo", hasVideo);
    }

    public static void saveSubject(String subject) {
        SPUtils.getInstance().put("subject", subject);
    }

    public static void saveGrade(String grade) {
        // The grade lives under "stageGRADE", which savePersonDetail fills with a range, so
        // getGrade may return either a single value or "start~end".
        SPUtils.getInstance().put("stageGRADE", grade);
    }

    public static void saveTeachAge(String teachAge) {
        SPUtils.getInstance().put("teachAge", teachAge);
    }

    public static int getHasCollege() {
        // This returns -1 if no hasCollege value was ever saved.
        return SPUtils.getInstance().getInt("hasCollege");
    }

    public static int getHasTeachTitle() {
        return SPUtils.getInstance().getInt("hasTeachTitle");
    }

    public static int getHasTeachExperience() {
        return SPUtils.getInstance().getInt("hasTeachExperience");
    }

    public static int getHasTeachCharacteristic() {
        return SPUtils.getInstance().getInt("hasTeachCharacteristic");
    }

    public static int getHasPhoto() {
        return SPUtils.getInstance().getInt("hasPhoto");
    }

    public static int getHasVideo() {
        return SPUtils.getInstance().getInt("hasVideo");
    }

    public static String getSubject() {
        // This returns an empty string if no subject was ever saved.
        return SPUtils.getInstance().getString("subject");
    }

    public static String getGrade() {
        return SPUtils.getInstance().getString("stageGRADE");
    }

    public static String getTeachAge() {
        return SPUtils.getInstance().getString("teachAge");
    }

    public static void savePersonDetail(PersonDetailBean data) {
        SPUtils.getInstance().put("hasCollege", data.hasCollege);
        SPUtils.getInstance().put("hasTeachTitle", data.hasTeachTitle);
        SPUtils.getInstance().put("hasTeachExperience", data.hasTeachExperience);
        SPUtils.getInstance().put("hasTeachCharacteristic", data.hasTeachCharacteristic);
        SPUtils.getInstance().put("hasPhoto", data.hasPhoto);
        SPUtils.getInstance().put("hasVideo", data.hasVideo);
        SPUtils.getInstance().put("subject", data.subject);
        // Example: stageStart "1" and stageEnd "6" are stored as "1~6". If either value is a null
        // reference, string concatenation writes "null" in its place.
        SPUtils.getInstance().put("stageGRADE", data.stageStart + "~" + data.stageEnd);
        SPUtils.getInstance().put("teachAge",data.teachAge);
    }
}
