/*
 * Shows one month of a sign-in calendar in a GridView and lets the user select days and repair
 * missed sign-ins. Year, month and choice mode come from the arguments; onViewCreated loads the
 * month's days on a background executor and hands them to populateCalendar on the UI thread.
 * populateCalendar marks days as signed or repairable from the data given through
 * setSignInHomeData, builds the grid adapter and wires clicks. Clicks are reported to the hosting
 * context, which onAttach requires to implement OnDateClickListener and, in multiple-choice mode,
 * OnDateCancelListener. Tapping a repairable day opens a confirmation whose confirm path calls
 * signInDay, which asks the server to repair that date and updates the cell on success.
 */
package com.a3733.gamebox.widget.sign;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.a3733.cwbgamebox.bean.GameSignInHomeData;
import com.a3733.cwbgamebox.bean.SignInLog;
import com.a3733.cwbgamebox.widget.dialog.SignInConfirmDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import bus.RxBus;

import util.TimeFormatter;
import util.ToastUtil;

import app.api.HttpCallback;
import api.GameApi;

import calendar.SignInDataLoader;
import calendar.CalendarDay;
import calendar.CalendarUtil;

public class CalendarViewFragment extends Fragment {

    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_CHOICE_MODE_SINGLE = "choice_mode_single";
    /**
     * Set in onCreateView; populateCalendar dereferences it without a check, so it must run after
     * the view exists, which the load started in onViewCreated ensures.
     */
    public GridView gridView;
    public OnDateClickListener clickListener;
    public OnDateCancelListener cancelListener;
    /**
     * Read from the arguments in both onAttach and onCreate; true selects single-choice grid mode
     * and skips the cancel listener.
     */
    public boolean singleChoice;
    public CalendarGridViewAdapter adapter;
    /**
     * Supplied by the pager adapter right after construction; populateCalendar reads it to mark
     * signed and repairable days and to fill repairGold and gameId.
     */
    public GameSignInHomeData signInHomeData;
    public String gameId;
    public int month;
    public int year;
    /**
     * Coin cost shown in the repair confirmation; stays 0 when act_info is absent.
     */
    public int repairGold;

