// Gateway: a stand-in for the payment gateway that the MIDlet posts its XML requests to, for
// development and tests only. It is NOT the real server: it keeps a small made-up state in memory
// (fresh on every start) and computes each reply from the request and that state.
//
// Run:   java stubs/Gateway.java [port]          (single-file source launcher; port 8080 if none)
// Tests: HttpServer s = Gateway.start(0); int port = s.getAddress().getPort(); ... s.stop(0);
// It listens on 127.0.0.1 only and answers POST on any path. Requests and replies are UTF-8 XML.
// The MIDlet posts to it when started with -Dgateway.url=http://127.0.0.1:PORT/ (see XmlPostThread).
//
// Its one terminal (what to type in the MIDlet's registration form):
//   terminal number 1001, login agent, password secret
//   (the MIDlet sends the password as the lowercase MD5 hex of "secret").
// Any other terminal number, login or password gets <response><resultCode>150</resultCode></response>.
// Agent id 77 (typed to confirm a cancel), agent name Test Agent, USD rate 10.50, balance 1000.00
// from an opening deposit made when the gateway starts.
//
// Replies suit the MIDlet's own parser: no entities (characters that would need one are dropped),
// numbers alone in their elements, attribute values in double quotes.
// Payment codes it keeps: 90 taken (being processed), 0 done (a taken payment becomes done the
// first time its status is asked), 181 sent for cancel. A PAY may also be refused with 215 (trn
// already held), 220 (agent short of funds), 130 (unknown provider), 212 (no valid sum), 241/242
// (tsum below/above the provider's limits). Messages not yet handed out by GET_SHORT_MESSAGE count
// as unread (isShortMessage). A request that is not well-formed XML is read leniently, tag by tag.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public class Gateway {
    static final String TERMINAL = "1001", LOGIN = "agent", PASSWORD = "secret";
    static final String AGENT_ID = "77", AGENT_NAME = "Test Agent";
    static final BigDecimal USD_RATE = new BigDecimal("10.50");
    static final BigDecimal OPENING_DEPOSIT = new BigDecimal("1000.00");

    // pid, name, tid (category 1..9), cms (%), cnl (1 = cancellable), minsum, maxsum, lf, lt
    // (min/max account length). sorting = place within its category. Only pids that the
    // MIDlet's ConfigStore knows; the first two categories hold every pid its number prefixes find.
    static final String[][] PROVIDERS = {
        {"424", "Megafon Tajikistan", "1", "1.0", "1", "1.00", "5000.00", "9", "9"},
        {"474", "T-Cell 93", "1", "0.5", "1", "1.00", "5000.00", "9", "9"},
        {"509", "T-Cell 92", "1", "0.5", "0", "1.00", "5000.00", "9", "9"},
        {"416", "Babilon-M", "1", "1.0", "1", "1.00", "5000.00", "9", "9"},
        {"438", "Beeline", "1", "1.0", "0", "1.00", "5000.00", "9", "9"},
        {"455", "TK Mobile", "1", "2.0", "0", "1.00", "3000.00", "9", "9"},
        {"601", "TajikMobile", "1", "1.5", "1", "1.00", "3000.00", "9", "9"},
        {"417", "Babilon-NGN", "2", "1.0", "1", "1.00", "3000.00", "9", "9"},
        {"684", "Telecom NGN", "2", "1.0", "0", "1.00", "3000.00", "9", "9"},
        {"768", "Intercom NGN", "2", "1.0", "0", "1.00", "3000.00", "9", "9"},
        {"1202", "Eastera NGN", "2", "1.0", "0", "1.00", "3000.00", "9", "9"},
        {"810", "Unicorp", "2", "1.0", "0", "1.00", "3000.00", "9", "9"},
        {"600", "TajikUnicom", "2", "1.0", "1", "1.00", "3000.00", "9", "9"},
        {"770", "E-Wallet", "3", "2.0", "0", "5.00", "10000.00", "3", "20"},
        {"3013", "Web Wallet", "3", "2.5", "0", "5.00", "10000.00", "12", "12"},
        {"750", "City Cable TV", "4", "0.0", "1", "10.00", "2000.00", "4", "10"},
        {"1200", "Home Internet", "5", "0.0", "1", "10.00", "5000.00", "5", "10"},
        {"1201", "Net Login", "5", "1.0", "0", "10.00", "5000.00", "3", "20"},
        {"3000", "Russia Mobile", "6", "3.0", "0", "10.00", "5000.00", "10", "10"},
        {"800", "Mobile Package", "7", "0.0", "0", "5.00", "500.00", "9", "9"},
        {"3003", "Dealer Top-up", "8", "0.0", "0", "100.00", "50000.00", "4", "10"},
        {"3009", "Utilities", "9", "0.5", "1", "1.00", "10000.00", "6", "16"},
    };

    static final class Payment {
        String trn, prv, account;
        BigDecimal fsum, tsum;
        int code;
        LocalDateTime time;
    }

    static final class Message {
        final String nid, dt, title, body;
        boolean fetched;
        Message(String nid, String dt, String title, String body) {
            this.nid = nid; this.dt = dt; this.title = title; this.body = body;
        }
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final String passwordHash = md5(PASSWORD);
    private final LocalDateTime openedAt = LocalDateTime.now().withNano(0);
    private BigDecimal balance = OPENING_DEPOSIT;
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();

    Gateway() {
        String dt = openedAt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        addMessage(new Message("1", dt, "Welcome", "Your terminal 1001 is connected to the test gateway."));
        addMessage(new Message("2", dt, "Deposit", "Opening deposit of 1000.00 credited."));
        addMessage(new Message("3", dt, "Notice", "Cancelling is allowed only for providers marked cancellable."));
    }

    private void addMessage(Message m) {
        messages.put(m.nid, m);
    }

    public static HttpServer start(int port) throws IOException {
        final Gateway gateway = new Gateway();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", gateway::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Gateway stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                status = 405;
                out = new byte[0];
            } else {
                out = reply(read(readAll(ex.getRequestBody()))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- reading a request -------------------------------------------------------------------

    /** One element of the request: name, attributes and its text. */
    static final class El {
        final String name;
        final Map<String, String> at = new HashMap<>();
        String text = "";
        El(String name) { this.name = name; }
        String attr(String key) { String v = at.get(key); return v == null ? "" : v.trim(); }
    }

    static final Pattern TAG = Pattern.compile("<([A-Za-z_][\\w.-]*)([^<>]*?)/?>([^<]*)");
    static final Pattern ATTR = Pattern.compile("([\\w.:-]+)\\s*=\\s*(?:'([^']*)'|\"([^\"]*)\")");

    /** All elements in document order; a request that is not well-formed is read tag by tag. */
    static List<El> read(byte[] body) {
        List<El> out = new ArrayList<>();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = f.newDocumentBuilder();
            db.setErrorHandler(new DefaultHandler()); // no "[Fatal Error]" lines on stderr
            Document d = db.parse(new ByteArrayInputStream(body));
            NodeList all = d.getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element e = (Element) all.item(i);
                El el = new El(e.getTagName());
                NamedNodeMap m = e.getAttributes();
                for (int j = 0; j < m.getLength(); j++) el.at.put(m.item(j).getNodeName(), m.item(j).getNodeValue());
                el.text = e.getTextContent();
                out.add(el);
            }
        } catch (Exception notWellFormed) {
            System.err.println("Gateway: request is not well-formed XML (" + notWellFormed.getMessage() + "), read leniently");
            out.clear();
            Matcher t = TAG.matcher(new String(body, StandardCharsets.UTF_8));
            while (t.find()) {
                El el = new El(t.group(1));
                Matcher a = ATTR.matcher(t.group(2));
                while (a.find()) el.at.put(a.group(1), a.group(2) != null ? a.group(2) : a.group(3));
                el.text = t.group(3);
                out.add(el);
            }
        }
        return out;
    }

    /** Elements with that name, whatever its case (the MIDlet writes Account, Options ...). */
    static List<El> all(List<El> req, String name) {
        List<El> found = new ArrayList<>();
        for (El el : req) if (el.name.equalsIgnoreCase(name)) found.add(el);
        return found;
    }

    static El first(List<El> req, String name) {
        List<El> found = all(req, name);
        return found.isEmpty() ? null : found.get(0);
    }

    static String text(List<El> req, String name) {
        El el = first(req, name);
        return el == null ? "" : el.text.trim();
    }

    // ---- replies ---------------------------------------------------------------------------

    String reply(List<El> req) {
        if (!TERMINAL.equals(text(req, "terminalNum")) || !LOGIN.equals(text(req, "login"))
                || !passwordHash.equalsIgnoreCase(text(req, "password"))) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><resultCode>150</resultCode></response>\n";
        }
        String type = text(req, "requestNum");
        StringBuilder x = new StringBuilder();
        x.append(tag("resultCode", "0"));
        switch (type) {
            case "GET_CONFIG_2":
                x.append("<providers>\n");
                Map<String, Integer> places = new HashMap<>();
                for (String[] p : PROVIDERS) {
                    Integer place = places.containsKey(p[2]) ? places.get(p[2]) + 1 : 1;
                    places.put(p[2], place);
                    row(x, "provider", "pid", p[0], "pname", p[1], "tid", p[2], "cms", p[3], "cnl", p[4],
                            "minsum", p[5], "maxsum", p[6], "sorting", String.valueOf(place), "lf", p[7], "lt", p[8]);
                }
                x.append("</providers>\n");
                x.append(tag("balance", money(balance))).append(tag("currency_usd", money(USD_RATE)));
                x.append(unread());
                x.append("<info>").append(tag("id_agent", AGENT_ID)).append(tag("name", AGENT_NAME)).append("</info>\n");
                break;
            case "GET_BALANCE":
                x.append(tag("balance", money(balance))).append(tag("currency_usd", money(USD_RATE))).append(unread());
                break;
            case "PAY":
                if (first(req, "status") != null) status(req, x); else pay(req, x);
                x.append(unread());
                break;
            case "PAYMENT_CANCEL_REQUEST": {
                // ResponseHandler reads the last child of response, so the payment comes last.
                El p = first(req, "payment");
                String trn = p == null ? "" : p.attr("trn");
                Payment pay = payments.get(trn);
                int code = 185;
                if (pay != null && "0".equals(provider(pay.prv)[4])) code = 186;
                else if (pay != null && pay.code == 0) { code = 181; pay.code = 181; }
                row(x, "payment", "trn", trn, "resultCode", String.valueOf(code));
                break;
            }
            case "SEARCH_PAY": {
                String account = text(req, "Account");
                x.append("<search>\n");
                for (Payment p : payments.values()) {
                    if (!p.account.equals(account)) continue;
                    row(x, "payment", "prv", p.prv, "account", p.account, "payfrom", money(p.fsum),
                            "payto", money(p.tsum), "trn", p.trn, "resultCode", String.valueOf(p.code),
                            "timeget", p.time.format(STAMP), "cnl", provider(p.prv)[4]);
                }
                x.append("</search>\n").append(unread());
                break;
            }
            case "ABONENT_INFO": {
                // ResponseHandler reads result, account and balance from the third child.
                El info = first(req, "info");
                String account = info == null ? "" : info.attr("account");
                String prv = info == null ? "" : info.attr("prv");
                BigDecimal paid = BigDecimal.ZERO;
                for (Payment p : payments.values()) {
                    if (p.account.equals(account) && (prv.isEmpty() || p.prv.equals(prv))) paid = paid.add(p.tsum);
                }
                String result = prv.isEmpty() || provider(prv)[0] != null ? "0" : "130";
                x.append(unread());
                row(x, "info", "result", result, "account", account, "balance", money(paid));
                break;
            }
            case "DAYLY_REPORT": {
                LocalDate day = day(text(req, "inDate"));
                El options = first(req, "Options");
                String typepay = options == null ? "0" : options.attr("typepay");
                BigDecimal to = BigDecimal.ZERO, from = BigDecimal.ZERO;
                int count = 0;
                boolean rows = "1".equals(text(req, "Options"));
                x.append(rows ? "<extReport>\n" : "<TotalReport>\n");
                for (Payment p : payments.values()) {
                    if (!p.time.toLocalDate().equals(day) || !ofKind(p.code, typepay)) continue;
                    if (rows) row(x, "row", "account", p.account, "resultCode", String.valueOf(p.code),
                            "payto", money(p.tsum), "payfrom", money(p.fsum));
                    count++;
                    to = to.add(p.tsum);
                    from = from.add(p.fsum);
                }
                if (!rows) row(x, "row", "count", String.valueOf(count), "sum", money(to), "payfrom", money(from));
                x.append(rows ? "</extReport>\n" : "</TotalReport>\n").append(unread());
                break;
            }
            case "REPORT_PERIOD": {
                LocalDate a = day(text(req, "DateFrom")), b = day(text(req, "DateTo"));
                if (a != null && b != null && a.isAfter(b)) { LocalDate c = a; a = b; b = c; }
                El options = first(req, "Options");
                String typepay = options == null ? "0" : options.attr("typepay");
                boolean byDate = "1".equals(text(req, "Options"));
                Map<String, Object[]> groups = byDate ? new TreeMap<String, Object[]>() : new LinkedHashMap<String, Object[]>();
                for (Payment p : payments.values()) {
                    LocalDate d = p.time.toLocalDate();
                    if (a == null || b == null || d.isBefore(a) || d.isAfter(b) || !ofKind(p.code, typepay)) continue;
                    String key = byDate ? d.format(DAY) : provider(p.prv)[1];
                    Object[] g = groups.get(key);
                    if (g == null) groups.put(key, g = new Object[] {0, BigDecimal.ZERO, BigDecimal.ZERO});
                    g[0] = (Integer) g[0] + 1;
                    g[1] = ((BigDecimal) g[1]).add(p.fsum);
                    g[2] = ((BigDecimal) g[2]).add(p.tsum);
                }
                x.append("<Report>\n");
                for (Map.Entry<String, Object[]> g : groups.entrySet()) {
                    Object[] v = g.getValue();
                    row(x, "row", byDate ? "date" : "name", g.getKey(), "count", String.valueOf(v[0]),
                            "payfrom", money((BigDecimal) v[1]), "realpay", money((BigDecimal) v[2]));
                }
                x.append("</Report>\n").append(unread());
                break;
            }
            case "HISTORY_CASH": {
                LocalDate day = day(text(req, "inDate"));
                TreeMap<String, String[]> lines = new TreeMap<>();
                if (openedAt.toLocalDate().equals(day)) {
                    lines.put(openedAt.format(STAMP) + " 0", new String[] {"Dealer", AGENT_NAME, "0.00",
                            money(OPENING_DEPOSIT), openedAt.format(CLOCK)});
                }
                int n = 1;
                for (Payment p : payments.values()) {
                    if (!p.time.toLocalDate().equals(day)) continue;
                    lines.put(p.time.format(STAMP) + " " + n++, new String[] {AGENT_NAME, provider(p.prv)[1],
                            money(p.tsum), "0.00", p.time.format(CLOCK)});
                }
                x.append("<list>\n");
                for (String[] l : lines.values()) {
                    row(x, "row", "sender", l[0], "reciever", l[1], "rashod", l[2], "prihod", l[3], "time", l[4]);
                }
                x.append("</list>\n").append(unread());
                break;
            }
            case "GET_SHORT_MESSAGE":
                x.append("<shortMessage>\n");
                for (Message m : messages.values()) {
                    row(x, "message", "nid", m.nid, "dt", m.dt, "title", m.title, "body", m.body);
                    m.fetched = true;
                }
                x.append("</shortMessage>\n").append(unread());
                break;
            case "DONE_SHORT_MESSAGE":
                x.append("<shortMessage>\n");
                for (El m : all(req, "message")) {
                    String nid = m.attr("nid");
                    row(x, "message", "nid", nid, "resultCode", messages.remove(nid) != null ? "0" : "210");
                }
                x.append("</shortMessage>\n").append(unread());
                break;
            case "DELETE_ALL_MESSAGE":
                messages.clear();
                x.append(unread());
                break;
            default: // unknown request type
                return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><resultCode>87</resultCode></response>\n";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response>\n" + x + "</response>\n";
    }

    /** PAY with auth: takes each payment the agent's balance covers. */
    private void pay(List<El> req, StringBuilder x) {
        x.append("<auth>\n");
        for (El el : all(req, "payment")) {
            String trn = el.attr("trn");
            String[] prv = provider(el.attr("prv_id"));
            BigDecimal fsum = amount(el.attr("fsum")), tsum = amount(el.attr("tsum"));
            int code;
            if (payments.containsKey(trn)) code = 215;
            else if (prv[0] == null) code = 130;
            else if (fsum == null || tsum == null || tsum.signum() <= 0) code = 212;
            else if (tsum.compareTo(new BigDecimal(prv[5])) < 0) code = 241;
            else if (tsum.compareTo(new BigDecimal(prv[6])) > 0) code = 242;
            else if (balance.compareTo(tsum) < 0) code = 220;
            else {
                Payment p = new Payment();
                p.trn = trn; p.prv = prv[0]; p.account = el.attr("account");
                p.fsum = fsum; p.tsum = tsum; p.code = 90; p.time = time(el.attr("time"));
                payments.put(trn, p);
                balance = balance.subtract(tsum);
                code = 90;
            }
            row(x, "payment", "trn", trn, "resultCode", String.valueOf(code));
        }
        x.append("</auth>\n");
    }

    /** PAY with status: each trn's current code; a taken payment is done once asked about. */
    private void status(List<El> req, StringBuilder x) {
        x.append("<status>\n");
        for (El el : all(req, "payment")) {
            String trn = el.attr("trn");
            Payment p = payments.get(trn);
            if (p != null && p.code == 90) p.code = 0;
            row(x, "payment", "trn", trn, "resultCode", p == null ? "210" : String.valueOf(p.code));
        }
        x.append("</status>\n");
    }

    // ---- small helpers -----------------------------------------------------------------------

    /** The provider row for a pid, or a row of nulls for an unknown one. */
    static String[] provider(String pid) {
        for (String[] p : PROVIDERS) if (p[0].equals(pid)) return p;
        return new String[9];
    }

    /** typepay: 0 all, 1 done, 2 cancelled (cancel requested or made), 3 not done. */
    static boolean ofKind(int code, String typepay) {
        boolean cancelled = code >= 180 && code <= 184;
        switch (typepay) {
            case "1": return code == 0;
            case "2": return cancelled;
            case "3": return code != 0 && !cancelled;
            default: return true;
        }
    }

    private String unread() {
        int n = 0;
        for (Message m : messages.values()) if (!m.fetched) n++;
        return tag("isShortMessage", String.valueOf(n));
    }

    /** The MIDlet's parser decodes no entities, so characters that would need one are dropped. */
    static String clean(String s) {
        return s == null ? "" : s.replaceAll("[<>&\"'\\\\]", "");
    }

    static String tag(String name, String value) {
        return "<" + name + ">" + clean(value) + "</" + name + ">\n";
    }

    static void row(StringBuilder x, String name, String... kv) {
        x.append('<').append(name);
        for (int i = 0; i < kv.length; i += 2) x.append(' ').append(kv[i]).append("=\"").append(clean(kv[i + 1])).append('"');
        x.append("/>\n");
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal amount(String s) {
        try { return new BigDecimal(s); } catch (RuntimeException e) { return null; }
    }

    /** A report date: yyyy-MM-dd as the MIDlet sends it (yyyyMMdd and dd.MM.yyyy also do). */
    static LocalDate day(String s) {
        DateTimeFormatter[] forms = {DAY, DateTimeFormatter.BASIC_ISO_DATE, DateTimeFormatter.ofPattern("dd.MM.yyyy")};
        for (DateTimeFormatter f : forms) {
            try { return LocalDate.parse(s, f); } catch (RuntimeException e) { /* next form */ }
        }
        return null;
    }

    /** A payment's time as the MIDlet sends it (yyyyMMddHHmmss), or now if it is not that. */
    static LocalDateTime time(String s) {
        try {
            return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        } catch (RuntimeException e) {
            return LocalDateTime.now().withNano(0);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
