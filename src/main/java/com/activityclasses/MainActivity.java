/*
 * Screen that lists one row, the formatted date of a picked day. Three day buttons pick today,
 * tomorrow or the day after. Each load replaces the previous loader, and its result arrives on the
 * main thread in onLoadComplete, which pushes it into RowAdapter. An intro dialog shows at start,
 * and the panel starts hidden.
 */
package com.activityclasses;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogDismissListener;
import app.listeners.DispatchRunnable;
import app.listeners.SnoozeClickListener;
import app.loader.AsyncLoadTask;
import app.loader.LoadTask;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements LoadTask.Callback<List<String>> {

    public View panelView;
    public RecyclerView listView;
    public Button todayButton;
    public Button tomorrowButton;
    public Button dayAfterButton;
    public Date selectedDate;
    /**
     * Holds the latest load; the previous one is cancelled before it is replaced.
     */
    public AsyncLoadTask<List<String>> loader;
    public final RowAdapter adapter = new RowAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigns the inherited statusView that BaseActivity's status methods write to.
        statusView = findViewById(R.id.status);
        panelView = findViewById(R.id.panel);
        listView = findViewById(R.id.list);
        todayButton = findViewById(R.id.today);
        tomorrowButton = findViewById(R.id.tomorrow);
        dayAfterButton = findViewById(R.id.day_after);
        todayButton.setOnClickListener(new SnoozeClickListener(this, 0));
        tomorrowButton.setOnClickListener(new SnoozeClickListener(this, 1));
        dayAfterButton.setOnClickListener(new SnoozeClickListener(this, 2));
        findViewById(R.id.remove_ads).setOnClickListener(view -> showRemoveAdsDialog());
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        panelView.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("Pick a day to see its rows.");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogDismissListener(this, dialog));
        dialog.show();
        // Loads today at once, so the list is filled without a user click.
        todayButton.performClick();
    }

    public void loadDate(Date date) {
        if (loader != null) {
            // Cancelling stops a slower earlier load from overwriting the newer day's row.
            loader.cancel();
        }
        loader = new AsyncLoadTask<List<String>>(this) {
            @Override
            public List<String> loadInBackground() {
                // The anonymous class captures date, and the formatting uses the default locale's
                // medium date style.
                return Collections.singletonList(DateFormat.getDateInstance().format(date));
            }
        };
        // Set before start, because Job.run calls callback without a null check.
        loader.callback = this;
        loader.start();
    }

    @Override
    public void onLoadComplete(List<String> rows) {
        adapter.rows = rows;
        // The whole list is swapped out, so a full refresh is signalled.
        adapter.notifyDataSetChanged();
        listView.post(new DispatchRunnable(this));
    }

    public void revealPanel(View view) {
        // The radius reaches the corners from the centre: a 300 by 200 view starts at (150, 100)
        // with radius 300, which is past the corner distance of about 180.
        int radius = Math.max(view.getWidth(), view.getHeight());
        ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, 0, radius).start();
    }

    /**
     * Each row is a bare TextView; rows is read on every bind and count, so replace it before
     * notifying.
     */
    public static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String> rows = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
