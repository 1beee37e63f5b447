package jp.eldavel.v2.rng;

import jp.eldavel.v2.struts.msg.GsMessage;

/**
 * <br>[機  能] 稟議テンプレートが存在しない、または使用できない場合の例外
 * <br>[解  説] メッセージはメッセージリソースの error.rtp.notfound
 * <br>[備  考]
 */
public class RtpNotfoundException extends Exception {

    /**
     * コンストラクタ
     */
    public RtpNotfoundException() {
        super(new GsMessage().getMessage("error.rtp.notfound"));
    }
}
