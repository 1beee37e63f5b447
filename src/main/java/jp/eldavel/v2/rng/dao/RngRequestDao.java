package jp.eldavel.v2.rng.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v2.rng.model.RingiRequestModel;
import jp.eldavel.v2.rng.model.RngInputItemModel;
import jp.eldavel.v2.rng.model.RngKeiroStepModel;

/**
 * <br>[機  能] 稟議(RNG_REQUEST)と、その経路・入力項目・添付ファイルのDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class RngRequestDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public RngRequestDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] 稟議を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @return 稟議 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public RingiRequestModel select(int rngSid) throws SQLException {
        return _select(RingiRequestModel.class,
                "select * from RNG_REQUEST where RNG_SID = ?", rngSid);
    }

    /**
     * <br>[機  能] ユーザが申請者または経路のユーザである稟議の件数を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @param usrSid ユーザSID
     * @param onlyOwnDraft true:申請者本人の草稿のみ
     * @return 件数
     * @throws SQLException SQL実行時例外
     */
    public long countViewable(int rngSid, int usrSid, boolean onlyOwnDraft)
    throws SQLException {
        if (onlyOwnDraft) {
            return _selectLong("select count(*) from RNG_REQUEST"
                    + " where RNG_SID = ? and RNG_APPLICATE = ? and RNG_STATUS = 0",
                    rngSid, usrSid);
        }
        return _selectLong("select count(*) from RNG_REQUEST R where R.RNG_SID = ?"
                + " and (R.RNG_APPLICATE = ? or exists (select 1 from RNG_KEIRO_STEP K"
                + " where K.RNG_SID = R.RNG_SID and K.USR_SID = ?))", rngSid, usrSid, usrSid);
    }

    /**
     * <br>[機  能] 稟議の経路(RNG_KEIRO_STEP)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @return 経路 区分、ステップの順
     * @throws SQLException SQL実行時例外
     */
    public List<RngKeiroStepModel> selectKeiro(int rngSid) throws SQLException {
        return _selectList(RngKeiroStepModel.class, "select * from RNG_KEIRO_STEP"
                + " where RNG_SID = ? order by RKS_KBN, RKS_SORT, USR_SID", rngSid);
    }

    /**
     * <br>[機  能] 稟議の入力項目(RNG_INPUT_ITEM)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @return 入力項目
     * @throws SQLException SQL実行時例外
     */
    public List<RngInputItemModel> selectInput(int rngSid) throws SQLException {
        return _selectList(RngInputItemModel.class, "select * from RNG_INPUT_ITEM"
                + " where RNG_SID = ? order by RII_SORT", rngSid);
    }

    /**
     * <br>[機  能] 稟議の添付ファイル(RNG_BIN)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @return バイナリ情報
     * @throws SQLException SQL実行時例外
     */
    public List<CmnBinfModel> selectBin(int rngSid) throws SQLException {
        return _selectList(CmnBinfModel.class, "select B.* from RNG_BIN R, CMN_BINF B"
                + " where R.RNG_SID = ? and R.BIN_SID = B.BIN_SID order by B.BIN_SID", rngSid);
    }

    /**
     * <br>[機  能] 稟議を登録する。登録済みの場合は更新し、経路・入力項目・添付ファイルを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param model 稟議
     * @throws SQLException SQL実行時例外
     */
    public void save(RingiRequestModel model) throws SQLException {
        int rngSid = model.getRngSid();
        for (String table : new String[] {"RNG_KEIRO_STEP", "RNG_INPUT_ITEM", "RNG_BIN"}) {
            _update("delete from " + table + " where RNG_SID = ?", rngSid);
        }
        _update("merge into RNG_REQUEST(RNG_SID, RNG_TITLE, RNG_CONTENT, RNG_APPLICATE,"
                + " RNG_STATUS, RTP_SID, RTP_VER) key(RNG_SID) values(?, ?, ?, ?, ?, ?, ?)",
                rngSid, model.getRngTitle(), model.getRngContent(), model.getRngApplicate(),
                model.getRngStatus(), model.getRtpSid(), model.getRtpVer());
    }

    /**
     * <br>[機  能] 経路のユーザを登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @param step 経路のユーザ
     * @throws SQLException SQL実行時例外
     */
    public void insertKeiro(int rngSid, RngKeiroStepModel step) throws SQLException {
        _update("insert into RNG_KEIRO_STEP(RNG_SID, RKS_KBN, RKS_SORT, USR_SID)"
                + " values(?, ?, ?, ?)", rngSid, step.getRksKbn(), step.getRksSort(),
                step.getUsrSid());
    }

    /**
     * <br>[機  能] 入力項目を登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @param item 入力項目
     * @throws SQLException SQL実行時例外
     */
    public void insertInput(int rngSid, RngInputItemModel item) throws SQLException {
        _update("insert into RNG_INPUT_ITEM(RNG_SID, RII_SORT, RII_TITLE, RII_TYPE, RII_REQUIRE,"
                + " RII_VALUE) values(?, ?, ?, ?, ?, ?)", rngSid, item.getRiiSort(),
                item.getRiiTitle(), item.getRiiType(), item.getRiiRequire(), item.getRiiValue());
    }

    /**
     * <br>[機  能] 添付ファイルを登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param rngSid 稟議SID
     * @param binSid バイナリSID
     * @throws SQLException SQL実行時例外
     */
    public void insertBin(int rngSid, long binSid) throws SQLException {
        _update("insert into RNG_BIN(RNG_SID, BIN_SID) values(?, ?)", rngSid, binSid);
    }
}
