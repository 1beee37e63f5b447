package jp.eldavel.v2.rng.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.rng.model.RngAconfModel;

/**
 * <br>[機  能] 稟議の基本設定(RNG_ACONF)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class RngAconfDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public RngAconfDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] 基本設定を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return 基本設定 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public RngAconfModel select() throws SQLException {
        return _select(RngAconfModel.class, "select * from RNG_ACONF");
    }
}
