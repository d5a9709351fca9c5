package unnamed;

import java.util.Date;

/** A date that can be shifted by whole days, read as Date reads its fields. */
final class CalendarHelper {
    private Date date;

    CalendarHelper(Date date) {
        this.date = date;
    }

    void shift(int days) {
        date = new Date(date.getTime() + days * 86400000L);
    }

    int getYear() {
        return date.getYear();
    }

    int getMonth() {
        return date.getMonth();
    }

    int getDate() {
        return date.getDate();
    }
}
