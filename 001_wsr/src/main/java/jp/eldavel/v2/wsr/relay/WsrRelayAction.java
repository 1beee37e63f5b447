package jp.eldavel.v2.wsr.relay;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.AbstractGsAction;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * WebSocketリクエスト中継受信画面アクションクラス
 *
 */
public class WsrRelayAction extends AbstractGsAction {

    /**
     * <p>Default Constructor
     */
    public WsrRelayAction() {
    }

    /**
     *
     * <br>[機  能] アクション処理
     * <br>[解  説]
     * <br>[備  考]
     * @param mapping コンポーネントマッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return フォワード先
     * @throws Exception 実行時例外
     */
    @Override
    public final ActionForward executeAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest req, HttpServletResponse res, Connection con) throws Exception {
        // Returns null because the response is written directly and there is no forward.
        WsrRelayForm uform = (WsrRelayForm) form;
        __doRelay(uform, req, res);
        return null;
    }

    /**
     *
     * <br>[機  能] 中継リクエストを受信し、メッセージを送信する
     * <br>[解  説]
     * <br>[備  考]
     * @param uform フォーム
     * @param req リクエストデータ
     * @param res レスポンスデータ
     * @throws Exception 例外
     */
    private void __doRelay(WsrRelayForm uform, HttpServletRequest req, HttpServletResponse res)
                                          throws Exception {
        RequestModel reqMdl = getRequestModel(req);
        WsrRelayBiz biz = new WsrRelayBiz(reqMdl);
        // A sender that is not allowed gets 403 before any message is delivered.
        if (!biz.isAsseptRequest()) {
            res.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        // Delivery happens before the "OK" body is written. WebSocketRelaySender checks only the
        // status code, not this body.
        biz.doRelay(uform.getMsgTo(), uform.getMsgBody());

        //出力ストリーム取得
        OutputStream out = res.getOutputStream();
        res.setContentType("text/html; charset=UTF-8");

        OutputStreamWriter outWriter = new OutputStreamWriter(out, "UTF-8");
        outWriter.write("OK");
        outWriter.close();
    }

    /**
     * <br>[機  能] セッションなしでアクセス可能かを判定
     * <br>[解  説]
     * <br>[備  考]
     * @param req HttpServletRequest
     * @param form フォーム
     * @return true セッションなし可
     */
    @Override
    public final boolean canNoSessionAccess(HttpServletRequest req, ActionForm form) {
        // Relay calls come from other APs without a login session. The IP check in __doRelay is
        // the only gate on this action.
        return true;
    }

    /**
     * <br>[機  能] このアクションのDBコネクションは不要かを返す
     * <br>[解  説]
     * <br>[備  考]
     * @param req HttpServletRequest
     * @param form フォーム
     * @return true DBコネクションなし可
     */
    @Override
    public final boolean canNoConnection(HttpServletRequest req, ActionForm form) {
        // No DB connection is needed, so the con passed to executeAction is not used.
        return true;
    }
}
