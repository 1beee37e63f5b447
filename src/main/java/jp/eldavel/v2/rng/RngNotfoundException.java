package jp.eldavel.v2.rng;

import jp.eldavel.v2.struts.msg.GsMessage;

/**
 * <br>[機  能] 稟議が存在しない、または参照できない場合の例外
 * <br>[解  説] メッセージはメッセージリソースの error.rng.notfound
 * <br>[備  考]
 */
public class RngNotfoundException extends Exception {

    /**
     * コンストラクタ
     */
    public RngNotfoundException() {
        super(new GsMessage().getMessage("error.rng.notfound"));
    }
}
