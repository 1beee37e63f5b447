package jp.eldavel.v2.adr.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.adr.model.AdrAddressModel;

/**
 * <br>[機  能] アドレス帳(ADR_ADDRESS)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class AdrAddressDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public AdrAddressDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] アドレス帳の情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param adrSid アドレスSID
     * @return アドレス帳の情報 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public AdrAddressModel select(int adrSid) throws SQLException {
        return _select(AdrAddressModel.class, "select * from ADR_ADDRESS where ADR_SID = ?", adrSid);
    }
}
