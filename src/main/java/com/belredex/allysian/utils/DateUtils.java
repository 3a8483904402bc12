/*
 * Parses server timestamps into Date values and formats dates as short relative labels or fixed
 * patterns for display. Each call builds a fresh SimpleDateFormat, so no formatter state is shared
 * between calls. The getDisplayTime overloads measure a time against the current time with
 * DateDiff and pick a label from the elapsed seconds, minutes and days. The String overload parses
 * in UTC and tries two server patterns in turn. Formatting uses the device's default time zone, so
 * a time parsed as UTC is shown in local time.
 */
package com.belredex.allysian.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and formatting helpers.
 */

@SuppressLint("SimpleDateFormat")
public class DateUtils {

  /**
   * Used by parseISO8601. The pattern is space-separated with no 'T' and no zone field, so text is
   * read in the default time zone.
   */
  private final static String DATE_FORMAT_ISO_8601 = "yyyy-MM-dd HH:mm:ss";
  private static String DATE_TIME_FORMAT = "MM/dd/yyyy";
  private static String DATE_TIME_SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSSZZ";

  /**
   * Formats with the default locale and the default time zone.
   */
  private static String datetoString(Date date, String format) {
    SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.getDefault());
    return fmt.format(date);
  }

  /**
   * Returns null, after printing the stack trace, when the text is null, the pattern is invalid,
   * or the text does not match.
   */
  public static Date dateFromString(String text, String format) {
    try {
      SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.getDefault());
      return fmt.parse(text);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static Date dateFromSecond(double second) {
    // The value is cast straight to a millisecond count, so any fractional part is truncated.
    return new Date((long) second);
  }

  /**
   * Works like dateFromString but reads the text as UTC and returns null silently on any failure.
   * getDisplayTime relies on that null to detect a pattern that did not match.
   */
  public static Date dateFromStringUTC(String text, String format) {
    try {
      SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.getDefault());
      fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
      return fmt.parse(text);
    } catch (Exception e) {
      return null;
    }
  }

  public static Date parseISO8601(String dateString) {
    Date result = dateFromString(dateString, DATE_FORMAT_ISO_8601);
    // Falls back to the current time instead of null, so callers always get a Date.
    return result == null ? new Date() : result;
  }

  public static String getDateFormatAdd(Date d1, Date d2) {
    // Sums the two epoch millisecond values and formats the resulting instant.
    long add = d1.getTime() + d2.getTime();
    Date date = new Date(add);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy HH:mm a");
    return simpleDateFormat.format(date);
  }

  public static String[] generateHoursWithZero() {
    // Holds 25 entries, "0" through "24", with no zero padding.
    String[] list = new String[25];
    for (int i = 0; i < 25; i++)
      list[i] = "" + i;
    return list;
  }

  public static String dayOfTheWeek(Date date) {
    return new SimpleDateFormat("EEEE").format(date);
  }

  public static String monthOfTheYear(Date date) {
    return new SimpleDateFormat("MMM dd").format(date);
  }

  public static String monthDayYear(Date date) {
    return new SimpleDateFormat("MMMM dd,yyyy").format(date);
  }

  public static String hourAmPm(Date date) {
    return new SimpleDateFormat("hh:mm aa").format(date);
  }

  public static String DATE_TIME_SERVER_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss";

  public static String getDisplayTime(Context context, String time, String format) {
    String string = "";
    Date d2 = new Date();
    Date d1 = DateUtils.dateFromStringUTC(time, format);
    if (d1 == null) {
      return string;
    }
    // Now is passed first, so a past time gives a positive difference. A future time gives zero in
    // every unit and lands in the "just now" branch.
    DateUtils.DateDiff diff = new DateUtils.DateDiff(d2, d1);
    long second = diff.getSeconds();
    long minute = diff.getMinutes();
    long day = diff.getDays();

    // Example: a time 45 minutes ago gives seconds 2700, minutes 45 and days 0. It skips the first
    // two branches and shows the clock time.
    if (second < 60) {
      return context.getString(R.string.txt_just_now);
    } else if (minute <= 30) {
      // The resource takes the count and a plural suffix, which is "s" from 2 minutes up.
      return String.format(context.getString(R.string.txt_minutes_ago), minute, minute >= 2 ? "s" : "");
    } else if (day < 1) {
      return DateUtils.datetoString(d1, "h:mm a");
    } else if (day <= 7) {
      return DateUtils.datetoString(d1, "EEEE");
    } else if (day <= 365) {
      return DateUtils.datetoString(d1, "MMM dd");
    } else {
      return DateUtils.datetoString(d1, "MMM dd, yyyy");
    }
  }

  public static String getDisplayTime(Context context, String time) {
    // An empty result means the first pattern failed to parse, so the 'T' pattern is tried next.
    // Only the first three fractional digits are milliseconds; any further digits are dropped.
    String trimmed = time == null ? null : time.replaceFirst("(\\.\\d{3})\\d+", "$1");
    String display = getDisplayTime(context, trimmed, DATE_TIME_SERVER_FORMAT);
    if (TextUtils.isEmpty(display)) {
      // The fallback gets the untrimmed text, because the 'T' pattern has no fractional field.
      return getDisplayTime(context, time, DATE_TIME_SERVER_FORMAT_2);
    }
    return display;
  }


  public static String getDisplayTime(Context context, long time) {
    Date d2 = new Date();
    Date d1 = new Date(time);
    DateUtils.DateDiff diff = new DateUtils.DateDiff(d2, d1);
    long second = diff.getSeconds();
    long minute = diff.getMinutes();
    long day = diff.getDays();
    String todayDate = DateUtils.datetoString(d2, "EEEE");
    String chatDate = DateUtils.datetoString(d1, "EEEE");

    if (second < 60) {
      return context.getString(R.string.txt_just_now);
    } else if (minute <= 30) {
      return String.format(context.getString(R.string.txt_minutes_ago), minute, minute >= 2 ? "s" : "");
    } else if (day < 1) {
      // Under 24 hours, the same weekday name means the same calendar day, so the clock time is
      // shown. Otherwise the time fell on the previous day and its weekday is shown.
      if (todayDate.equals(chatDate)) {
        return DateUtils.datetoString(d1, "h:mm a");
      } else {
        return DateUtils.datetoString(d1, "EEEE");
      }
    } else if (day <= 7) {
      return DateUtils.datetoString(d1, "EEEE");
    } else if (day <= 365) {
      return DateUtils.datetoString(d1, "MMM dd");
    } else {
      return DateUtils.datetoString(d1, "MMM dd, yyyy");
    }
  }

  public static String getChatDisplayTimeNew(Context context, long time) {
    Date d2 = new Date();
    Date d1 = new Date(time);
    DateUtils.DateDiff diff = new DateUtils.DateDiff(d2, d1);
    long second = diff.getSeconds();
    long minute = diff.getMinutes();
    long day = diff.getDays();
    // Anything up to 365 days, including future times whose difference is zero, gets weekday, date
    // and time. Older times get the year instead.
    if (day <= 365) {
      return DateUtils.datetoString(d1, "E, MMM dd, h:mm a");
    } else {
      return DateUtils.datetoString(d1, "MMM dd, yyyy");
    }
  }

  public static String getAmPm() {
    Calendar currentTime = Calendar.getInstance();
    String amPM;
    // Reads a Calendar in the default time zone and returns lowercase "am" or "pm".
    if (currentTime.get(Calendar.AM_PM) == Calendar.AM) {
      amPM = "am";
    } else {
      amPM = "pm";
    }
    return amPM;
  }

  public static String getDisplayTimeDetail(Context context, String time) {
    String string = "";
    Date d2 = new Date();
    // Only the 'T' server pattern is tried, and the result is a date with no time. Input that does
    // not parse yields an empty string.
    Date d1 = DateUtils.dateFromStringUTC(time, DATE_TIME_SERVER_FORMAT_2);
    if (d1 == null) {
      return string;
    } else {
      return DateUtils.datetoString(d1, "MMM dd, yyyy");
    }
  }

  /**
   * Breaks date1 minus date2 into whole units, each derived from the one before by integer
   * division. Every unit stays zero when the difference is 1000 ms or less, which includes all
   * negative differences.
   */
  public static class DateDiff {
    private final Date date1, date2;
    private final Long millis;
    private int seconds = 0, minutes = 0, hours = 0, days = 0;

    public DateDiff(Date d1, Date d2) {
      this.date1 = d1;
      this.date2 = d2;
      this.millis = date1.getTime() - date2.getTime();

      if (millis > 1000) {  //> 1 second
        // The millisecond quotient goes through its decimal string into an int, so a second count
        // beyond the int range throws NumberFormatException.
        seconds = Integer.valueOf(String.valueOf(millis / 1000));

        // Each threshold is strict, so exactly 60 seconds leaves minutes at 0 and exactly 24 hours
        // leaves days at 0. For example, 90,061,000 ms gives 90,061 s, 1,501 min, 25 h and 1 day.
        if (seconds > 60) { // > 1 min
          minutes = seconds / 60;
        }

        if (minutes > 60) { // > 1 hour
          hours = minutes / 60;
        }

        if (hours > 24) { // > 1 day
          days = hours / 24;
        }
      }
    }

    /**
     * Returns the raw difference, even when every unit is zero.
     */
    public Long getTime() {
      return millis;
    }

    public int getSeconds() {
      return seconds;
    }

    public int getMinutes() {
      return minutes;
    }

    public int getHours() {
      return hours;
    }

    public int getDays() {
      return days;
    }
  }

  public static String convertTimestampToDate(long timestamp) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
      // The timestamp is in seconds, so it is scaled by 1000 before the Date is built. The
      // MM/dd/yyyy result uses the default time zone.
      Date netDate = (new Date(timestamp * 1000L));
      return sdf.format(netDate);
    } catch (Exception ex) {
      return "";
    }
  }

  public static long checkTimePromoCode(long timeExpired) {
    // The expiry is in seconds and is scaled to milliseconds. A positive result is how many ms ago
    // the expiry passed; a negative one is how long remains.
    return System.currentTimeMillis() - (timeExpired * 1000L);
  }

  public static int convertMinutes(long millis) {
    // Truncates toward zero, so 119,999 ms gives 1.
    long minutes = millis / (1000 * 60);
    return (int) minutes;
  }
}
