package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;

/**
 * <br>[機  能] ユーザ情報(CMN_USRM_INF)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnUsrmInfDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnUsrmInfDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ユーザ情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return ユーザ情報 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public CmnUsrmInfModel select(int usrSid) throws SQLException {
        return _select(CmnUsrmInfModel.class,
                "select * from CMN_USRM_INF where USR_SID = ?", usrSid);
    }

    /**
     * <br>[機  能] 携帯固体識別番号の制御状態を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return 制御状態(usiNumCont, usiNumAutadd) 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public CmnUsrmInfModel selectUidStatus(int usrSid) throws SQLException {
        return _select(CmnUsrmInfModel.class,
                "select USR_SID, USI_NUM_CONT, USI_NUM_AUTADD from CMN_USRM_INF where USR_SID = ?",
                usrSid);
    }
}
