package jp.eldavel.v2.bbs.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.bbs.model.BulletinDspModel;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;

/**
 * <br>[機  能] 掲示板 書き込み(BBS_WRITE_INF)と添付ファイル(BBS_BIN)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class BbsWriteInfDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public BbsWriteInfDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] 書き込みの内容と投稿者グループを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param bwiSid 書き込みSID
     * @return 書き込み 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public BulletinDspModel getWriteData(int bwiSid) throws SQLException {
        return _select(BulletinDspModel.class,
                "select BWI_VALUE, GRP_SID from BBS_WRITE_INF where BWI_SID = ?", bwiSid);
    }

    /**
     * <br>[機  能] 書き込みの添付ファイルのバイナリSIDを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param bwiSid 書き込みSID
     * @return 添付ファイル(binSidのみ)
     * @throws SQLException SQL実行時例外
     */
    public List<CmnBinfModel> getTmpFileList(int bwiSid) throws SQLException {
        return _selectList(CmnBinfModel.class,
                "select BIN_SID from BBS_BIN where BWI_SID = ? order by BIN_SID", bwiSid);
    }

    /**
     * <br>[機  能] 書き込みの登録者を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param bwiSid 書き込みSID
     * @return 登録者のユーザSID 該当なしは0
     * @throws SQLException SQL実行時例外
     */
    public int getWriteAuid(int bwiSid) throws SQLException {
        return (int) _selectLong("select BWI_AUID from BBS_WRITE_INF where BWI_SID = ?", bwiSid);
    }
}
