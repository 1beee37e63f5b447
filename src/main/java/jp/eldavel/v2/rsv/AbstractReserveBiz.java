package jp.eldavel.v2.rsv;

import jp.eldavel.v2.cmn.dao.BaseUserModel;
import jp.eldavel.v2.cmn.model.RequestModel;

/**
 * <br>[機  能] 施設予約・スケジュールのビジネスロジックの基底クラス
 * <br>[解  説]
 * <br>[備  考]
 */
public abstract class AbstractReserveBiz {

    /**
     * <br>[機  能] セッションユーザを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @return セッションユーザ
     */
    protected BaseUserModel _getSessionUserModel(RequestModel reqMdl) {
        return reqMdl.getSmodel();
    }
}
