/*
 * Converts between date strings, Date objects and epoch milliseconds, and builds display text such
 * as relative-day labels, countdown fields, day-number suffixes and duration text. The static
 * formatters are shared objects used in the default time zone, except utcTimeFormatter. Several
 * methods create their own SimpleDateFormat, pinned to UTC for parsing and to the default zone for
 * output. Most parse failures return a fallback instead of throwing: an empty string, the input
 * unchanged, 0, false or null.
 */
package com.prisarel.appui.math;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CounterItemView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DateUtils {

    /**
     * This parser has no zone set and no trailing pattern, so it reads only the date-time prefix
     * in the default zone.
     */
    static SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * The trailing Z is a quoted literal, not a zone field, so parsing with this format does not
     * read an offset from the text.
     */
    public static SimpleDateFormat input =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");       //without milliSecond
    /**
     * Unlike input, this pattern reads milliseconds and a real numeric zone offset through
     * unquoted Z.
     */
    public static SimpleDateFormat inputLastTried = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" +
                                                                         ".SSSZ");
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yy");
    static SimpleDateFormat utcTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    static SimpleDateFormat simpleDateFormatFilter = new SimpleDateFormat("dd/MM/yy");
    /**
     * This is a pattern string, not a formatter, so callers must build their own SimpleDateFormat
     * from it.
     */
    public static String courierDateFormat = "dd-MM-yyyy";
    public static SimpleDateFormat dadLabelDateFormat = new SimpleDateFormat("dd MMM yyyy");
    public static SimpleDateFormat lastTriedFormatOutPutFormat;

    static {
        // Only utcTimeFormatter is moved to UTC. Every other static formatter keeps the default
        // zone in effect when the class loads.
        utcTimeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    static {
        lastTriedFormatOutPutFormat = new SimpleDateFormat("dd MMM yyyy '-' hh:mm:ss a");
    }

    public static String format(String input) {
        try {
            Date date = DateUtils.input.parse(input);
            // The default zone's offset at that instant is added to the parsed milliseconds before
            // formatting as dd/MM/yy. Any parse error gives an empty string.
            date.setTime(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUtcToDefaultFormattedString(String utcString, SimpleDateFormat format) {
        try {
            // This does the same shift as format, but writes through the caller's formatter.
            Date date = DateUtils.input.parse(utcString);
            date.setTime(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUtcToDefaultFormattedString(String input, SimpleDateFormat output, SimpleDateFormat inputDateFormate) {
        try {
            // The caller's two formatters have their zones changed in place, so the change stays
            // on those objects after this returns, including the shared statics if they are passed
            // in.
            inputDateFormate.setTimeZone(TimeZone.getTimeZone("UTC"));
            output.setTimeZone(TimeZone.getDefault());
            return output.format(inputDateFormate.parse(input));
        } catch (Exception e) {
            return "";
        }
    }

    public static long getTimeInMilliSecond(String dateStr) {
        long finalTime = 0;
        try {
            // The bracketed zone id is removed first. DateFormat.parse(String) may stop before the
            // end of the text, so a trailing Z or milliseconds are ignored.
            dateStr = dateStr.replace("[Etc/UTC]", "");
            Date date = parser.parse(dateStr);
            int offset = TimeZone.getDefault().getOffset(date.getTime());
            // The default-zone offset is added to the parsed value. A ParseException leaves the
            // result at 0, while a null string throws NullPointerException because only
            // ParseException is caught.
            finalTime = date.getTime() + offset;
        } catch (ParseException e) {
            e.printStackTrace();
            AppLogger.debug(DateUtils.class.getName(), e.getMessage());
        }
        return finalTime;
    }

    public static long getTimeInMilliSecond(String dateStr, SimpleDateFormat simpleDateFormat) {
        long finalTime = 0;
        try {
            dateStr = dateStr.replace("[Etc/UTC]", "");
            Date date = simpleDateFormat.parse(dateStr);
            // No offset is added here, so the result depends only on the zone of the formatter
            // passed in.
            finalTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            AppLogger.debug(DateUtils.class.getName(), e.getMessage());
        }
        return finalTime;
    }

    public static long getDurationInSeconds(long endTime) {
        long currentTime = System.currentTimeMillis();
        // Integer division truncates. For example, an end 90,500 ms ahead gives 90. Past end times
        // are clamped to 0.
        long timeDifference = (endTime - currentTime) / 1000;
        return Math.max(timeDifference, 0);
    }

    public static long getIncrementDurationInSeconds(long timeLeft) {
        long incrementTime;
        // A value of 0 means there is no start time and yields 0. Otherwise the result is the
        // whole seconds elapsed since that millisecond timestamp, never negative.
        if (timeLeft == 0) {
            incrementTime = 0;
        } else {
            long currentTime = System.currentTimeMillis();

            long timeDifference = (currentTime - timeLeft) / 1000;
            incrementTime = (timeDifference >= 0) ? timeDifference : 0;
        }
        return incrementTime;
    }

    public static final void convertSecondsToDateFormat(TimeUnit timeUnit, long secs, CounterItemView.TimerVO timeObject) {
        // The raw count is compared with 1800 whatever the unit, and the result enables or
        // disables all three fields together.
        boolean isNeedToShow = (secs > 1 * 60 * 30);
        String seconds = String.format("%02d", timeUnit.toSeconds(secs) % 60);
        String minutes = String.format("%02d", timeUnit.toMinutes(secs) % 60);
        // Hours are not wrapped, so 3725 seconds gives 01:02:05 and 100 hours shows as "100".
        String hours = String.format("%02d", timeUnit.toHours(secs));
        timeObject.getSeconds().setEnabled(isNeedToShow);
        timeObject.getSeconds().setValue(seconds);
        timeObject.getMinute().setEnabled(isNeedToShow);
        timeObject.getMinute().setValue(minutes);
        timeObject.getHour().setEnabled(isNeedToShow);
        timeObject.getHour().setValue(hours);
    }

    public static String getFormattedDateString(String dateString) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The string is read as UTC and written in the default zone as two-digit day, short
            // month and two-digit year. On failure, the input is returned unchanged.
            Date date = sdf.parse(dateString);

            sdf = new SimpleDateFormat("dd' 'MMM' 'yy");
            sdf.setTimeZone(TimeZone.getDefault());
            dateString = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }

    public static String getFormattedDateStringWithText(String dateString) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(dateString);
            // getDay returns 1 for today and 2 for yesterday, which map to localized words. Any
            // other result falls through to the MMM dd, yyyy format.
            int day = getDay(date);
            if (day == 1) {
                return CoreLib.getAppContext().getString(R.string.return_otp_today);
            }
            if (day == 2) {
                return CoreLib.getAppContext().getString(R.string.return_otp_yesterday);
            }
            sdf = new SimpleDateFormat("MMM dd, yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            dateString = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }

    /**
     * Compares the date with the current day in the default zone's calendar: 1 means today, 2
     * means yesterday and 0 means anything else, including future dates.
     */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        calendar.setTime(date);
        int dateNumber = today.get(Calendar.DAY_OF_MONTH);
        int calendarDateNumber = calendar.get(Calendar.DAY_OF_MONTH);
        if (today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            // Calendar.DATE and DAY_OF_MONTH are the same field, so this is a same-day check
            // within a matching month and year.
            if (today.get(Calendar.DATE) == calendar.get(Calendar.DATE)) {
                // Today
                return 1;
            } else if (dateNumber - calendarDateNumber == 1) {
                // Yesterday
                return 2;
            }
        }
        // The same-month check misses yesterday when today is day 1. Stepping back one day and
        // comparing year and day-of-year covers month and year boundaries.
        today.add(Calendar.DATE, -1);
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            // Yesterday, across a month or year boundary
            return 2;
        }
        return 0;
    }

    public static boolean currentDateIsBefore(String dateStr) {
        boolean currentDateIsBefore = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date trackingEndDate = sdf.parse(dateStr);

            sdf = new SimpleDateFormat("dd'th' MMM");
            sdf.setTimeZone(TimeZone.getDefault());

            // Returns true only while the parsed UTC instant is still in the future. Parse errors
            // give false.
            currentDateIsBefore = new Date().before(trackingEndDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return currentDateIsBefore;
    }

    public static String getFormattedDateStringUpcoming(String dateString) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(dateString);

            // The th is a quoted literal, so it is the same for every day and does not come from
            // getDayNumberSuffix.
            sdf = new SimpleDateFormat("dd'th' MMM");
            sdf.setTimeZone(TimeZone.getDefault());
            dateString = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }

    public static String getDate(String dateString) {
        String date = getFormattedDateString(dateString);
        // Keeps the text before the second space, which is day and short month. If parsing failed
        // and the input has fewer than two spaces, indexOf gives -1 and substring throws.
        return date.substring(0, date.indexOf(" ", date.indexOf(" ") + 1));
    }

    public static String getUtcString(String simpleDateFormat, boolean addOverFlow) {
        try {
            // The dd/MM/yy text is parsed as local midnight. Adding 86,399,000 ms moves it to
            // 23:59:59 of that day before it is written in UTC. Failures return null.
            Date date = simpleDateFormatFilter.parse(simpleDateFormat);
            long overFlow = (addOverFlow) ? (86399 * 1000) : 0;
            date.setTime(date.getTime() + overFlow);
            return utcTimeFormatter.format(date);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getUtcFromCalendar(Date date) {
        SimpleDateFormat simpleDateFormate = new SimpleDateFormat("dd/MM/yyyy");
        // The day is formatted as dd/MM/yyyy. When parsing with yy, SimpleDateFormat keeps a year
        // that is not exactly two digits as written, so the four-digit year survives. The time of
        // day is dropped.
        return getUtcString(simpleDateFormate.format(date), false);
    }

    public static String getUTCTimeStampWithDate(Date date) {
        SimpleDateFormat gmtFormat =
                new SimpleDateFormat(DateUtils.utcTimeFormatter.toPattern(), Locale.getDefault());
        TimeZone gmtTime = TimeZone.getTimeZone("UTC");
        gmtFormat.setTimeZone(gmtTime);
        return gmtFormat.format(date);
    }

    public static String getFormattedDateString(String dateString, String sourcePattern,
                                                String destinationPattern, boolean isCustomSuffix) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(sourcePattern);
            sdf.setTimeZone(TimeZone.getDefault());
            Date date = sdf.parse(dateString);

            // The $x placeholder is replaced by the day's suffix. It must sit inside quotes: for
            // day 22, dd'$x' MMM becomes dd'nd' MMM. Unquoted suffix letters make the constructor
            // throw, and the input is then returned unchanged.
            if (isCustomSuffix && destinationPattern.indexOf("$x") != -1) {
                destinationPattern =
                        destinationPattern.replace("$x", getDayNumberSuffix(date.getDate()));
            }

            sdf = new SimpleDateFormat(destinationPattern);
            sdf.setTimeZone(TimeZone.getDefault());
            dateString = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }

    public static String getDayNumberSuffix(int day) {
        // Days 11 to 13 take th before the last-digit rule. For example, 11 gives th, while 21
        // gives st and 22 gives nd.
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String getTodayDate(String dateFormat){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getAgeingText(String time) {
        StringBuilder timeDisplay = new StringBuilder("");
        try {
            // The pattern needs a leading P and a T. Only the day and hour groups are used, and
            // minutes and seconds are matched but ignored. Because the pattern is anchored, find
            // succeeds at most once.
            Pattern p = Pattern.compile("^P((\\d*)D)?T((\\d*)H)?((\\d*)M)?((\\d*)S)?$");
            Matcher matcher = p.matcher(time);
            int newDay = 0;
            int newHour = 0;
            while (matcher.find()) {
                String day;
                String hour;
                if (matcher.group(1) != null) {
                    day = matcher.group(2);
                    Objects.requireNonNull(day);
                    // An empty digit group, such as PDT2H, makes parseInt throw. The catch then
                    // returns whatever text was built so far.
                    newDay = newDay + Integer.parseInt(day);
                    if (newDay > 0) {
                        timeDisplay.append(newDay);
                        timeDisplay.append(" ");
                        timeDisplay.append(CoreLib.getAppContext()
                                .getString((newDay > 1) ? R.string.days : R.string.day_txt));
                    }
                }

                if (matcher.group(3) != null) {
                    hour = matcher.group(4);
                    Objects.requireNonNull(hour);
                    newHour = newHour + Integer.parseInt(hour);
                    // Zero days and zero hours are shown as 1 hour. For example, PT0H gives the
                    // hour text with 1, and P2DT3H15M gives 2 days followed by 3 hours.
                    if (newDay == 0 && newHour == 0) {
                        newHour = newHour + 1; // 1 hour minimum
                    }

                    if (newHour > 0) {
                        if (newDay > 0) {
                            timeDisplay.append(" ");
                        }
                        timeDisplay.append(newHour);
                        timeDisplay.append(" ");
                        timeDisplay.append(CoreLib.getAppContext()
                                .getString((newHour > 1) ? R.string.hours : R.string.hour_txt));
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return timeDisplay.toString();
    }
}
