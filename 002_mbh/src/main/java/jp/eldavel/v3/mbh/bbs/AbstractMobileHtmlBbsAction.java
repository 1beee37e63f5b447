package jp.eldavel.v3.mbh.bbs;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.NullDefault;
import jp.eldavel.v2.bbs.dao.BbsForInfDao;
import jp.eldavel.v3.mbh.AbstractMobileHtmlAction;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;

import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] モバイル 掲示板アクションの基底クラス
 * <br>[解  説] フォーラムの権限(BBS_FOR_MEM.BFM_AUTH 0:閲覧 1:閲覧・返信)を確認する
 * <br>[備  考]
 */
public abstract class AbstractMobileHtmlBbsAction extends AbstractMobileHtmlAction {

    /**
     * <br>[機  能] フォーラムの閲覧権限を確認する
     * <br>[解  説] 権限がない場合はメッセージ画面(OKでフォーラム一覧)に理由を設定する
     * <br>[備  考]
     * @param map マッピング
     * @param req リクエスト
     * @param con コネクション
     * @param bfiSid フォーラムSID
     * @param mobileType 端末種別 0:携帯 1:スマートフォン
     * @param icon メッセージ画面のアイコン 0:情報 1:警告
     * @return true:権限あり
     * @throws SQLException SQL実行時例外
     */
    protected boolean _checkForumAuth(ActionMapping map, HttpServletRequest req, Connection con,
            int bfiSid, int mobileType, int icon) throws SQLException {
        return __checkAuth(req, con, bfiSid, 0, mobileType, icon, "bbs.error.forum.read");
    }

    /**
     * <br>[機  能] フォーラムの返信権限を確認する
     * <br>[解  説] 権限がない場合はメッセージ画面(OKでフォーラム一覧)に理由を設定する
     * <br>[備  考]
     * @param map マッピング
     * @param req リクエスト
     * @param con コネクション
     * @param bfiSid フォーラムSID
     * @return true:権限あり
     * @throws SQLException SQL実行時例外
     */
    protected boolean _checkReplyAuth(ActionMapping map, HttpServletRequest req, Connection con,
            int bfiSid) throws SQLException {
        return __checkAuth(req, con, bfiSid, 1,
                NullDefault.getInt(req.getParameter("mobileType"), 0), 1,
                "bbs.error.forum.reply");
    }

    /**
     * <br>[機  能] セッションユーザがフォーラムの権限を持つかを確認する
     * <br>[解  説] 権限がない場合はメッセージ画面に理由を設定する
     * <br>[備  考]
     * @param req リクエスト
     * @param con コネクション
     * @param bfiSid フォーラムSID
     * @param auth 権限 0:閲覧 1:閲覧・返信
     * @param mobileType 端末種別
     * @param icon メッセージ画面のアイコン
     * @param msgKey 理由のメッセージキー
     * @return true:権限あり
     * @throws SQLException SQL実行時例外
     */
    private boolean __checkAuth(HttpServletRequest req, Connection con, int bfiSid, int auth,
            int mobileType, int icon, String msgKey) throws SQLException {
        if (new BbsForInfDao(con).hasAuth(bfiSid, getSessionUserSid(req), auth)) {
            return true;
        }
        MbhCmn999Form cmn999Form = new MbhCmn999Form();
        cmn999Form.setType(0);
        cmn999Form.setIcon(icon);
        cmn999Form.setUrlOK("/mobile/" + (mobileType == 0 ? "mb" : "sp") + "_bbs010.do");
        cmn999Form.setMessage(getResources(req).getMessage(req.getLocale(), msgKey));
        req.setAttribute("mbhCmn999Form", cmn999Form);
        return false;
    }
}
