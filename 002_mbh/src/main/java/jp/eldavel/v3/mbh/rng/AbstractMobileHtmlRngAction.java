package jp.eldavel.v3.mbh.rng;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.NullDefault;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.rng.biz.RngBiz;
import jp.eldavel.v3.mbh.AbstractMobileHtmlAction;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] モバイルの稟議画面アクションの基底クラス
 * <br>[解  説]
 * <br>[備  考]
 */
public abstract class AbstractMobileHtmlRngAction extends AbstractMobileHtmlAction {

    /**
     * <br>[機  能] 稟議の一時ディレクトリを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param dirId 画面ID
     * @return 一時ディレクトリ
     */
    protected GSTemporaryPathModel _getRingiDir(HttpServletRequest req, String dirId) {
        return GSTemporaryPathModel.getInstance(getRequestModel(req), RngBiz.PLUGIN_ID, dirId);
    }

    /**
     * <br>[機  能] 稟議の一時ディレクトリを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param dirId 画面ID
     * @throws IOException 入出力例外
     */
    protected void _deleteRingiDir(HttpServletRequest req, String dirId) throws IOException {
        GSTemporaryPathUtil.getInstance().deleteTempPath(_getRingiDir(req, dirId));
    }

    /**
     * <br>[機  能] 例外のメッセージをメッセージ画面に表示する
     * <br>[解  説] OKで、メッセージ画面フォームのhiddenパラメータを付けて戻り先へ遷移する
     * <br>[備  考]
     * @param map マッピング
     * @param req リクエスト
     * @param e 例外
     * @param backForward 戻り先
     * @param cmn999form メッセージ画面フォーム
     * @return メッセージ画面
     */
    public ActionForward getCatchExceptionPage(ActionMapping map, HttpServletRequest req,
            Exception e, ActionForward backForward, MbhCmn999Form cmn999form) {
        String prefix = NullDefault.getInt(req.getParameter("mobileType"), 0) == 0 ? "mb" : "sp";
        cmn999form.setType(0);
        cmn999form.setIcon(1);
        cmn999form.setWtarget("_self");
        cmn999form.setUrlOK(backForward.getPath());
        cmn999form.setMessage(e.getMessage());
        req.setAttribute("mbhCmn999Form", cmn999form);
        return map.findForward(prefix + "_gf_msg");
    }
}
