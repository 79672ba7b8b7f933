/*
 * Shows a dialog with two hour-and-minute wheel pairs for choosing a time range, and reports the
 * result to an OnDialogClick listener. The three-argument constructor parses a 14-character
 * start-time string into timeInt. init sizes the window, records the current date and time in the
 * cur fields, and fills every wheel with two-digit numbers starting at 00. Confirm joins the four
 * wheel values and passes them to the listener; cancel passes null. Both buttons then dismiss the
 * dialog.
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

/**
 * 选择时间段弹
 */

public class TimeDialog extends BaseDialog {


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

    @BindView(R.id.dialog_v)
    View dialogV;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;

    @BindView(R.id.dialog_determine)
    TextView dialogDetermine;
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.time_fen)
    TextView timeFen;
    @BindView(R.id.time_shi_2)
    TextView timeShi2;
    @BindView(R.id.time_fen_2)
    TextView timeFen2;
    /**
     * Six parts of startTime in order: characters 0-3, 4-5, 6-7, 8-9, 10-11 and 12-13.
     */
    private int[] timeInt; //开始时间
    /**
     * 事件监听器
     **/
    public OnDialogClick onDialogClick;
    private int num;
    private String startTime;
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

        }
    };
    /**
     * The cur fields are filled in init from the device clock; initHour and initMin compare
     * against them. curMonth is 1-based.
     */
    private int curDay;

    private int curHour;
    private int curMin;


    private int curMonth;

    private int curYear;

    public TimeDialog(Context context) {
        super(context);
    }

    /**
     * startime must hold at least 14 characters and every parsed slice must be digits. A shorter
     * string makes substring throw, and non-digits make Integer.valueOf throw, both from inside
     * the constructor.
     */
    public TimeDialog(Context context, int num, String startime) {
        super(context);
        this.num = num;
        this.startTime = startime;
        setStartTime();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_time;
    }

    /**
     * Example: "12345678901234" gives 1234, 56, 78, 90, 12, 34. Leading zeros are dropped, so the
     * slice "05" becomes 5.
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
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is computed by AutoUtils from 528 relative to screen width; the width spans
        // the parent and the dialog is centred.
        lp.height = AutoUtils.getPercentWidthSize(528);
        lp.gravity = Gravity.CENTER;
        // Taps outside the dialog do not close it, so it is closed only through the cancel or
        // confirm handling in OnClick.
        this.setCanceledOnTouchOutside(false);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 so the value runs 1-12 like the month numbers
        // getDay expects.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DATE);
        curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curMin = calendar.get(Calendar.MINUTE);


        timeShi.setVisibility(View.VISIBLE);
        dialogTimeWvh1.setVisibility(View.VISIBLE);
        dialogTimeWvh2.setVisibility(View.VISIBLE);

        dialogTimeWvm1.setVisibility(View.VISIBLE);
        dialogTimeWvm2.setVisibility(View.VISIBLE);

        // Cyclic wheels wrap from 23 back to 00; "%02d" pads single digits, so 7 shows as 07. Item
        // 0 is the adapter's first value, here 00.
        dialogTimeWvh1.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        dialogTimeWvh1.setCyclic(true);
        dialogTimeWvh1.setCurrentItem(0);
        dialogTimeWvh1.setLabel("");

        dialogTimeWvm1.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        dialogTimeWvm1.setCyclic(true);
        dialogTimeWvm1.setCurrentItem(0);
        dialogTimeWvm1.setLabel("");

        dialogTimeWvh2.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        dialogTimeWvh2.setCyclic(true);
        dialogTimeWvh2.setCurrentItem(0);
        dialogTimeWvh2.setLabel("");

        dialogTimeWvm2.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        dialogTimeWvm2.setCyclic(true);
        dialogTimeWvm2.setCurrentItem(0);
        dialogTimeWvm2.setLabel("");




        dialogTimeWvm1.setCyclic(true);
        dialogTimeWvm1.setCurrentItem(0);
        dialogTimeWvm1.setLabel("");

    }

    /**
     * If the given date is today, the first hour wheel offers only the current hour onward. For
     * example, with curHour 15 it holds 15 to 23, and item 0 selects 15. Any other date gets 0 to
     * 23.
     */
    private void initHour(int y, int mh, int d) {
        NumericWheelAdapter hourAdapter;

        if (y == curYear && mh == curMonth && d == curDay) {
            hourAdapter = new NumericWheelAdapter(curHour, 23, "%02d");
        } else {
            hourAdapter = new NumericWheelAdapter(0, 23, "%02d");
        }

        dialogTimeWvh1.setLabel("");
        dialogTimeWvh1.setAdapter(hourAdapter);
        dialogTimeWvh1.setCurrentItem(0);
    }

    /**
     * The minute wheel is narrowed only when the date and the hour both match now. For example,
     * with curMin 40 it offers 40 to 59; otherwise it offers 0 to 59.
     */
    private void initMin(int y, int mh, int d, int h) {
        NumericWheelAdapter minAdapter;

        if (y == curYear && mh == curMonth && d == curDay && curHour == h) {
            minAdapter = new NumericWheelAdapter(curMin, 59, "%02d");
        } else {
            minAdapter = new NumericWheelAdapter(0, 59, "%02d");
        }
        dialogTimeWvm1.setLabel("");
        dialogTimeWvm1.setAdapter(minAdapter);
        dialogTimeWvm1.setCurrentItem(0);

    }

    /**
     * 根据年 月 获取对应的日
     */
    private int getDay(int year, int month) {
        // Any year divisible by 4 gives February 29 days. Month numbers outside the listed cases,
        // including 0 or 13, fall to the default of 30.
        int day;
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
     * Both buttons arrive here through the binder's listeners; the view id selects the branch.
     */
    @OnClick({R.id.dialog_cancel, R.id.dialog_determine})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                if (onDialogClick != null)
                    onDialogClick.setOnquxiao(null);
                // The dialog closes whether or not a listener is set.
                dismiss();
                break;
            case R.id.dialog_determine:
                // The order is start hour, start minute, end hour, end minute, with no separators.
                // The empty string makes the first + a string concatenation even if the values are
                // numeric.
                if (onDialogClick != null)
                    onDialogClick.setOnqueding(dialogTimeWvh1.getItemValue() +
                            "" + dialogTimeWvm1.getItemValue()
                            + dialogTimeWvh2.getItemValue() + dialogTimeWvm2.getItemValue());
                dismiss();
                break;

        }
    }

    /**
     * Stores one of the YEAR, MONTH, DAY or HOUR codes in type; both scroll callbacks take no
     * action.
     */
    class MyScrollListner implements OnWheelScrollListener {
        int type;
        public static final int HOUR = 4; //时
        public static final int YEAR = 1; //年
        public static final int MONTH = 2; //月
        public static final int DAY = 3; //日

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

        }

        public MyScrollListner(int type) {
            this.type = type;
        }
    }

    /**
     * Replaces any earlier listener; passing null silences both buttons' callbacks, since OnClick
     * checks for null.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }
}
