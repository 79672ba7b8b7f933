package com.velrorel.utils;

/**
 * 计时文字转秒数
 */
public class ConvertSecondUtil {

    /**
     * @param time Chronometer 的文字，格式 MM:SS 或 H:MM:SS
     * @return 总秒数
     */
    public static long getSecond(String time) {
        long second = 0;
        String[] parts = time.trim().split(":");
        for (String part : parts) {
            second = second * 60 + Long.parseLong(part.trim());
        }
        return second;
    }
}
