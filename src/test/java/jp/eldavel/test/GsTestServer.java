package jp.eldavel.test;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The webapp as the host runs it: embedded Jetty on src/main/webapp and the compiled classes,
 * H2 in a temporary folder, started once for all tests and driven over HTTP.
 */
public final class GsTestServer {

    /** The temporary folder of the database and the files. */
    public static final Path DIR;
    /** The database URL. */
    public static final String DB_URL;
    /** The base URL of the webapp. */
    public static final String BASE;

    /** Paths of screens outside this part that forwards lead to: see {@link Outside}. */
    private static final String[] OUTSIDE = {"/mobile/sp_sch040.do", "/mobile/sp_sml010.do",
        "/mobile/sp_sml020.do", "/mobile/sp_sml030.do", "/mobile/sp_sml040kn.do",
        "/mobile/sp_sml050.do", "/mobile/sp_rng010.do", "/mobile/sp_rng020.do",
        "/mobile/sp_rng030.do", "/mobile/sp_rng040kn.do", "/mobile/sp_rng060.do",
        "/mobile/sp_rng070.do", "/mobile/sp_cmn120.do", "/mobile/sp_cmn210.do"};

    static {
        try {
            DIR = Files.createTempDirectory("gstest");
            DB_URL = "jdbc:h2:" + DIR.resolve("gsdb");
            System.setProperty("GSDBUrl", DB_URL);
            System.setProperty("GSTempDir", DIR.resolve("temp").toString());
            System.setProperty("GSFileDir", DIR.resolve("file").toString());
            BASE = "http://127.0.0.1:" + start(0) + "/gs";
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Not created. */
    private GsTestServer() {
    }

    /**
     * Starts one more instance of the webapp on 127.0.0.1.
     * @param port the port, 0 for any free one
     * @return the port it listens on
     * @throws Exception when it does not start
     */
    public static int start(int port) throws Exception {
        return start(port, false);
    }

    /**
     * Starts one more instance of the webapp on 127.0.0.1.
     * @param port the port, 0 for any free one
     * @param ownClasses true to load the webapp's classes apart from the tests' (its own statics,
     *     as another JVM would have)
     * @return the port it listens on
     * @throws Exception when it does not start
     */
    public static int start(int port, boolean ownClasses) throws Exception {
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        Configuration.ClassList.setServerDefault(server).addBefore(
                "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                "org.eclipse.jetty.annotations.AnnotationConfiguration");
        WebAppContext ctx = new WebAppContext("src/main/webapp", "/gs");
        ctx.setParentLoaderPriority(!ownClasses);
        if (ownClasses) {
            ctx.setExtraClasspath("target/classes");
        }
        ctx.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                ".*/struts-taglib-[^/]*\\.jar$");
        for (String path : OUTSIDE) {
            ctx.addServlet(new ServletHolder(new Outside()), path);
        }
        server.setHandler(ctx);
        server.start();
        return connector.getLocalPort();
    }

    /**
     * Runs SQL statements on the test database.
     * @param sql the statements, each with its parameters inline as literals
     * @throws SQLException on an SQL error
     */
    public static void sql(String... sql) throws SQLException {
        try (Connection con = DriverManager.getConnection(DB_URL, "sa", "")) {
            for (String s : sql) {
                con.createStatement().execute(s);
            }
        }
    }

    /**
     * Reads the first column of each row of a query.
     * @param sql the query
     * @param params its parameters
     * @return the values
     * @throws SQLException on an SQL error
     */
    public static List<Object> query(String sql, Object... params) throws SQLException {
        List<Object> ret = new ArrayList<Object>();
        try (Connection con = DriverManager.getConnection(DB_URL, "sa", "");
             PreparedStatement pstmt = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                pstmt.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = pstmt.executeQuery()) {
                while (rs.next()) {
                    ret.add(rs.getObject(1));
                }
            }
        }
        return ret;
    }

    /**
     * Adds a user (CMN_USRM, CMN_USRM_INF) unless it is there.
     * @param usrSid the user SID
     * @param lgid the login ID
     * @throws SQLException on an SQL error
     */
    public static void user(int usrSid, String lgid) throws SQLException {
        update("merge into CMN_USRM(USR_SID, USR_LGID, USR_PSWD) key(USR_SID) values(?, ?, 'pw')",
                usrSid, lgid);
        update("merge into CMN_USRM_INF(USR_SID, USI_SEI, USI_MEI, USI_MAIL1) key(USR_SID)"
                + " values(?, ?, ?, ?)", usrSid, "sei" + usrSid, "mei" + usrSid, lgid + "@example.com");
    }

    /**
     * Runs one SQL statement with parameters on the test database.
     * @param sql the statement
     * @param params its parameters
     * @throws SQLException on an SQL error
     */
    public static void update(String sql, Object... params) throws SQLException {
        try (Connection con = DriverManager.getConnection(DB_URL, "sa", "");
             PreparedStatement pstmt = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                pstmt.setObject(i + 1, params[i]);
            }
            pstmt.executeUpdate();
        }
    }

