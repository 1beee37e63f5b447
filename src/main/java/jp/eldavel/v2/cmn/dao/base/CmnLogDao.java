package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.RequestModel;

/**
 * <br>[機  能] オペレーションログ(CMN_LOG)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnLogDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnLogDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] オペレーションログを登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報(操作ユーザ、リモートアドレス、ドメイン)
     * @param plugin プラグインID
     * @param pgId プログラムID
     * @param opCode 操作
     * @param level ログレベル
     * @param value 内容
     * @return 登録件数
     * @throws SQLException SQL実行時例外
     */
    public int insert(RequestModel reqMdl, String plugin, String pgId, String opCode,
            String level, String value) throws SQLException {
        int usrSid = reqMdl.getSmodel() == null ? -1 : reqMdl.getSmodel().getUsrsid();
        return _update("insert into CMN_LOG(LOG_DATE, USR_SID, LOG_PLUGIN, LOG_PG_ID, LOG_CODE,"
                + " LOG_LEVEL, LOG_VALUE, LOG_IP, LOG_DOMAIN)"
                + " values(current_timestamp, ?, ?, ?, ?, ?, ?, ?, ?)",
                usrSid, plugin, pgId, opCode, level, value,
                reqMdl.getRemoteAddr(), reqMdl.getDomain());
    }
}
