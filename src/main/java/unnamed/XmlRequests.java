/*
 * Builds the XML request bodies that the screens post, with one static method per request type.
 * Each method writes a fresh string into the shared static lastRequest and returns it. Every body
 * opens with the same header: version, request name, terminal number, login, password hash, client
 * type and a fixed serial, all read from UserStore at call time. Request-specific elements follow
 * the header. Values are concatenated exactly as given, so callers must supply strings already in
 * the form the server expects.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class XmlRequests {

    /**
     * Sent in the version element of every request.
     */
    private static String version = "3.0.0";
    /**
     * Every builder reassigns this before appending, so a returned string never carries text left
     * over from an earlier request.
     */
    private static String lastRequest = "";

    /**
     * GET_CONFIG_2 body with header fields only; login and credentials come from UserStore as they
     * stand when this is called.
     */
    public static String getConfigRequest() {
        lastRequest = "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>GET_CONFIG_2</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * Same header-only body as the config request, named GET_BALANCE.
     */
    public static String getBalanceRequest() {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>GET_BALANCE</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "</request>\n"
                ;
        return lastRequest;
    }

    /**
     * Produces one of two shapes. With a positive count and a non-null pays array, it emits one
     * payment element per row, taken from columns 2 to 7, and ignores trn, fsum, tsum, prvId,
     * account, receipt and time. Otherwise it emits a single payment built from those arguments.
     * In both shapes count and toAmount go into the auth element.
     */
    public static String payRequest(String[][] pays, String count, String toAmount, String trn, String fsum, String tsum, String prvId, String account, String receipt, String time) {
        // Throws NumberFormatException when count is null or not an integer, before any XML is
        // built. A count of 0 selects the single-payment branch even if pays has rows.
        int pays_count = Integer.parseInt(count);

        if (pays_count > 0 && pays != null) {
            lastRequest = "<?xml version='1.0' encoding='utf-8'?>\n"
                    + "<request>\n"
                    + "<version>" + version + "</version>\n"
                    + "<requestNum>PAY</requestNum>\n"
                    + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                    + "<login>" + UserStore.login + "</login>\n"
                    + "<password>" + UserStore.passwordHash + "</password>\n"
                    + "<clientType>JAVA</clientType>\n"
                    + "<serial>123456789</serial>\n"
                    + "<auth count='" + count + "' toAmount='" + toAmount + "'>\n";

            // Loops over every row of pays rather than count of them, so count='3' with five rows
            // still sends five payments.
            for (int z = 0; z < pays.length; z++) {

                // column 7 holds the payment time in milliseconds; it is rewritten as yyyyMMddHHmmss
                Calendar calendar = Calendar.getInstance();
                Date date = new Date();
                // Column 7 is overwritten in the caller's array, so after this call that array
                // holds the formatted stamp instead of milliseconds and should not be passed here
                // again.
                date.setTime(Long.parseLong(pays[z][7]));
                calendar.setTime(date);
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                String month;
                // Calendar.MONTH counts from 0, so the increment maps 0 to 1 and 11 to 12 before
                // padding.
                int m = calendar.get(Calendar.MONTH);
                ++m;
                // Padding keeps each part two digits wide: month 3, day 7, hour 9, minute 5 and
                // second 0 become 03, 07, 09, 05 and 00, so the stamp is 14 characters long for a
                // four-digit year.
                if (m < 10) {
                    month = "0" + m;
                } else {
                    month = String.valueOf(m);
                }
                String day;
                if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                    day = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                }
                String hour;
                if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                    hour = "0" + calendar.get(Calendar.HOUR_OF_DAY);
                } else {
                    hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
                }
                String minute;
                if (calendar.get(Calendar.MINUTE) < 10) {
                    minute = "0" + calendar.get(Calendar.MINUTE);
                } else {
                    minute = String.valueOf(calendar.get(Calendar.MINUTE));
                }
                String second;
                if (calendar.get(Calendar.SECOND) < 10) {
                    second = "0" + calendar.get(Calendar.SECOND);
                } else {
                    second = String.valueOf(calendar.get(Calendar.SECOND));
                }

                pays[z][7] = year + month + day + hour + minute + second;
                // Columns map as 2 trn, 3 fsum, 4 tsum, 5 prv_id, 6 account and 7 time; the
                // receipt attribute also takes column 2.
                lastRequest += "<payment trn='" + pays[z][2] + "' fsum='" + pays[z][3] + "' tsum='" + pays[z][4] + "' prv_id='" + pays[z][5] + "' account='" + pays[z][6] + "' receipt='" + pays[z][2] + "' time='" + pays[z][7] + "'>"
                        + "</payment>\n";
            }
            // Closing tags are added only after the loop, so an empty pays array with a positive
            // count yields an auth element with no payments.
            lastRequest += "</auth>\n</request>\n";
            return lastRequest;

        } else {
            lastRequest =
                    "<?xml version='1.0' encoding='utf-8'?>\n"
                    + "<request>\n"
                    + "<version>" + version + "</version>\n"
                    + "<requestNum>PAY</requestNum>\n"
                    + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                    + "<login>" + UserStore.login + "</login>\n"
                    + "<password>" + UserStore.passwordHash + "</password>\n"
                    + "<clientType>JAVA</clientType>\n"
                    + "<serial>123456789</serial>\n"
                    + "<auth count='" + count + "' toAmount='" + toAmount + "'>\n"
                    + "<payment trn='" + trn + "' fsum='" + fsum + "' tsum='" + tsum + "' prv_id='" + prvId + "' account='" + account + "' receipt='" + receipt + "' time='" + time + "'>\n"
                    + "</payment>\n"
                    + "</auth>\n"
                    + "</request>\n";
            return lastRequest;
        }
    }

    /**
     * Lists each row's trn from column 2 inside a status element, under requestNum PAY. The count
     * is copied as given and is not checked against the number of rows. A null pays throws
     * NullPointerException at the loop.
     */
    public static String statusRequest(String[][] pays, String count) {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>PAY</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<status count='" + count + "'>\n";
        for (int z = 0; z < pays.length; z++) {
            lastRequest += "<payment trn='" + pays[z][2] + "' />\n";
        }
        lastRequest += "</status>\n</request>\n";
        return lastRequest;
    }

    /**
     * SEARCH_PAY body that carries the account number in an Account element; AccountSearchForm
     * rejects an empty account before calling this.
     */
    public static String searchPayRequest(String account) {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>SEARCH_PAY</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<Account>" + account + "</Account>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * GET_SHORT_MESSAGE body with header fields only; AccountMenu posts it when messages are read.
     */
    public static String getShortMessageRequest() {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>GET_SHORT_MESSAGE</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * With a messages array, lists only the rows whose column 0 equals "1", taking each nid from
     * column 1, and ignores targetNid. With null, lists the single targetNid. The count attribute
     * is the length argument, not the number of rows emitted: rows flagged 1, 0 and 1 with length
     * 2 give two message elements.
     */
    public static String doneShortMessageRequest(String messages[][], String targetNid, int length) {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>DONE_SHORT_MESSAGE</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<shortMessage count='" + length + "'>\n";

        if (messages != null) {
            for (int z = 0; z < messages.length; z++) {
                if ("1".equals(messages[z][0])) {
                    lastRequest +=
                            "<message nid='" + messages[z][1] + "' />\n";
                }
            }
        } else {
            lastRequest +=
                    "<message nid='" + targetNid + "' />\n";
        }
        lastRequest +=
                "</shortMessage>\n" +
                "</request>\n";

        return lastRequest;
    }

     /**
      * Names the single payment to cancel by its trn attribute.
      */
     public static String paymentCancelRequest(String trn) {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>PAYMENT_CANCEL_REQUEST</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<payment trn='"+trn+"'>\n"
                + "</payment>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * The date string goes into inDate unchanged. The ints typepay and options are written in
     * decimal, typepay as the Options attribute and options as its text.
     */
    public static String dailyReportRequest(String date, int typepay, int options) {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>DAYLY_REPORT</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<inDate>" + date + "</inDate>\n"
                + "<Options typepay='" + typepay + "'>"+options+"</Options>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * Header-only body named DELETE_ALL_MESSAGE.
     */
    public static String deleteAllMessageRequest() {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>DELETE_ALL_MESSAGE</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * Same Options layout as the daily report, but typepay and options arrive as strings and the
     * period is given by DateFrom and DateTo.
     */
    public static String reportPeriodRequest(String dateFrom, String dateTo, String typepay, String options) {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>REPORT_PERIOD</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<DateFrom>" + dateFrom + "</DateFrom>\n"
                + "<DateTo>" + dateTo + "</DateTo>\n"
                + "<Options typepay='" + typepay + "'>"+options+"</Options>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * HISTORY_CASH body for the single day in inDate.
     */
    public static String historyCashRequest(String date) {
        lastRequest =
                "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<request>\n"
                + "<version>" + version + "</version>\n"
                + "<requestNum>HISTORY_CASH</requestNum>\n"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<inDate>" + date + "</inDate>\n"
                + "</request>\n";
        return lastRequest;
    }

    /**
     * Unlike the other builders, some elements here have no newline after them, and the
     * declaration names the encoding in upper case. The account and prv values travel as
     * attributes of a self-closing info element.
     */
    public static String abonentInfoRequest(String account, String prv) {
        lastRequest =
                "<?xml version='1.0' encoding='UTF-8'?>"
                + "<request>"
                + "<version>" + version + "</version>\n"
                + "<requestNum>ABONENT_INFO</requestNum>"
                + "<terminalNum>" + UserStore.terminalNumber + "</terminalNum>\n"
                + "<login>" + UserStore.login + "</login>\n"
                + "<password>" + UserStore.passwordHash + "</password>\n"
                + "<clientType>JAVA</clientType>\n"
                + "<serial>123456789</serial>\n"
                + "<info account='" + account + "' prv='" + prv + "' />"
                + "</request>";

        return lastRequest;
    }
}
