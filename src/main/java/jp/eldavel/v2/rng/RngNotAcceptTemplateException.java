package jp.eldavel.v2.rng;

import jp.eldavel.v2.struts.msg.GsMessage;

/**
 * <br>[機  能] 受け付けられないテンプレート(汎用稟議・個人テンプレートの使用不可)の場合の例外
 * <br>[解  説] メッセージはメッセージリソースの error.rng.notaccept.template
 * <br>[備  考]
 */
public class RngNotAcceptTemplateException extends Exception {

    /**
     * コンストラクタ
     */
    public RngNotAcceptTemplateException() {
        super(new GsMessage().getMessage("error.rng.notaccept.template"));
    }
}
