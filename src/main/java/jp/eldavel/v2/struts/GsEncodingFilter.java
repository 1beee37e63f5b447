/*
 * Servlet filter that sets UTF-8 as the request character encoding when the request declares none,
 * then passes the request on down the chain unchanged.
 */
package jp.eldavel.v2.struts;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * <br>[機  能] リクエストをUTF-8として読む(画面はUTF-8で送信する)
 * <br>[解  説] マルチパートのファイル名・項目もUTF-8で読まれる
 * <br>[備  考]
 */
public class GsEncodingFilter implements Filter {

    @Override
    public void init(FilterConfig config) {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
    throws IOException, ServletException {
        // A charset the client already declared is kept; the setting only takes effect before
        // parameters or the body are first read, so this filter must run ahead of anything that
        // reads them.
        if (req.getCharacterEncoding() == null) {
            req.setCharacterEncoding("UTF-8");
        }
        chain.doFilter(req, res);
    }

    @Override
    public void destroy() {
    }
}