    /** A screen outside this part: answers "outside <path> CMD=<CMD parameter>". */
    public static class Outside extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse res)
                throws IOException {
            res.getWriter().print("outside " + req.getServletPath()
                    + " CMD=" + req.getParameter("CMD"));
        }
    }

    /** A browser: a cookie session on the webapp. */
    public static class Browser {
        /** The cookies. */
        private final CookieManager cookies__ = new CookieManager();
        /** The client with its cookies. */
        private final HttpClient client__ = HttpClient.newBuilder().cookieHandler(cookies__).build();
        /** The base URL of the webapp it uses. */
        private final String base__;

        /** A browser on the first instance. */
        public Browser() {
            this(BASE);
        }

        /**
         * A browser on another instance.
         * @param base the base URL of that webapp
         */
        public Browser(String base) {
            base__ = base;
        }

        /**
         * Reads a cookie.
         * @param name its name
         * @return its value, null when there is none
         */
        public String cookie(String name) {
            return cookies__.getCookieStore().getCookies().stream().filter(c -> c.getName()
                    .equals(name)).map(c -> c.getValue()).findFirst().orElse(null);
        }

        /**
         * Logs this browser in as a user through the one-time-password screen.
         * @param usrSid the user SID (added when missing)
         * @return this browser
         * @throws Exception on a failure
         */
        public Browser login(int usrSid) throws Exception {
            user(usrSid, "user" + usrSid);
            String token = "login" + usrSid + "_" + System.nanoTime();
            update("insert into CMN_OTP_TOKEN(COT_TOKEN, USR_SID, COT_PASS, COT_LIMIT_DATE)"
                    + " values(?, ?, 'otp', dateadd('HOUR', 1, current_timestamp))", token, usrSid);
            post("/mobile/sp_cmn004.do", "cmn004Token", token, "mobileType", "1",
                    "CMD", "cmn004OK", "cmn004OtPass", "otp");
            return this;
        }

        /**
         * Sends a GET.
         * @param path the path under the webapp, with its query
         * @return the response
         * @throws Exception on a failure
         */
        public HttpResponse<String> get(String path) throws Exception {
            return client__.send(HttpRequest.newBuilder(URI.create(base__ + path)).build(),
                    HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        }

        /**
         * Sends a form POST and returns the body.
         * @param path the path under the webapp
         * @param params names and values, alternately
         * @return the response body
         * @throws Exception on a failure
         */
        public String post(String path, String... params) throws Exception {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                sb.append(sb.length() == 0 ? "" : "&")
                  .append(URLEncoder.encode(params[i], StandardCharsets.UTF_8)).append('=')
                  .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
            }
            return send(HttpRequest.newBuilder(URI.create(base__ + path))
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .POST(HttpRequest.BodyPublishers.ofString(sb.toString())).build()).body();
        }

        /**
         * Sends a multipart/form-data POST and returns the body.
         * @param path the path under the webapp
         * @param params text names and values, alternately
         * @param files file field names, file names and contents (UTF-8 text), three by three
         * @return the response body
         * @throws Exception on a failure
         */
        public String multipart(String path, String[] params, String... files) throws Exception {
            String boundary = "gsboundary" + System.nanoTime();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                  .append(params[i]).append("\"\r\n\r\n").append(params[i + 1]).append("\r\n");
            }
            for (int i = 0; i < files.length; i += 3) {
                sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                  .append(files[i]).append("\"; filename=\"").append(files[i + 1])
                  .append("\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                  .append(files[i + 2]).append("\r\n");
            }
            sb.append("--").append(boundary).append("--\r\n");
            return send(HttpRequest.newBuilder(URI.create(base__ + path))
                    .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                    .POST(HttpRequest.BodyPublishers.ofString(sb.toString(), StandardCharsets.UTF_8))
                    .build()).body();
        }

        /**
         * Sends a request.
         * @param req the request
         * @return the response
         * @throws Exception on a failure
         */
        public HttpResponse<String> send(HttpRequest req) throws Exception {
            return client__.send(req, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        }
    }
}
