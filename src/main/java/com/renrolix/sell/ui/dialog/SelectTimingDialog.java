/*
 * Lets the user pick a date and time on five wheels and hands the choice back as text. init reads
 * the current time and fills the year, month, day, hour and minute wheels, with each wheel's first
 * item selected. When the year or month wheel stops scrolling, the wheels below it are rebuilt top
 * down. Each rebuilt wheel starts at the current value only when all wheels above it match now,
 * and otherwise at its lowest value. OK joins the shown values into year-month-day hour:minute:00
 * and passes that text to onDialogClick.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.view.wheel.NumericWheelAdapter;
import com.renrolix.sell.view.wheel.OnWheelScrollListener;
import com.renrolix.sell.view.wheel.WheelView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;
import java.util.Locale;

public class SelectTimingDialog extends BaseDialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.wv_year)
    WheelView wvYear;
    @BindView(R.id.wv_month)
    WheelView wvMonth;
    @BindView(R.id.wv_day)
    WheelView wvDay;
    @BindView(R.id.wv_when)
    WheelView wvWhen;
    @BindView(R.id.wv_min)
    WheelView wvMin;
    /**
     * Filled by setStartTime as year, month, day, hour, minute and second.
     */
    private int[] timeInt;

    private int curYear;
    private int curMonth;
    private int curDay;
    private int curHour;
    private int curMin;
    public OnDialogClick onDialogClick;

    /* startime is expected as yyyyMMddHHmmss */
    public SelectTimingDialog(Context context, String startime) {
        super(context);
        setStartTime(startime);
    }

    /**
     * Splits the string at fixed offsets; a string shorter than 14 characters throws
     * StringIndexOutOfBoundsException, and a non-digit field throws NumberFormatException.
     */
    private void setStartTime(String startTime) {
        timeInt = new int[6];
        timeInt[0] = Integer.valueOf(startTime.substring(0, 4));
        timeInt[1] = Integer.valueOf(startTime.substring(4, 6));
        timeInt[2] = Integer.valueOf(startTime.substring(6, 8));
        timeInt[3] = Integer.valueOf(startTime.substring(8, 10));
        timeInt[4] = Integer.valueOf(startTime.substring(10, 12));
        timeInt[5] = Integer.valueOf(startTime.substring(12, 14));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_timing;
    }

    @Override
    protected void init() {

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, with a height of 528 on the width-based AutoLayout scale, docked to the
        // bottom.
        params.height = AutoUtils.getPercentWidthSize(528);
        params.gravity = Gravity.BOTTOM;
        // Taps outside the dialog do not close it; Cancel and OK dismiss it.
        this.setCanceledOnTouchOutside(false);
        // Calendar.MONTH is zero-based, hence the +1 that makes curMonth run from 1 to 12.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        curYear = calendar.get(Calendar.YEAR);

        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curMin = calendar.get(Calendar.MINUTE);
        // Years run from this year to twenty years on; item index 0 is this year, which
        // MyScrollListner relies on when it adds curYear to the index.
        wvYear.setAdapter(new NumericWheelAdapter(curYear, curYear + 20, "%02d"));

        wvYear.setCyclic(false);
        wvYear.setCurrentItem(0);
        wvYear.setLabel("");
        wvYear.addScrollingListener(new MyScrollListner(MyScrollListner.YEAR));

        // Months start at the current month because the year wheel starts on this year; e.g. with
        // curMonth 10 the items are 10, 11 and 12.
        wvMonth.setAdapter(new NumericWheelAdapter(curMonth, 12, "%02d"));
        wvMonth.setCyclic(false);
        wvMonth.setCurrentItem(0);
        wvMonth.setLabel("");
        wvMonth.addScrollingListener(new MyScrollListner(MyScrollListner.MONTH));

        // Days run from today up to the month's last day as computed by getDay.
        wvDay.setAdapter(new NumericWheelAdapter(curDay, getDay(curYear, curMonth), "%02d"));
        wvDay.setCyclic(false);
        wvDay.setCurrentItem(0);
        wvDay.setLabel("");
        wvDay.addScrollingListener(new MyScrollListner(MyScrollListner.DAY));

        // Hours and minutes start with their full ranges; only initHour and initMin, run after a
        // year or month scroll, narrow them to the current time.
        wvWhen.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        wvWhen.setCyclic(false);
        wvWhen.setCurrentItem(0);
        wvWhen.setLabel("");
        // wvWhen gets both the shared listener and a HOUR listener; HOUR has no case in the
        // switch, so stopping this wheel rebuilds nothing.
        wvWhen.addScrollingListener(scrollListener);
        wvWhen.addScrollingListener(new MyScrollListner(MyScrollListner.HOUR));


        wvMin.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        wvMin.setCyclic(false);
        wvMin.setCurrentItem(0);
        wvMin.setLabel("");
        wvMin.addScrollingListener(scrollListener);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (onDialogClick != null)
                    onDialogClick.setOnqueding(wvYear.getItemValue() + "-" + wvMonth.getItemValue() + "-" + wvDay.getItemValue()+ " " + wvWhen.getItemValue() +
                            ":" + wvMin.getItemValue()+":00");
                dismiss();
                break;
        }
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (wvYear != null && wvMonth == null) {
            }
        }
    };

    /**
     * Rebuilds the wheels below the one of the given type once that wheel stops; type is one of
     * the four constants below.
     */
    class MyScrollListner implements OnWheelScrollListener {
        public static final int YEAR = 1;
        public static final int MONTH = 2;
        public static final int DAY = 3;
        public static final int HOUR = 4;
        int type;

        public MyScrollListner(int type) {
            this.type = type;
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (wvYear != null && (wvMonth != null || wvDay != null || wvWhen != null || wvMonth != null)) {
                // The year is the item index added to the current year; the other fields are read
                // from the values shown on their wheels.
                int n_year = wvYear.getCurrentItem() + curYear;
                // wheelValue parses the shown item, so these are actual values, not item indexes.
                int n_month = wheelValue(wvMonth);
                int n_day = wheelValue(wvDay);
                int n_hour = wheelValue(wvWhen);
                int i = wvMonth.getCurrentItem() + curMin;
                switch (type) {
                    // A year change rebuilds month, day, hour and minute in turn, rereading each
                    // wheel after its rebuild because it is reset to its first item and the next
                    // range depends on that value.
                    case YEAR:
                        initMonth(n_year);
                        n_month = wheelValue(wvMonth);
                        initDay(n_year, n_month);
                        n_day = wheelValue(wvDay);
                        initHour(n_year, n_month, n_day);
                        n_hour = wheelValue(wvWhen);
                        initMin(n_year, n_month, n_day, n_hour);
                        break;
                    // A month change rebuilds day, hour and minute the same way; DAY and HOUR
                    // match no case and change nothing.
                    case MONTH:
                        initDay(n_year, n_month);
                        n_day = wheelValue(wvDay);
                        initHour(n_year, n_month, n_day);
                        n_hour = wheelValue(wvWhen);
                        initMin(n_year, n_month, n_day, n_hour);
                        break;
                }
            }
        }
    }


    /**
     * Parses the wheel's shown item as an int; it throws NumberFormatException if that text is not
     * a plain integer.
     */
    private int wheelValue(WheelView wheel) {
        return Integer.parseInt(String.valueOf(wheel.getItemValue()));
    }

    /**
     * Example: with curMonth 10, picking this year gives 10 to 12 and any later year 1 to 12; the
     * wheel then resets to its first item.
     */
    private void initMonth(int year) {

        NumericWheelAdapter numericWheelAdapter = null;
        if (year == curYear) {
            numericWheelAdapter = new NumericWheelAdapter(curMonth, 12, "%02d");
        } else {
            numericWheelAdapter = new NumericWheelAdapter( 1, 12, "%02d");
        }
        wvMonth.setLabel("");
        wvMonth.setAdapter(numericWheelAdapter);
        wvMonth.setCurrentItem(0);
    }

    /**
     * 根据年 月 获取对应的日
     *
     * @param year
     * @param month
     */
    private void initDay(int year, int month) {
        // Within the current month, days before today are left out; otherwise the range starts at 1.
        int startDay = (year == curYear && month == curMonth) ? curDay : 1;
        // Example: with curDay 20 in the current 30-day month the items are 20 to 30; any other
        // month gives 1 to its last day.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(startDay, getDay(year, month), "%02d");
        wvDay.setLabel("");
        wvDay.setAdapter(numericWheelAdapter);
        wvDay.setCurrentItem(0);

    }

    private void initHour(int year, int month, int day) {

        NumericWheelAdapter numericWheelAdapter = null;
        // The hour range starts at curHour only when the chosen date is today; otherwise it is 0
        // to 23.
        if (year == curYear && month == curMonth && day == curDay) {
            numericWheelAdapter = new NumericWheelAdapter(curHour, 23, "%02d");
        } else {
            numericWheelAdapter = new NumericWheelAdapter(0, 23, "%02d");
        }

        wvWhen.setLabel("");
        wvWhen.setAdapter(numericWheelAdapter);
        wvWhen.setCurrentItem(0);
    }

    private void initMin(int year, int month, int day, int hour) {

        NumericWheelAdapter numericWheelAdapter;
        // Minutes start at curMin only when the chosen date is today and the hour is the current
        // hour; otherwise they run 0 to 59.
        if (year == curYear && month == curMonth && day == curDay && curHour == hour) {
            numericWheelAdapter = new NumericWheelAdapter(curMin, 59, "%02d");
        } else {
            numericWheelAdapter = new NumericWheelAdapter(0, 59, "%02d");
        }

        wvMin.setLabel("");
        wvMin.setAdapter(numericWheelAdapter);
        wvMin.setCurrentItem(0);
    }


    /**
     * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for other months including values
     * outside 1 to 12. February gets 29 when year % 4 is 0 and 28 otherwise, e.g. a year with
     * remainder 3 gives 28.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }
    /**
     * The callback receives the text built when OK is tapped; with none set, OK only dismisses.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }
}
