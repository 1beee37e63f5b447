package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;

/**
 * <br>[機  能] バイナリ情報(CMN_BINF)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnBinfDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnBinfDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] バイナリ情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param binSid バイナリSID
     * @return バイナリ情報 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public CmnBinfModel select(long binSid) throws SQLException {
        return _select(CmnBinfModel.class, "select * from CMN_BINF where BIN_SID = ?", binSid);
    }

    /**
     * <br>[機  能] バイナリ情報を登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param model バイナリ情報
     * @throws SQLException SQL実行時例外
     */
    public void insert(CmnBinfModel model) throws SQLException {
        _update("insert into CMN_BINF(BIN_SID, BIN_FILE_NAME, BIN_FILE_PATH, BIN_FILE_SIZE)"
                + " values(?, ?, ?, ?)", model.getBinSid(), model.getBinFileName(),
                model.getBinFilePath(), model.getBinFileSize());
    }
}
