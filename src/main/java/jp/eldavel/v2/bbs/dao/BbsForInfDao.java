package jp.eldavel.v2.bbs.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.bbs.model.BulletinDspModel;
import jp.eldavel.v2.bbs.model.BulletinForumDiskModel;

/**
 * <br>[機  能] 掲示板 フォーラム(BBS_FOR_INF)とスレッド(BBS_THRE_INF)のDAO
 * <br>[解  説] 使用済みの容量は BBS_FOR_SUM
 * <br>[備  考]
 */
public class BbsForInfDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public BbsForInfDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] フォーラム情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param bfiSid フォーラムSID
     * @return フォーラム 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public BulletinDspModel getForumData(int bfiSid) throws SQLException {
        return _select(BulletinDspModel.class,
                "select * from BBS_FOR_INF where BFI_SID = ?", bfiSid);
    }

    /**
     * <br>[機  能] スレッドのタイトルとフォーラム名を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param btiSid スレッドSID
     * @return スレッド 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public BulletinDspModel getThreadData(int btiSid) throws SQLException {
        return _select(BulletinDspModel.class,
                "select F.BFI_NAME, T.BTI_TITLE from BBS_THRE_INF T"
                + " join BBS_FOR_INF F on T.BFI_SID = F.BFI_SID where T.BTI_SID = ?", btiSid);
    }

    /**
     * <br>[機  能] フォーラムのディスク容量制限と使用済みの容量を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param bfiSid フォーラムSID
     * @return ディスク容量 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public BulletinForumDiskModel getForumDiskData(int bfiSid) throws SQLException {
        return _select(BulletinForumDiskModel.class,
                "select F.BFI_DISK, F.BFI_DISK_SIZE, coalesce(S.BFS_SIZE, 0) as BFS_SIZE"
                + " from BBS_FOR_INF F left join BBS_FOR_SUM S on F.BFI_SID = S.BFI_SID"
                + " where F.BFI_SID = ?", bfiSid);
    }

    /**
     * <br>[機  能] ユーザがフォーラムのメンバー(BBS_FOR_MEM)で指定の権限を持つかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param bfiSid フォーラムSID
     * @param usrSid ユーザSID
     * @param auth 権限 0:閲覧 1:閲覧・返信
     * @return true:権限あり
     * @throws SQLException SQL実行時例外
     */
    public boolean hasAuth(int bfiSid, int usrSid, int auth) throws SQLException {
        return _selectLong("select count(*) from BBS_FOR_MEM"
                + " where BFI_SID = ? and USR_SID = ? and BFM_AUTH >= ?",
                bfiSid, usrSid, auth) > 0;
    }
}
