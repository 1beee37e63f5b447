/*
 * Fetches a single account's mail by mail number from WML_MAILDATA through the inherited
 * _selectList, aliasing columns after Wml010MailModel's properties. Recipients and attachment SIDs
 * come back as comma-joined strings built by correlated listagg subqueries.
 */
package jp.eldavel.v2.wml.wml010;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.wml.wml010.model.Wml010MailModel;
import jp.eldavel.v2.wml.wml010.model.Wml010SearchModel;

/**
 * <br>[機  能] WEBメール メール一覧のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class Wml010Dao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public Wml010Dao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] アカウントのメールをメール番号で取得する
     * <br>[解  説] 宛先、CC、添付ファイルのバイナリSIDはカンマ区切り、本文は上限の文字数まで
     * <br>[備  考] 日時順(order 1:降順)、start件目からmaxCount件
     * @param searchMdl 検索条件
     * @param bodyLimit 本文の上限文字数
     * @return メール一覧
     * @throws SQLException SQL実行時例外
     */
    public List<Wml010MailModel> getMailList(Wml010SearchModel searchMdl, int bodyLimit)
    throws SQLException {
        // The caller appends the WSA_TYPE value and the closing parenthesis: 0 yields TO_ADDRESS,
        // 1 yields CC_ADDRESS.
        String address = "(select listagg(WSA_ADDRESS, ',') within group (order by WSA_SID)"
                + " from WML_SENDADDRESS S where S.WMD_MAILNUM = M.WMD_MAILNUM and WSA_TYPE = ";
        // Binds in placeholder order: body limit, account SID, mail number, offset, count. The
        // offset is start minus one, so start 1 with maxCount 20 skips nothing and fetches up to
        // 20; only desc or asc is concatenated.
        return _selectList(Wml010MailModel.class, "select WMD_MAILNUM as MAIL_NUM,"
                + " WMD_TITLE as SUBJECT, WMD_FROM as FROM_ADDRESS, WMD_SDATE as SDATE,"
                + " left(WMD_BODY, ?) as BODY, " + address + "0) as TO_ADDRESS, "
                + address + "1) as CC_ADDRESS,"
                + " (select listagg(BIN_SID, ',') within group (order by BIN_SID)"
                + " from WML_TEMPFILE T where T.WMD_MAILNUM = M.WMD_MAILNUM) as BIN_SIDS"
                + " from WML_MAILDATA M where WAC_SID = ? and WMD_MAILNUM = ?"
                + " order by WMD_SDATE " + (searchMdl.getOrder() == 1 ? "desc" : "asc")
                + " offset ? rows fetch next ? rows only",
                bodyLimit, searchMdl.getAccountSid(), searchMdl.getMailNum(),
                searchMdl.getStart() - 1, searchMdl.getMaxCount());
    }
}
