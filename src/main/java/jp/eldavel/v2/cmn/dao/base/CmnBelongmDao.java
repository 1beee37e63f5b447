package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] グループ所属(CMN_BELONGM)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnBelongmDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnBelongmDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ユーザの所属グループを取得する
     * <br>[解  説] グループSID順
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return 所属グループ(label:グループ名 value:グループSID)
     * @throws SQLException SQL実行時例外
     */
    public List<LabelValueBean> selectGroupLabelList(int usrSid) throws SQLException {
        return _selectList(LabelValueBean.class,
                "select G.GRP_NAME as LABEL, cast(G.GRP_SID as varchar) as \"VALUE\""
                + " from CMN_BELONGM B join CMN_GROUPM G on B.GRP_SID = G.GRP_SID"
                + " where B.USR_SID = ? order by G.GRP_SID", usrSid);
    }
}
