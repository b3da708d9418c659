/*
 * Keeps one house listing and runs a per-item countdown that rewrites four TextViews every second.
 * When the target time passes, it flips the item's status and moves the item within a
 * ResourceAdapter's list. startCountTime parses the target time, and initData splits the seconds
 * left into day, hour, minute and second fields plus one pending flag per unit. A Timer then fires
 * every 1000 ms on its own thread; each tick calls startCount to step the fields down and posts
 * either the new text or the list change to the main looper. endCountTime stops whatever timer
 * startCountTime last created.
 */
package com.telnonor.spider.channel_g_house.entity;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.telnonor.spider.channel_g_house.adapter.ResourceAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HouseResource {
    private String id;
    private int status;
    private String statusName;
    private String startTime;
    private String endTime;
    private String address;
    private String auctionPrice;
    private String imgPath;
    private int personNumber;
    /**
     * Assigned by startCountTime and cancelled by endCountTime; a second startCountTime call
     * replaces both references without cancelling the earlier pair.
     */
    Timer timer;
    TimerTask timerTask;
    //倒计时使用
    private long day = 0;
    private long hour = 0;
    private long minute = 0;
    private long second = 0;

    /**
     * A flag is true while its unit or a larger one still holds time. initData sets the flags and
     * startCount clears them from the largest unit down. The timer task treats secondNotAlready
     * turning false as the countdown reaching zero.
     */
    private boolean dayNotAlready = false;
    private boolean hourNotAlready = false;
    private boolean minuteNotAlready = false;
    private boolean secondNotAlready = false;

    public HouseResource() {
    }

    public HouseResource(String id,
                         int status,
                         String statusName,
                         String startTime,
                         String endTime,
                         String address,
                         String auctionPrice,
                         int personNumber) {
        this.id = id;
        this.status = status;
        this.statusName = statusName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.address = address;
        this.auctionPrice = auctionPrice;
        this.personNumber = personNumber;
    }

    public String getId() {
        return id;
    }

    public HouseResource setId(String id) {
        this.id = id;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public HouseResource setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getImgPath() {
        return imgPath;
    }

    public HouseResource setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    public String getStatusName() {
        return statusName;
    }

    public HouseResource setStatusName(String statusName) {
        this.statusName = statusName;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public HouseResource setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public HouseResource setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public HouseResource setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAuctionPrice() {
        return auctionPrice;
    }

    public HouseResource setAuctionPrice(String auctionPrice) {
        this.auctionPrice = auctionPrice;
        return this;
    }

    public int getPersonNumber() {
        return personNumber;
    }

    public HouseResource setPersonNumber(int personNumber) {
        this.personNumber = personNumber;
        return this;
    }

    /**
     * A field that is still null is skipped, as when startCountTime was never called or threw
     * before scheduling.
     */
    public void endCountTime(){
        if (timerTask!=null){
            timerTask.cancel();
        }
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * Counts toward endTime when status is 1 and toward startTime for any other status, and the
     * time must match yyyy-MM-dd HH:mm:ss. Any exception, such as a null or unparsable time, is
     * printed and no timer is started.
     */
    public void startCountTime(final ResourceAdapter adapter, final int index, final TextView tvDay, final TextView tvHour, final TextView tvMinate, final TextView tvSecond){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        final Handler handler = new Handler(Looper.getMainLooper());
        String time = startTime;
        if (status==1){
            time = endTime;
        }
        try {
            Date endTime = format.parse(time);
            Calendar calendar = Calendar.getInstance();
            long nowTimeInMillis = calendar.getTimeInMillis();
            calendar.setTime(endTime);
            long endTimeInMillis = calendar.getTimeInMillis();
            // Whole seconds left, truncated: a target 90.7 s away gives 90. A target already
            // passed gives zero or less, which initData turns into all-zero fields, so the first
            // tick flips the status.
            long diff = (endTimeInMillis - nowTimeInMillis) / 1000;
            initData(diff);
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The first run has no delay and already subtracts a second, so diff 90
                    // (minute 1, second 30 after initData) first shows 0, 0, 1, 29.
                    if (secondNotAlready){
                        startCount();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tvDay.setText(String.valueOf(day));
                                tvHour.setText(String.valueOf(hour));
                                tvMinate.setText(String.valueOf(minute));
                                tvSecond.setText(String.valueOf(second));
                            }
                        });
                    }else{
                        // When the end time passes the item is appended to the list and then its
                        // old position removed; adding first keeps the old entry as the first
                        // occurrence.
                        if (status==1){
                            // Status 1 has reached its end time, so it becomes status 0 with the
                            // ended name.
                            status = 0;
                            statusName = "已结束";
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    List data = adapter.getData();
                                    data.add(HouseResource.this);
                                    data.remove(HouseResource.this);
                                    adapter.setNewData(data);
                                }
                            });
                        }else{
                            // Any other status has reached its start time, so it becomes status 1
                            // with the in-progress name and is moved to the front of the adapter's
                            // list. The list change runs in the posted Runnable on the main
                            // looper, not on the timer thread.
                            status = 1;
                            statusName = "进行中";
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    List data = adapter.getData();
                                    data.remove(HouseResource.this);
                                    data.add(0,HouseResource.this);
                                    adapter.setNewData(data);
                                }
                            });
                        }
                        // Cancels only this task so it never runs again; the Timer itself is
                        // cancelled only by endCountTime.
                        cancel();
                    }
                }
            };
            timer = new Timer();
            timer.schedule(timerTask,0,1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every field, then splits diff by cascading division, raising each flag when its unit
     * is reached: diff 90061 gives minute 1501 second 1, then hour 25 minute 1, then day 1 hour 1.
     * Days split off only when hour exceeds 24, so diff 86400 stays at hour 24, minute 0, second
     * 0.
     */
    private void initData(long diff){
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        dayNotAlready = false;
        hourNotAlready = false;
        minuteNotAlready = false;
        secondNotAlready = false;
        if(diff>0){
            secondNotAlready = true;
            second = diff;
            if (second>=60){
                minuteNotAlready = true;
                minute = second/60;
                second = second%60;
                if (minute>=60){
                    hourNotAlready = true;
                    hour = minute / 60;
                    minute = minute % 60;
                    if (hour>24){
                        dayNotAlready = true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
    }

    /**
     * Subtracts one second, borrowing from the next unit up when the current one is zero: minute 2
     * second 0 becomes minute 1 second 59, and hour 1 minute 0 second 0 becomes hour 0 minute 59
     * second 59. A unit that reaches zero with no larger unit pending clears its flag, so the
     * flags fall in turn until secondNotAlready goes false when second hits zero.
     */
    private void startCount(){
        if (secondNotAlready){
            if (second>0){
                second = second - 1;
                if (second==0){
                    if (!minuteNotAlready) {
                        secondNotAlready = false;
                    }
                }
            }else {
                if (minuteNotAlready) {
                    if (minute > 0) {
                        minute = minute - 1;
                        second = 59;
                        if (minute == 0) {
                            if (!hourNotAlready) {
                                minuteNotAlready = false;
                            }
                        }
                    } else {
                        if (hourNotAlready) {
                            if (hour > 0) {
                                hour = hour - 1;
                                minute = 59;
                                second = 59;
                                if (hour == 0) {
                                    if (!dayNotAlready) {
                                        hourNotAlready = false;
                                    }
                                }
                            } else {
                                if (dayNotAlready) {
                                    // Reached with hour 0 and days pending: day 1 with 0:00:00
                                    // becomes day 0 with 23:59:59, and dayNotAlready is cleared.
                                    day = day -1;
                                    hour = 23;
                                    minute = 59;
                                    second = 59;
                                    if (day == 0) {
                                        dayNotAlready = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

}
