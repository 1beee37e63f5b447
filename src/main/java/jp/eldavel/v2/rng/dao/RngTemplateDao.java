package jp.eldavel.v2.rng.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v2.rng.model.RngInputItemModel;
import jp.eldavel.v2.rng.model.RngKeiroStepModel;
import jp.eldavel.v2.rng.model.RngTemplateModel;

/**
 * <br>[機  能] 稟議テンプレート(RNG_TEMPLATE)と、その経路・入力項目・サンプルファイルのDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class RngTemplateDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public RngTemplateDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] テンプレートを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rtpSid テンプレートSID
     * @return テンプレート 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public RngTemplateModel select(int rtpSid) throws SQLException {
        return _select(RngTemplateModel.class,
                "select * from RNG_TEMPLATE where RTP_SID = ?", rtpSid);
    }

    /**
     * <br>[機  能] テンプレートの経路(RNG_TEMPLATE_KEIRO_STEP)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rtpSid テンプレートSID
     * @return 経路 区分、ステップの順
     * @throws SQLException SQL実行時例外
     */
    public List<RngKeiroStepModel> selectKeiro(int rtpSid) throws SQLException {
        return _selectList(RngKeiroStepModel.class, "select * from RNG_TEMPLATE_KEIRO_STEP"
                + " where RTP_SID = ? order by RKS_KBN, RKS_SORT, USR_SID", rtpSid);
    }

    /**
     * <br>[機  能] テンプレートの入力項目(RNG_TEMPLATE_INPUT_ITEM)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rtpSid テンプレートSID
     * @return 入力項目
     * @throws SQLException SQL実行時例外
     */
    public List<RngInputItemModel> selectInput(int rtpSid) throws SQLException {
        return _selectList(RngInputItemModel.class, "select * from RNG_TEMPLATE_INPUT_ITEM"
                + " where RTP_SID = ? order by RII_SORT", rtpSid);
    }

    /**
     * <br>[機  能] テンプレートのサンプルファイル(RNG_TEMPLATE_BIN)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rtpSid テンプレートSID
     * @return バイナリ情報
     * @throws SQLException SQL実行時例外
     */
    public List<CmnBinfModel> selectBin(int rtpSid) throws SQLException {
        return _selectList(CmnBinfModel.class, "select B.* from RNG_TEMPLATE_BIN T, CMN_BINF B"
                + " where T.RTP_SID = ? and T.BIN_SID = B.BIN_SID order by B.BIN_SID", rtpSid);
    }

    /**
     * <br>[機  能] ファイルがテンプレートのサンプルファイルかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param rtpSid テンプレートSID
     * @param binSid バイナリSID
     * @return true:サンプルファイル
     * @throws SQLException SQL実行時例外
     */
    public boolean isTemplateBin(int rtpSid, long binSid) throws SQLException {
        return _selectLong("select count(*) from RNG_TEMPLATE_BIN"
                + " where RTP_SID = ? and BIN_SID = ?", rtpSid, binSid) > 0;
    }
}
