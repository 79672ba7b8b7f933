/*
 * Shows a dialog of number wheels for picking a date and time, and passes the choice as a string
 * to an OnDialogClick callback. The mode num, set by the constructor, selects the layout: 1 picks
 * year, month, day and hour; 2 picks two hour and minute pairs; 3 picks year through minute, not
 * before now. init reads the clock into the cur fields and fills the wheels, placing them on the
 * start time parsed into timeInt. In mode 3, a scroll listener on each wheel rebuilds the finer
 * wheels from the values above it. OnClick formats the shown values according to the mode.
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
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.view.wheel.NumericWheelAdapter;
import com.renrolix.sell.view.wheel.OnWheelScrollListener;
import com.renrolix.sell.view.wheel.WheelView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;
import java.util.Locale;

public class TimeSelectDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_time_wvh1)
    WheelView dialogTimeWvh1;
    @BindView(R.id.dialog_time_wvm1)
    WheelView dialogTimeWvm1;
    @BindView(R.id.dialog_time_wvh2)
    WheelView dialogTimeWvh2;
    @BindView(R.id.dialog_time_wvm2)
    WheelView dialogTimeWvm2;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_v)
    View dialogV;
    @BindView(R.id.dialog_determine)
    TextView dialogDetermine;
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.time_fen)
    TextView timeFen;
    @BindView(R.id.time_year)
    TextView timeYear;
    @BindView(R.id.time_month)
    TextView timeMonth;
    @BindView(R.id.time_day)
    TextView timeDay;
    @BindView(R.id.dialog_time_year)
    WheelView dialogTimeYear;
    @BindView(R.id.dialog_time_month)
    WheelView dialogTimeMonth;
    @BindView(R.id.dialog_time_day)
    WheelView dialogTimeDay;
    @BindView(R.id.time_shi_2)
    TextView timeShi2;
    @BindView(R.id.time_fen_2)
    TextView timeFen2;
    /**
     * A digit string whose first 14 characters are parsed by setStartTime.
     */
    private String startTime;
    /**
     * The mode value defaults to 0, which matches no branch of init, so the one-argument
     * constructor leaves the wheels as the layout defines them.
     */
    private int num = 0;

    /**
     * Receives the result on confirm and null on cancel. It may stay null, in which case the
     * buttons only dismiss the dialog.
     */
    public OnDialogClick onDialogClick;
    /**
     * Holds the start time fields in the order year, month, day, hour, minute, second.
     */
    private int[] timeInt;

    public TimeSelectDialog(Context context) {
        super(context);
    }

    /**
     * @param num       选择时间的标记  1.选择精确时间
     * @param startTime 默认开始时间
     */
    public TimeSelectDialog(Context context, int num, String startTime) {
        // startTime is parsed right away, so a null or short value fails here rather than later in
        // init.
        super(context);
        this.num = num;
        this.startTime = startTime;
        setStartTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_timeselect;
    }

    /**
     * Reads fixed positions: characters 0–3 are the year, 4–5 the month, 6–7 the day, 8–9 the
     * hour, 10–11 the minute and 12–13 the second. A zero-padded slice such as "08" gives 8. Input
     * shorter than 14 characters throws StringIndexOutOfBoundsException, and a non-digit throws
     * NumberFormatException.
     */
    private void setStartTime() {

        timeInt = new int[6];

        timeInt[0] = Integer.valueOf(startTime.substring(0, 4));
        timeInt[1] = Integer.valueOf(startTime.substring(4, 6));
        timeInt[2] = Integer.valueOf(startTime.substring(6, 8));
        timeInt[3] = Integer.valueOf(startTime.substring(8, 10));
        timeInt[4] = Integer.valueOf(startTime.substring(10, 12));
        timeInt[5] = Integer.valueOf(startTime.substring(12, 14));
    }

    @Override
    protected void init() {
        Window window = getWindow();
        // The dialog fills the full width, and its height is 528 design units scaled by AutoUtils
        // to the screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = AutoUtils.getPercentWidthSize(528);
        params.gravity = Gravity.CENTER;
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // The cur fields are a snapshot taken here. Every later "not before now" check compares
        // against this snapshot, not the live clock. Calendar counts months from 0, hence the +1.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH)+1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curMin = calendar.get(Calendar.MINUTE);
        // Mode 1 shows the date wheels and the hour wheel. The minute wheel is hidden, and minutes
        // are sent as 00.
        if (num == 1) {
            timeShi.setVisibility(View.VISIBLE);
            timeFen.setVisibility(View.GONE);

            timeShi2.setVisibility(View.GONE);
            timeFen2.setVisibility(View.GONE);
            dialogTimeWvh2.setVisibility(View.GONE);
            dialogTimeWvm2.setVisibility(View.GONE);
            dialogTimeWvh1.setVisibility(View.VISIBLE);
            dialogTimeWvm1.setVisibility(View.GONE);

            timeYear.setVisibility(View.VISIBLE);
            timeMonth.setVisibility(View.VISIBLE);
            timeDay.setVisibility(View.VISIBLE);
            dialogTimeYear.setVisibility(View.VISIBLE);
            dialogTimeMonth.setVisibility(View.VISIBLE);
            dialogTimeDay.setVisibility(View.VISIBLE);

            // Years run from the current year to 20 years later, so a year's item index is the
            // year minus curYear.
            dialogTimeYear.setAdapter(new NumericWheelAdapter(curYear, curYear + 20, "%02d"));
            dialogTimeYear.setCyclic(true);
            dialogTimeYear.setCurrentItem(0);
            dialogTimeYear.setLabel("");
            dialogTimeYear.addScrollingListener(scrollListener);
            dialogTimeMonth.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
            dialogTimeMonth.setCyclic(true);
            dialogTimeMonth.setCurrentItem(0);
            dialogTimeMonth.setLabel("");
            dialogTimeMonth.addScrollingListener(scrollListener);
            // The day wheel is sized for the start month until scrollListener rebuilds it after
            // a year or month scroll.
            dialogTimeDay.setAdapter(new NumericWheelAdapter(1, getDay(timeInt[0], timeInt[1]), "%02d"));
            dialogTimeDay.setCyclic(true);
            dialogTimeDay.setCurrentItem(0);
            dialogTimeDay.setLabel("");
            dialogTimeWvh1.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            dialogTimeWvh1.setCyclic(true);
            dialogTimeWvh1.setCurrentItem(0);
            dialogTimeWvh1.setLabel("");
            dialogTimeWvm1.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
            dialogTimeWvm1.setCyclic(true);
            dialogTimeWvm1.setCurrentItem(0);
            dialogTimeWvm1.setLabel("");
            // Placement needs the start year to fall within curYear to curYear+20. The month, day
            // and hour wheels start at 1, 1 and 0, so a start month of 3 becomes item 2 and a
            // start hour of 8 becomes item 8.
            dialogTimeYear.setCurrentItem(timeInt[0] - curYear);
            dialogTimeMonth.setCurrentItem(timeInt[1] - 1);
            dialogTimeDay.setCurrentItem(timeInt[2] - 1);
            dialogTimeWvh1.setCurrentItem(timeInt[3]);
            dialogTimeWvm1.setCurrentItem(timeInt[4]);
        } else if (num == 2) {

            dialogTimeWvh1.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            dialogTimeWvh1.setCyclic(true);
            dialogTimeWvh1.setCurrentItem(0);
            dialogTimeWvh1.setLabel("");
            dialogTimeWvh2.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            dialogTimeWvh2.setCyclic(true);
            dialogTimeWvh2.setCurrentItem(0);
            dialogTimeWvh2.setLabel("");

            dialogTimeWvm1.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
            dialogTimeWvm1.setCyclic(true);
            dialogTimeWvm1.setCurrentItem(0);
            dialogTimeWvm1.setLabel("");
            dialogTimeWvm2.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
            dialogTimeWvm2.setCyclic(true);
            dialogTimeWvm2.setCurrentItem(0);
            dialogTimeWvm2.setLabel("");
        }else if (num==3){
            timeShi.setVisibility(View.GONE);
            timeFen.setVisibility(View.GONE);
            dialogTimeWvh2.setVisibility(View.GONE);
            dialogTimeWvm2.setVisibility(View.GONE);

            timeYear.setVisibility(View.VISIBLE);
            timeMonth.setVisibility(View.VISIBLE);
            timeDay.setVisibility(View.VISIBLE);
            dialogTimeYear.setVisibility(View.VISIBLE);
            dialogTimeMonth.setVisibility(View.VISIBLE);
            dialogTimeDay.setVisibility(View.VISIBLE);

            dialogTimeYear.setAdapter(new NumericWheelAdapter(curYear, curYear + 20, "%02d"));
            dialogTimeYear.setCyclic(true);
            dialogTimeYear.setCurrentItem(0);
            dialogTimeYear.setLabel("");
            // Each coarser wheel gets a listener tagged with its level. The minute wheel has none,
            // since no other wheel depends on it.
            dialogTimeYear.addScrollingListener(new MyScrollListner(MyScrollListner.YEAR));
            dialogTimeMonth.setAdapter(new NumericWheelAdapter(curMonth, 12, "%02d"));
            dialogTimeMonth.setCyclic(true);
            dialogTimeMonth.setCurrentItem(0);
            dialogTimeMonth.setLabel("");
            dialogTimeMonth.addScrollingListener(new MyScrollListner(MyScrollListner.MONTH));
            dialogTimeDay.setAdapter(new NumericWheelAdapter(curDay, getDay(curYear, curMonth), "%02d"));
            dialogTimeDay.setCyclic(true);
            dialogTimeDay.setCurrentItem(0);
            dialogTimeDay.setLabel("");
            dialogTimeDay.addScrollingListener(new MyScrollListner(MyScrollListner.DAY));
            dialogTimeWvh1.setAdapter(new NumericWheelAdapter(curHour, 23, "%02d"));
            dialogTimeWvh1.setCyclic(true);
            dialogTimeWvh1.setCurrentItem(0);
            dialogTimeWvh1.setLabel("");
            dialogTimeWvh1.addScrollingListener(new MyScrollListner(MyScrollListner.HOUR));
            dialogTimeWvm1.setAdapter(new NumericWheelAdapter(curMin, 59, "%02d"));
            dialogTimeWvm1.setCyclic(true);
            dialogTimeWvm1.setCurrentItem(0);
            dialogTimeWvm1.setLabel("");
            // Each finer wheel is rebuilt for the start fields above it, as a scroll would, and
            // the offset is counted from that wheel's first value. For example, a start on a
            // later day gets hours from 0, so a start hour of 8 gives item 8. The start time must
            // therefore not be earlier than now.
            dialogTimeYear.setCurrentItem(timeInt[0] - curYear);
            initMonth(timeInt[0]);
            dialogTimeMonth.setCurrentItem(timeInt[1] - wheelValue(dialogTimeMonth));
            initDay(timeInt[0], timeInt[1]);
            dialogTimeDay.setCurrentItem(timeInt[2] - wheelValue(dialogTimeDay));
            initHour(timeInt[0], timeInt[1], timeInt[2]);
            dialogTimeWvh1.setCurrentItem(timeInt[3] - wheelValue(dialogTimeWvh1));
            initMin(timeInt[0], timeInt[1], timeInt[2], timeInt[3]);
            dialogTimeWvm1.setCurrentItem(timeInt[4] - wheelValue(dialogTimeWvm1));
        }

    }

    /**
     * Used only in mode 3. When the wheel of its type stops scrolling, every finer wheel is
     * rebuilt in order from month down to minute.
     */
    class MyScrollListner implements OnWheelScrollListener {
        int type;
        public static final int YEAR = 1;
        public static final int MONTH = 2;
        public static final int DAY = 3;
        public static final int HOUR = 4;

        public MyScrollListner(int type) {
            this.type = type;
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Returns early once the views are unbound, which leaves these fields null.
            if (dialogTimeYear == null || (dialogTimeMonth == null && dialogTimeDay == null&& dialogTimeWvh1==null))
                return;
            // The year wheel always starts at curYear, so its index plus curYear gives the year.
            int n_year = dialogTimeYear.getCurrentItem() + curYear;//年
            // The other fields are read from the values shown on their wheels, again after each
            // rebuild, since a rebuilt wheel may start at another value.
            int n_month = wheelValue(dialogTimeMonth);//月
            int n_day = wheelValue(dialogTimeDay);//日
            int n_hour = wheelValue(dialogTimeWvh1);//时
            switch (type) {
                // For example, moving to a later year makes initMonth offer months 1–12 instead of
                // curMonth–12. The day, hour and minute wheels then start at 1, 0 and 0.
                case YEAR:
                    initMonth(n_year);
                    n_month = wheelValue(dialogTimeMonth);
                    initDay(n_year, n_month);
                    n_day = wheelValue(dialogTimeDay);
                    initHour(n_year, n_month, n_day);
                    n_hour = wheelValue(dialogTimeWvh1);
                    initMin(n_year, n_month, n_day, n_hour);
                    break;
                case MONTH:
                    initDay(n_year, n_month);
                    n_day = wheelValue(dialogTimeDay);
                    initHour(n_year, n_month, n_day);
                    n_hour = wheelValue(dialogTimeWvh1);
                    initMin(n_year, n_month, n_day, n_hour);
                    break;
                case DAY:
                    initHour(n_year, n_month, n_day);
                    n_hour = wheelValue(dialogTimeWvh1);
                    initMin(n_year, n_month, n_day, n_hour);
                    break;
                // A finished hour scroll only changes the minute range. Minutes start at curMin
                // only when the current date and hour are selected.
                case HOUR:
                    initMin(n_year, n_month, n_day, n_hour);

                    break;
            }

        }
    }

    /**
     * Used on the year and month wheels in mode 1. It only resizes the day wheel to the chosen
     * month's length.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (dialogTimeYear == null || dialogTimeMonth == null)
                return;
            int n_year = dialogTimeYear.getCurrentItem() + curYear;//年
            // The month wheel in mode 1 runs 1–12, so its index plus one gives the month.
            int n_month = dialogTimeMonth.getCurrentItem() + 1;//月
            LogUtils.e("month",n_month);
            initDay(n_year, n_month);
        }
    };
    private int curMonth;
    private int curDay;
    private int curHour;
    private int curYear;
    private int curMin;

    /**
     * Parses the shown item's text, so the wheel must show plain digits. Any other text throws
     * NumberFormatException.
     */
    private int wheelValue(WheelView wheel) {
        return Integer.parseInt(wheel.getItemValue());
    }

    /**
     * On the current year, months begin at curMonth; otherwise they begin at 1. The selected item
     * is not reset here.
     */
    private void initMonth(int year) {
        NumericWheelAdapter numericWheelAdapter;
        if (year == curYear) {
            numericWheelAdapter = new NumericWheelAdapter(curMonth, 12, "%02d");
        } else {
            numericWheelAdapter = new NumericWheelAdapter(1, 12, "%02d");
        }

        dialogTimeMonth.setLabel("");
        dialogTimeMonth.setAdapter(numericWheelAdapter);
    }

    private void initDay(int year, int month) {
        // Starts at day 1, except in mode 3 while the current year and month are selected.
        int startDay = num == 3 && year == curYear && month == curMonth ? curDay : 1;
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(startDay, getDay(year, month), "%02d");
        dialogTimeDay.setLabel("");
        dialogTimeDay.setAdapter(numericWheelAdapter);
    }

    /**
     * Hours begin at curHour only on the current date. The wheel then moves to its first item,
     * whose value the callers read next.
     */
    private void initHour(int year, int month, int day) {
        NumericWheelAdapter numericWheelAdapter;
        if (year == curYear && month == curMonth && day == curDay)
            numericWheelAdapter = new NumericWheelAdapter(curHour, 23, "%02d");
        else numericWheelAdapter = new NumericWheelAdapter(0, 23, "%02d");
        dialogTimeWvh1.setLabel("");
        dialogTimeWvh1.setAdapter(numericWheelAdapter);
        dialogTimeWvh1.setCurrentItem(0);
    }

    /**
     * Minutes begin at curMin only when the date and hour match the snapshot. The first item is
     * then selected.
     */
    private void initMin(int year, int month, int day,int hour) {
        NumericWheelAdapter numericWheelAdapter;
        if (year == curYear&& month == curMonth && day == curDay&&curHour==hour) {
            numericWheelAdapter = new NumericWheelAdapter(curMin, 59, "%02d");
        } else {
            numericWheelAdapter = new NumericWheelAdapter(0, 59, "%02d");
        }
        dialogTimeWvm1.setLabel("");
        dialogTimeWvm1.setAdapter(numericWheelAdapter);
        dialogTimeWvm1.setCurrentItem(0);
    }

    /**
     * Returns the number of days in a month. Months 1, 3, 5, 7, 8, 10 and 12 get 31, and the
     * others get 30, including values outside 1–12. February gets 29 when year % 4 == 0 and 28
     * otherwise.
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
     * The ViewBinder wires both buttons to this method, and it tells them apart by view id.
     */
    @OnClick({R.id.dialog_cancel, R.id.dialog_determine})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                // Cancel reports null to the callback before the dialog closes.
                if (onDialogClick != null)
                    onDialogClick.setOnquxiao(null);
                dismiss();
                break;
            case R.id.dialog_determine:
                // The outer if guards the whole mode chain, so dismiss runs even when no callback
                // is set.
                if (onDialogClick != null)
                    if (num == 1) {
                        // Mode 1 sends year-month-day hour:00:00, since the minute wheel is
                        // hidden.
                        onDialogClick.setOnqueding(dialogTimeYear.getItemValue() + "-" + dialogTimeMonth.getItemValue() + "-" + dialogTimeDay.getItemValue() + " " + dialogTimeWvh1.getItemValue() + ":" + "00:00");
                    }else if (num==3){
                        // Mode 3 sends year-month-day hour:minute, with no seconds.
                        onDialogClick.setOnqueding(dialogTimeYear.getItemValue() + "-" + dialogTimeMonth.getItemValue() + "-" + dialogTimeDay.getItemValue() + " " + dialogTimeWvh1.getItemValue() + ":" + dialogTimeWvm1.getItemValue());
                    } else {
                        // Other modes send the four wheel values joined with no separator. For
                        // example, hours 08, minutes 30, hours 17 and minutes 45 give 08301745.
                        onDialogClick.setOnqueding("" + dialogTimeWvh1.getItemValue() + dialogTimeWvm1.getItemValue() + dialogTimeWvh2.getItemValue() + dialogTimeWvm2.getItemValue());
                    }
                dismiss();
                break;
        }
    }

    /**
     * The callback can be set at any time before a button is pressed.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }


}
