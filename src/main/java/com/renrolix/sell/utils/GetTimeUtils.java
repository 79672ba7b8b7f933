/*
 * Produces date and time strings for the current moment, or for given milliseconds, through
 * SimpleDateFormat in the device's default time zone, and does calendar arithmetic on them. The
 * two yesterday methods split today's yyyy-MM-dd text into numbers, step the day back by hand and
 * call getDays when a month boundary is crossed. isOverDate parses a date in the 年月日 form that
 * getTimeDayWord writes and compares it with today's year, month and day from getYear, getMonth
 * and getDay.
 */
package com.renrolix.sell.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTimeUtils {
    public static String getTimeDay() {
        // Timestamp is a Date subclass, so the formatter accepts it directly. The yesterday
        // methods split this text at '-' into year, month and day.
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(ts);
    }

    /**
     * 前一天，以点分隔
     */
    public static String getLastDayPoint() {
        // The output uses dots and zero-pads both day and month.
        String s = getTimeDay();
        String[] strList = s.split("-");

        int year = Integer.valueOf(strList[0]);
        int month = Integer.valueOf(strList[1]);
        int day = Integer.valueOf(strList[2]);

        String now = "";

        // January is handled on its own because its previous month lies in the year before.
        if (month == 1) {
            if (day == 1) {
                // On January 1 the result is fixed at December 31 of the previous year, so no
                // month-length lookup is needed.
                now = (year - 1) + ".12.31";
            } else {
                day--;
                String strDay;
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = day + "";
                }
                now = year + ".01." + strDay;
            }
        } else {
            if (day == 1) {
                // On the first of any other month, the day becomes the length of the previous
                // month. For March 1 in a leap year, month 2 goes to getDays and 29 comes back.
                month--;
                String strMonth;
                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = month + "";
                }

                int lastDay;
                lastDay = getDays(strList[0], strMonth);
                // lastDay is appended without padding because getDays only returns 28 to 31.
                now = year + "." + strMonth + "." + (lastDay);
            } else {
                day--;
                String strDay;
                String strMonth;
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = day + "";
                }

                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = month + "";
                }

                now = year + "." + strMonth + "." + strDay;
            }
        }
        return now;

    }


    /**
     * 前一天，以横线分隔
     */
    public static String getLastDayLine() {
        // Follows the same steps as getLastDayPoint, with '-' as the separator so the output
        // matches the format of getTimeDay.
        String s = getTimeDay();
        String[] strList = s.split("-");

        int year = Integer.valueOf(strList[0]);
        int month = Integer.valueOf(strList[1]);
        int day = Integer.valueOf(strList[2]);

        String now = "";

        if (month == 1) {
            if (day == 1) {
                now = (year - 1) + "-12-31";
            } else {
                day--;
                String strDay;
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = day + "";
                }
                now = year + "-01-" + strDay;
            }
        } else {
            if (day == 1) {
                month--;
                String strMonth;
                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = month + "";
                }

                int lastDay;
                lastDay = getDays(strList[0], strMonth);
                now = year + "-" + strMonth + "-" + (lastDay);
            } else {
                day--;
                String strDay;
                String strMonth;
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = day + "";
                }

                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = month + "";
                }

                now = year + "-" + strMonth + "-" + strDay;
            }
        }
        return now;

    }


    //获得今天
    public static String getTimeDayWord() {
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        //转为年月日
        return format.format(date);
    }

    public static String getTimeSecond() {
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(ts);
    }


    /**
     * 获取时间精准到分
     */
    public static String getTimeMin() {
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(ts);
    }

    /**
     * 获取时间精准到分
     */
    public static String getTimeByMills(long time) {
        // Unlike the other getters, this formats the caller's epoch milliseconds rather than the
        // current time.
        Timestamp ts = new Timestamp(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(ts);
    }

    public static String getTimeSecondWeb() {
        Timestamp ts = new Timestamp(new Date().getTime());

        // Gives fourteen digits with no separators, year first, so equal-length results sort in
        // time order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(ts);
    }

    /**
     * 获取当前时间精准到秒
     */
    public static String getSecond() {
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(ts);
    }

    public static String getYear() {
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(ts);
    }

    public static String getMonth() {
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(ts);
    }

    public static String getHourMinute() {
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(ts);
    }

    public static String getDay() {
        Timestamp ts = new Timestamp(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(ts);
    }

    /**
     * Returns true only when the given date is strictly after today; today itself or any earlier
     * date gives false.
     */
    public static Boolean isOverDate(String currentDate) {

        boolean isOverDate = false;

        // The input must contain 年, 月 and 日 in that order, as getTimeDayWord writes it. Otherwise,
        // indexing the split arrays or Integer.valueOf throws.
        String[] strYear = currentDate.split("年");
        String[] strMonth = strYear[1].split("月");
        String[] strDay = strMonth[1].split("日");

        int tabYear = Integer.valueOf(strYear[0]);
        int tabMonth = Integer.valueOf(strMonth[0]);
        int tabDay = Integer.valueOf(strDay[0]);

        int curYear = Integer.valueOf(getYear());
        int curMonth = Integer.valueOf(getMonth());
        int curDay = Integer.valueOf(getDay());

        // The three checks compare the year, then the month within the same year, then the day
        // within the same month. Each check can only set the flag, never clear it.
        if (tabYear > (curYear))
            isOverDate = true;
        if (tabYear == (curYear) && tabMonth > (curMonth)) {
            isOverDate = true;
        }

        if (tabYear == (curYear) && tabMonth == (curMonth) && tabDay > (curDay)) {
            isOverDate = true;
        }


        return isOverDate;
    }

    /**
     * The month arrives as text and may carry a leading zero, since Integer.valueOf reads "02" as
     * 2.
     */
    public static int getDays(String year, String month) {
        int dayCount;
        int y = Integer.valueOf(year);
        int m = Integer.valueOf(month);
        // Any month not listed here, including values outside 1 to 12, falls through to 31.
        if (m == 4 || m == 6 || m == 9 || m == 11)
            dayCount = 30;
        else if (m == 2) {
            // This is the Gregorian leap rule: year 2000 gives 29 days and 1900 gives 28.
            if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) {
                dayCount = 29;
            } else {
                dayCount = 28;
            }
        } else
            dayCount = 31;
        return dayCount;
    }


}