    /**
     * Runs the month-day load off the UI thread until onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(5);

    public CalendarViewFragment() {
        // Required empty public constructor
    }

    /**
     * Stores no choice-mode flag, so the getBoolean calls fall back to false and the grid uses
     * multiple choice.
     */
    public static CalendarViewFragment newInstance(int year, int month) {
        CalendarViewFragment fragment = new CalendarViewFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the checked flag on every CalendarDay in the grid's list, not the GridView's own
     * check state, and redraws; does nothing before the grid and its adapter are set.
     */
    public final void clearSelection() {
        if (gridView != null && gridView.getAdapter() != null) {
            if (gridView.getAdapter() instanceof CalendarGridViewAdapter) {
                final List<CalendarDay> listData = ((CalendarGridViewAdapter) gridView
                        .getAdapter()).getListData();
                for (CalendarDay day : listData) {
                    day.setChecked(false);
                }
                ((CalendarGridViewAdapter) gridView.getAdapter()).notifyDataSetChanged();

            }
        }
    }

    /**
     * Repairs one missed day through the supply-sign API and, on success, updates that cell
     * locally.
     */
    public final void signInDay(final CalendarDay day){

        // The date is sent as year-month-day without zero padding, so month 3 day 5 of year Y
        // gives "Y-3-5", unlike the padded strings populateCalendar matches against.
        int year = day.getDate().year;
        int month = day.getDate().month;
        int dayOfMonth = day.getDate().day;

        //补签
        GameApi.getInstance().getSupplySign(gameId, year + "-" + month + "-" + dayOfMonth, requireActivity(),
                new HttpCallback<JBeanGetCardNumber>() {
                    @Override
                    public void onOk(JBeanGetCardNumber bean) {
                        // A positive code counts as success: message 10006 with gameId goes out on
                        // RxBus, the toast shows only while the fragment is attached, and the day
                        // switches from repairable to signed before the redraw.
                        if (bean.getCode() > 0) {
                            RxBus.getInstance().post(new RxBusBaseMessage(10006, gameId));
                            if (isAdded()) {
                                ToastUtil.showToast(requireActivity(),
                                        TextUtils.isEmpty(bean.getMsg()) ? "补签成功" : bean.getMsg());
                            }
                            day.setRepairable(false);
                            day.setSigned(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                    }
                });
    }

    /**
     * Sets the checked flag of one day and redraws; position must be a valid index into the list,
     * as nothing here bounds it.
     */
    public final void updateItemChecked(int position, boolean checked) {
        if (gridView != null && gridView.getAdapter() != null) {
            if (gridView.getAdapter() instanceof CalendarGridViewAdapter) {
                final List<CalendarDay> listData = ((CalendarGridViewAdapter) gridView
                        .getAdapter()).getListData();
                final CalendarDay day = listData.get(position);
                day.setChecked(checked);
                ((CalendarGridViewAdapter) gridView.getAdapter()).notifyDataSetChanged();

            }
        }
    }

    public final void populateCalendar(final List<CalendarDay> days) {
        // addCount is how many days before today are considered for repair: weekday value 1 gives
        // 0, value 0 gives 6, and any other value n gives n-1, so 4 gives 3 and covers the three
        // previous days.
        int dayOfWeek = CalendarUtil.getCurrentWeekDay();
        
        //今天之前可补签的天数
        int addCount;

        switch (dayOfWeek) {
            case 1:
                addCount = 0;
                break;
            case 0:
                addCount = 6;
                break;
            default:addCount = dayOfWeek - 1;
        }

        // Both stay 0 when act_info is missing, so the window collapses to the epoch, no recent
        // day falls inside it and repairList stays empty.
        long startTime = 0;
        long endTime = 0;

        if (signInHomeData != null && signInHomeData.getData() != null){

            if (signInHomeData.getData().getAct_info() != null){
                repairGold = signInHomeData.getData().getAct_info().getRepair_gold();
                // The activity times are multiplied by 1000 to get the milliseconds Calendar
                // expects.
                startTime = signInHomeData.getData().getAct_info().getStart_time() * 1000L;
                endTime = signInHomeData.getData().getAct_info().getEnd_time() * 1000L;
            }

            if (signInHomeData.getData().getGame_info() != null){
                gameId = signInHomeData.getData().getGame_info().getId();
            }
        }

        List<String> repairList = new ArrayList<>();

        if (addCount != 0){
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTimeInMillis(startTime);

            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTimeInMillis(endTime);

            // Walks back from yesterday (i = 1) to addCount days ago, keeping the current time of
            // day; a day counts only if that instant lies within start and end, both inclusive,
            // and is stored in TimeFormatter.DATE_FORMAT for matching.
            for (int i = 1 ; i < addCount + 1 ; i++){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.DAY_OF_MONTH,-i);

                Date curDate = calendar.getTime();
                Date startDate = calendarStart.getTime();
                Date endDate = calendarEnd.getTime();

                if(curDate.compareTo(startDate) >= 0 && curDate.compareTo(endDate) <= 0) {
                    repairList.add(TimeFormatter.format(calendar.getTime().getTime(),TimeFormatter.DATE_FORMAT));
                }
            }
        }

        List<String> signDays = new ArrayList<>();
        //签到日期添加
        if (signInHomeData != null && signInHomeData.getData() != null && signInHomeData.getData().getSign_in_log() != null
                && signInHomeData.getData().getSign_in_log().size() > 0){
            // Each logged day is recorded as signed and removed from repairList, so a logged day
            // is not offered for repair.
            List<SignInLog> signInLogList = signInHomeData.getData().getSign_in_log();

            if (signInLogList != null && signInLogList.size() > 0){
                for (SignInLog signInLog : signInLogList) {
                    if (signInLog != null)
                        signDays.add(signInLog.getDay());

                    //判断补签卡
                    if (addCount != 0){
                        if (repairList.size() > 0 && signInLog.getDay() != null && repairList.contains(signInLog.getDay())){
                            repairList.remove(signInLog.getDay());
                        }
                    }
                }
            }
        }

        //标记已签到和可补签的日期
        if (signDays.size() > 0 || repairList.size() > 0){
            // Flags are only ever set to true here, so a day found in neither list keeps whatever
            // flags the loader gave it.
            for (CalendarDay day : days) {
                if (day != null && day.getDate() != null){
                    if (signDays.size() > 0)
                        for (String dateStr : signDays) {
                            // Matches against "year-MM-dd" built from getMonthString and
                            // getDayString. It relies on the log day strings and
                            // TimeFormatter.DATE_FORMAT using that same form.
                            if (!TextUtils.isEmpty(dateStr) && dateStr.equals(day.getDate().year + "-" + day.getDate().getMonthString() + "-"+ day.getDate().getDayString())) {
                                day.setSigned(true);
                                break;
                            }
                        }

                    //修改补签卡状态
                    if (repairList.size() > 0){
                        for (String repair : repairList) {
                            if (!TextUtils.isEmpty(repair) && repair.equals(day.getDate().year + "-" + day.getDate().getMonthString() + "-"+ day.getDate().getDayString())) {
                                day.setRepairable(true);
                                break;
                            }
                        }
                    }
                }

            }
        }

        // A new adapter replaces any earlier one on each call and shares the days list with the
        // click handler below.
        adapter = new CalendarGridViewAdapter(days);
        gridView.setAdapter(adapter);
        if (singleChoice)
            gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        else
            gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);

        // Single-choice mode notifies the host only for days in the flagged month, then moves the
        // check to the tapped cell; multiple-choice mode toggles the tapped cell, sending cancel
        // for an already checked day and click otherwise, and the month flag gates only the
        // listener calls.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final CalendarDay calendarDay = ((CalendarGridViewAdapter) gridView
                        .getAdapter()).getListData().get(position);
                if (singleChoice) {
                    if (days.get(position).isCurrentMonth()) {
                        clickListener.onDateClick(calendarDay);
                    }
                    //先清除所有的选中状态
                    clearSelection();
                    //再更新当前item的选中状态
                    updateItemChecked(position, true);
                } else {
                    if (days.get(position).isCurrentMonth()) {
                        if (calendarDay.isChecked()) {
                            //如果已经是选中状态，再次点击取消选中
                            cancelListener.onDateCancel(calendarDay);
                        } else {
                            clickListener.onDateClick(calendarDay);
                        }
                        updateItemChecked(position, !calendarDay.isChecked());
                    } else {
                        updateItemChecked(position, !calendarDay.isChecked());
                    }
                }

                // Checked after the selection update, so a repairable day in the flagged month
                // both changes selection and opens the confirmation.
                if (calendarDay.isRepairable() && calendarDay.isCurrentMonth() ){
                    SignInConfirmDialog dialog = new SignInConfirmDialog(requireActivity(), "是否消耗" + repairGold +"金币进行补签！");
                    dialog.setOnClickLister(new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {

                            // Only the value 1 starts the repair; any other value does nothing
                            // here.
                            switch (integer){
                                case 1:
                                    //补签
                                    signInDay(calendarDay);
                                    break;
                            }

                            return null;
                        }
                    });
                    dialog.show();
                }
            }
        });

        // Posting defers the default selection until the grid has laid out its children, since
        // getChildAt returns null before then; today is selected only if a child view exists at
        // its index and it belongs to the flagged month.
        gridView.post(new Runnable() {
            @Override
            public void run() {
                final List<CalendarDay> listData = ((CalendarGridViewAdapter) gridView
                        .getAdapter()).getListData();
                for (int i = 0, length = listData.size(); i < length; i++) {
                    //默认选中当前日期
                    if (listData.get(i).getDate().day == CalendarUtil.getCurrentDay()
                            && listData.get(i).getDate().month == CalendarUtil.getCurrentMonth()
                            && listData.get(i).getDate().year == CalendarUtil.getCurrentYear()
                            && gridView.getChildAt(i) != null) {
                        if (listData.get(i).isCurrentMonth()) {
                            clickListener.onDateClick(listData.get(i));
                            gridView.setItemChecked(i,true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same as the two-argument factory but also stores the choice mode; the pager adapter uses
     * this form.
     */
    public static CalendarViewFragment newInstance(int year, int month, boolean singleChoice) {
        CalendarViewFragment fragment = new CalendarViewFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putBoolean(KEY_CHOICE_MODE_SINGLE, singleChoice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            clickListener = (OnDateClickListener) context;
            // onAttach comes before onCreate, so the choice mode is read from the arguments here
            // to decide whether the cancel listener cast runs.
            if (getArguments() != null)
                singleChoice = getArguments().getBoolean(KEY_CHOICE_MODE_SINGLE, false);
            if (!singleChoice)
                cancelListener = (OnDateCancelListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the host's description so the failure names the context that lacks a
            // listener interface.
            throw new ClassCastException(context.toString()
                    + "must implement OnDateClickListener or OnDateCancelListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key reads as 0 for year and month.
            year = getArguments().getInt(KEY_YEAR);
            month = getArguments().getInt(KEY_MONTH);
            singleChoice = getArguments().getBoolean(KEY_CHOICE_MODE_SINGLE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Kept so populateCalendar can set the grid's adapter once the background load finishes.
        gridView = view.findViewById(R.id.gv_calendar);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops new tasks, waits up to 500 seconds for a running load, then interrupts what
            // remains; an interrupt during the wait also forces shutdownNow.
            executor.shutdown();
            if (!executor.awaitTermination(500L, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException ie) {
            executor.shutdownNow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation submits a load; the executor is shut down only in onDestroy, so a
        // recreated view can still submit.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool thread; isAdded guards requireActivity, which throws once the
                // fragment is detached.
                final List<CalendarDay> calendarDays = SignInDataLoader.getMonthDays(year, month);
                if (isAdded()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            populateCalendar(calendarDays);
                        }
                    });
                }
            }
        });
    }

    /**
     * Has to be called before the load finishes, since populateCalendar reads this field when it
     * runs.
     */
    public void setSignInHomeData(GameSignInHomeData dataBean) {
        this.signInHomeData = dataBean;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Implemented by the hosting context; onAttach casts to it and throws if the host does not.
     */
    public interface OnDateClickListener {
        void onDateClick(CalendarDay day);
    }

    /**
     * Required of the host only in multiple-choice mode, where tapping an already checked day in
     * the flagged month is reported here.
     */
    public interface OnDateCancelListener {
        void onDateCancel(CalendarDay day);
    }
}
