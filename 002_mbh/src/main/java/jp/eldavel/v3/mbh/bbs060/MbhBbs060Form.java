package jp.eldavel.v3.mbh.bbs060;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.io.IOToolsException;
import jp.eldavel.v3.mbh.AbstractMobileForm;

import org.apache.struts.action.ActionErrors;

/**
 * <br>[機  能] モバイル 掲示板 書き込み一覧のフォーム
 * <br>[解  説] 選択中のフォーラム、スレッド、書き込みを保持する
 * <br>[備  考]
 */
public class MbhBbs060Form extends AbstractMobileForm {

    /** フォーラムSID */
    private int bbs010forumSid__ = 0;
    /** スレッドSID */
    private int threadSid__ = 0;
    /** 書き込みSID */
    private int bbs080writeSid__ = 0;

    /**
     * <br>[機  能] 入力チェックを行う
     * <br>[解  説] この画面に入力項目はない。入力を持つ画面が上書きする
     * <br>[備  考]
     * @param req リクエスト
     * @param con コネクション
     * @param tempDir 一時ディレクトリ
     * @return ActionErrors エラー情報
     * @throws SQLException SQL実行時例外
     * @throws UnsupportedEncodingException 非サポートエンコード例外
     * @throws IOToolsException IO操作例外
     */
    public ActionErrors validateCheck(HttpServletRequest req, Connection con, String tempDir)
    throws SQLException, UnsupportedEncodingException, IOToolsException {
        return new ActionErrors();
    }

    /**
     * @return bbs010forumSid
     */
    public int getBbs010forumSid() {
        return bbs010forumSid__;
    }

    /**
     * @param bbs010forumSid bbs010forumSid
     */
    public void setBbs010forumSid(int bbs010forumSid) {
        bbs010forumSid__ = bbs010forumSid;
    }

    /**
     * @return threadSid
     */
    public int getThreadSid() {
        return threadSid__;
    }

    /**
     * @param threadSid threadSid
     */
    public void setThreadSid(int threadSid) {
        threadSid__ = threadSid;
    }

    /**
     * @return bbs080writeSid
     */
    public int getBbs080writeSid() {
        return bbs080writeSid__;
    }

    /**
     * @param bbs080writeSid bbs080writeSid
     */
    public void setBbs080writeSid(int bbs080writeSid) {
        bbs080writeSid__ = bbs080writeSid;
    }
}
