package jp.eldavel.v3.mbh;

import jp.eldavel.v2.struts.msg.GsMessage;

/**
 * <br>[機  能] モバイル画面ビジネスロジックの基底クラス
 * <br>[解  説]
 * <br>[備  考]
 */
public class GsMobileHtmlBiz {

    /**
     * <br>[機  能] エラーコードのメッセージを取得する
     * <br>[解  説] メッセージリソースのキー mobile.error.(エラーコード) のメッセージ
     * <br>[備  考]
     * @param errCode エラーコード
     * @return メッセージ
     */
    public String getErrMessage(String errCode) {
        return new GsMessage().getMessage("mobile.error." + errCode);
    }
}
