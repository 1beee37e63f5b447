package jp.eldavel.v2.struts.msg;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import jp.eldavel.v2.cmn.model.RequestModel;

import org.apache.struts.util.MessageResources;

/**
 * <br>[機  能] メッセージリソース(Messages.properties)からメッセージを取得する
 * <br>[解  説] Strutsのメッセージリソースと同じファイルを使用する
 * <br>[備  考]
 */
public class GsMessage {

    /** メッセージリソース */
    private static final MessageResources RESOURCES__ =
        MessageResources.getMessageResources("Messages");

    /** ロケール */
    private Locale locale__ = null;

    /**
     * コンストラクタ
     */
    public GsMessage() {
    }

    /**
     * コンストラクタ
     * @param reqMdl リクエスト情報
     */
    public GsMessage(RequestModel reqMdl) {
        locale__ = reqMdl.getLocale();
    }

    /**
     * コンストラクタ
     * @param req リクエスト
     */
    public GsMessage(HttpServletRequest req) {
        locale__ = req.getLocale();
    }

    /**
     * <br>[機  能] メッセージを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param key キー
     * @return メッセージ
     */
    public String getMessage(String key) {
        return RESOURCES__.getMessage(locale__, key);
    }

    /**
     * <br>[機  能] リクエストのロケールでメッセージを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param key キー
     * @return メッセージ
     */
    public String getMessage(HttpServletRequest req, String key) {
        return RESOURCES__.getMessage(req.getLocale(), key);
    }
}
