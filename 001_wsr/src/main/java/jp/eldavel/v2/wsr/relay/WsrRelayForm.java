package jp.eldavel.v2.wsr.relay;

import jp.co.sjts.util.struts.AbstractForm;

/**
 * WebSocketリクエスト中継受信画面フォーム
 *
 */
public class WsrRelayForm extends AbstractForm {

    /** 送信先 */
    private String[] msgTo__ = null;
    /** メッセージ本文 */
    private String msgBody__ = null;

    /**
     * @return msgTo
     */
    public String[] getMsgTo() {
        // One entry per msgTo request parameter. The value stays null if the request has none.
        return msgTo__;
    }
    /**
     * @param msgTo 設定する msgTo
     */
    public void setMsgTo(String[] msgTo) {
        msgTo__ = msgTo;
    }
    /**
     * @return msgBody
     */
    public String getMsgBody() {
        // Holds the decoded msgBody parameter.
        return msgBody__;
    }
    /**
     * @param msgBody 設定する msgBody
     */
    public void setMsgBody(String msgBody) {
        msgBody__ = msgBody;
    }
}
