package jp.eldavel.v2.sml.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;

/**
 * <br>[機  能] ショートメール宛先(SML_MAIL_ATESAKI)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class SmlMailAtesakiDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public SmlMailAtesakiDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] 宛先を登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param smlSid メールSID
     * @param usrSid 宛先ユーザSID
     * @param kbn 区分 0:To 1:Cc 2:Bcc
     * @throws SQLException SQL実行時例外
     */
    public void insert(long smlSid, int usrSid, int kbn) throws SQLException {
        _update("insert into SML_MAIL_ATESAKI(SML_SID, USR_SID, SMA_KBN) values(?, ?, ?)",
                smlSid, usrSid, kbn);
    }
}
