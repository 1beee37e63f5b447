package jp.eldavel.v2.sml.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;

/**
 * <br>[機  能] ショートメール添付ファイル(SML_MAIL_BIN)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class SmlMailBinDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public SmlMailBinDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] 添付ファイルを登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param smlSid メールSID
     * @param binSid バイナリSID(CMN_BINF)
     * @throws SQLException SQL実行時例外
     */
    public void insert(long smlSid, long binSid) throws SQLException {
        _update("insert into SML_MAIL_BIN(SML_SID, BIN_SID) values(?, ?)", smlSid, binSid);
    }
}
