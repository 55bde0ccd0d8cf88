/*
 * Handles the main activity's three day buttons: day 0 selects today, day 1 tomorrow, and any
 * other value the day after. Each branch disables the pressed button and enables the other two. It
 * then sets selectedDate and asks the activity to load that same instant.
 */
package app.listeners;

import android.text.format.DateUtils;
import android.view.View;

import com.activityclasses.MainActivity;

import java.util.Date;

public final class SnoozeClickListener implements View.OnClickListener {

    public final int day;
    public final MainActivity activity;

    public SnoozeClickListener(MainActivity activity, int day) {
        this.day = day;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (day) {

            case 0:


                activity.todayButton.setEnabled(false);
                activity.tomorrowButton.setEnabled(true);
                activity.dayAfterButton.setEnabled(true);
                activity.selectedDate = new Date();
                activity.loadDate(new Date());

                break;
            case 1:

                activity.todayButton.setEnabled(true);
                activity.tomorrowButton.setEnabled(false);
                activity.dayAfterButton.setEnabled(true);
                // Tomorrow is the current instant plus DAY_IN_MILLIS (86,400,000 ms), so the time
                // of day is kept.
                long tomorrow = new Date().getTime() + DateUtils.DAY_IN_MILLIS;
                // selectedDate and the date passed to loadDate are separate Date objects holding
                // the same time.
                activity.selectedDate = new Date(tomorrow);
                activity.loadDate(new Date(tomorrow));

                break;
            default:

                activity.todayButton.setEnabled(true);
                activity.tomorrowButton.setEnabled(true);
                activity.dayAfterButton.setEnabled(false);
                // Two days ahead is now plus 172,800,000 ms.
                long dayAfter = new Date().getTime() + (DateUtils.DAY_IN_MILLIS * 2);
                activity.selectedDate = new Date(dayAfter);
                activity.loadDate(new Date(dayAfter));

                break;
        }

    }

}
