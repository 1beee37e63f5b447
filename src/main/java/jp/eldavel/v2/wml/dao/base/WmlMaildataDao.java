/*
 * Saves one mail as rows in three tables, all keyed by its mail number: the mail row, one address
 * row per To, Cc and Bcc entry, and one row per attachment binary SID, in that order.
 */
package jp.eldavel.v2.wml.dao.base;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.wml.model.WmlMailModel;

/**
 * <br>[機  能] メール(WML_MAILDATA)と宛先(WML_SENDADDRESS)、添付(WML_TEMPFILE)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class WmlMaildataDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public WmlMaildataDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] メールを登録する
     * <br>[解  説] 宛先種別 0:To 1:Cc 2:Bcc
     * <br>[備  考]
     * @param mail メール
     * @throws SQLException SQL実行時例外
     */
    public void insert(WmlMailModel mail) throws SQLException {
        // From addresses are joined with commas into one column, and a null send plan date is
        // stored as SQL NULL.
        _update("insert into WML_MAILDATA(WMD_MAILNUM, WAC_SID, WDR_TYPE, WMD_TITLE, WMD_FROM,"
                + " WMD_SDATE, WMD_SEND_PLAN_DATE, WMD_BODY) values(?, ?, ?, ?, ?, ?, ?, ?)",
                mail.getMailNum(), mail.getWacSid(), mail.getDirType(), mail.getSubject(),
                String.join(",", mail.getFrom()), mail.getSdate().toSQLTimestamp(),
                mail.getSendPlanDate() == null ? null : mail.getSendPlanDate().toSQLTimestamp(),
                mail.getBody());
        // The list index becomes WSA_TYPE, so the order To, Cc, Bcc gives 0, 1, 2; List.of rejects
        // null, so all three lists must be set, and an empty one adds no rows.
        List<List<String>> addresses = List.of(mail.getTo(), mail.getCc(), mail.getBcc());
        for (int type = 0; type < addresses.size(); type++) {
            for (String address : addresses.get(type)) {
                _update("insert into WML_SENDADDRESS(WMD_MAILNUM, WSA_TYPE, WSA_ADDRESS)"
                        + " values(?, ?, ?)", mail.getMailNum(), type, address);
            }
        }
        for (String binSid : mail.getBinSids()) {
            // SIDs are held as strings and parsed here, so a non-numeric one throws
            // NumberFormatException.
            _update("insert into WML_TEMPFILE(WMD_MAILNUM, BIN_SID) values(?, ?)",
                    mail.getMailNum(), Long.valueOf(binSid));
        }
    }
}
