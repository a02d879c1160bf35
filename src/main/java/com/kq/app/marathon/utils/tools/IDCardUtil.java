package com.kq.app.marathon.utils.tools;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdcardUtil;

/**
 * What a valid ID-card number tells: the birthday and the sex.
 */
public class IDCardUtil {

    /**
     * The birthday as yyyy-MM-dd.
     */
    public static String getBirthday(String idCard) {
        // The number must be valid. Hutool reads the birth date from it.
        return DateUtil.format(IdcardUtil.getBirthDate(idCard), "yyyy-MM-dd");
    }

    /**
     * "男" or "女".
     */
    public static String getSex(String idCard) {
        // Hutool's code 1 means male; any other value gives 女.
        return IdcardUtil.getGenderByIdCard(idCard) == 1 ? "男" : "女";
    }
}
