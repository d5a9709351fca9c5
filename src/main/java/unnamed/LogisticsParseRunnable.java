/*
 * Turns a logistics response into list rows on the UI thread. For a successful status it walks the
 * entries in order, using the view's year, month and day fields as the calendar day of the last
 * group head it saw. Only the first entry of each day keeps a date label, and heads for today and
 * for the day CalendarHelper.shift(1) matches get the today and yesterday strings instead. The
 * entries then go to the adapter, and a text shows the days and hours since the last entry. A
 * failed status shows the server message instead.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticsParseRunnable implements Runnable
{
    LogisticsParseRunnable(LogisticsFetchTask task, LogisticsResponse res)
    {
        fetchTask = task;
        result = res;
    }

    public final void run()
    {
        if(result.status.success)
        {
            for(int i = 0; i < result.data.entries.size(); i++)
                try
                {
                    LogisticEntry entry = (LogisticEntry)result.data.entries.get(i);
                    // If the time text cannot be parsed, the catch below skips the entry, leaving
                    // its label and the running day state as they were.
                    Date date = WeShopLogisticView.getDateFormat(fetchTask.filter.view).parse(entry.time);
                    // The first entry always starts a new day group and sets the running day.
                    if(i == 0)
                    {
                        WeShopLogisticView.setYear(fetchTask.filter.view, date.getYear());
                        WeShopLogisticView.setMonth(fetchTask.filter.view, date.getMonth());
                        WeShopLogisticView.setDay(fetchTask.filter.view, date.getDate());
                        // The label is the text after the first hyphen and before the first space,
                        // so year-month-day time text keeps only its month and day; the time text
                        // must contain both.
                        entry.displayDate = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                    } else
                    {
                        // only the first entry of each day keeps its date label
                        if(WeShopLogisticView.getYear(fetchTask.filter.view) == date.getYear() && WeShopLogisticView.getMonth(fetchTask.filter.view) == date.getMonth() && WeShopLogisticView.getDay(fetchTask.filter.view) == date.getDate())
                        {
                            entry.displayDate = "";
                        } else
                        {
                            WeShopLogisticView.setYear(fetchTask.filter.view, date.getYear());
                            WeShopLogisticView.setMonth(fetchTask.filter.view, date.getMonth());
                            WeShopLogisticView.setDay(fetchTask.filter.view, date.getDate());
                            entry.displayDate = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                        }
                    }
                    // Only group heads are relabelled, since other entries now hold "".
                    if(!entry.displayDate.equals(""))
                    {
                        Date now = new Date();
                        // A head on the current calendar day gets the today string.
                        if(date.getYear() == now.getYear() && date.getMonth() == now.getMonth() && date.getDate() == now.getDate())
                            entry.displayDate = WeShopLogisticView.getActivity(fetchTask.filter.view).getString(R.string.logistic_today);
                        // The entry's date is shifted with CalendarHelper.shift(1); if the result
                        // matches the current date, the label becomes the yesterday string.
                        CalendarHelper calendar = new CalendarHelper(date);
                        calendar.shift(1);
                        if(calendar.getYear() == now.getYear() && calendar.getMonth() == now.getMonth() && calendar.getDate() == now.getDate())
                            entry.displayDate = WeShopLogisticView.getActivity(fetchTask.filter.view).getString(R.string.logistic_yesterday);
                    }
                }
                catch(ParseException e)
                {
                    e.printStackTrace();
                }

            // All entries go to the adapter, including any whose time failed to parse.
            WeShopLogisticView.getAdapter(fetchTask.filter.view).setItems(result.data.entries);
            WeShopLogisticView.getAdapter(fetchTask.filter.view).notifyDataSetChanged();
            try
            {
                // An empty list leaves the elapsed-time text unchanged.
                if(result.data.entries.size() > 0)
                {
                    Date now = new Date();
                    // The running day fields are overwritten with the current date once labelling
                    // is done, so afterwards they no longer hold the last group's day.
                    WeShopLogisticView.setYear(fetchTask.filter.view, now.getYear());
                    WeShopLogisticView.setMonth(fetchTask.filter.view, now.getMonth());
                    WeShopLogisticView.setDay(fetchTask.filter.view, now.getDate());
                    // Elapsed time is measured from the last entry in the list.
                    Date last = WeShopLogisticView.getDateFormat(fetchTask.filter.view).parse(((LogisticEntry)result.data.entries.get(result.data.entries.size() - 1)).time);
                    // whole days and remaining hours since the last entry
                    long day = (now.getTime() - last.getTime()) / 1000L / 24L / 60L / 60L;
                    // Integer division drops the rest, so a gap of 50 hours gives day 2 and hour
                    // 50 - 48 = 2.
                    long hour = (now.getTime() - last.getTime()) / 1000L / 60L / 60L - day * 24L;
                    // In the elapsed-time template, "#" becomes the days and "*" becomes the
                    // hours.
                    WeShopLogisticView.getCountdownText(fetchTask.filter.view).setText(WeShopLogisticView.getActivity(fetchTask.filter.view).getString(R.string.logistic_elapsed_text).replace("#", String.valueOf(day)).replace("*", String.valueOf(hour)));
                }
            }
            catch(ParseException e)
            {
                e.printStackTrace();
            }
        } else
        {
            // On failure the adapter is left untouched and only the message is shown.
            LogisticsEmptyRunnable r = new LogisticsEmptyRunnable(this);
            WeShopLogisticView.getHandler(fetchTask.filter.view).post(r);
        }
    }

    final LogisticsFetchTask fetchTask;
    final LogisticsResponse result;
}
