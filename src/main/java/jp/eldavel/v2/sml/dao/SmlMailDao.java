package jp.eldavel.v2.sml.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;

/**
 * <br>[機  能] ショートメール(SML_MAIL)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class SmlMailDao extends AbstractDao {

    /** 区分 下書き */
    public static final int KBN_SITAGAKI = 1;

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public SmlMailDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ショートメールを登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param smlSid メールSID
     * @param usrSid 送信者ユーザSID
     * @param title 件名
     * @param body 本文
     * @param kbn 区分 0:送信済 1:下書き
     * @throws SQLException SQL実行時例外
     */
    public void insert(long smlSid, int usrSid, String title, String body, int kbn)
    throws SQLException {
        _update("insert into SML_MAIL(SML_SID, USR_SID, SML_TITLE, SML_BODY, SML_KBN, SML_DATE)"
                + " values(?, ?, ?, ?, ?, current_timestamp)",
                smlSid, usrSid, title, body, kbn);
    }
}
